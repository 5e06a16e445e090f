/*
 * Holds the server endpoint URLs as public static strings, built once when the class is
 * initialised. Three base URLs pass through host, which can swap each of them for a server named
 * by a system property. Every endpoint string is URL_HEAD followed by a service path. Java runs
 * static initialisers in textual order, so URL_HEAD is set before the endpoint fields concatenate
 * it. The property must be set before the class is first used, because the strings are never
 * rebuilt. The fields are not final, so assigning a new URL_HEAD later leaves every endpoint
 * already built pointing at the old base.
 */
package com.dalvebex.http;

/**
 * Only static members are declared, so callers read the URLs directly from the class without
 * creating an instance.
 */
public class Constant {

    /**
     * When the system property is set, host ignores its argument. This file base, the one below
     * and URL_HEAD then all resolve to the same server value.
     */
    public static String FILETYPE0_URL = host("http://files-a.example/");
    /**
     * This is built the same way as the line above, so it only differs from FILETYPE0_URL while
     * the property is unset.
     */
    public static String FILETYPE1_URL = host("http://files-b.example/");
    /**
     * URL_HEAD must stay declared above the endpoint fields. Moving it below them would make the
     * compiler reject their initialisers as illegal forward references. It already ends in a
     * slash, so each service path is appended without one.
     */
    public static String URL_HEAD = host("http://api.example/");

    //登录
    public static String URL_LOGIN = URL_HEAD + "User/User_Login.asmx/Login";
    //检测注册账号
    public static String URL_CHECKREGISTER = URL_HEAD + "User/User_Login.asmx/registerCheck";
    //获取所属企业列表
    public static String URL_GETENTERPRISE = URL_HEAD + "User/User_Login.asmx/enterpriseAffiliate";
    //获取国籍类型、身份证类型、驾驶证类型
    public static String URL_GETINFOLIST = URL_HEAD + "User/User_Login.asmx/nationality_cardtype_drtype";
    //注册
    public static String URL_REGISTER = URL_HEAD + "User/User_Login.asmx/register";
    //获取驾驶员信息
    public static String URL_USERMODEL = URL_HEAD + "User/User_Login.asmx/UserModel";
    //获取驾驶员类型
    public static String URL_APCATEGORY = URL_HEAD + "User/User_Login.asmx/apcategory";
    //检测是否选择过驾驶员类型
    public static String URL_GETCHECKAPCATEGORY = URL_HEAD + "User/User_Login.asmx/userModel_Apcategory";
    //选择驾驶员类型
    public static String URL_REGISTER_APCATEGORY = URL_HEAD + "User/User_Login.asmx/register_apcategory";
    //添加证书
    public static String URL_ADDCERTIFICATE = URL_HEAD + "User/User_Login.asmx/add_certificate";
    //异步获取证书
    public static String URL_GETCERTIFICATE = URL_HEAD + "User/User_Login.asmx/userModel_certificate";
    //删除证书
    public static String URL_DELCERTIFICATE = URL_HEAD + "User/User_Login.asmx/delete_certificate";
    //修改证书
    public static String URL_UPDATECERTIFICATE = URL_HEAD + "User/User_Login.asmx/update_certificate";
    //修改密码
    public static String URL_RESETPASSWORD = URL_HEAD + "User/User_Login.asmx/resetpassword";
    //修改邮箱、紧急联系人
    public static String URL_USERINFOUPDATA = URL_HEAD + "User/User_Login.asmx/userUpdate";
    //修改头像
    public static String URL_UPDATAPHOTO = URL_HEAD + "User/User_Login.asmx/updatePhoto";
    //试用时间
    public static String URL_TRUALTIME = URL_HEAD + "User/User_Login.asmx/trial_time";
    //更新推送id和apk
    public static String URL_UPDATEAPPID = URL_HEAD + "User/User_Login.asmx/update_mi_appid_apk";


    //轮播图
    public static String URL_BANNER = URL_HEAD + "News/News.asmx/Banner";
    //消息列表
    public static String URL_MESSAGE = URL_HEAD + "News/News.asmx/message";
    //添加消息
    public static String URL_ADDMESSAGE = URL_HEAD + "News/News.asmx/add_message";
    //通知
    public static String URL_NOTICE = URL_HEAD + "News/News.asmx/notice";
    //最新版本
    public static String URL_UPDATE = URL_HEAD + "News/News.asmx/update";


    ///安全检查
    //获取安全检查数据
    public static String URL_CHECKDATA = URL_HEAD + "safetyCheck/securityCheck.asmx/checkData";

