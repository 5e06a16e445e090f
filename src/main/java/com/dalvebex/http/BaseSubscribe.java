/*
 * Receives each OkGo response from an RxJava stream, parses its JSON body into a StateBean and
 * routes it. A code of "404" goes to TokenLoseEfficacy, and anything else goes to onSuccess.
 * Errors, including parse failures raised inside onNext, are mapped to an ExceptionReason and
 * passed to onException. Either path then ends with a single onFinish call. onSubscribe and
 * onComplete do nothing, so subclasses react by overriding onSuccess and the hook methods.
 */
package com.dalvebex.http;

import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.dalvebex.bean.StateBean;
import com.dalvebex.utils.GsonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

/**
 *   网络请求的订阅基类，根据返回的状态码分发成功或token失效回调
 *
 * @param <T> 请求结果类型，实际为 OkGo 的 Response，其 body 为 JSON 字符串
 */
public abstract class BaseSubscribe<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public void onNext(T t){
        // T must be an OkGo Response whose body is a String, because the cast happens here, before
        // the try below.
        String message = (String) ((Response) t).body();
        StateBean stateBean;
        // Only RuntimeException is caught, which includes Gson's JsonParseException, so malformed
        // JSON ends up as PARSE_ERROR.
        try {
            stateBean = GsonUtil.parseJsonWithGson(message, StateBean.class);
        } catch (RuntimeException e) {
            onError(e);
            // onError has already called onFinish, so returning here keeps onFinish to one call
            // per response.
            return;
        }
        // The code is compared as a string, so a code of "200", a missing code or a null StateBean
        // all go to onSuccess. Only exactly "404" counts as a lost token.
        if (stateBean == null || !"404".equals(stateBean.getCode())){
            onSuccess(t);
        }else{
            TokenLoseEfficacy(stateBean.getMsg());
        }
        onFinish();
    }

    @Override
    public void onError(Throwable e){
        // Checks run in this order, and SocketTimeoutException is an InterruptedIOException, so
        // read timeouts are reported as CONNECT_TIMEOUT.
        if (e instanceof HttpException) {             //   HTTP错误
        onException(ExceptionReason.BAD_NETWORK);
    } else if (e instanceof ConnectException
            || e instanceof UnknownHostException) {   //   连接错误
        onException(ExceptionReason.CONNECT_ERROR);
    } else if (e instanceof InterruptedIOException) {  //  连接超时
        onException(ExceptionReason.CONNECT_TIMEOUT);
    } else if (e instanceof JsonParseException
            || e instanceof JSONException
            || e instanceof ParseException) {
        onException(ExceptionReason.PARSE_ERROR);       //  解析错误
    } else {
        onException(ExceptionReason.UNKNOWN_ERROR);     //  未知错误
    }
        // This matches the onFinish at the end of onNext, so each request reports onFinish once
        // whether it succeeded or failed.
        onFinish();
    }

    @Override
    public void onComplete(){

    }
    /**
     * 请求成功回调
     *
     * @param response 服务端返回的数据
     */
    public abstract void onSuccess(T response);
    /**
     * 请求失败回调
     */
    public void onFail(String msg) {
    }
    /**
     * 请求结束回调
     */
    public void onFinish() {
    }
    /**
     * 获取请求数据的源数据
     *
     * @param response 服务端返回的数据
     */
    public void onRefreshOrderInfo(T response) {
    }


   /**
    * 封装异常类型
    */
   public enum ExceptionReason {
       /**
        * 解析数据失败
        */
       PARSE_ERROR,
       /**
        * 网络问题
        */
       BAD_NETWORK,
       /**
        * 连接错误
        */
       CONNECT_ERROR,
       /**
        * 连接超时
        */
       CONNECT_TIMEOUT,
       /**
        *未知错误
        */
       UNKNOWN_ERROR,
   }
    /** 根据异常类型统一处理，这里可以进行Toast自行处理*/
    public void onException(ExceptionReason reason){
        // Every case is empty, so the base class only absorbs the reason. Subclasses override this
        // method to show it.
        switch (reason){
            case CONNECT_ERROR:

                break;
            case CONNECT_TIMEOUT:

                break;
            case BAD_NETWORK:

                break;
            case PARSE_ERROR:

                break;
            case UNKNOWN_ERROR:

                break;
            default:
                break;
        }
    }

    /** token失效，这里可以进行Toast自行处理*/
    public void TokenLoseEfficacy(String msg){

    }


}
