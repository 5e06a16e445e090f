// Stand-in for the OkGo 3 library (com.lzy.okgo.request.base.Request): the builder members the app
// calls, over okhttp3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;

/**
 * Common part of GET and POST: url, tag, parameters and the converter that turns the HTTP body
 * into T. Subclasses build the okhttp3 request.
 */
public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds all of the given parameters; null adds nothing. */
    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    /** Builds the okhttp3 request this builder describes. */
    public abstract okhttp3.Request generateRequest();

    /** A new, not yet executed okhttp3 call for this request. */
    public okhttp3.Call getRawCall() {
        return OkGo.getOkHttpClient().newCall(generateRequest());
    }

    /** Hands this request to an adapter, which decides how it is run (for example an Observable). */
    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }
}
