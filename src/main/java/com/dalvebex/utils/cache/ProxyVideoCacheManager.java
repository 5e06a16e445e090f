package com.dalvebex.utils.cache;

import android.content.Context;

/**
 * Video address for the player. No local caching proxy is used: the player streams the video
 * from its own address, so getProxyUrl gives the address back as it is.
 */
public class ProxyVideoCacheManager {

    private static ProxyVideoCacheManager proxy;

    private ProxyVideoCacheManager() {
    }

    public static synchronized ProxyVideoCacheManager getProxy(Context context) {
        if (proxy == null) {
            proxy = new ProxyVideoCacheManager();
        }
        return proxy;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
