// Stand-in for Baidu location's LocationClient (com.baidu.location), over the platform's
// LocationManager: start() answers with the newest last-known fix of the enabled providers, or
// else waits for the first update from the network and passive providers (and GPS when asked),
// for at most 15 seconds; with no permission, no provider or no fix in time it answers with type
// 62 (no fix). With setIsNeedAddress(true) the street address comes from
// android.location.Geocoder, off the main thread; when the Geocoder has none (no geocoding
// service on the host) the address is the coordinates as text ("纬度30.500000,经度114.300000").
// Listeners are called on the main thread. A scan span of 1000 ms or more keeps the updates
// coming until stop(); otherwise the client stops after one answer. Coordinates are the
// platform's (WGS-84).
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static final long FIRST_FIX_TIMEOUT_MS = 15000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationManager locationManager;
    private boolean started;
    private boolean updatesRequested;

    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable firstFixTimeout = new Runnable() {
        @Override
        public void run() {
            if (started) {
                deliver(new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null));
                if (!periodic()) {
                    stop();
                }
            }
        }
    };

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || !hasPermission()) {
            fail();
            return;
        }
        List<String> providers = new ArrayList<>();
        try {
            for (String provider : locationManager.getProviders(true)) {
                if (LocationManager.NETWORK_PROVIDER.equals(provider)
                        || LocationManager.PASSIVE_PROVIDER.equals(provider)
                        || (option.openGps && LocationManager.GPS_PROVIDER.equals(provider))) {
                    providers.add(provider);
                }
            }
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
            if (last != null) {
                onFix(last);
                if (!periodic()) {
                    return;
                }
            } else if (providers.isEmpty()) {
                fail();
                return;
            } else {
                mainHandler.postDelayed(firstFixTimeout, FIRST_FIX_TIMEOUT_MS);
            }
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, Math.max(1000, option.scanSpan), 0,
                        updateListener, Looper.getMainLooper());
                updatesRequested = true;
            }
        } catch (SecurityException e) {
            fail();
        }
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(firstFixTimeout);
        if (locationManager != null && updatesRequested) {
            try {
                locationManager.removeUpdates(updateListener);
            } catch (SecurityException ignored) {
            }
        }
        updatesRequested = false;
    }

    private boolean periodic() {
        return option.scanSpan >= 1000;
    }

    private boolean hasPermission() {
        int pid = Process.myPid(), uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    private void fail() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null));
            }
        });
        stop();
    }

    private void onFix(final Location location) {
        if (!started) {
            return;
        }
        mainHandler.removeCallbacks(firstFixTimeout);
        if (!periodic()) {
            stop();
        }
        // Every fix that did not come from the GPS provider is typed as a network fix, cached and
        // passive ones included; the Baidu client also has result codes such as
        // TypeOffLineLocation and TypeCacheLocation, which this stub never gives.
        final int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        final boolean needAddress = option.needAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String address = needAddress ? lookUpAddress(location) : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(new BDLocation(type, location.getLatitude(), location.getLongitude(), address));
                    }
                });
            }
        }, "LocationClient-address").start();
    }

    private String lookUpAddress(Location location) {
        String street = lookUpStreet(location);
        return street != null ? street : String.format(Locale.US, "纬度%.6f,经度%.6f",
                location.getLatitude(), location.getLongitude());
    }

    private String lookUpStreet(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            Address a = found.get(0);
            if (a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null) {
                return a.getAddressLine(0);
            }
            StringBuilder sb = new StringBuilder();
            for (String part : new String[]{a.getCountryName(), a.getAdminArea(), a.getLocality(),
                    a.getSubLocality(), a.getThoroughfare(), a.getSubThoroughfare(), a.getFeatureName()}) {
                if (part != null && sb.indexOf(part) < 0) {
                    sb.append(part);
                }
            }
            return sb.length() == 0 ? null : sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private void deliver(BDLocation location) {
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
