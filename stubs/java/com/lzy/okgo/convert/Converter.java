// Stand-in for the OkGo 3 library (com.lzy.okgo.convert.Converter): turns an HTTP response into T.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
