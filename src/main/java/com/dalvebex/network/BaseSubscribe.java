/*
 * Provides an RxJava Observer base that forwards each item to an abstract onSuccess and maps each
 * error to an ExceptionReason for onException. Both paths end in onFinish, and these hooks are
 * empty unless overridden.
 */
package com.dalvebex.network;

import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public abstract class BaseSubscribe<T>  implements Observer<T>{




    /**
     * The Disposable is not stored, so nothing in this class disposes the subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // onSuccess runs before onFinish for every emitted item, so a stream emitting two items
        // would call onFinish twice.
        onSuccess(t);
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // The checks run in this order, so an HttpException becomes BAD_NETWORK, and a
        // SocketTimeoutException, being an InterruptedIOException, becomes CONNECT_TIMEOUT.
        if (e instanceof HttpException) {
            //得到具体的异常
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof  ConnectException
                || e instanceof UnknownHostException) {
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(ExceptionReason.CONNECT_TIMEOUT);
            /*解析错误*/
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(ExceptionReason.PARSE_ERROR);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
        // onFinish follows every error reason, matching the success path.
        onFinish();
    }

    /**
     * Completion triggers nothing, because onFinish is already called from onNext and onError.
     */
    @Override
    public void onComplete() {

    }


    /*
     *请求成功
     * */
    public abstract void onSuccess(T t);

    /*
     * 请求失败
     * */
    public void onFail(String message) {

    }

    public void onRefreshOrderInfo(T t) {

    }

    /*
     *  错误
     * */
    public void onException(ExceptionReason reason) {
        // Every case only breaks, so the base class takes no action for any reason unless a
        // subclass overrides this method.
        switch (reason) {
            case CONNECT_ERROR:
                break;

            case CONNECT_TIMEOUT:
                break;

            case BAD_NETWORK:
                break;

            case PARSE_ERROR:
                break;

            case UNKNOWN_ERROR:
            default:
                break;
        }
    }

    /*
     * 错误类型
     * */
    public enum ExceptionReason {
        /*解析数据失败*/
        PARSE_ERROR,
        /*网络问题*/
        BAD_NETWORK,
        /*连接错误*/
        CONNECT_ERROR,
        /*连接超时*/
        CONNECT_TIMEOUT,
        /*未知错误*/
        UNKNOWN_ERROR,
    }

    /**
     * Runs after onSuccess or after onException, and does nothing by default.
     */
    public void onFinish() {

    }
}
