/*
 * Sends HTTP requests through OkGo as RxJava observables and reports each outcome to a
 * ResponseListener, either as the raw body string or as an error message. Each of the three static
 * methods builds a request tagged with the caller's context and adapts it to an Observable of
 * Response<String>. It then subscribes an anonymous BaseSubscribe whose onSuccess and onError are
 * overridden. On success the body is parsed into a StateBean: a code of "404" leads to
 * Utils.exitLogin instead of the listener, and any other code passes the unparsed body on. service
 * and serviceGet retry once after an HttpException, while postJSONObject never retries.
 */
package com.dalvebex.network;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.dalvebex.bean.StateBean;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.Utils;

import io.reactivex.Observable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据管理类
 */

public class ApiManager {




    /**
     * Returns at once, and the outcome arrives later through responseListener. The listener may be
     * null, in which case successes are dropped and an HttpException triggers no retry. context
     * must be an Activity whenever the server answers with code "404", because it is cast for
     * Utils.exitLogin and any other Context would throw ClassCastException there.
     */
    public static void service(final Context context, final String Url, final HttpParams httpParams, final ResponseListener responseListener) {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();


        // Tagging with context lets OkGo cancel every request of that context through cancelTag,
        // and StringConvert turns the body into a plain String.
        PostRequest<String> request = OkGo.<String>post(Url).tag(context).params(httpParams).converter(new StringConvert());

        // ObservableResponse wraps each result in OkGo's Response, which is why onSuccess reads
        // the text with body().
        Observable<Response<String>> observableResponse = request.adapt(new ObservableResponse<String>());


        // The request is cold and is sent only when this subscribe call runs, after the stream
        // passes through the RxUtil.io_main transformer.
        observableResponse.compose(RxUtil.<Response<String>>io_main())
                .subscribe(new BaseSubscribe<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        String s = response.body();
                        StateBean stateBean = GsonUtil.parseJsonWithGson(s, StateBean.class);
                        // The body must parse into a StateBean with a non-null code, otherwise
                        // getCode().equals throws before the listener is reached.
                        if (stateBean.getCode().equals("404")) {

                            // A code of "404" ends here and the listener is never called. Any
                            // other value, such as "200", passes the raw string s, not the parsed
                            // bean, to onSuccess.
                            Utils.exitLogin((Activity) context, stateBean.getMsg());
                        } else {
                            if (responseListener != null) {
                                responseListener.onSuccess(s);
                            }
                        }

                    }

                    // Because onError is overridden, BaseSubscribe's own reason mapping and its
                    // onFinish call do not run for this subscriber.
                    @Override
                    public void onError(Throwable e) {


                        // Only this branch retries: the identical request is rebuilt from the
                        // captured Url, context and httpParams and sent once more.
                        if (e instanceof HttpException) {    //   HTTP错误

                            // With no listener set the retry is skipped as well, so the
                            // HttpException then produces no visible effect.
                            if (responseListener != null) {


                                // This inner subscriber handles its own errors without retrying
                                // again, so each call makes at most two requests.
                                OkGo.<String>post(Url).tag(context).params(httpParams).converter(new StringConvert()).adapt(new ObservableResponse<String>()).compose(RxUtil.<Response<String>>io_main())
                                        .subscribe(new BaseSubscribe<Response<String>>() {
                                            @Override
                                            public void onSuccess(Response<String> response) {

                                                String s = response.body();

                                                StateBean stateBean = GsonUtil.parseJsonWithGson(s, StateBean.class);
                                                // The retry's success path mirrors the first
                                                // attempt, including the "404" logout check.
                                                if (stateBean.getCode().equals("404")) {

                                                    Utils.exitLogin((Activity) context, stateBean.getMsg());
                                                } else {
                                                    if (responseListener != null) {
                                                        responseListener.onSuccess(s);
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A second HttpException is final and is reported
                                                // with the upload-failed message.
                                                if (e instanceof HttpException) {
                                                    if (responseListener != null) {
                                                        responseListener.onError("网络异常，数据上传失败，请重试");
                                                    }
                                                } else if (e instanceof ConnectException || e instanceof UnknownHostException) {   //   连接错误
                                                    if (responseListener != null) {
                                                        responseListener.onError("网络连接错误，请检查网络");
                                                    }
                                                } else if (e instanceof InterruptedIOException) {   //  连接超时
                                                    if (responseListener != null) {
                                                        // A timeout on the retry reports a one-space string,
                                                        // unlike the timeout text used on the first attempt.
                                                        responseListener.onError(" ");
                                                    }
                                                } else if (e instanceof JsonParseException //   解析错误
                                                        || e instanceof JSONException
                                                        || e instanceof ParseException) {

                                                    // onException resolves to BaseSubscribe's version,
                                                    // whose cases all just break, so the listener gets
                                                    // no callback for parse or unknown errors.
                                                    onException(ExceptionReason.PARSE_ERROR);
                                                } else {
                                                    onException(ExceptionReason.UNKNOWN_ERROR);
                                                }
                                            }
                                        });
                            }
                        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {   //   连接错误
                            // Connection failures are not retried; ConnectException and
                            // UnknownHostException share one message.
                            if (responseListener != null) {
                                responseListener.onError("网络连接错误，请检查网络");
                            }
                        } else if (e instanceof InterruptedIOException) {   //  连接超时
                            if (responseListener != null) {
                                // SocketTimeoutException is an InterruptedIOException, so both
                                // connect and read timeouts end here.
                                responseListener.onError("网络连接超时");
                            }
                        } else if (e instanceof JsonParseException //   解析错误
                                || e instanceof JSONException
                                || e instanceof ParseException) {
                            // Like the retry's parse branch, this reaches only the inherited
                            // handler and the listener hears nothing.
                            onException(ExceptionReason.PARSE_ERROR);
                        } else {
                            onException(ExceptionReason.UNKNOWN_ERROR);
                        }
                    }
                });
    }


    /**
     * Follows the same flow as service but sends a GET, so OkGo appends httpParams to the URL's
     * query string, and the HttpException retry repeats the GET.
     */
    public static void serviceGet(final Context context, final String Url, final HttpParams httpParams, final ResponseListener responseListener) {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();


        // For example, a Url ending in "/list" with one parameter page=1 is requested as
        // ".../list?page=1".
        GetRequest<String> request = OkGo.<String>get(Url).tag(context).params(httpParams).converter(new StringConvert());

        Observable<Response<String>> observableResponse = request.adapt(new ObservableResponse<String>());


        // Subscribes with the same success and error handling as service, only the request method
        // differs.
        observableResponse.compose(RxUtil.<Response<String>>io_main())
                .subscribe(new BaseSubscribe<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String s = response.body();

                        StateBean stateBean = GsonUtil.parseJsonWithGson(s, StateBean.class);
                        // As in service, a "404" code in the body triggers logout rather than
                        // reporting success.
                        if (stateBean.getCode().equals("404")) {

                            Utils.exitLogin((Activity) context, stateBean.getMsg());
                        } else {
                            if (responseListener != null) {
                                responseListener.onSuccess(s);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {


                        if (e instanceof HttpException) {    //   HTTP错误

                            if (responseListener != null) {

                                // The retry rebuilds the GET from the same captured arguments, and
                                // a failure of this second request is final.
                                OkGo.<String>get(Url).tag(context).params(httpParams).converter(new StringConvert()).adapt(new ObservableResponse<String>()).compose(RxUtil.<Response<String>>io_main())
                                        .subscribe(new BaseSubscribe<Response<String>>() {
                                            @Override
                                            public void onSuccess(Response<String> response) {

                                                String s = response.body();

                                                StateBean stateBean = GsonUtil.parseJsonWithGson(s, StateBean.class);
                                                if (stateBean.getCode().equals("404")) {

                                                    Utils.exitLogin((Activity) context, stateBean.getMsg());
                                                } else {
                                                    if (responseListener != null) {
                                                        responseListener.onSuccess(s);
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                if (e instanceof HttpException) {
                                                    if (responseListener != null) {
                                                        responseListener.onError("网络异常，数据上传失败，请重试");
                                                    }
                                                } else if (e instanceof ConnectException || e instanceof UnknownHostException) {   //   连接错误
                                                    if (responseListener != null) {
                                                        responseListener.onError("网络连接错误，请检查网络");
                                                    }
                                                } else if (e instanceof InterruptedIOException) {   //  连接超时
                                                    if (responseListener != null) {
                                                        // As in service, a timeout on the retry yields a
                                                        // single space rather than the timeout text.
                                                        responseListener.onError(" ");
                                                    }
                                                } else if (e instanceof JsonParseException //   解析错误
                                                        || e instanceof JSONException
                                                        || e instanceof ParseException) {
                                                    onException(ExceptionReason.PARSE_ERROR);
                                                } else {
                                                    onException(ExceptionReason.UNKNOWN_ERROR);
                                                }
                                            }
                                        });
                            }
                        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {   //   连接错误
                            // Connection errors skip the retry and go straight to the listener.
                            if (responseListener != null) {
                                responseListener.onError("网络连接错误，请检查网络");
                            }
                        } else if (e instanceof InterruptedIOException) {   //  连接超时
                            if (responseListener != null) {
                                responseListener.onError("网络连接超时");
                            }
                        } else if (e instanceof JsonParseException //   解析错误
                                || e instanceof JSONException
                                || e instanceof ParseException) {
                            onException(ExceptionReason.PARSE_ERROR);
                        } else {
                            onException(ExceptionReason.UNKNOWN_ERROR);
                        }
                    }
                });
    }


    /**
     * Sends jsonObject as the whole request body instead of as form parameters. jsonObject must be
     * non-null, because toString() is called on it at once. Unlike the other two methods, an
     * HttpException here is neither retried nor reported.
     */
    public static void postJSONObject(final Context context, final String Url, JSONObject jsonObject, final ResponseListener responseListener) {

        // The media type sets Content-Type to JSON, and okhttp encodes the string in the UTF-8
        // charset named there.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // The body is supplied through upRequestBody, so no HttpParams are attached to this
        // request.
        PostRequest<String> request = OkGo.<String>post(Url).tag(context).upRequestBody(requestBody).converter(new StringConvert());

        Observable<Response<String>> observableResponse = request.adapt(new ObservableResponse<String>());


        observableResponse.compose(RxUtil.<Response<String>>io_main())
                .subscribe(new BaseSubscribe<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String s = response.body();
                        StateBean stateBean = GsonUtil.parseJsonWithGson(s, StateBean.class);
                        // Applies the same "404" logout check as the other two methods.
                        if (stateBean.getCode().equals("404")) {

                            Utils.exitLogin((Activity) context, stateBean.getMsg());
                        } else {
                            if (responseListener != null) {
                                responseListener.onSuccess(s);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {


                        if (e instanceof HttpException) {    //   HTTP错误
                            // HTTP错误不通知监听器

                        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {   //   连接错误
                            // Only connection failures and timeouts reach the listener from this
                            // method.
                            if (responseListener != null) {
                                responseListener.onError("网络连接错误，请检查网络");
                            }
                        } else if (e instanceof InterruptedIOException) {   //  连接超时
                            if (responseListener != null) {
                                responseListener.onError("网络连接超时");
                            }
                        } else if (e instanceof JsonParseException //   解析错误
                                || e instanceof JSONException
                                || e instanceof ParseException) {
                            // As in service, parse and unknown errors go to the inherited
                            // onException and produce no listener callback.
                            onException(ExceptionReason.PARSE_ERROR);
                        } else {
                            onException(ExceptionReason.UNKNOWN_ERROR);
                        }
                    }
                });
    }
}
