// Stand-in for the OkGo 3 library (com.lzy.okgo.adapter.CallAdapter): turns a request into the
// object the caller subscribes to.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
