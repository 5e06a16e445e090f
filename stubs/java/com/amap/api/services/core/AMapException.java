// Stand-in for AMap's AMapException (com.amap.api.services.core): an error of the search
// services with its code.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The privacy consent was not given before the service was created. */
    public static final int CODE_AMAP_PRIVACY_NOT_AGREED = 555570;
    /** The lookup failed (network or I/O error, or no point given). */
    public static final int CODE_AMAP_SERVICE_UNAVAILABLE = 1804;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
