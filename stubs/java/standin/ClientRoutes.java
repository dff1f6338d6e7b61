package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in server's paths for the app's clients (customers; see StandInServer).
 *
 * BaseApis (https://www.server.example/api/), interface/AppInfoController.do?method=...: the paged customer
 * list (findCustomerList, which also keeps each searched keyword in the search history), the search history
 * (getCustomerSearchHistoryList, deleteCustomerSearchHistory), the platforms (findPlatformDefListByCompanyId),
 * company lines (getCompanyAllLine), customer levels (findCustomerLevelList), add / show a customer
 * (addCustomer, findCustomerById), change its level (updateCustomerLevelByCustomerId) and its credit settings
 * (findCustomerLimitByCustomerId, updateCustomerLimit); interface/basicData/allAreas.do (province/city/district).
 * The legacy xUtils host (http://www.autoparts.example/uplus//interface/...): allAreas.do and
 * wms/WmsCustomerAppController.do (method getMemberTypeList, add).
 *
 * Records (stubs/data/client.json): clients, platforms, customerLevels (by platform), companyLines,
 * memberTypes, areas, customerLimits (with the customer's receivable balance receivableLeft),
 * customerSearchHistory. The app sends no company id on most of these calls: then the records of every
 * company count.
 */
class ClientRoutes {
    private static final String OK = AppRoutes.OK;
    private static final String APP_INFO = "/api/interface/AppInfoController.do?method=";
    private static final String LEGACY = "/uplus//interface/";

    static void register(StandInServer server) {
        server.route(APP_INFO + "findCustomerList", request -> customerList(server, request));
        server.route(APP_INFO + "getCustomerSearchHistoryList", request -> {
            JsonArray list = new JsonArray();
            JsonArray table = server.table("customerSearchHistory");
            for (int i = table.size() - 1; i >= 0; i--) {
                JsonObject h = table.get(i).getAsJsonObject();
                if (ofCompany(h, request)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("search", text(h, "search"));
                    list.add(row);
                }
            }
            return appInfo("customerSearchHistoryList", list);
        });
        server.route(APP_INFO + "deleteCustomerSearchHistory", request -> {
            JsonArray table = server.table("customerSearchHistory");
            for (int i = table.size() - 1; i >= 0; i--) {
                if (ofCompany(table.get(i).getAsJsonObject(), request)) {
                    table.remove(i);
                }
            }
            return AppRoutes.answer(OK, "清除成功");
        });
        server.route(APP_INFO + "findPlatformDefListByCompanyId", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : records(server.table("platforms"))) {
                if (ofCompany(p, request)) {
                    JsonObject row = p.deepCopy();
                    row.remove("companyId");
                    list.add(row);
                }
            }
            return AppRoutes.answer(OK, "查询成功", list);
        });
        server.route(APP_INFO + "getCompanyAllLine", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject line : records(server.table("companyLines"))) {
                if (ofCompany(line, request)) {
                    JsonObject row = new JsonObject();
                    row.add("id", line.get("id"));
                    row.add("line_name", line.get("line_name"));
                    list.add(row);
                }
            }
            return appInfo("companyLineList", list);
        });
        server.route(APP_INFO + "findCustomerLevelList", request -> {
            String platformId = request.param("platformId", "");
            if (platformId.isEmpty()) {
                return AppRoutes.answer("100010", "请先选择平台");
            }
            JsonArray list = new JsonArray();
            for (JsonObject level : records(server.table("customerLevels"))) {
                if (platformId.equals(text(level, "platformId"))) {
                    JsonObject row = new JsonObject();
                    row.add("levelId", level.get("levelId"));
                    row.add("levelName", level.get("levelName"));
                    list.add(row);
                }
            }
            return appInfo("customerLevelList", list);
        });
        server.route(APP_INFO + "addCustomer", request -> addCustomer(server, request.json()));
        server.route(APP_INFO + "findCustomerById", request -> {
            JsonObject client = client(server, request.param("id", ""));
            if (client == null) {
                return AppRoutes.answer("100011", "客户不存在");
            }
            return details(server, client);
        });
        server.route(APP_INFO + "updateCustomerLevelByCustomerId", request -> {
            JsonObject client = client(server, request.param("customerId", ""));
            if (client == null) {
                return AppRoutes.answer("100011", "客户不存在");
            }
            JsonObject level = level(server, text(client, "platformId"), request.param("levelId", ""));
            if (level == null) {
                return AppRoutes.answer("100012", "客户等级不存在");
            }
            client.add("levelId", level.get("levelId"));
            client.add("levelName", level.get("levelName"));
            JsonObject data = new JsonObject();
            data.addProperty("appInfo", "修改成功");
            return AppRoutes.answer(OK, "修改成功", data);
        });
        server.route(APP_INFO + "findCustomerLimitByCustomerId", request -> {
            String customerId = request.param("customerId", "");
            if (client(server, customerId) == null) {
                return AppRoutes.answer("100011", "客户不存在");
            }
            JsonObject limits = limits(server, customerId);
            JsonObject customerLimits = limits.deepCopy();
            customerLimits.remove("customerId");
            customerLimits.remove("receivableLeft");
            JsonObject appInfo = new JsonObject();
            appInfo.addProperty("availableLimit", availableLimit(limits));
            appInfo.add("customerLimits", customerLimits);
            appInfo.addProperty("receivableLeft", text(limits, "receivableLeft"));
            JsonObject data = new JsonObject();
            data.add("appInfo", appInfo);
            return AppRoutes.answer(OK, "查询成功", data);
        });
        server.route(APP_INFO + "updateCustomerLimit", request -> updateLimit(server, request.json()));

        server.route("/api/interface/basicData/allAreas.do", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", OK);
            answer.add("resultList", server.table("areas"));
            return answer;
        });
        server.route(LEGACY + "basicData/allAreas.do", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.add("resultList", server.table("areas"));
            return answer;
        });
        server.route(LEGACY + "wms/WmsCustomerAppController.do?method=getMemberTypeList", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject type : records(server.table("memberTypes"))) {
                if (ofCompany(type, request)) {
                    JsonObject row = new JsonObject();
                    row.add("id", type.get("id"));
                    row.add("name", type.get("name"));
                    list.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.addProperty("result", list.toString());
            return answer;
        });
        server.route(LEGACY + "wms/WmsCustomerAppController.do?method=add", request -> legacyAdd(server, request));
    }

    /** findCustomerList: the customers whose shop, contact or phone hold the keyword, on the given platforms. */
    private static Object customerList(StandInServer server, StandInServer.Request request) {
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        String keyword = request.param("keyWork", "").trim();
        List<String> platformIds = new ArrayList<>();
        for (String id : request.param("platformIds", "").split(",")) {
            if (!id.trim().isEmpty()) {
                platformIds.add(id.trim());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : records(server.table("clients"))) {
            boolean platform = platformIds.isEmpty() || platformIds.contains(text(c, "platformId"));
            boolean word = keyword.isEmpty() || text(c, "storeName").contains(keyword)
                    || text(c, "relation").contains(keyword) || text(c, "mobile").contains(keyword);
            if (platform && word) {
                found.add(c);
            }
        }
        found.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        if (!keyword.isEmpty() && pageNo == 1) {
            remember(server, keyword);
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
            JsonObject c = found.get(i);
            JsonObject row = new JsonObject();
            row.add("id", c.get("id"));
            row.add("storeName", c.get("storeName"));
            row.add("relation", c.get("relation"));
            row.add("mobile", c.get("mobile"));
            list.add(row);
        }
        return appInfo("customerList", list);
    }

    /** A searched keyword goes to the top of the history, once. */
    private static void remember(StandInServer server, String keyword) {
        JsonArray table = server.table("customerSearchHistory");
        for (int i = table.size() - 1; i >= 0; i--) {
            if (keyword.equals(text(table.get(i).getAsJsonObject(), "search"))) {
                table.remove(i);
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("companyId", "1001");
        h.addProperty("search", keyword);
        h.addProperty("time", now());
        table.add(h);
    }

    /** addCustomer (CustomerRequestBean as JSON). */
    private static Object addCustomer(StandInServer server, JsonObject body) {
        String platformId = text(body, "platform_id");
        JsonObject platform = null;
        for (JsonObject p : records(server.table("platforms"))) {
            if (text(p, "id").equals(platformId)) {
                platform = p;
            }
        }
        if (platform == null) {
            return AppRoutes.answer("100013", "平台不存在");
        }
        String[][] required = {{"customerTitle", "客户店铺名称不能为空"}, {"address", "详细地址不能为空"},
                {"relation", "联系人不能为空"}, {"mobile", "电话不能为空"}, {"pwd", "密码不能为空"}};
        for (String[] r : required) {
            if (text(body, r[0]).trim().isEmpty()) {
                return AppRoutes.answer("100014", r[1]);
            }
        }
        String mobile = text(body, "mobile").trim();
        if (!mobile.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
            return AppRoutes.answer("100015", "电话号码格式不正确");
        }
        for (JsonObject c : records(server.table("clients"))) {
            if (mobile.equals(text(c, "mobile")) && platformId.equals(text(c, "platformId"))) {
                return AppRoutes.answer("100016", "该手机号已是本平台客户");
            }
        }
        JsonObject level = level(server, platformId, text(body, "levelId"));
        if (level == null) {
            return AppRoutes.answer("100012", "客户等级不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId(server.table("clients"), 5001));
        c.add("companyId", platform.get("companyId"));
        c.addProperty("platformId", platformId);
        c.addProperty("storeName", text(body, "customerTitle").trim());
        c.addProperty("relation", text(body, "relation").trim());
        c.addProperty("mobile", mobile);
        c.addProperty("mobile1", text(body, "mobile1"));
        c.addProperty("adCode", body.has("adCode") ? body.get("adCode").getAsInt() : 0);
        c.addProperty("position", text(body, "positon"));
        c.addProperty("address", text(body, "address").trim());
        c.addProperty("companyLineId", body.has("company_line_id") ? body.get("company_line_id").getAsInt() : 0);
        c.addProperty("source", text(body, "source"));
        c.add("levelId", level.get("levelId"));
        c.add("levelName", level.get("levelName"));
        c.addProperty("if_taxes", text(body, "if_taxes"));
        c.addProperty("duty", text(body, "duty"));
        c.addProperty("sex", body.has("sex") ? body.get("sex").getAsInt() : 1);
        c.addProperty("email", text(body, "email"));
        c.addProperty("remark", text(body, "remark"));
        c.addProperty("mtPicUrl", text(body, "pictureId"));
        c.addProperty("pwd", text(body, "pwd"));
        c.addProperty("createTime", now());
        server.table("clients").add(c);
        return AppRoutes.answer(OK, "添加客户成功");
    }

    /** findCustomerById: the customer as the details screen shows it. */
    private static Object details(StandInServer server, JsonObject c) {
        JsonObject info = new JsonObject();
        info.addProperty("platformId", text(c, "platformId"));
        String platformName = "";
        for (JsonObject p : records(server.table("platforms"))) {
            if (text(p, "id").equals(text(c, "platformId"))) {
                platformName = text(p, "name");
            }
        }
        info.addProperty("platformName", platformName);
        String area = "";
        for (JsonObject line : records(server.table("companyLines"))) {
            if (text(line, "id").equals(text(c, "companyLineId"))) {
                area = text(line, "line_name");
            }
        }
        info.addProperty("area", area);
        info.addProperty("address", text(c, "address"));
        info.addProperty("source", text(c, "source"));
        info.addProperty("levelName", text(c, "levelName"));
        info.addProperty("if_taxes", text(c, "if_taxes"));
        info.addProperty("relation", text(c, "relation"));
        info.addProperty("mobile", text(c, "mobile"));
        info.addProperty("mobile1", text(c, "mobile1"));
        info.addProperty("duty", text(c, "duty"));
        info.add("sex", c.get("sex"));
        info.addProperty("email", text(c, "email"));
        info.addProperty("remark", text(c, "remark"));
        info.addProperty("mtPicUrl", text(c, "mtPicUrl"));
        JsonObject limits = limits(server, text(c, "id"));
        info.addProperty("availableLimit", "1".equals(text(limits, "status")) ? availableLimit(limits) : "未开启");
        JsonObject data = new JsonObject();
        data.add("appInfo", info);
        return AppRoutes.answer(OK, "查询成功", data);
    }

    /** updateCustomerLimit (UpdateCustomerLimitRequestBean as JSON). */
    private static Object updateLimit(StandInServer server, JsonObject body) {
        String customerId = text(body, "customerId");
        if (client(server, customerId) == null) {
            return AppRoutes.answer("100011", "客户不存在");
        }
        String billType = text(body, "billType");
        String status = text(body, "status");
        if (!"1".equals(billType) && !"2".equals(billType)) {
            return AppRoutes.answer("100017", "请选择额度类型");
        }
        if (!"1".equals(status) && !"0".equals(status)) {
            return AppRoutes.answer("100018", "请选择挂账状态");
        }
        JsonObject limits = limits(server, customerId);
        double receivableLeft = number(text(limits, "receivableLeft"));
        String limit = text(body, "limit").trim();
        String initReceivable = text(body, "initReceivable").trim();
        if ("1".equals(billType)) {
            if (limit.isEmpty()) {
                return AppRoutes.answer("100019", "授信额度不能为空");
            }
            try {
                if (Double.parseDouble(limit) - number(initReceivable) - receivableLeft < 0) {
                    return AppRoutes.answer("100020", "授信额度不能小于消费额度");
                }
            } catch (NumberFormatException e) {
                return AppRoutes.answer("100021", "金额格式不正确");
            }
        }
        limits.addProperty("billType", billType);
        limits.addProperty("limit", limit);
        if ("2".equals(text(limits, "selfDefine"))) {
            limits.addProperty("initReceivable", initReceivable.isEmpty() ? "0" : initReceivable);
        }
        limits.addProperty("status", status);
        if (!server.table("customerLimits").contains(limits)) {
            server.table("customerLimits").add(limits);
        }
        JsonObject data = new JsonObject();
        data.addProperty("appInfo", "修改成功");
        return AppRoutes.answer(OK, "修改成功", data);
    }

    /** The legacy form's add (form fields; type 1 汽配商 / 2 汽修店, areaId the district). */
    private static Object legacyAdd(StandInServer server, StandInServer.Request request) {
        String title = request.param("customer_title", "").trim();
        String mobile = request.param("mobile", "").trim();
        if (title.isEmpty() || request.param("relation", "").trim().isEmpty() || mobile.isEmpty()) {
            return AppRoutes.answer("100014", "客户信息不完整");
        }
        for (JsonObject c : records(server.table("clients"))) {
            if (mobile.equals(text(c, "mobile"))) {
                return AppRoutes.answer("100016", "该手机号已是本公司客户");
            }
        }
        String memberType = request.param("member_type_id", "");
        String levelName = "";
        for (JsonObject type : records(server.table("memberTypes"))) {
            if (text(type, "id").equals(memberType)) {
                levelName = text(type, "name");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId(server.table("clients"), 5001));
        c.addProperty("companyId", request.param("companyId", ""));
        c.addProperty("platformId", "");
        c.addProperty("storeName", title);
        c.addProperty("relation", request.param("relation", "").trim());
        c.addProperty("mobile", mobile);
        c.addProperty("mobile1", request.param("mobile_1", ""));
        c.addProperty("mobile2", request.param("mobile_2", ""));
        c.addProperty("areaId", request.param("areaId", ""));
        c.addProperty("address", request.param("address", "").trim());
        c.addProperty("type", request.param("type", ""));
        c.addProperty("memberTypeId", memberType);
        c.addProperty("levelName", levelName);
        c.addProperty("position", request.param("longitude", "") + "," + request.param("latitude", ""));
        c.addProperty("createTime", now());
        server.table("clients").add(c);
        return AppRoutes.answer(OK, "添加成功");
    }

    private static JsonObject client(StandInServer server, String id) {
        for (JsonObject c : records(server.table("clients"))) {
            if (text(c, "id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject level(StandInServer server, String platformId, String levelId) {
        for (JsonObject level : records(server.table("customerLevels"))) {
            if (text(level, "platformId").equals(platformId) && text(level, "levelId").equals(levelId)) {
                return level;
            }
        }
        return null;
    }

    /** The customer's credit settings; a customer without any has credit off, fixed type, limit 0. */
    private static JsonObject limits(StandInServer server, String customerId) {
        for (JsonObject l : records(server.table("customerLimits"))) {
            if (text(l, "customerId").equals(customerId)) {
                return l;
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("id", nextId(server.table("customerLimits"), 9001));
        l.addProperty("customerId", Long.parseLong(customerId));
        l.addProperty("billType", "1");
        l.addProperty("limit", "0");
        l.addProperty("initReceivable", "0");
        l.addProperty("selfDefine", "2");
        l.addProperty("status", "0");
        l.addProperty("receivableLeft", "0");
        return l;
    }

    /** Fixed type: limit - opening receivable - receivable balance; unlimited: "不限额". */
    private static String availableLimit(JsonObject limits) {
        if ("2".equals(text(limits, "billType"))) {
            return "不限额";
        }
        double left = number(text(limits, "limit")) - number(text(limits, "initReceivable"))
                - number(text(limits, "receivableLeft"));
        return String.valueOf(Math.round(left * 100) / 100.0);
    }

    private static JsonObject appInfo(String name, JsonElement list) {
        JsonObject appInfo = new JsonObject();
        appInfo.add(name, list);
        JsonObject data = new JsonObject();
        data.add("appInfo", appInfo);
        return AppRoutes.answer(OK, "查询成功", data);
    }

    /** A record without a companyId, or a request without one, matches any company. */
    private static boolean ofCompany(JsonObject record, StandInServer.Request request) {
        String companyId = request.param("companyId", "");
        return companyId.isEmpty() || !record.has("companyId") || companyId.equals(text(record, "companyId"));
    }

    private static long nextId(JsonArray table, long first) {
        long max = first - 1;
        for (JsonObject r : records(table)) {
            max = Math.max(max, r.get("id").getAsLong());
        }
        return max + 1;
    }

    private static double number(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<JsonObject> records(JsonArray table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }
}
