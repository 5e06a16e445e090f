// Stand-in for the OkGo 3 library (com.lzy.okgo.exception.HttpException): the server answered
// with a status outside 200-299.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {

    private final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
