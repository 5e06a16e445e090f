package com.dalvebex.network;

public interface ResponseListener {
    /**
     * 响应成功
     * @param result
     */
    void onSuccess(String result);

    /**
     * 响应失败
     */
    void onError(String toString);
}
