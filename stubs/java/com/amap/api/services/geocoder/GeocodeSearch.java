// Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder), reverse geocoding over
// android.location.Geocoder: getFromLocationAsyn looks the point up on a worker thread and calls
// onRegeocodeSearched on the main thread with code 1000 and the formatted address; when the
// Geocoder has none (no geocoding service on the host) the address is the coordinates as text
// ("纬度30.500000,经度114.300000"), also when the Geocoder fails; without a point the code is 1804
// and the address empty. Creating it throws AMapException until the privacy consent was
// given through MapsInitializer, as the SDK does. The point is passed to the Geocoder as it is
// (no coordinate conversion) and the radius is not used.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;
import java.util.Locale;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (!MapsInitializer.isPrivacyCompliant()) {
            throw new AMapException("隐私合规校验失败", AMapException.CODE_AMAP_PRIVACY_NOT_AGREED);
        }
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = lookUp(query.getPoint());
                if (address == null && query.getPoint() != null) {
                    address = String.format(Locale.US, "纬度%.6f,经度%.6f",
                            query.getPoint().getLatitude(), query.getPoint().getLongitude());
                }
                int code = address != null ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_SERVICE_UNAVAILABLE;
                final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(address));
                final int rCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(result, rCode);
                        }
                    }
                });
            }
        }, "GeocodeSearch").start();
    }

    /** The Geocoder's address of the point, or null when it has none or fails. */
    private String lookUp(LatLonPoint point) {
        if (point == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(point.getLatitude(), point.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            Address a = found.get(0);
            if (a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null) {
                return a.getAddressLine(0);
            }
            StringBuilder sb = new StringBuilder();
            for (String part : new String[]{a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                    a.getThoroughfare(), a.getSubThoroughfare(), a.getFeatureName()}) {
                if (part != null && sb.indexOf(part) < 0) {
                    sb.append(part);
                }
            }
            return sb.length() == 0 ? null : sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
