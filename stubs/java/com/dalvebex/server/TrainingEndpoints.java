// Stand-in for the app's HTTP server: training plans, video courses, exams, results and certificates.
package com.dalvebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The training area (train/training_plan.asmx/*, certificate/certificateGenerate.asmx/getCertificate).
 * Collections (seed: stubs/resources/seed/training.json, described in its "_about"): training_config,
 * training_plans, training_courses, training_questions hold what the enterprise set up; the person's
 * state lives in training_progress (one row per person and plan), training_video_records (per video),
 * training_studies (study sessions, ps_id), training_day_usage (ms studied per day), training_exams
 * and training_answers (saved exams), training_evaluations (course ratings) and banner_schedules
 * (progress in a home banner series of HomeEndpoints' banner_trainings).
 * <p>
 * Rules: a person sees and studies only the plans of his enterprise; a plan counts as studied
 * (tpp_schedule 1) once every one of its videos is recorded as watched; the exam of an online plan
 * can be saved only after that, its score is checked against the answers (each right answer is worth
 * 100/n rounded to two places, the sum rounded to a whole number as the app does) and 80 passes;
 * the certificate is drawn for a passed plan only.
 */
public class TrainingEndpoints implements Endpoints {

    private static final String T = "train/training_plan.asmx/";
    static final int PASS_SCORE = 80;

    @Override
    public void register(StubServer server) {
        Store s = server.store();
        server.on(T + "GetConfigTrainingDayAccumulativeHour", r -> dayHourCap(s, r));
        server.on(T + "scheduleList", r -> plans(s, r));
        server.on(T + "MemberCarIsWarrant", r -> warrant(s, r));
        server.on(T + "GetTrainingUsedTimeSpan", r -> usedToday(s, r));
        server.on(T + "SetTrainingUsedTimeSpan", r -> addUsedTime(s, r));
        server.on(T + "courseListNew", r -> courses(server, r));
        server.on(T + "addStudy2", r -> addStudy(s, r));
        server.on(T + "SavePersonCurrlculumRecord", r -> saveVideoRecord(s, r));
        server.on(T + "UpdateVideoTimeNew2", r -> updateStudyTime(s, r));
        server.on(T + "SetEvaluateInfo", r -> evaluate(s, r));
        server.on(T + "trainingQuestions", r -> questions(s, r));
        server.on(T + "re_examination", r -> retakeQuestions(s, r));
        server.on(T + "saveAnswers2", r -> saveAnswers(s, r));
        server.on(T + "review", r -> review(server, r));
        server.on(T + "examination_results", r -> passedResult(s, r));
        server.on(T + "GetBannerTrainingPersonSchedule", r -> bannerSchedule(s, r));
        server.on(T + "SetBannerTrainingPersonScheduleNew", r -> saveBannerSchedule(s, r));
        server.on("certificate/certificateGenerate.asmx/getCertificate", r -> certificate(server, r));
    }

    /** Params mi_id, mi_mac. StateBean result = the daily cap in hours for the user's enterprise. */
    static JsonObject dayHourCap(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject reply = StubServer.ok("获取成功");
        reply.addProperty("result", capHours(s, user));
        return reply;
    }

    /**
     * Params mi_id, mi_mac, tp_enterprise (must be the user's). QuestionsListBean: the enterprise's
     * plans, newest first, each with the user's progress (tpp_schedule, tpp_state_true,
     * tpp_complete_minute in ms as text).
     */
    static JsonObject plans(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        if (!r.param("tp_enterprise").equals(Store.str(user, "mi_enterprise"))) {
            return StubServer.reply("201", "人员不属于该企业");
        }
        List<JsonObject> plans = s.findAll("training_plans", "tp_enterprise", Store.str(user, "mi_enterprise"));
        plans.sort((a, b) -> Long.compare(Store.num(b, "tp_id"), Store.num(a, "tp_id")));
        JsonArray data = new JsonArray();
        for (JsonObject plan : plans) {
            JsonObject row = plan.deepCopy();
            row.remove("tp_enterprise");
            JsonObject p = progress(s, user, plan, false);
            row.addProperty("tpp_schedule", Store.num(p, "tpp_schedule"));
            row.addProperty("tpp_state_true", Store.num(p, "tpp_state_true"));
            row.addProperty("tpp_complete_minute", String.valueOf(Store.num(p, "tpp_complete_minute")));
            data.add(row);
        }
        JsonObject reply = StubServer.ok("获取成功");
        reply.add("data", data);
        return reply;
    }

    /** Param m_id. Whether the member may take part in training: an approved member of an enterprise. */
    static JsonObject warrant(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.user(s, r.param("m_id"));
        if (user == null) {
            return StubServer.reply("201", "用户不存在");
        }
        if (Store.num(user, "mi_enterprise") == 0 || Store.num(user, "mi_audit_status") != 1) {
            return StubServer.reply("201", "您的信息尚未审核通过，暂无培训权限");
        }
        return StubServer.ok("已授权");
    }

    /** Params mi_id, mi_mac. StateBean result = ms studied today. */
    static JsonObject usedToday(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject reply = StubServer.ok("获取成功");
        reply.addProperty("result", Store.num(dayUsage(s, user), "millisecond"));
        return reply;
    }

    /** Params mi_id, mi_mac, millisecond: adds to today's study time. */
    static JsonObject addUsedTime(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        long ms = number(r.param("millisecond"));
        if (ms <= 0) {
            return StubServer.reply("201", "学习时长错误");
        }
        JsonObject day = dayUsage(s, user);
        day.addProperty("millisecond", Store.num(day, "millisecond") + ms);
        return StubServer.ok("保存成功");
    }

    /**
     * Params mi_id, mi_mac, tpc_tp (plan). VideoCourseBean: the plan's videos with the user's
     * resume point (duration, ms) and state (1 watched).
     */
    static JsonObject courses(StubServer server, StubServer.Request r) {
        Store s = server.store();
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject plan = planOf(s, user, r.param("tpc_tp"));
        if (plan == null) {
            return StubServer.reply("201", "培训计划不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : coursesOf(s, plan)) {
            JsonObject row = courseRow(server, c);
            JsonObject rec = videoRecord(s, user, plan, Store.str(c, "tpc_cs"), false);
            row.addProperty("duration", Store.num(rec, "duration"));
            row.addProperty("state", Store.num(rec, "state"));
            data.add(row);
        }
        JsonObject reply = StubServer.ok("获取成功");
        reply.add("data", data);
        return reply;
    }

    /** Params mi_id, mi_mac, tpp_tp, ps_current_video_id, platform, versionCode: a new study session, id = ps_id. */
    static JsonObject addStudy(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject plan = planOf(s, user, r.param("tpp_tp"));
        if (plan == null) {
            return StubServer.reply("201", "培训计划不存在");
        }
        if (Store.num(plan, "tp_class") != 0 || !open(plan)) {
            return StubServer.reply("201", "该培训计划不能在线学习");
        }
        progress(s, user, plan, true);
        JsonObject study = newStudy(s, user, plan, r);
        JsonObject reply = StubServer.ok("添加成功");
        reply.addProperty("id", Store.str(study, "ps_id"));
        return reply;
    }

    /**
     * Params mi_id, mi_mac, trainingPlanId, curriculumId, duration (position, ms), state (1 = the
     * video was watched to the end; a watched video stays watched). CurrlulumBean.
     */
    static JsonObject saveVideoRecord(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject plan = planOf(s, user, r.param("trainingPlanId"));
        String cs = r.param("curriculumId");
        if (plan == null || s.find("training_courses", c -> Store.num(c, "tpc_tp") == Store.num(plan, "tp_id")
                && Store.str(c, "tpc_cs").equals(cs)) == null) {
            return StubServer.reply("201", "课程不存在");
        }
        JsonObject rec = videoRecord(s, user, plan, cs, true);
        rec.addProperty("duration", Math.max(0, number(r.param("duration"))));
        if (r.param("state").equals("1")) {
            rec.addProperty("state", 1);
        }
        JsonObject reply = StubServer.ok("保存成功");
        reply.addProperty("data", Store.str(rec, "tpc_cs"));
        return reply;
    }

    /**
     * Params mi_id, tpp_tp, ps_id, tpp_complete_minute (ms studied since the last report),
     * tpp_schedule, ps_ip, ps_location, platform, versionCode. Adds the time to the session and the
     * plan; the plan is studied when every video is recorded as watched. Reply ps_id and
     * tpp_schedule ("1" studied).
     */
    static JsonObject updateStudyTime(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject plan = planOf(s, user, r.param("tpp_tp"));
        if (plan == null) {
            return StubServer.reply("201", "培训计划不存在");
        }
        long ms = number(r.param("tpp_complete_minute"));
        if (ms < 0) {
            return StubServer.reply("201", "学习时长错误");
        }
        JsonObject study = s.find("training_studies", st -> Store.str(st, "ps_id").equals(r.param("ps_id"))
                && Store.num(st, "mi_id") == Store.num(user, "mi_id") && Store.num(st, "tpp_tp") == Store.num(plan, "tp_id"));
        if (study == null) {
            study = newStudy(s, user, plan, r);
        }
        study.addProperty("ps_ms", Store.num(study, "ps_ms") + ms);
        study.addProperty("ps_end", now());
        study.addProperty("ps_ip", r.param("ps_ip"));
        study.addProperty("ps_location", r.param("ps_location"));
        JsonObject p = progress(s, user, plan, true);
        p.addProperty("tpp_complete_minute", Store.num(p, "tpp_complete_minute") + ms);
        boolean all = true;
        for (JsonObject c : coursesOf(s, plan)) {
            all &= Store.num(videoRecord(s, user, plan, Store.str(c, "tpc_cs"), false), "state") == 1;
        }
        if (all) {
            p.addProperty("tpp_schedule", 1);
        }
        JsonObject reply = StubServer.ok("保存成功");
        reply.addProperty("ps_id", Store.str(study, "ps_id"));
        reply.addProperty("tpp_schedule", String.valueOf(Store.num(p, "tpp_schedule")));
        return reply;
    }

    /**
     * Params mi_id, mi_mac, mi_name, enterprise/affiliate ids and names, evaluateClass (0 good, 1
     * fair, 2 poor), evalueateLevelForCourse and evaluateLevelForPlatformService (1..5),
     * evaluateContent, curriculumId, curriculumTitle: stores the rating.
     */
    static JsonObject evaluate(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        if (r.param("evaluateContent").trim().isEmpty()) {
            return StubServer.reply("201", "请输入建议内容");
        }
        if (!Arrays.asList("0", "1", "2").contains(r.param("evaluateClass"))) {
            return StubServer.reply("201", "请选择评价");
        }
        double course = decimal(r.param("evalueateLevelForCourse"));
        double service = decimal(r.param("evaluateLevelForPlatformService"));
        if (course < 1 || course > 5 || service < 1 || service > 5) {
            return StubServer.reply("201", "评分应在1到5星之间");
        }
        JsonObject row = new JsonObject();
        for (String f : new String[]{"mi_id", "mi_name", "enterpriseId", "enterpriseName", "affiliateId", "affiliateName",
                "evaluateClass", "evaluateContent", "curriculumId", "curriculumTitle"}) {
            row.addProperty(f, r.param(f));
        }
        row.addProperty("evalueateLevelForCourse", course);
        row.addProperty("evaluateLevelForPlatformService", service);
        row.addProperty("evaluateDate", now());
        s.insert("training_evaluations", "id", row);
        return StubServer.ok("提交成功");
    }

    /**
     * Params mi_id, mi_mac, tpq_tp (plan). StateBean plus data = the plan's questions (greenDAO
     * QuestionsBean fields); data "" when the plan has none.
     */
    static JsonObject questions(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject plan = planOf(s, user, r.param("tpq_tp"));
        if (plan == null) {
            return StubServer.reply("201", "培训计划不存在");
        }
        return questionReply(user, s.findAll("training_questions", q -> Store.num(q, "tpq_tp") == Store.num(plan, "tp_id")));
    }

    /**
     * Params mi_id, mi_mac, tpq_tp, questions (course ids, comma separated; empty = every course of
     * the plan), num: num questions of those courses, in a new random order.
     */
    static JsonObject retakeQuestions(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject plan = planOf(s, user, r.param("tpq_tp"));
        if (plan == null) {
            return StubServer.reply("201", "培训计划不存在");
        }
        List<String> courses = new ArrayList<>();
        for (String c : r.param("questions").split(",")) {
            if (!c.trim().isEmpty()) {
                courses.add(c.trim());
            }
        }
        List<JsonObject> pool = s.findAll("training_questions", q -> Store.num(q, "tpq_tp") == Store.num(plan, "tp_id")
                && (courses.isEmpty() || courses.contains(Store.str(q, "tpq_cs"))));
        Collections.shuffle(pool, new Random());
        long num = number(r.param("num"));
        if (num > 0 && num < pool.size()) {
            pool = pool.subList(0, (int) num);
        }
        return questionReply(user, pool);
    }

    /**
     * Params mi_id, mi_mac, pe_tp, pe_time (min), pe_date, pe_adopt, pe_score, pe_ip, pe_location,
     * examination_answer (JSON [{pa_title, pa_A..pa_D, pa_chose, pa_true, pa_count, pa_date}]),
     * platform, versionCode. Every answer must be a question of the plan with its right answer;
     * pe_score and pe_adopt must agree with the answers. A pass marks the plan passed.
     */
    static JsonObject saveAnswers(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject plan = planOf(s, user, r.param("pe_tp"));
        if (plan == null) {
            return StubServer.reply("201", "培训计划不存在");
        }
        JsonObject p = progress(s, user, plan, true);
        if (Store.num(plan, "tp_class") == 0 && Store.num(p, "tpp_schedule") != 1) {
            return StubServer.reply("201", "请先完成课程学习");
        }
        JsonArray answers;
        try {
            answers = JsonParser.parseString(r.param("examination_answer")).getAsJsonArray();
        } catch (RuntimeException e) {
            return StubServer.reply("201", "答题记录为空");
        }
        if (answers.size() == 0) {
            return StubServer.reply("201", "答题记录为空");
        }
        int right = 0;
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = s.find("training_questions", x -> Store.num(x, "tpq_tp") == Store.num(plan, "tp_id")
                    && Store.str(x, "tpq_title").equals(Store.str(a, "pa_title")));
            if (q == null || !Store.str(q, "tpq_true").equals(Store.str(a, "pa_true"))) {
                return StubServer.reply("201", "试题与培训计划不符");
            }
            if (Store.str(a, "pa_chose").equals(Store.str(q, "tpq_true"))) {
                right++;
            }
        }
        int score = score(right, answers.size());
        boolean passed = score >= PASS_SCORE;
        if (number(r.param("pe_score")) != score || !r.param("pe_adopt").equals(passed ? "1" : "0")) {
            return StubServer.reply("201", "成绩与答题记录不符");
        }
        JsonObject exam = new JsonObject();
        exam.addProperty("mi_id", Store.num(user, "mi_id"));
        exam.addProperty("pe_tp", Store.num(plan, "tp_id"));
        exam.addProperty("pe_time", number(r.param("pe_time")));
        exam.addProperty("pe_date", r.param("pe_date"));
        exam.addProperty("pe_adopt", passed ? 1 : 0);
        exam.addProperty("pe_score", score);
        for (String f : new String[]{"pe_ip", "pe_location", "platform", "versionCode"}) {
            exam.addProperty(f, r.param(f));
        }
        s.insert("training_exams", "pe_id", exam);
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("pa_pe", Store.num(exam, "pe_id"));
            a.addProperty("pa_person", Store.num(user, "mi_id"));
            a.addProperty("pa_tp", Store.num(plan, "tp_id"));
            s.insert("training_answers", "pa_id", a);
        }
        if (passed && Store.num(p, "tpp_state_true") != 1) {
            p.addProperty("tpp_state_true", 1);
            p.addProperty("tpp_score", String.valueOf(score));
            p.addProperty("tpp_state_date", now());
        }
        return StubServer.ok("提交成功");
    }

    /**
     * Params mi_id, mi_mac, tpq_tp (plan). PlayBackBean: course_data = the plan's videos,
     * questions_data = the answers of the user's latest exam of the plan.
     */
    static JsonObject review(StubServer server, StubServer.Request r) {
        Store s = server.store();
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject plan = planOf(s, user, r.param("tpq_tp"));
        if (plan == null) {
            return StubServer.reply("201", "培训计划不存在");
        }
        JsonArray courses = new JsonArray();
        for (JsonObject c : coursesOf(s, plan)) {
            courses.add(courseRow(server, c));
        }
        long last = 0;
        for (JsonObject e : s.findAll("training_exams", e -> Store.num(e, "mi_id") == Store.num(user, "mi_id")
                && Store.num(e, "pe_tp") == Store.num(plan, "tp_id"))) {
            last = Math.max(last, Store.num(e, "pe_id"));
        }
        JsonObject reply = StubServer.ok("获取成功");
        reply.add("course_data", courses);
        reply.add("questions_data", Store.copies(s.findAll("training_answers", "pa_pe", String.valueOf(last))));
        return reply;
    }

    /** Params mi_id, mi_mac, tpp_tp. StateBean tpp_score and tpp_state_date of the passed exam. */
    static JsonObject passedResult(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject plan = planOf(s, user, r.param("tpp_tp"));
        JsonObject p = plan == null ? null : progress(s, user, plan, false);
        if (p == null || Store.num(p, "tpp_state_true") != 1) {
            return StubServer.reply("201", "暂无考试通过记录");
        }
        JsonObject reply = StubServer.ok("获取成功");
        reply.addProperty("tpp_score", Store.str(p, "tpp_score"));
        reply.addProperty("tpp_state_date", Store.str(p, "tpp_state_date"));
        return reply;
    }

    /**
     * Params mi_id, mi_mac, bannerTrainingId (a row of banner_trainings). VideoHomeBean data:
     * trainingSchedule = index of the video to watch, duration = position in it (ms), trainingSum =
     * the number of videos of the series as last reported (0 before the first report).
     */
    static JsonObject bannerSchedule(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        if (s.find("banner_trainings", "id", r.param("bannerTrainingId")) == null) {
            return StubServer.reply("201", "培训视频不存在");
        }
        JsonObject row = bannerRow(s, user, r.param("bannerTrainingId"), false);
        JsonObject data = new JsonObject();
        data.addProperty("trainingSchedule", Store.num(row, "schedule"));
        data.addProperty("duration", String.valueOf(Store.num(row, "duration")));
        data.addProperty("trainingSum", Store.num(row, "sum"));
        JsonObject reply = StubServer.ok("获取成功");
        reply.add("data", data);
        return reply;
    }

    /**
     * Params mi_id, mi_mac, bannerTrainingId, schedule (index of the current video, = sum when all
     * are watched), duration (position, ms), sum (videos in the series). Progress never goes back.
     */
    static JsonObject saveBannerSchedule(Store s, StubServer.Request r) {
        JsonObject user = AccountEndpoints.sessionUser(s, r);
        if (user == null) {
            return AccountEndpoints.loggedOut();
        }
        JsonObject banner = s.find("banner_trainings", "id", r.param("bannerTrainingId"));
        if (banner == null) {
            return StubServer.reply("201", "培训视频不存在");
        }
        long videos = banner.has("bannerVideo") && banner.get("bannerVideo").isJsonArray()
                ? banner.getAsJsonArray("bannerVideo").size() : 0;
        long schedule = number(r.param("schedule"));
        if (number(r.param("sum")) != videos || schedule < 0 || schedule > videos) {
            return StubServer.reply("201", "学习进度错误");
        }
        JsonObject row = bannerRow(s, user, r.param("bannerTrainingId"), true);
        if (schedule >= Store.num(row, "schedule")) {
            row.addProperty("duration", schedule == videos ? 0 : Math.max(0, number(r.param("duration"))));
            row.addProperty("schedule", schedule);
            row.addProperty("sum", videos);
        }
        return StubServer.ok("保存成功");
    }

    /**
     * Params tp_Id, mi_id. TrainingCertificateZhengBean: msg = the address of the certificate
     * picture, drawn once for a passed plan.
     */
    static JsonObject certificate(StubServer server, StubServer.Request r) {
        Store s = server.store();
        JsonObject user = AccountEndpoints.user(s, r.param("mi_id"));
        if (user == null) {
            return StubServer.reply("201", "用户不存在");
        }
        JsonObject plan = planOf(s, user, r.param("tp_Id"));
        JsonObject p = plan == null ? null : progress(s, user, plan, false);
        if (p == null || Store.num(p, "tpp_state_true") != 1) {
            return StubServer.reply("201", "暂未获得该培训证书");
        }
        String path = "UploadFiles/TrainingCertificate/" + Store.num(plan, "tp_id") + "_" + Store.num(user, "mi_id") + ".png";
        if (s.file(path) == null) {
            s.putFile(path, "image/png", certificatePng(Store.num(plan, "tp_id") * 31 + Store.num(user, "mi_id")));
        }
        return StubServer.ok(server.baseUrl() + path);
    }

    /** The app's score: each right answer is worth 100/n with two decimals (half up); the sum rounds half even. */
    static int score(int right, int n) {
        BigDecimal each = BigDecimal.valueOf(100).divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
        return each.multiply(BigDecimal.valueOf(right)).setScale(0, RoundingMode.HALF_EVEN).intValue();
    }

    private static JsonObject questionReply(JsonObject user, List<JsonObject> questions) {
        JsonObject reply = StubServer.ok("获取成功");
        if (questions.isEmpty()) {
            reply.addProperty("data", "");
            return reply;
        }
        JsonArray data = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject row = q.deepCopy();
            row.remove("tpq_cs");
            row.addProperty("tpq_person", Store.num(user, "mi_id"));
            data.add(row);
        }
        reply.add("data", data);
        return reply;
    }

    private static long capHours(Store s, JsonObject user) {
        JsonObject cfg = s.find("training_config", "enterprise", Store.str(user, "mi_enterprise"));
        if (cfg == null) {
            cfg = s.find("training_config", "enterprise", "0");
        }
        return cfg == null ? 8 : Store.num(cfg, "dayAccumulativeHour");
    }

    /** The plan of this id when it belongs to the user's enterprise, else null. */
    private static JsonObject planOf(Store s, JsonObject user, String id) {
        JsonObject plan = s.find("training_plans", "tp_id", id.trim());
        return plan != null && Store.num(plan, "tp_enterprise") == Store.num(user, "mi_enterprise") ? plan : null;
    }

    /** Open until the end of its deadline day: tp_supplement for tp_type 1, else tp_end. */
    private static boolean open(JsonObject plan) {
        String end = Store.str(plan, Store.num(plan, "tp_type") == 1 ? "tp_supplement" : "tp_end");
        return end.length() >= 10 && end.substring(0, 10).compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date())) >= 0;
    }

    private static List<JsonObject> coursesOf(Store s, JsonObject plan) {
        List<JsonObject> list = s.findAll("training_courses", c -> Store.num(c, "tpc_tp") == Store.num(plan, "tp_id"));
        list.sort((a, b) -> Long.compare(Store.num(a, "tpc_id"), Store.num(b, "tpc_id")));
        return list;
    }

    private static JsonObject courseRow(StubServer server, JsonObject c) {
        JsonObject row = c.deepCopy();
        String url = Store.str(c, "tpc_url");
        row.addProperty("tpc_url", url.startsWith("http") ? url : server.baseUrl() + Store.normalize(url));
        return row;
    }

    /** The user's progress row of the plan; when absent, a new one (stored only if create). */
    private static JsonObject progress(Store s, JsonObject user, JsonObject plan, boolean create) {
        JsonObject p = s.find("training_progress", x -> Store.num(x, "mi_id") == Store.num(user, "mi_id")
                && Store.num(x, "tp_id") == Store.num(plan, "tp_id"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("mi_id", Store.num(user, "mi_id"));
            p.addProperty("tp_id", Store.num(plan, "tp_id"));
            p.addProperty("tpp_schedule", 0);
            p.addProperty("tpp_state_true", 0);
            p.addProperty("tpp_complete_minute", 0);
            if (create) {
                s.insert("training_progress", null, p);
            }
        }
        return p;
    }

    private static JsonObject videoRecord(Store s, JsonObject user, JsonObject plan, String cs, boolean create) {
        JsonObject rec = s.find("training_video_records", x -> Store.num(x, "mi_id") == Store.num(user, "mi_id")
                && Store.num(x, "tp_id") == Store.num(plan, "tp_id") && Store.str(x, "tpc_cs").equals(cs));
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("mi_id", Store.num(user, "mi_id"));
            rec.addProperty("tp_id", Store.num(plan, "tp_id"));
            rec.addProperty("tpc_cs", number(cs));
            rec.addProperty("duration", 0);
            rec.addProperty("state", 0);
            if (create) {
                s.insert("training_video_records", null, rec);
            }
        }
        return rec;
    }

    private static JsonObject newStudy(Store s, JsonObject user, JsonObject plan, StubServer.Request r) {
        JsonObject study = new JsonObject();
        study.addProperty("mi_id", Store.num(user, "mi_id"));
        study.addProperty("tpp_tp", Store.num(plan, "tp_id"));
        study.addProperty("ps_start", now());
        study.addProperty("ps_ms", 0);
        study.addProperty("platform", r.param("platform"));
        study.addProperty("versionCode", r.param("versionCode"));
        return s.insert("training_studies", "ps_id", study);
    }

    private static JsonObject dayUsage(Store s, JsonObject user) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        JsonObject day = s.find("training_day_usage", x -> Store.num(x, "mi_id") == Store.num(user, "mi_id")
                && Store.str(x, "date").equals(today));
        if (day == null) {
            day = new JsonObject();
            day.addProperty("mi_id", Store.num(user, "mi_id"));
            day.addProperty("date", today);
            day.addProperty("millisecond", 0);
            s.insert("training_day_usage", null, day);
        }
        return day;
    }

    private static JsonObject bannerRow(Store s, JsonObject user, String bannerId, boolean create) {
        JsonObject row = s.find("banner_schedules", x -> Store.num(x, "mi_id") == Store.num(user, "mi_id")
                && Store.str(x, "bannerTrainingId").equals(bannerId));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mi_id", Store.num(user, "mi_id"));
            row.addProperty("bannerTrainingId", bannerId);
            row.addProperty("schedule", 0);
            row.addProperty("duration", 0);
            row.addProperty("sum", 0);
            if (create) {
                s.insert("banner_schedules", null, row);
            }
        }
        return row;
    }

    private static long number(String text) {
        try {
            return Math.round(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double decimal(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /**
     * A 600x420 certificate: cream paper in a red and gold double frame, a red title band, grey
     * lines of text whose lengths vary with seed, and a red round seal at the lower right.
     */
    static byte[] certificatePng(long seed) {
        int w = 600;
        int h = 420;
        Random random = new Random(seed);
        int[] lines = new int[6];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = 260 + random.nextInt(200);
        }
        return Pictures.draw(w, h, (x, y) -> {
            int edge = Math.min(Math.min(x, w - 1 - x), Math.min(y, h - 1 - y));
            int c = 0xFBF5E6;
            if (edge < 10) {
                c = 0xB22222;
            } else if (edge >= 16 && edge < 20) {
                c = 0xC9A23F;
            } else if (y >= 50 && y < 90 && x >= 200 && x < 400) {
                c = 0xC0392B;
            } else {
                int line = (y - 130) / 36;
                if (y >= 130 && (y - 130) % 36 < 10 && line < lines.length && x >= 70 && x < 70 + lines[line]) {
                    c = 0x8A8A8A;
                }
                double dx = x - 470;
                double dy = y - 320;
                double d = Math.sqrt(dx * dx + dy * dy);
                if ((d >= 48 && d < 55) || (d < 18 && Math.abs(dx) + Math.abs(dy) < 22)) {
                    c = 0xD0312D;
                }
            }
            return c;
        });
    }
}
