/*
 * Registers on a StandInServer the login, change-password and dashboard-statistics handlers; the
 * statistics handlers are reached through APP_INFO, keyed by the request's "method". Login and
 * change password look a user up first in appUsers and then in registerUsers, which is limited to
 * identity 1 or 2; a registered user's account is built from its appPlatforms entry. Every
 * statistics handler except the dashboard's top counts and the parts ranking first turns timeType
 * into a Period relative to today(), then filters appOrders or appEnquiries by the yyyy-MM-dd day
 * of a time field. New sessions and changed passwords are written while holding the server's lock,
 * and every answer carries a code ("000000" on success) and a message.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in server's paths for the app's own servers (BaseApis.HOST, LandAPI, UQiAPI...; see StandInServer).
 *
 * BaseApis (https://www.server.example/api/): log in (interface/wms/user/login.do) and the home dashboard's
 * statistics, all on interface/AppInfoController.do told apart by the query parameter "method" (APP_INFO
 * holds one answer per method, so further methods can be added there). The legacy xUtils host
 * (http://www.autoparts.example/uplus//interface/...): change password.
 *
 * Records (stubs/data/app.json): appUsers (log in, with the data-platform account of each platform),
 * appPlatforms (the platforms of the registration host's platform and invitation codes, for the users
 * it registered: they log in and change their password here too, table registerUsers), appSessions
 * (tokens handed out), appOrders (sales orders), appEnquiries (enquiries). "Today" for the
 * statistics is the system property standin.today (yyyy-MM-dd), else the data file's appToday, else the
 * real date, so that the seed records fall in the periods they were written for.
 */
class AppRoutes {
    static final String OK = "000000";

    /** Order states as the app's order tabs name them (HomeFragment switches to 全部/待发货/已发货). */
    static final String STATUS_NON_PAYMENT = "未支付";
    static final String STATUS_TO_SEND = "待发货";
    static final String STATUS_DELIVERED = "已发货";
    static final String STATUS_FINISH = "已完成";
    static final String STATUS_CANCEL = "已取消";
    static final String STATUS_RETURN = "已退货";

    /** Enquiry states (as MineEnquiryAdapter colours them): 1 待报价, 2 已报价, 3 已过期, 4 已成交, 5 已关闭. */
    static final String ENQUIRY_WAIT = "1";

