// Stand-in for the OkGo 3 library (com.lzy.okgo.model.Response): the converted body together with
// the raw okhttp3 response.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final okhttp3.Response rawResponse;

    public Response(T body, okhttp3.Response rawResponse) {
        this.body = body;
        this.rawResponse = rawResponse;
    }

    /** The body as the request's converter produced it. */
    public T body() {
        return body;
    }

    /** The HTTP status code. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }
}
