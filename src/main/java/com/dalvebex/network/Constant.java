/*
 * Holds every server endpoint the network layer calls, as static strings built once when the
 * Constant class initialises. Five base URLs each pass through host(), which returns either the
 * given default or the base from the system property dalvebex.server. Each endpoint field is one
 * of those bases with a service path appended: the .asmx web-service paths use URL_HEAD, and the
 * Java service paths use URL_HEADJAVA or URL_HEADJAVAYUN. Because each field is concatenated once
 * during class initialisation, the property has to be set before any code first touches Constant.
 * ResponseListener is the callback pair that receives a request's outcome as a string, through
 * onSuccess or onError.
 */
package com.dalvebex.network;

/**
 * All fields are public static and not final, so any caller can reassign them. Derived URLs are
 * concatenated once, though, so assigning a new value to URL_HEAD later leaves URL_LOGIN and the
 * other fields built from it unchanged.
 */
public class Constant {
    /**
     * A standalone base that no other field here concatenates. When dalvebex.server is set, it
     * resolves to the same server as every other base.
     */
    public static String FILETYPE0_URL = host("http://cloud.vendor.example/");
    /**
     * This base works the same way as FILETYPE0_URL. With the override set, the two bases become
     * equal strings.
     */
    public static String FILETYPE1_URL = host("http://enterprise.vendor.example/");


    /**
     * This is the base for all .asmx endpoints. Static initialisers run top to bottom, so this
     * field must stay above every field that appends a path to it. A field placed above it that
     * read Constant.URL_HEAD would get null, and the concatenation would produce a URL starting
     * with "null".
     */
    public static String URL_HEAD = host("http://app.vendor.example/");
    /**
     * This is the base for the Java service endpoints, such as the Evaluationplan paths below.
     * With the override set, host() discards this port along with the default host, so all Java
     * paths go to the single overriding server.
     */
    public static String URL_HEADJAVA = host("http://203.0.113.10:8081/");
    /**
     * This base is used only by getEnterpriseMaintenanceNumberEmass. Like URL_HEADJAVA, it
     * collapses onto the overriding server when dalvebex.server is set, so the two Java bases then
     * differ in nothing but the path appended to them.
     */
    public static String URL_HEADJAVAYUN = host("http://203.0.113.10:8080/");
    //登录
    public static String URL_LOGIN = URL_HEAD + "User/User_Login.asmx/Login";
    //判断用户是否已被注册
    public static String URL_CHECKREGISTER = URL_HEAD + "User/User_Login.asmx/registerCheck";
    //根据企业名称获取企业code
    public static String URL_GETENTERPRISE = URL_HEAD + "User/User_Login.asmx/enterpriseAffiliate";
    //获取人员信息列表
    public static String URL_GETINFOLIST = URL_HEAD + "User/User_Login.asmx/nationality_cardtype_drtype";
    //注册
    public static String URL_REGISTER = URL_HEAD + "User/User_Login.asmx/register";
    //注册并绑定车辆
    public static String URL_USERMODEL = URL_HEAD + "User/User_Login.asmx/UserModel";
    //根据车牌获取准驾车型
    public static String URL_APCATEGORY = URL_HEAD + "User/User_Login.asmx/apcategory";
    //获取所有准驾车型
    public static String URL_GETCHECKAPCATEGORY = URL_HEAD + "User/User_Login.asmx/userModel_Apcategory";
    //提交所选车型
    public static String URL_REGISTER_APCATEGORY = URL_HEAD + "User/User_Login.asmx/register_apcategory";
    //新增资格证书信息
    public static String URL_ADDCERTIFICATE = URL_HEAD + "User/User_Login.asmx/add_certificate";
    //获取资格证书信息
    public static String URL_GETCERTIFICATE = URL_HEAD + "User/User_Login.asmx/userModel_certificate";
    //删除资格证书信息
    public static String URL_DELCERTIFICATE = URL_HEAD + "User/User_Login.asmx/delete_certificate";
    //更新资格证书信息
    public static String URL_UPDATECERTIFICATE = URL_HEAD + "User/User_Login.asmx/update_certificate";
    //重设密码
    public static String URL_RESETPASSWORD = URL_HEAD + "User/User_Login.asmx/resetpassword";
    //更改个人信息
    public static String URL_USERINFOUPDATA = URL_HEAD + "User/User_Login.asmx/userUpdate";
    //更改头像
    public static String URL_UPDATAPHOTO = URL_HEAD + "User/User_Login.asmx/updatePhoto";
    //验证头像
    public static String URL_SaveFaceImageForApprove = URL_HEAD + "User/User_Login.asmx/SaveFaceImageForApprove";

