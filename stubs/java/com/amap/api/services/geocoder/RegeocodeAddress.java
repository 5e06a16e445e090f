// Stand-in for AMap's RegeocodeAddress (com.amap.api.services.geocoder): the address found for a
// point; the formatted address is "" when none was found.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress != null ? formatAddress : "";
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
