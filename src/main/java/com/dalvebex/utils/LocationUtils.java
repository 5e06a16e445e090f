/*
 * Gets a single Baidu location fix together with its street address and posts it to the caller's
 * handler. initLocation must run before startLocation, which otherwise does nothing. initLocation
 * stores the handler, configures the client for address lookup and GPS, and registers a listener.
 * The listener stops the client on the first callback and always sends what 0, with empty strings
 * standing in for any field it could not fill.
 */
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
 * One location fix with its address. startLocation answers the handler once with message what 0
 * whose data holds "addr" (the address, "" when there is no fix or no address), "latitude" and
 * "longitude" (as strings, "" without a fix).
 */
public class LocationUtils {

    private LocationClient locationClient;
    private Handler handler;

    public void initLocation(Context context, Handler handler) {
        this.handler = handler;
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // A scan span of 0 asks for one fix rather than periodic updates.
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping here keeps each startLocation to a single answer.
                locationClient.stop();
                // A null location is given an error type, so it takes the no-fix path and is never
                // dereferenced.
                int locType = location != null ? location.getLocType() : BDLocation.TypeCriteriaException;
                // Only GPS, network, offline and cached results count as a fix; every other type
                // code leaves all three fields empty.
                boolean fixed = locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                        || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeCacheLocation;
                Bundle bundle = new Bundle();
                String addr = fixed ? location.getAddrStr() : null;
                // Even with a fix the address can be null, and it is stored as "" in that case.
                bundle.putString("addr", addr != null ? addr : "");
                bundle.putString("latitude", fixed ? String.valueOf(location.getLatitude()) : "");
                bundle.putString("longitude", fixed ? String.valueOf(location.getLongitude()) : "");
                Message message = Message.obtain();
                // The code is 0 whether or not a fix was found, so the receiver recognises a
                // failure by the empty latitude.
                message.what = 0;
                message.setData(bundle);
                LocationUtils.this.handler.sendMessage(message);
            }
        });
    }

    public void startLocation() {
        if (locationClient != null) {
            locationClient.start();
        }
    }
}