    //人脸构建后更新人脸试用时间
    public static String URL_TRUALTIME = URL_HEAD + "User/User_Login.asmx/trial_time";
    //更新设备号
    public static String URL_UPDATEAPPID = URL_HEAD + "User/User_Login.asmx/update_mi_appid_apk";
    //退出登录
    public static String URL_QUIT = URL_HEAD + "User/User_Login.asmx/quit";
    //查询登录是否失效
    public static String URL_ENTRY = URL_HEAD + "User/User_Login.asmx/entry";
    //没被删除
    public static String URL_DELETEMEMBER = URL_HEAD + "User/User_Login.asmx/delete_member";
    //人脸比对错误
    public static String URL_FACEFAIL = URL_HEAD + "User/User_Login.asmx/FaceVerificationFailureNotify";
    //检查版本
    public static String GetHasVersionUpdate = URL_HEAD + "User/User_Login.asmx/GetHasVersionUpdate";
    //添加
    public static String GetEnterpriseAffiliate = URL_HEAD + "User/User_Login.asmx/GetEnterpriseAffiliate";
    /**
     * This field uses the same User_Login.asmx service as the entries above. Because the path is
     * appended to URL_HEAD, the dalvebex.server override also redirects it.
     */
    public static String GetAffiliateUsers = URL_HEAD + "User/User_Login.asmx/GetAffiliateUsers";


    //首页广告
    public static String URL_BANNER = URL_HEAD + "News/News.asmx/Banner";
    //消息列表
    public static String URL_MESSAGE = URL_HEAD + "News/News.asmx/message";
    //加载更多消息
    public static String URL_ADDMESSAGE = URL_HEAD + "News/News.asmx/add_message";
    //消息中心
    public static String URL_NOTICE = URL_HEAD + "News/News.asmx/notice";
    //设置为已读
    public static String URL_READNOTICE = URL_HEAD + "News/News.asmx/read_notice";
    //更新版本
    public static String URL_UPDATE = URL_HEAD + "News/News.asmx/update";
    //检查更新
    public static String CheckVersion = URL_HEAD + "News/News.asmx/CheckVersion";
    //更新版本记录
    public static String ReportVersion = URL_HEAD + "News/News.asmx/ReportVersion";

    //安全检查
    public static String URL_CHECKDATA = URL_HEAD + "safetyCheck/securityCheck.asmx/checkData";
    //获取风险告知台账
    public static String GetRiskInformeInventory = URL_HEAD + "safetyCheck/securityCheck.asmx/GetRiskInformeInventory";
    //获取风险告知台帐项明细
    public static String GetRiskInformingContent = URL_HEAD + "safetyCheck/securityCheck.asmx/GetRiskInformingContent";
    //隐患上报
    public static String URL_HIDDENREPORT = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_report";
    //查看隐患信息
    public static String URL_HIDDENSELECT = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_reportInformation";
    //查看隐患整改头
    public static String URL_HIDDENRECTIFICATIONSELECT = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_rectificationInformation";
    //隐患反馈
    public static String URL_HIDDENRECTIFICATIONUPDATA = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_rectificationUpdate";
    //隐患上报审批
    public static String URL_HIDDENAPPROVAL = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_approval";
    //指派审批隐患反馈
    public static String URL_HIDDENREVIEW = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_review";
    //隐患列表
    public static String URL_HIDDENQUERY = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/GetHiddenDangerList";
    //隐患审核
    public static String hidden_review_new = URL_HEAD + "hidden_danger_report/hidden_danger.asmx/hidden_review_new";

