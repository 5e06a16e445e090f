/*
 * Turns each server endpoint into a static method that returns an RxJava Observable of the raw
 * String response. Every method builds an OkGo POST to one URL constant from Constant and tags it
 * with the caller's Context. Where the method takes HttpParams, it attaches them as form fields.
 * It then converts the body with StringConvert and adapts the call through ObservableResponse. The
 * result passes through RxUtil.io_main() before the caller subscribes and parses the String
 * itself. The class holds no fields, so its methods share no state and can be called in any order.
 */
package com.dalvebex.http;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;

public class ApiServer {

    public static Observable<Response<String>> login(Context mContext, HttpParams params) {
        // Builds the request step by step. post() targets the Constant URL. tag(mContext) marks
        // the request so OkGo can cancel every call tagged with that Context at once. params()
        // adds the form fields. StringConvert reads the body into a String. ObservableResponse
        // wraps the call so subscribers receive the whole Response, with its status code and
        // headers, not just the body. Nothing is sent until the Observable is subscribed.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_LOGIN).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        // Every method ends with this same compose call, so a change to RxUtil.io_main() alters
        // how all requests in this class are delivered; the explicit type argument fixes the
        // transformer to Response<String>.
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> forgetPwd(Context mContext, HttpParams params) {
        // Posts to URL_RESETPASSWORD, so trace this call by that constant rather than by the
        // forgetPwd name.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_RESETPASSWORD).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> checkRegister(Context mContext, HttpParams params) {
        // The server's answer arrives as an unparsed String inside the Response; deciding what the
        // body means is left to the subscriber, as it is for every method here.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_CHECKREGISTER).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getEnterprise(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_GETENTERPRISE).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getInfoList(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_GETINFOLIST).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> register(Context mContext, HttpParams params) {
        // Uses URL_REGISTER, which is a different constant from the URL_REGISTER_APCATEGORY used
        // by updateApcategory, even though the names share a prefix.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_REGISTER).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getApcategoryList(Context mContext) {
        // Has no params() step, so OkGo sends the POST with an empty form; getCheckApcategoryList
        // below is the variant that takes HttpParams.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_APCATEGORY).tag(mContext).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getCheckApcategoryList(Context mContext, HttpParams httpParams) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_GETCHECKAPCATEGORY).tag(mContext).params(httpParams).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> updateApcategory(Context mContext, HttpParams params) {
        // Posts to URL_REGISTER_APCATEGORY; the method name says update and the constant says
        // register, and the request follows the constant.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_REGISTER_APCATEGORY).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> addCertificate(Context mContext, HttpParams params) {
        // The four certificate methods share this shape and differ only in their URL constant;
        // nothing here checks which keys params holds, so the caller must put in every key the
        // endpoint needs.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_ADDCERTIFICATE).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getCertificate(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_GETCERTIFICATE).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> delCertificate(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_DELCERTIFICATE).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> updateCertificate(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_UPDATECERTIFICATE).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getUserModel(Context mContext, HttpParams params) {
        // getUserModel and userUpdata use different constants, URL_USERMODEL and
        // URL_USERINFOUPDATA, so reading and writing the user go to separate endpoints.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_USERMODEL).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> userUpdata(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_USERINFOUPDATA).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> updataPhoto(Context mContext, HttpParams params) {
        // If the caller puts a File into params, OkGo builds a multipart body instead of a plain
        // form, with no change to this chain.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_UPDATAPHOTO).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> updateCid(Context mContext, HttpParams params) {
        // Posts to URL_UPDATEAPPID even though the method is named updateCid.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_UPDATEAPPID).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> trialTime(Context mContext, HttpParams params) {
        // The constant URL_TRUALTIME is used as spelled, so renaming it means changing Constant as
        // well as this line.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_TRUALTIME).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getBanner(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_BANNER).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getMessage(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_MESSAGE).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getNotice(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_NOTICE).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getUpdadate(Context mContext) {
        // Like getApcategoryList, this request has no params() step, so it needs only a Context.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_UPDATE).tag(mContext).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> addMessage(Context mContext, HttpParams params) {
        // addMessage and getMessage use separate constants, URL_ADDMESSAGE and URL_MESSAGE, so
        // writing and reading go to different endpoints.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_ADDMESSAGE).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getCheckData(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_CHECKDATA).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> hiddenReport(Context mContext, HttpParams params) {
        // Each of the hidden* methods below hits its own constant, and none of them calls another;
        // any sequence among report, rectification, approval and review is driven by the caller.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_HIDDENREPORT).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> hiddenSelect(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_HIDDENSELECT).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> hiddenRectificationSelect(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_HIDDENRECTIFICATIONSELECT).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> hiddenRectificationUpdata(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_HIDDENRECTIFICATIONUPDATA).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> hiddenApproval(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_HIDDENAPPROVAL).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> hiddenReview(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_HIDDENREVIEW).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> carInformation(Context mContext, HttpParams params) {
        // The car methods that follow, along with bool_hedden_danger, also return raw Strings; the
        // caller chooses the endpoint by method and supplies all request data in params.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_CARINFORMATION).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> carState(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_CARSTATE).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> carSearch(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_CARSEARCH).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> bool_hedden_danger(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_BOOLHIDDENDANGER).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> carRefresh(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_CARREFRESH).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> checkWorking(Context mContext, HttpParams params) {
        // Posts to URL_JUDGECOMMUTING, while gotoWork and gooffWork below post to URL_GOTOWORK and
        // URL_GOOFFWORK, so checking and recording use three separate endpoints.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_JUDGECOMMUTING).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> gotoWork(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_GOTOWORK).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> gooffWork(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_GOOFFWORK).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> siteconfirmation(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_SITECONFIRMATION).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> checkVerification(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_CHECKVERIFICATION).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> inspection(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_INSPECTION).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());

    }

    public static Observable<Response<String>> scheduleList(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_SCHEDULELIST).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> courseList(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_COURSELIST).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> updateVideoTime(Context mContext, HttpParams params) {
        // Posts to URL_UPDATEAVIDEOTIME, spelled as it stands in Constant.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_UPDATEAVIDEOTIME).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> reView(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_REVIEW).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getQuestionList(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_QUESTIONS).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> saveAnswer(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_SAVEANSWER).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> getReQuestionList(Context mContext, HttpParams params) {
        // getQuestionList and getReQuestionList differ only in their constant: URL_QUESTIONS
        // versus URL_REQUESTIONS.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_REQUESTIONS).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> updateFace(Context mContext, HttpParams params) {
        // Posts to URL_FACEVERTIFICATION although the method is named updateFace; trace it by that
        // constant.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_FACEVERTIFICATION).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> addStudy(Context mContext, HttpParams params) {
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_ADDSTUDY).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }

    public static Observable<Response<String>> question_resu_back(Context mContext, HttpParams params) {
        // This is the last endpoint. To add a new one, copy this chain with its own Constant URL
        // and keep the tag, StringConvert, ObservableResponse and io_main steps so it behaves like
        // the rest.
        Observable<Response<String>> observable = OkGo.<String>post(Constant.URL_QUESTIONRESULT_BACK).tag(mContext).params(params).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        return observable.compose(RxUtil.<Response<String>>io_main());
    }


}