    /** interface/AppInfoController.do?method=... answers, by method. */
    static final Map<String, StandInServer.Route> APP_INFO = new HashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer server) {
        server.route("/api/interface/AppInfoController.do", request -> {
            StandInServer.Route route = APP_INFO.get(request.param("method", ""));
            if (route == null) {
                return new StandInServer.Status(404, answer("404", "no stand-in for method " + request.param("method")));
            }
            return route.answer(request);
        });

        server.route("/api/interface/wms/user/login.do", request -> login(server, request));

        StandInServer.Route changePassword = request -> changePassword(server, request);
        server.route("/uplus//interface/wms/user/updatePassword.do", changePassword);
        server.route("/uplus/interface/wms/user/updatePassword.do", changePassword);

        APP_INFO.put("getStatisticalData", request -> statisticalData(server));
        APP_INFO.put("getAskForPriceStatisticsData", request -> {
            Period period = period(server, request);
            if (period == null) {
                return answer("100020", "统计时间类型不正确");
            }
            int sum = 0;
            int noQuotation = 0;
            for (JsonObject enquiry : records(server.table("appEnquiries"))) {
                if (period.contains(day(enquiry, "createTime"))) {
                    sum++;
                    if (text(enquiry, "quoteTime").isEmpty()) {
                        noQuotation++;
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("enquirySum", String.valueOf(sum));
            result.addProperty("noQuotation", String.valueOf(noQuotation));
            result.addProperty("quotedPrice", String.valueOf(sum - noQuotation));
            return periodAnswer("askForPrice", period, result);
        });
        APP_INFO.put("getOrderRevenueStatisticsData", request -> {
            Period period = period(server, request);
            if (period == null) {
                return answer("100020", "统计时间类型不正确");
            }
            int orderSum = 0;
            double amount = 0;
            for (JsonObject order : records(server.table("appOrders"))) {
                if (period.contains(day(order, "createTime")) && !STATUS_CANCEL.equals(text(order, "orderStatus"))) {
                    orderSum++;
                    amount += order.get("orderAmount").getAsDouble();
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("orderSum", orderSum);
            result.addProperty("receivableAmount", round(amount));
            return periodAnswer("orderRevenue", period, result);
        });
        APP_INFO.put("getSalesReturnStatisticsData", request -> {
            Period period = period(server, request);
            if (period == null) {
                return answer("100020", "统计时间类型不正确");
            }
            int number = 0;
            double money = 0;
            for (JsonObject order : records(server.table("appOrders"))) {
                if (STATUS_RETURN.equals(text(order, "orderStatus")) && period.contains(day(order, "returnTime"))) {
                    number++;
                    money += order.get("returnMoney").getAsDouble();
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("returnMoney", money(money));
            result.addProperty("returnNumber", String.valueOf(number));
            return periodAnswer("salesReturn", period, result);
        });
        APP_INFO.put("getAccessoriesStatisticsData", request -> accessories(server, request.param("type", "")));
        APP_INFO.put("getOrderRevenueTrendData", request -> {
            Period period = period(server, request);
            if (period == null) {
                return answer("100020", "统计时间类型不正确");
            }
            Map<String, double[]> byDay = new LinkedHashMap<>();
            for (Date d = period.start; !d.after(period.end); d = addDays(d, 1)) {
                byDay.put(format(d), new double[3]);
            }
            for (JsonObject order : records(server.table("appOrders"))) {
                double[] sums = byDay.get(day(order, "createTime"));
                if (sums != null && !STATUS_CANCEL.equals(text(order, "orderStatus"))) {
                    sums[0] += order.get("orderAmount").getAsDouble();
                    sums[1] += order.get("paidAmount").getAsDouble();
                    sums[2]++;
                }
            }
            JsonArray orderAmount = new JsonArray();
            JsonArray receiptAmount = new JsonArray();
            JsonArray orderNumber = new JsonArray();
            for (Map.Entry<String, double[]> e : byDay.entrySet()) {
                String time = e.getKey().substring(5);
                orderAmount.add(point(time, e.getValue()[0]));
                receiptAmount.add(point(time, e.getValue()[1]));
                orderNumber.add(point(time, e.getValue()[2]));
            }
            JsonObject trend = new JsonObject();
            trend.addProperty("dstartTime", format(period.start));
            trend.addProperty("dendTime", format(period.end));
            trend.add("orderAmount", orderAmount);
            trend.add("receiptAmount", receiptAmount);
            trend.add("orderNumber", orderNumber);
            JsonObject data = new JsonObject();
            data.add("revenueTrend", trend);
            return answer(OK, "成功", data);
        });
    }

    /** BaseApis.login: the user's data the app stores (LogCallBean), with a new token. */
    private static JsonObject login(StandInServer server, StandInServer.Request request) {
        String userName = request.param("userName", "").trim();
        String password = request.param("password", "");
        if (userName.isEmpty() || password.isEmpty()) {
            return answer("100030", "用户名和密码不能为空");
        }
        JsonObject user = find(server.table("appUsers"), "userName", userName);
        if (user == null) {
            JsonObject registered = registeredUser(server, userName);
            if (registered != null && password.equals(text(registered, "passWord"))) {
                user = registeredAccount(server, registered);
                if (user == null) {
                    return answer("100036", "该账号的平台尚未开通");
                }
            }
        } else if (!password.equals(text(user, "password"))) {
            user = null;
        }
        if (user == null) {
            return answer("100031", "用户名或密码错误");
        }
        if (!"1".equals(text(user, "status"))) {
            return answer("100032", "该账号已停用");
        }
        String token = String.format("%032x", new java.math.BigInteger(128, RANDOM));
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("userName", userName);
        session.addProperty("clientType", request.param("clientType", ""));
        session.addProperty("version", request.param("version", ""));
        session.addProperty("loginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        synchronized (server) {
            server.table("appSessions").add(session);
        }
        JsonObject result = new JsonObject();
        for (String field : new String[]{"userAccount", "cityId", "companyId", "platformId", "imUserName", "storeId", "platformDefs"}) {
            result.add(field, user.get(field));
        }
        JsonObject answer = answer(OK, "登录成功");
        answer.addProperty("token", token);
        answer.add("result", result);
        return answer;
    }

    /** TZDataBase.changepwd: the old password must match; the new one replaces it. */
    private static JsonObject changePassword(StandInServer server, StandInServer.Request request) {
        JsonObject user = find(server.table("appUsers"), "userName", request.param("userName", ""));
        String passwordField = "password";
        if (user == null) {
            user = registeredUser(server, request.param("userName", ""));
            passwordField = "passWord";
        }
        if (user == null) {
            return answer("100033", "用户不存在");
        }
        String newPassword = request.param("newPassword", "");
        if (!request.param("oldPassword", "").equals(text(user, passwordField))) {
            return answer("100034", "原密码错误");
        }
        if (newPassword.length() < 6) {
            return answer("100035", "新密码不能少于6位");
        }
        synchronized (server) {
            user.addProperty(passwordField, newPassword);
        }
        JsonObject answer = answer(OK, "密码修改成功");
        answer.addProperty("result", "");
        return answer;
    }

    /**
     * A user that the registration host (RegisterRoutes, table registerUsers) registered, by mobile: the
     * login screen is filled with the mobile and password of a registration or password reset of
     * identity 1 or 2 (identity 3 goes to another app), so such a user logs in here with them.
     */
    private static JsonObject registeredUser(StandInServer server, String mobile) {
        JsonObject user = find(server.table("registerUsers"), "mobile", mobile);
        if (user == null) {
            return null;
        }
        String identityType = text(user, "identityType");
        return "1".equals(identityType) || "2".equals(identityType) ? user : null;
    }

    /**
     * What the login answers for a registered user: its company is its registration (id, city of its
     * area code), its platform the one of its platform or invitation code (table appPlatforms); null
     * when that platform has no entry here.
     */
    private static JsonObject registeredAccount(StandInServer server, JsonObject registered) {
        JsonObject platform = find(server.table("appPlatforms"), "platformCode", text(registered, "platformCode"));
        if (platform == null) {
            return null;
        }
        JsonObject platformDef = new JsonObject();
        for (String field : new String[]{"id", "name", "data2_username", "data2_password"}) {
            platformDef.add(field, platform.get(field));
        }
        platformDef.addProperty("check", false);
        JsonArray platformDefs = new JsonArray();
        platformDefs.add(platformDef);
        String id = text(registered, "id");
        JsonObject user = new JsonObject();
        user.addProperty("status", "1");
        user.addProperty("userAccount", text(registered, "mobile"));
        user.addProperty("cityId", String.valueOf(registered.get("areaCode").getAsInt() / 100 * 100));
        user.addProperty("companyId", id);
        user.addProperty("platformId", platform.get("id").getAsInt());
        user.addProperty("imUserName", text(registered, "mobile"));
        user.addProperty("storeId", id);
        user.add("platformDefs", platformDefs);
        return user;
    }

    /** The dashboard's top counts (今日订单 ... 成交金额) and the order pie (all orders by state). */
    private static JsonObject statisticalData(StandInServer server) {
        String today = format(today(server));
        int ordersToDay = 0;
        double transactionAmount = 0;
        Map<String, Integer> byStatus = new HashMap<>();
        for (JsonObject order : records(server.table("appOrders"))) {
            String status = text(order, "orderStatus");
            byStatus.put(status, byStatus.getOrDefault(status, 0) + 1);
            if (today.equals(day(order, "createTime"))) {
                ordersToDay++;
                if (!STATUS_CANCEL.equals(status)) {
                    transactionAmount += order.get("orderAmount").getAsDouble();
                }
            }
        }
        int toQuote = 0;
        for (JsonObject enquiry : records(server.table("appEnquiries"))) {
            if (ENQUIRY_WAIT.equals(text(enquiry, "status"))) {
                toQuote++;
            }
        }
        JsonObject top = new JsonObject();
        top.addProperty("ordersToDay", String.valueOf(ordersToDay));
        top.addProperty("toQuote", String.valueOf(toQuote));
        top.addProperty("toSendOrder", String.valueOf(byStatus.getOrDefault(STATUS_TO_SEND, 0)));
        top.addProperty("waitReceivingOrder", String.valueOf(byStatus.getOrDefault(STATUS_DELIVERED, 0)));
        top.addProperty("returnOfOrder", String.valueOf(byStatus.getOrDefault(STATUS_RETURN, 0)));
        top.addProperty("transactionAmount", money(transactionAmount));
        JsonObject bottom = new JsonObject();
        bottom.addProperty("finish", byStatus.getOrDefault(STATUS_FINISH, 0));
        bottom.addProperty("nonPayment", byStatus.getOrDefault(STATUS_NON_PAYMENT, 0));
        bottom.addProperty("cancel", byStatus.getOrDefault(STATUS_CANCEL, 0));
        bottom.addProperty("delivered", byStatus.getOrDefault(STATUS_DELIVERED, 0));
        bottom.addProperty("toSendOrder", byStatus.getOrDefault(STATUS_TO_SEND, 0));
        JsonObject data = new JsonObject();
        data.add("indexTop", top);
        data.add("indexBottom", bottom);
        return answer(OK, "成功", data);
    }

    /**
     * The parts TOP10: XLFX (sales) counts the orders, not cancelled, that hold a part; XQFX (demand) counts
     * the enquiries that ask for it.
     */
    private static JsonObject accessories(StandInServer server, String type) {
        Map<String, Integer> counts = new HashMap<>();
        if ("XLFX".equals(type)) {
            for (JsonObject order : records(server.table("appOrders"))) {
                if (!STATUS_CANCEL.equals(text(order, "orderStatus"))) {
                    for (JsonElement goods : order.getAsJsonArray("goods")) {
                        counts.merge(text(goods.getAsJsonObject(), "partName"), 1, Integer::sum);
                    }
                }
            }
        } else if ("XQFX".equals(type)) {
            for (JsonObject enquiry : records(server.table("appEnquiries"))) {
                for (JsonElement part : enquiry.getAsJsonArray("parts")) {
                    counts.merge(part.getAsString(), 1, Integer::sum);
                }
            }
        } else {
            return answer("100021", "配件统计类型不正确");
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        Collections.sort(ranked, (a, b) -> b.getValue().equals(a.getValue())
                ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
        JsonArray top = new JsonArray();
        for (int i = 0; i < ranked.size() && i < 10; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("index", String.valueOf(i + 1));
            row.addProperty("partName", ranked.get(i).getKey());
            row.addProperty("askCount", "XQFX".equals(type) ? String.valueOf(ranked.get(i).getValue()) : "");
            row.addProperty("dealCount", "XLFX".equals(type) ? String.valueOf(ranked.get(i).getValue()) : "");
            top.add(row);
        }
        JsonObject accessories = new JsonObject();
        accessories.add("result", top);
        JsonObject data = new JsonObject();
        data.add("accessories", accessories);
        return answer(OK, "成功", data);
    }

    /** A statistics period, both days included. */
    static class Period {
        final Date start;
        final Date end;

        Period(Date start, Date end) {
            this.start = start;
            this.end = end;
        }

        boolean contains(String day) {
            if (day.isEmpty()) {
                return false;
            }
            return day.compareTo(format(start)) >= 0 && day.compareTo(format(end)) <= 0;
        }
    }

    /**
     * The period of timeType: JR today, ZR yesterday, BZ this week (from Monday), SZ last week, BY this
     * month, SY last month, BN this year, ZDY the request's time "yyyy-MM-dd至yyyy-MM-dd"; null if unknown.
     */
    static Period period(StandInServer server, StandInServer.Request request) {
        Date today = today(server);
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(today);
        switch (request.param("timeType", "")) {
            case "JR":
                return new Period(today, today);
            case "ZR":
                return new Period(addDays(today, -1), addDays(today, -1));
            case "BZ": {
                Date monday = addDays(today, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                return new Period(monday, today);
            }
            case "SZ": {
                Date monday = addDays(today, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                return new Period(addDays(monday, -7), addDays(monday, -1));
            }
            case "BY":
                c.set(Calendar.DAY_OF_MONTH, 1);
                return new Period(c.getTime(), today);
            case "SY": {
                c.set(Calendar.DAY_OF_MONTH, 1);
                Date end = addDays(c.getTime(), -1);
                c.add(Calendar.MONTH, -1);
                return new Period(c.getTime(), end);
            }
            case "BN":
                c.set(Calendar.DAY_OF_YEAR, 1);
                return new Period(c.getTime(), today);
            case "ZDY": {
                String[] range = request.param("time", "").split("至");
                if (range.length != 2) {
                    return null;
                }
                try {
                    Date start = parse(range[0].trim());
                    Date end = parse(range[1].trim());
                    return start.after(end) ? null : new Period(start, end);
                } catch (ParseException e) {
                    return null;
                }
            }
            default:
                return null;
        }
    }

    static Date today(StandInServer server) {
        String today = System.getProperty("standin.today");
        if ((today == null || today.isEmpty()) && server.value("appToday") != null) {
            today = server.value("appToday").getAsString();
        }
        try {
            return today == null || today.isEmpty() ? parse(format(new Date())) : parse(today);
        } catch (ParseException e) {
            throw new IllegalStateException("standin.today: " + today, e);
        }
    }

    private static JsonObject periodAnswer(String name, Period period, JsonObject result) {
        JsonObject section = new JsonObject();
        section.addProperty("dstartTime", format(period.start));
        section.addProperty("dendTime", format(period.end));
        section.add("result", result);
        JsonObject data = new JsonObject();
        data.add(name, section);
        return answer(OK, "成功", data);
    }

    private static JsonObject point(String time, double value) {
        JsonObject point = new JsonObject();
        point.addProperty("time", time);
        point.addProperty("value", round(value));
        return point;
    }

    private static List<JsonObject> records(JsonArray table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(text(o, field))) {
                return o;
            }
        }
        return null;
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The yyyy-MM-dd part of a "yyyy-MM-dd HH:mm:ss" field, "" if absent. */
    private static String day(JsonObject o, String field) {
        String t = text(o, field);
        return t.length() >= 10 ? t.substring(0, 10) : "";
    }

    private static Date addDays(Date d, int days) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    private static Date parse(String s) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        f.setLenient(false);
        return f.parse(s);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static JsonObject answer(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject answer(String code, String message, JsonElement data) {
        JsonObject o = answer(code, message);
        o.add("data", data);
        return o;
    }
}
