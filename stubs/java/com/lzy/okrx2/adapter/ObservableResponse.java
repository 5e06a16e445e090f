// Stand-in for the okrx2 library (com.lzy.okrx2.adapter.ObservableResponse): runs an OkGo request
// as an RxJava 2 Observable that emits the whole Response.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Each subscription executes the request once, synchronously on the subscribing thread (callers
 * subscribe on Schedulers.io()). A 2xx reply emits one Response and completes. Any other status
 * ends with HttpException; network failures end with the IOException okhttp raised
 * (ConnectException, UnknownHostException, SocketTimeoutException ...). Disposing cancels the
 * call.
 */
public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(final Request<T, ?> request) {
        return Observable.create(new ObservableOnSubscribe<Response<T>>() {
            @Override
            public void subscribe(ObservableEmitter<Response<T>> emitter) {
                try {
                    final okhttp3.Call call = request.getRawCall();
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            call.cancel();
                        }
                    });
                    okhttp3.Response raw = call.execute();
                    if (!raw.isSuccessful()) {
                        int code = raw.code();
                        String message = raw.message();
                        raw.close();
                        emitter.tryOnError(new HttpException(code, message));
                        return;
                    }
                    Converter<T> converter = request.getConverter();
                    if (converter == null) {
                        raw.close();
                        emitter.tryOnError(new IllegalStateException("converter == null"));
                        return;
                    }
                    T body = converter.convertResponse(raw);
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new Response<T>(body, raw));
                        emitter.onComplete();
                    }
                } catch (Throwable t) {
                    emitter.tryOnError(t);
                }
            }
        });
    }
}