    //隐患上报
    //隐患上报
    public static String URL_HIDDENREPORT = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_report";
    //隐患信息查询
    public static String URL_HIDDENSELECT = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_reportInformation";
    //整改隐患查询
    public static String URL_HIDDENRECTIFICATIONSELECT = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_rectificationInformation";
    //隐患整改信息上报
    public static String URL_HIDDENRECTIFICATIONUPDATA = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_rectificationUpdate";
    //正式隐患整改审批
    public static String URL_HIDDENAPPROVAL = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_approval";
    //隐患复查
    public static String URL_HIDDENREVIEW = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_review";



    //上报车辆信息查询
    public static String URL_CARINFORMATION = URL_HEAD + "car/carInformation.asmx/carinformation";
    //车辆状态
    public static String URL_CARSTATE = URL_HEAD + "car/carInformation.asmx/carstate";
    //车辆信息模糊查询
    public static String URL_CARSEARCH = URL_HEAD + "car/carInformation.asmx/carSearch";
    //车辆是否存在隐患之接口
    public static String URL_BOOLHIDDENDANGER = URL_HEAD + "car/carInformation.asmx/bool_hidden_danger";
    //取车前复检接口
    public static String URL_CARREFRESH = URL_HEAD + "car/carInformation.asmx/carRefresh";


    //通勤打卡
    //上班 打卡
    public static String URL_GOTOWORK = URL_HEAD + "commuting/commuting_records.asmx/gotowork";
    //判断上班 下班 是否打过卡
    public static String URL_JUDGECOMMUTING = URL_HEAD + "commuting/commuting_records.asmx/judgecommuting";
    //下班 打卡
    public static String URL_GOOFFWORK = URL_HEAD + "commuting/commuting_records.asmx/gooffwork";
    //通勤打卡点查询
    public static String URL_SITECONFIRMATION = URL_HEAD + "commuting/commuting_records.asmx/siteconfirmation";
    //判断是否安全验证接口
    public static String URL_CHECKVERIFICATION = URL_HEAD + "commuting/commuting_records.asmx/whether_verification";
    //车辆动检接口
    public static String URL_INSPECTION = URL_HEAD + "commuting/commuting_records.asmx/vehicle_inspection";



    //教育培训
    //学习列表
    public static String URL_SCHEDULELIST = URL_HEAD + "train/training_plan.asmx/scheduleList";
    //课程列表
    public static String URL_COURSELIST = URL_HEAD + "train/training_plan.asmx/courseList";
    //更新学习时间
    public static String URL_UPDATEAVIDEOTIME = URL_HEAD + "train/training_plan.asmx/UpdateVideoTime";

    //获取考试问题
    public static String URL_QUESTIONS = URL_HEAD + "train/training_plan.asmx/trainingQuestions";
    //获取人脸考试问题
    public static String URL_REQUESTIONS = URL_HEAD + "train/training_plan.asmx/re_examination";
    //保存答题结果
    public static String URL_SAVEANSWER = URL_HEAD + "train/training_plan.asmx/saveAnswers";
    //添加复审记录
    public static String URL_REVIEW = URL_HEAD + "train/training_plan.asmx/review";
    //添加人脸识别记录
    public static String URL_FACEVERTIFICATION = URL_HEAD + "train/training_plan.asmx/face_verification";
    //新增学习档案信息
    public static String URL_ADDSTUDY = URL_HEAD + "train/training_plan.asmx/addStudy";
    //获取考试问题结果反显
    public static String URL_QUESTIONRESULT_BACK = URL_HEAD + "train/training_plan.asmx/examination_results";



    /**
     * The server base URL from the system property "dalvebex.server" (for example
     * http://127.0.0.1:8080/), read once when this class initialises; when it is set it replaces
     * every host above, otherwise the given URL stays.
     */
    private static String host(String given) {
        // The property is read once per host call, so three times during class initialisation.
        // System.getProperty returns null when it is not set.
        String server = System.getProperty("dalvebex.server");
        // A blank or whitespace-only value is treated like an unset one, so defining the property
        // with an empty value keeps the built-in hosts.
        if (server == null || server.trim().isEmpty()) {
            // The given URL is returned exactly as written, so it must already end in a slash for
            // the endpoint paths to join correctly.
            return given;
        }
        // Trimming keeps stray spaces from the command line out of every endpoint string built
        // from this value.
        server = server.trim();
        // This guarantees a trailing slash, because the service paths start without one. For
        // example, the value " base " trims to "base" and becomes "base/", so URL_LOGIN becomes
        // "base/User/User_Login.asmx/Login". A value that already ends in a slash is kept as it
        // is.
        return server.endsWith("/") ? server : server + "/";
    }
}
