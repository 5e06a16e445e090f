package com.dalvebex.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One location fix as coordinates (the address is looked up by the caller). startLocation answers
 * the handler once: message what 0 with "latitude" and "longitude" (numbers as strings) when a fix
 * was found, or what 1 (empty data) when none was; after stopLocation it answers no more.
 */
public class LBSLocationUtils {

    private LocationClient locationClient;
    private Handler handler;

    public void initLocation(Context context, Handler handler) {
        this.handler = handler;
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(false);
        option.setOpenGps(true);
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                locationClient.stop();
                Message message = Message.obtain();
                if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation
                        || location.getLocType() == BDLocation.TypeCacheLocation)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("latitude", String.valueOf(location.getLatitude()));
                    bundle.putString("longitude", String.valueOf(location.getLongitude()));
                    message.what = 0;
                    message.setData(bundle);
                } else {
                    message.what = 1;
                }
                LBSLocationUtils.this.handler.sendMessage(message);
            }
        });
    }

    public void startLocation() {
        if (locationClient != null) {
            locationClient.start();
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }
}
