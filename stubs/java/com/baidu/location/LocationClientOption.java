// Stand-in for Baidu location's LocationClientOption (com.baidu.location): the request settings
// that the LocationClient stand-in honours.
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;
    boolean openGps;
    int scanSpan;

    /** Whether each fix carries a street address (looked up with android.location.Geocoder). */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Whether the GPS provider is asked as well as the network one. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Milliseconds between fixes; below 1000 means a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
