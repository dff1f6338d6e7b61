package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in server's paths for the registration library (see StandInServer): SMS codes on the user
 * centre host (usercenter.shop.example), registration and the hot city list on the shop host
 * (www.shop.example), password reset on the user centre. Records: registerPlatforms (platform or
 * invitation codes), registerUsers, registerSmsCodes (each code sent, for the phone that "receives"
 * it), registerCities.
 */
class RegisterRoutes {

    static final String OK = "000000";
    /** SMS type of the registration screen and of the password reset screen (the app's path values). */
    static final String SMS_REGISTER = "1";
    static final String SMS_PASSWORD = "2";

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer server) {
        // GET /usercenter/member/sendSmsCode/{mobile}/{type}
        server.route("/usercenter/member/sendSmsCode/*", request -> {
            String[] parts = request.path.substring("/usercenter/member/sendSmsCode/".length()).split("/");
            String mobile = parts.length > 0 ? parts[0] : "";
            String type = parts.length > 1 ? parts[1] : "";
            if (!validMobile(mobile)) {
                return answer("100001", "手机号格式不正确");
            }
            JsonObject user = find(server.table("registerUsers"), "mobile", mobile);
            if (SMS_REGISTER.equals(type) && user != null) {
                return answer("100002", "该手机号已注册");
            }
            if (SMS_PASSWORD.equals(type) && user == null) {
                return answer("100003", "该手机号未注册");
            }
            if (!SMS_REGISTER.equals(type) && !SMS_PASSWORD.equals(type)) {
                return answer("100004", "短信类型不正确");
            }
            JsonArray codes = server.table("registerSmsCodes");
            JsonObject sms = new JsonObject();
            synchronized (server) {
                sms.addProperty("id", "SMS" + (codes.size() + 1));
                sms.addProperty("mobile", mobile);
                sms.addProperty("type", type);
                sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
                sms.addProperty("used", false);
                sms.addProperty("sendTime", now());
                codes.add(sms);
            }
            JsonObject result = new JsonObject();
            result.addProperty("code", sms.get("id").getAsString());
            JsonObject answer = answer(OK, "发送成功");
            answer.add("result", result);
            return answer;
        });

        server.route("/uplus/interface/wms/user/registVerify.do", request -> {
            JsonObject refused = checkRegistration(server, request);
            if (refused != null) {
                return refused;
            }
            return withType(answer(OK, "验证通过"), request);
        });

        server.route("/uplus/interface/wms/user/registUser.do", request -> {
            JsonObject refused = checkRegistration(server, request);
            if (refused != null) {
                return refused;
            }
            String[] required = {"name", "relation", "address", "areaCode"};
            for (String field : required) {
                if (request.param(field, "").trim().isEmpty() || "0".equals(request.param(field))) {
                    return answer("100010", "注册信息不完整：" + field);
                }
            }
            JsonArray users = server.table("registerUsers");
            synchronized (server) {
                if (find(users, "mobile", request.param("mobile")) != null) {
                    return answer("100002", "该手机号已注册");
                }
                JsonObject user = new JsonObject();
                user.addProperty("id", nextId(users));
                user.addProperty("identityType", request.intParam("identityType", 0));
                user.addProperty("platformCode", request.param("platformCode"));
                user.addProperty("mobile", request.param("mobile"));
                user.addProperty("passWord", request.param("passWord"));
                user.addProperty("name", request.param("name"));
                user.addProperty("relation", request.param("relation"));
                user.addProperty("areaCode", request.intParam("areaCode", 0));
                user.addProperty("address", request.param("address"));
                user.addProperty("positon", request.param("positon"));
                user.addProperty("createTime", now());
                users.add(user);
                useCode(server, request.param("mobile"), SMS_REGISTER);
            }
            return withType(answer(OK, "注册成功"), request);
        });

        server.route("/usercenter/company/retrievePassWord", request -> {
            String mobile = request.param("mobile", "");
            String newPassWord = request.param("newPassWord", "");
            JsonObject user = find(server.table("registerUsers"), "mobile", mobile);
            if (user == null) {
                return answer("100003", "该手机号未注册");
            }
            if (user.get("identityType").getAsInt() != request.intParam("type", 0)) {
                return answer("100011", "该手机号不是所选身份的账号");
            }
            if (!codeMatches(server, mobile, SMS_PASSWORD, request.param("verifyCode", ""))) {
                return answer("100005", "验证码错误");
            }
            if (newPassWord.length() < 6) {
                return answer("100006", "密码长度不得小于6位");
            }
            if (!newPassWord.equals(request.param("affirmPassWord"))) {
                return answer("100007", "两次输入的密码不一致");
            }
            synchronized (server) {
                user.addProperty("passWord", newPassWord);
                useCode(server, mobile, SMS_PASSWORD);
            }
            return answer(OK, "密码修改成功");
        });

        // GET /uplus/interface/AppInfoController.do?method=getHotCityList: hot cities grouped by first letter
        server.route("/uplus/interface/AppInfoController.do", request -> {
            if (!"getHotCityList".equals(request.param("method"))) {
                return answer("100404", "未知的方法：" + request.param("method"));
            }
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonElement e : server.table("registerCities")) {
                JsonObject city = e.getAsJsonObject();
                if (!city.get("hot").getAsBoolean()) {
                    continue;
                }
                String letter = city.get("fullLetter").getAsString().substring(0, 1).toUpperCase();
                JsonObject item = new JsonObject();
                for (String field : new String[]{"areaName", "adCode", "areaId", "cityCode", "fullLetter"}) {
                    item.add(field, city.get(field));
                }
                groups.computeIfAbsent(letter, k -> new JsonArray()).add(item);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject cityBean = new JsonObject();
                cityBean.addProperty("firstLetter", group.getKey());
                cityBean.add("cityItem", group.getValue());
                list.add(cityBean);
            }
            JsonObject result = new JsonObject();
            result.add("city", list);
            JsonObject answer = answer(OK, "成功");
            answer.add("result", result);
            return answer;
        });
    }

    /** The checks both registration steps share; null when the request may go on. */
    private static JsonObject checkRegistration(StandInServer server, StandInServer.Request request) {
        int identityType = request.intParam("identityType", 0);
        if (identityType < 1 || identityType > 3) {
            return answer("100008", "身份类型不正确");
        }
        if (find(server.table("registerPlatforms"), "platformCode", request.param("platformCode", "")) == null) {
            return answer("100009", "平台号或邀请码不存在");
        }
        String mobile = request.param("mobile", "");
        if (!validMobile(mobile)) {
            return answer("100001", "手机号格式不正确");
        }
        if (find(server.table("registerUsers"), "mobile", mobile) != null) {
            return answer("100002", "该手机号已注册");
        }
        if (!codeMatches(server, mobile, SMS_REGISTER, request.param("verifyCode", ""))) {
            return answer("100005", "验证码错误");
        }
        if (request.param("passWord", "").length() < 6) {
            return answer("100006", "密码长度不得小于6位");
        }
        return null;
    }

    private static JsonObject withType(JsonObject answer, StandInServer.Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("type", request.intParam("identityType", 0));
        answer.add("data", data);
        return answer;
    }

    /** Only the last code sent to the phone for that use counts, and only until it is used. */
    private static boolean codeMatches(StandInServer server, String mobile, String type, String code) {
        JsonObject last = lastCode(server, mobile, type);
        return last != null && !last.get("used").getAsBoolean() && last.get("code").getAsString().equals(code);
    }

    private static void useCode(StandInServer server, String mobile, String type) {
        JsonObject last = lastCode(server, mobile, type);
        if (last != null) {
            last.addProperty("used", true);
        }
    }

    private static JsonObject lastCode(StandInServer server, String mobile, String type) {
        JsonObject last = null;
        for (JsonElement e : server.table("registerSmsCodes")) {
            JsonObject sms = e.getAsJsonObject();
            if (sms.get("mobile").getAsString().equals(mobile) && sms.get("type").getAsString().equals(type)) {
                last = sms;
            }
        }
        return last;
    }

    private static boolean validMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement e : table) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static int nextId(JsonArray table) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static JsonObject answer(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