    //车辆详情
    public static String URL_CARINFORMATION = URL_HEAD + "car/carInformation.asmx/carinformation";

    //获取油车
    public static String URL_CARSTATE = URL_HEAD + "car/carInformation.asmx/carstate";
    //车辆查询
    public static String URL_CARSEARCH = URL_HEAD + "car/carInformation.asmx/carSearch";
    //车辆三检获取隐患统计
    public static String URL_BOOLHIDDENDANGER = URL_HEAD + "car/carInformation.asmx/bool_hidden_danger";
    //刷新车辆状态
    public static String URL_CARREFRESH = URL_HEAD + "car/carInformation.asmx/carRefresh";
    //车辆状态查询
    public static String URL_CARSTATEQUERY = URL_HEAD + "car/carInformation.asmx/car_state_query";

    /**
     * java的接口
     */

    //转岗
    public static String getEnterpriseMaintenanceMove = URL_HEADJAVA + "Evaluationplan/getEnterpriseMaintenanceMove";
    //获取计划评估
    public static String getEvaluationplancloud = URL_HEADJAVA +
            "Evaluationplancloud/getEvaluationplancloud";
    //获取考试对应的基本信息
    public static String getEvaluationtypeTopic = URL_HEADJAVA + "Evaluationplan/getEvaluationtypeTopic";
    //提交考试答案，判断成绩
    public static String addEvaluationquestionsrecord = URL_HEADJAVA +
            "Evaluationquestionsrecord/addEvaluationquestionsrecord";
    //添加评估记录
    public static String addEvaluationplanusergrade = URL_HEADJAVA +
            "Evaluationplanusergrade/addEvaluationplanusergrade";
    /**
     * This field is built from URL_HEADJAVA, so it goes to the Java evaluation service rather than
     * the .asmx host. The string is split over two lines, but the result is a single concatenation
     * done at class initialisation.
     */
    public static String getEvaluationplanusergrade = URL_HEADJAVA +
            "Evaluationplanusergrade/getEvaluationplanusergrade";
    //获取转岗评价结果
    public static String getEnterpriseMaintenanceMoveReport = URL_HEADJAVA +
            "Evaluationplan/getEnterpriseMaintenanceMoveReport";
    //获取未处理预警数量
    public static String getEnterpriseMaintenanceNumberEmass = URL_HEADJAVAYUN +
            "EnterpriseMaintenance/getEnterpriseMaintenanceNumberEmass";

    //出车打卡
    //===================================================================================
    //获取培训状态
    public static String GetPersonTrainingState = URL_HEAD + "commuting/commuting_records.asmx/GetPersonTrainingState";
    //出车打卡
    public static String URL_GOTOWORK = URL_HEAD + "commuting/commuting_records.asmx/gotowork";
    //出车打卡
    public static String VehicleToWork = URL_HEAD + "commuting/commuting_records.asmx/VehicleToWork";
    //出车打卡(现用)
    public static String VehicleToWorkNew = URL_HEAD + "commuting/commuting_records.asmx/VehicleToWorkNew";
    //查看上班是否已经打卡
    public static String URL_JUDGECOMMUTING = URL_HEAD + "commuting/commuting_records.asmx/judgecommuting";
    //收车打卡
    public static String URL_GOOFFWORK = URL_HEAD + "commuting/commuting_records.asmx/gooffwork";
    //收车打卡（现用）
    public static String GoOffWorkNew = URL_HEAD + "commuting/commuting_records.asmx/GoOffWorkNew";
    //站点打卡查询
    public static String URL_SITECONFIRMATION = URL_HEAD + "commuting/commuting_records.asmx/siteconfirmation";

    //上下班打卡验证
    public static String URL_CHECKVERIFICATION = URL_HEAD + "commuting/commuting_records.asmx/whether_verification";

    //车辆三检
    public static String URL_INSPECTION = URL_HEAD + "commuting/commuting_records.asmx/vehicle_inspection";

    /**
     * This endpoint belongs to the commuting_records.asmx service, like the clock-in and
     * vehicle-inspection entries above it, and so is rooted at URL_HEAD.
     */
    public static String GetCarOnThreeCheck = URL_HEAD + "commuting/commuting_records.asmx/GetCarOnThreeCheck";

