// Stand-in for the app's HTTP server: the two-kinds personnel question bank and the psychological assessment.
package com.dalvebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Collections (seed: stubs/resources/seed/personnel.json, which tells each row's fields):
 * <ul>
 * <li>two_kinds_questions: the bank. GetTwoKindsPeopleQuestionsByPage pages it (from = 1-based
 * page, limit, questionStem = part of the title, questionType = qb_enterprise or -1, peopleKind =
 * qb_type or -1); GetTwoKindsPeopleQuestions (userType 0|1) hands out the mock exam paper: the
 * questions of that people kind, by kind then id, at most 100. The exam is scored on the device.</li>
 * <li>Psychological assessment (the Java hosts; replies carry a numeric code as the app's beans):
 * evaluation_settings (EnterpriseMaintenance/getEnterpriseMaintenanceNumberEmass: eId), evaluation_plans
 * of the user's enterprise (Evaluationplan/getEnterpriseMaintenanceMove: from = offset, limit, uId)
 * with pustatus from evaluation_plan_users, evaluation_clouds with the user's evaluation_grades
 * (Evaluationplancloud/getEvaluationplancloud: epPId, uId), the questions handed out
 * (Evaluationplan/getEvaluationtypeTopic: eqrFounder = the user's name, eqrCreateDate, epCrId,
 * eqrpid; one evaluation_records row per question and user, given again on a resume), an answer
 * (Evaluationquestionsrecord/addEvaluationquestionsrecord: the record as JSON; the score is the
 * one of the chosen option text), start / hand-in of a questionnaire and of the whole plan
 * (Evaluationplanusergrade/addEvaluationplanusergrade: JSON uguid, ugpeid, ugetrid, ugstatus,
 * ugstartdate, ugenddate ("" = start), ugtime, ugimage; query puStatus=1 = the plan is handed in)
 * and the report (Evaluationplan/getEnterpriseMaintenanceMoveReport: epId, uId; the grade of each
 * finished questionnaire with the evaluation_ranges text it falls in).</li>
 * </ul>
 */
public class PersonnelEndpoints implements Endpoints {

    /** Most questions of one mock exam paper. */
    static final int PAPER_SIZE = 100;

    private static final String BANK = "dangerous_warning/TwoKindsPeople_ExamOnline.asmx/";

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.on(BANK + "GetTwoKindsPeopleQuestionsByPage", r -> questionPage(store, r));
        server.on(BANK + "GetTwoKindsPeopleQuestions", r -> examPaper(store, r));
        server.on("EnterpriseMaintenance/getEnterpriseMaintenanceNumberEmass", r -> assessmentSetting(store, r));
        server.on("Evaluationplan/getEnterpriseMaintenanceMove", r -> plans(store, r));
        server.on("Evaluationplancloud/getEvaluationplancloud", r -> planClouds(store, r));
        server.on("Evaluationplan/getEvaluationtypeTopic", r -> topics(store, r));
        server.on("Evaluationquestionsrecord/addEvaluationquestionsrecord", r -> answer(store, r));
        server.on("Evaluationplanusergrade/addEvaluationplanusergrade", r -> grade(store, r));
        server.on("Evaluationplan/getEnterpriseMaintenanceMoveReport", r -> report(store, r));
    }

    // ---- two kinds of personnel -------------------------------------------------------------

    /** One page of the bank; count = all matches. */
    static JsonObject questionPage(Store store, StubServer.Request r) {
        long page = Math.max(1, number(r.param("from"), 1));
        long limit = Math.max(1, number(r.param("limit"), PAPER_SIZE));
        long kind = number(r.param("questionType"), -1);
        long people = number(r.param("peopleKind"), -1);
        String stem = r.param("questionStem").trim();
        List<JsonObject> rows = store.findAll("two_kinds_questions", q -> (kind < 0 || Store.num(q, "qb_enterprise") == kind)
                && (people < 0 || Store.num(q, "qb_type") == people)
                && Store.str(q, "qb_title").contains(stem));
        rows.sort(Comparator.comparingLong(q -> Store.num(q, "qb_id")));
        JsonArray data = new JsonArray();
        for (long i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) {
            data.add(rows.get((int) i).deepCopy());
        }
        JsonObject reply = StubServer.ok("查询成功");
        reply.addProperty("count", String.valueOf(rows.size()));
        reply.add("data", data);
        return reply;
    }

    /** The mock exam paper of people kind userType. */
    static JsonObject examPaper(Store store, StubServer.Request r) {
        String type = r.param("userType").trim();
        if (!type.equals("0") && !type.equals("1")) {
            return StubServer.reply("201", "请选择两类人员身份");
        }
        List<JsonObject> rows = store.findAll("two_kinds_questions", "qb_type", type);
        if (rows.isEmpty()) {
            return StubServer.reply("201", "暂无试题");
        }
        rows.sort(Comparator.comparingLong((JsonObject q) -> Store.num(q, "qb_enterprise")).thenComparingLong(q -> Store.num(q, "qb_id")));
        JsonObject reply = StubServer.ok("查询成功");
        reply.add("data", Store.copies(rows.subList(0, Math.min(PAPER_SIZE, rows.size()))));
        return reply;
    }

    // ---- psychological assessment -----------------------------------------------------------

    /** data[0].emassessment: 1 when the enterprise has the assessment on. */
    static JsonObject assessmentSetting(Store store, StubServer.Request r) {
        if (store.find("enterprises", "id", r.param("eId")) == null) {
            return javaReply(201, "企业不存在");
        }
        JsonObject setting = store.find("evaluation_settings", "eId", r.param("eId"));
        JsonObject row = new JsonObject();
        row.addProperty("emassessment", setting == null ? 0 : Store.num(setting, "emassessment"));
        JsonArray data = new JsonArray();
        data.add(row);
        JsonObject reply = javaReply(200, "查询成功");
        reply.add("data", data);
        return reply;
    }

    /** The plans of the user's enterprise, newest first, from offset from. */
    static JsonObject plans(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.user(store, r.param("uId"));
        if (user == null) {
            return javaReply(201, "用户不存在");
        }
        List<JsonObject> plans = userPlans(store, user);
        plans.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "epstartdate")).reversed());
        long from = Math.max(0, number(r.param("from"), 0));
        long limit = Math.max(1, number(r.param("limit"), 20));
        JsonObject enterprise = store.find("enterprises", "id", Store.str(user, "mi_enterprise"));
        JsonArray data = new JsonArray();
        for (long i = from; i < Math.min(plans.size(), from + limit); i++) {
            JsonObject plan = plans.get((int) i).deepCopy();
            plan.addProperty("epename", Store.str(enterprise, "name"));
            JsonObject done = planUser(store, Store.str(plan, "epid"), user);
            plan.addProperty("pustatus", done == null ? 0 : Store.num(done, "pustatus"));
            data.add(plan);
        }
        JsonObject reply = javaReply(200, "查询成功");
        reply.addProperty("count", plans.size());
        reply.add("data", data);
        return reply;
    }

    /** The questionnaires of plan epPId, each with the user's start and end (absent = not yet). */
    static JsonObject planClouds(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.user(store, r.param("uId"));
        JsonObject plan = store.find("evaluation_plans", "epid", r.param("epPId"));
        if (user == null || plan == null || !userPlans(store, user).contains(plan)) {
            return javaReply(201, "测评计划不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject cloud : clouds(store, Store.str(plan, "epid"))) {
            JsonObject row = cloud.deepCopy();
            JsonObject grade = gradeOf(store, user, Store.str(cloud, "epcpid"), Store.str(cloud, "epcrid"));
            if (grade != null) {
                for (String f : new String[]{"ugid", "uguid", "ugpeid", "ugetrid", "uggrade", "ugtime", "ugstatus", "ugstartdate", "ugenddate", "ugimage"}) {
                    if (grade.has(f)) {
                        row.add(f, grade.get(f));
                    }
                }
            }
            data.add(row);
        }
        JsonObject reply = javaReply(200, "查询成功");
        reply.addProperty("count", data.size());
        reply.add("data", data);
        return reply;
    }

    /** The questions of questionnaire epCrId handed out to eqrFounder in plan eqrpid (again on a resume). */
    static JsonObject topics(Store store, StubServer.Request r) {
        String plan = r.param("eqrpid");
        String type = r.param("epCrId");
        String founder = r.param("eqrFounder");
        if (store.find("evaluation_clouds", c -> Store.str(c, "epcpid").equals(plan) && Store.str(c, "epcrid").equals(type)) == null) {
            return javaReply(201, "问卷不存在");
        }
        if (founder.isEmpty()) {
            return javaReply(201, "答题人不能为空");
        }
        List<JsonObject> records = records(store, plan, type, founder);
        if (records.isEmpty()) {
            List<JsonObject> topics = store.findAll("evaluation_topics", "eqretid", type);
            topics.sort(Comparator.comparing(t -> Store.str(t, "eqrid")));
            for (JsonObject topic : topics) {
                JsonObject record = topic.deepCopy();
                record.remove("eqrid");
                record.addProperty("eqrtopic", Store.str(topic, "eqrid"));
                record.addProperty("eqrpid", plan);
                record.addProperty("eqrselectedscore", 0);
                record.addProperty("eqrfounder", founder);
                record.addProperty("eqrcreatedate", r.param("eqrCreateDate"));
                records.add(store.insert("evaluation_records", "eqrid", record));
            }
        }
        if (records.isEmpty()) {
            return javaReply(201, "该问卷暂无试题");
        }
        JsonObject reply = javaReply(200, "查询成功");
        reply.addProperty("count", records.size());
        reply.add("data", Store.copies(records));
        return reply;
    }

    /** Saves the chosen option of one handed-out question; the score is the one of that option. */
    static JsonObject answer(Store store, StubServer.Request r) {
        JsonObject record = store.find("evaluation_records", "eqrid", r.param("eqrid"));
        if (record == null) {
            return javaReply(201, "答题记录不存在");
        }
        JsonObject user = store.find("users", u -> Store.str(u, "mi_name").equals(Store.str(record, "eqrfounder")));
        JsonObject grade = gradeOf(store, user, Store.str(record, "eqrpid"), Store.str(record, "eqretid"));
        if (grade == null || !Store.str(grade, "ugenddate").isEmpty()) {
            return javaReply(201, grade == null ? "问卷尚未开始" : "问卷已提交");
        }
        String chosen = r.param("eqrselected");
        long score = 0;
        if (!chosen.isEmpty()) {
            String letter = null;
            for (String l : new String[]{"a", "b", "c", "d", "e"}) {
                if (!Store.str(record, "eqroption" + l).isEmpty() && Store.str(record, "eqroption" + l).equals(chosen)) {
                    letter = l;
                }
            }
            if (letter == null) {
                return javaReply(201, "所选答案不在选项中");
            }
            score = Store.num(record, "eqranswer" + letter);
        }
        record.addProperty("eqrselected", chosen);
        record.addProperty("eqrselectedscore", score);
        return javaReply(200, "保存成功");
    }

    /**
     * Starts (ugenddate "") or hands in a questionnaire; with puStatus=1 in the query, hands in
     * the whole plan once every questionnaire of it is handed in. A hand-in's grade is the sum of
     * the saved answers; one later than the questionnaire's time is kept as timed out (ugstatus 2).
     */
    static JsonObject grade(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.user(store, r.param("uguid"));
        JsonObject plan = store.find("evaluation_plans", "epid", r.param("ugpeid"));
        if (user == null || plan == null || !userPlans(store, user).contains(plan)) {
            return javaReply(201, "测评计划不存在");
        }
        String planId = Store.str(plan, "epid");
        if (r.param("puStatus").equals("1")) {
            for (JsonObject cloud : clouds(store, planId)) {
                JsonObject g = gradeOf(store, user, planId, Store.str(cloud, "epcrid"));
                if (g == null || Store.str(g, "ugenddate").isEmpty()) {
                    return javaReply(201, "还有问卷未完成");
                }
            }
            JsonObject done = planUser(store, planId, user);
            if (done == null) {
                done = new JsonObject();
                done.addProperty("epid", planId);
                done.addProperty("uid", Store.num(user, "mi_id"));
                store.list("evaluation_plan_users").add(done);
            }
            done.addProperty("pustatus", 1);
            return javaReply(200, "提交成功");
        }
        String type = r.param("ugetrid");
        JsonObject cloud = store.find("evaluation_clouds", c -> Store.str(c, "epcpid").equals(planId) && Store.str(c, "epcrid").equals(type));
        if (cloud == null) {
            return javaReply(201, "问卷不存在");
        }
        JsonObject grade = gradeOf(store, user, planId, type);
        if (grade != null && !Store.str(grade, "ugenddate").isEmpty()) {
            return javaReply(201, "问卷已提交");
        }
        if (r.param("ugenddate").isEmpty()) {
            if (grade == null) {
                grade = new JsonObject();
                grade.addProperty("uguid", Store.num(user, "mi_id"));
                grade.addProperty("ugpeid", planId);
                grade.addProperty("ugetrid", type);
                grade.addProperty("uggrade", 0);
                grade.addProperty("ugstatus", 0);
                grade.addProperty("ugstartdate", r.param("ugstartdate"));
                grade.addProperty("ugimage", r.param("ugimage"));
                store.insert("evaluation_grades", "ugid", grade);
            }
            return javaReply(200, "开始答题");
        }
        if (grade == null) {
            return javaReply(201, "问卷尚未开始");
        }
        long sum = 0;
        for (JsonObject record : records(store, planId, type, Store.str(user, "mi_name"))) {
            sum += Store.num(record, "eqrselectedscore");
        }
        long seconds = seconds(Store.str(grade, "ugstartdate"), r.param("ugenddate"));
        boolean late = seconds > (long) (Double.parseDouble("0" + Store.str(cloud, "epcduration")) * 60) + 60;
        grade.addProperty("uggrade", sum);
        grade.addProperty("ugtime", Math.max(0, seconds));
        grade.addProperty("ugstatus", late ? 2 : number(r.param("ugstatus"), 0));
        grade.addProperty("ugenddate", r.param("ugenddate"));
        return javaReply(200, "提交成功");
    }

    /** The user's handed-in questionnaires of plan epId with grade and report text. */
    static JsonObject report(Store store, StubServer.Request r) {
        JsonObject user = AccountEndpoints.user(store, r.param("uId"));
        JsonObject plan = store.find("evaluation_plans", "epid", r.param("epId"));
        if (user == null || plan == null || !userPlans(store, user).contains(plan)) {
            return javaReply(201, "测评计划不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject cloud : clouds(store, Store.str(plan, "epid"))) {
            JsonObject grade = gradeOf(store, user, Store.str(cloud, "epcpid"), Store.str(cloud, "epcrid"));
            if (grade == null || Store.str(grade, "ugenddate").isEmpty()) {
                continue;
            }
            long points = Store.num(grade, "uggrade");
            JsonObject range = store.find("evaluation_ranges", g -> Store.str(g, "etid").equals(Store.str(cloud, "epcrid"))
                    && Store.num(g, "min") <= points && points <= Store.num(g, "max"));
            JsonObject row = cloud.deepCopy();
            row.addProperty("uggrade", points);
            if (range != null) {
                row.addProperty("esrcontent", Store.str(range, "esrcontent"));
            }
            data.add(row);
        }
        JsonObject reply = javaReply(200, "查询成功");
        reply.addProperty("count", data.size());
        reply.add("data", data);
        return reply;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static JsonObject javaReply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static List<JsonObject> userPlans(Store store, JsonObject user) {
        return store.findAll("evaluation_plans", "epeid", Store.str(user, "mi_enterprise"));
    }

    private static JsonObject planUser(Store store, String planId, JsonObject user) {
        return store.find("evaluation_plan_users", p -> Store.str(p, "epid").equals(planId)
                && Store.num(p, "uid") == Store.num(user, "mi_id"));
    }

    private static List<JsonObject> clouds(Store store, String planId) {
        List<JsonObject> clouds = new ArrayList<>(store.findAll("evaluation_clouds", "epcpid", planId));
        clouds.sort(Comparator.comparing(c -> Store.str(c, "epcid")));
        return clouds;
    }

    private static JsonObject gradeOf(Store store, JsonObject user, String planId, String type) {
        return user == null ? null : store.find("evaluation_grades", g -> Store.num(g, "uguid") == Store.num(user, "mi_id")
                && Store.str(g, "ugpeid").equals(planId) && Store.str(g, "ugetrid").equals(type));
    }

    private static List<JsonObject> records(Store store, String planId, String type, String founder) {
        List<JsonObject> rows = store.findAll("evaluation_records", q -> Store.str(q, "eqrpid").equals(planId)
                && Store.str(q, "eqretid").equals(type) && Store.str(q, "eqrfounder").equals(founder));
        rows.sort(Comparator.comparingLong(q -> Store.num(q, "eqrid")));
        return rows;
    }

    /** Seconds from start to end ("yyyy-MM-ddTHH:mm:ss"); 0 when either does not parse. */
    private static long seconds(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
        try {
            return (format.parse(end).getTime() - format.parse(start).getTime()) / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static long number(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