    /**
     * This is another commuting_records.asmx path. With no override set, it resolves to URL_HEAD
     * followed by commuting/commuting_records.asmx/GetVehicleThreeCheckMonthlyStatistic.
     */
    public static String GetVehicleThreeCheckMonthlyStatistic = URL_HEAD + "commuting/commuting_records.asmx/GetVehicleThreeCheckMonthlyStatistic";


    //获取证书
    public static String getCertificate = URL_HEAD + "certificate/certificateGenerate.asmx/getCertificate";

    //获取押运员答题
    public static String GetTwoKindsPeopleQuestions = URL_HEAD + "dangerous_warning/TwoKindsPeople_ExamOnline.asmx/GetTwoKindsPeopleQuestions";
    //获取押运员答题
    public static String GetTwoKindsPeopleQuestionsByPage = URL_HEAD + "dangerous_warning/TwoKindsPeople_ExamOnline.asmx/GetTwoKindsPeopleQuestionsByPage";

    //===================================================================================

    //我的培训
    public static String URL_SCHEDULELIST = URL_HEAD + "train/training_plan.asmx/scheduleList";
    //获取人员培训各时段任务
    public static String GetPersonTrainingSchedule = URL_HEAD + "train/training_plan.asmx/GetPersonTrainingSchedule";
    //出入校记录
    public static String SavePersonCurrlculumRecord = URL_HEAD + "train/training_plan.asmx/SavePersonCurrlculumRecord";
    //获取出入校记录
    public static String GetPersonCurriculumRecord = URL_HEAD + "train/training_plan.asmx/GetPersonCurriculumRecord";
    //获取配置累计学时
    public static String URL_GetConfigTrainingDayAccumulativeHour = URL_HEAD + "train/training_plan.asmx/GetConfigTrainingDayAccumulativeHour";
    //获取人员培训各时段使用情况
    public static String URL_GetTrainingUsedTimeSpan = URL_HEAD + "train/training_plan.asmx/GetTrainingUsedTimeSpan";
    //保存人员培训各时段使用情况
    public static String URL_SetTrainingUsedTimeSpan = URL_HEAD + "train/training_plan.asmx/SetTrainingUsedTimeSpan";
    //课程列表
    public static String URL_COURSELIST = URL_HEAD + "train/training_plan.asmx/courseList";
    //课程介绍
    public static String courseListNew = URL_HEAD + "train/training_plan.asmx/courseListNew";
    //更新视频学习时间
    public static String URL_UPDATEAVIDEOTIME = URL_HEAD + "train/training_plan.asmx/UpdateVideoTimeNew2";
    //课程评价
    public static String URL_SetEvaluateInfo = URL_HEAD + "train/training_plan.asmx/SetEvaluateInfo";
    //在线考试问题
    public static String URL_QUESTIONS = URL_HEAD + "train/training_plan.asmx/trainingQuestions";
    //复训问题
    public static String URL_REQUESTIONS = URL_HEAD + "train/training_plan.asmx/re_examination";
    //保存答案
    public static String URL_SAVEANSWER = URL_HEAD + "train/training_plan.asmx/saveAnswers2";
    //复训审核
    public static String URL_REVIEW = URL_HEAD + "train/training_plan.asmx/review";
    //重新人脸
    public static String URL_FACEVERTIFICATION = URL_HEAD + "train/training_plan.asmx/face_verification";
    //刷新学习时间（新增）
    public static String URL_ADDSTUDY = URL_HEAD + "train/training_plan.asmx/addStudy2";
    //获取考试结果
    public static String URL_QUESTIONRESULT_BACK = URL_HEAD + "train/training_plan.asmx/examination_results";

    //首页轮播图
    public static String GetBannerTrainingInfo = URL_HEAD + "train/training_plan.asmx/GetBannerTrainingInfo";
    //获取公司是否安排培训计划
    public static String GetBannerTrainingPersonSchedule = URL_HEAD + "train/training_plan.asmx/GetBannerTrainingPersonSchedule";
    //公司同意安排培训计划
    public static String SetBannerTrainingPersonSchedule = URL_HEAD + "train/training_plan.asmx/SetBannerTrainingPersonSchedule";
    //公司同意安排培训计划（新）
    public static String SetBannerTrainingPersonScheduleNew = URL_HEAD + "train/training_plan.asmx/SetBannerTrainingPersonScheduleNew";
    //车辆详情
    public static String carinformation = URL_HEAD + "car/carInformation.asmx/carinformation";

    //获取车险记录
    public static String GetVehicleInsuranceRecords = URL_HEAD + "car/carInformation.asmx/GetVehicleInsuranceRecords";

    //获取车辆保养记录
    public static String GetVehicleMaintenanceRecords = URL_HEAD + "car/carInformation.asmx/GetVehicleMaintenanceRecords";

    //获取车辆保养记录0
    public static String GetVehicleMaintenanceRecord = URL_HEAD + "car/carInformation.asmx/GetVehicleMaintenanceRecord";

    //获取车辆设备信息
    public static String GetCarInformationModel = URL_HEAD + "car/carInformation.asmx/GetCarInformationModel";


    /**
     * The resulting string is identical to URL_USERMODEL. They are two separate fields, so
     * reassigning one leaves the other as it was.
     */
    public static String UserModels = URL_HEAD + "User/User_Login.asmx/UserModel";
    /**
     * This endpoint is on User_Login.asmx under the NewUploadCertificateImage method name. It is
     * distinct from the certificate add, update and delete paths declared above.
     */
    public static String UploadCertificateImage = URL_HEAD + "User/User_Login.asmx/NewUploadCertificateImage";

    /**
     * This endpoint reads from the same User_Login.asmx service that UploadCertificateImage writes
     * to.
     */
    public static String GetCertificateImage = URL_HEAD + "User/User_Login.asmx/NewGetCertificateImage";

    /**
     * This is the set half of the contract pair. GetContractInfo, further down, targets the same
     * service with the matching get method.
     */
    public static String SetContractInfo = URL_HEAD + "User/User_Login.asmx/SetContractInfo";


    //安全员脱机班
    //获取安全员的脱机班
    public static String AdminCheck = URL_HEAD + "offline/ioffline.asmx/AdminCheck";
    //脱机班签到
    public static String SignIn = URL_HEAD + "offline/ioffline.asmx/SignIn";
    //线下签退
    public static String SignOut = URL_HEAD + "offline/ioffline.asmx/SignOut";



    //脱机班人脸识别成功后判断是否有授权驾驶
    public static String MemberCarIsWarrant = URL_HEAD + "train/training_plan.asmx/MemberCarIsWarrant";

    /**
     * This endpoint uses the same User_Login.asmx service and base as SetContractInfo, so both
     * follow the same host override.
     */
    public static String GetContractInfo = URL_HEAD + "User/User_Login.asmx/GetContractInfo";


    /**
     * This endpoint is also rooted at URL_HEAD, so a log write reaches whichever server the
     * dalvebex.server property selected at class initialisation.
     */
    public static String WriteLog = URL_HEAD + "User/User_Login.asmx/WriteLog";


    /**
     * The server base URL from the system property "dalvebex.server" (for example
     * http://127.0.0.1:8080/), read once when this class initialises; when it is set it replaces
     * every host above, otherwise the given URL stays.
     */
    public static String host(String given) {
        // The property is read on every call. The only calls are in the field initialisers above,
        // so a property set after Constant has loaded changes nothing already built.
        String server = System.getProperty("dalvebex.server");
        // A missing property, or one holding only whitespace, keeps the compiled-in default. This
        // stops a blank value from producing bases like "/" that would turn every endpoint into a
        // relative path.
        if (server == null || server.trim().isEmpty()) {
            // With no usable override, the default passed by the field initialiser is returned
            // unchanged, so URL_LOGIN stays URL_HEAD's default followed by
            // User/User_Login.asmx/Login.
            return given;
        }
        server = server.trim();
        return server.endsWith("/") ? server : server + "/";
    }
}
