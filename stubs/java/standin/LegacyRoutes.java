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
 * The stand-in server's paths for the legacy screens (see StandInServer).
 *
 * The legacy xUtils host (TZDataBase: http://www.autoparts.example/uplus//interface/...; success code "000000",
 * the customer servlet int 0, payload in "result"): log in with the user's menu, the delivery lists and details,
 * the old order list, the WMS customer and its addresses, the menu pictures and downloaded attachments, the
 * areas, member types and 新增客户 (added to ClientRoutes' clients table, so ClientListActivity lists it), the
 * customers behind IM user names (imMessage.do?method=customerInfo, from AppRoutes' appEnquiries).
 * BaseApis (https://www.server.example/api/): the freight order (stations, a station's customers, lines and
 * runs, transport charge, create and show the order) and a merchant's detail (AppInfoController.do
 * ?method=findCustomerByCustomerId: a merchant, or a customer that an enquiry names).
 *
 * Records (stubs/data/legacy.json): legacyCompanies, legacyMenus, serviceStations, stationCustomers,
 * stationLines, tmsOrders (created orders are added), dispatchOrders, legacyOrders, wmsCustomers, merchants,
 * memberTypes.
 * Users are AppRoutes' appUsers (read only).
 */
class LegacyRoutes {
    private static final String OK = "000000";
    private static final String[] LEGACY = {"/uplus//", "/uplus/"};
    private static final String API = "/api/interface/";

    static void register(StandInServer server) {
        for (String host : LEGACY) {
            server.route(host + "interface/wms/user/login.do", request -> login(server, request));
            server.route(host + "interface/wms/sudaOrder/getDispatchList.do", request -> dispatchList(server, request));
            server.route(host + "interface/wms/sudaOrder/getDispatchInfo.do", request -> {
                JsonObject order = find(server.table("dispatchOrders"), "id", request.param("id", ""));
                if (order == null || !text(order, "orderSourceValue").equals(request.param("orderSourceValue", ""))) {
                    return answer("100404", "配送单不存在");
                }
                JsonObject sendTms = order.deepCopy();
                sendTms.remove("logs");
                sendTms.remove("auditList");
                JsonObject result = new JsonObject();
                result.add("sendTms", sendTms);
                result.add("logs", order.get("logs"));
                result.add("auditList", order.get("auditList"));
                return result(OK, "查询成功", result);
            });
            server.route(host + "interface/wms/shopOrderInfo/orderList.do", request -> {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject o : records(server.table("legacyOrders"))) {
                    if (text(o, "account").equals(request.param("userName", ""))
                            && inRange(text(o, "create_time"), request.param("begin", ""), request.param("end", ""))) {
                        found.add(o);
                    }
                }
                return result(OK, "查询成功", page(found, request));
            });
            server.route(host + "interface/wms/WmsCustomerAppController.do?method=findWmsCustomer", request -> {
                String condition = request.param("condition", "");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject c : records(server.table("wmsCustomers"))) {
                    if (text(c, "company_id").equals(request.param("companyId", ""))
                            && (text(c, "customer_title").contains(condition) || text(c, "relation").contains(condition))) {
                        JsonObject row = c.deepCopy();
                        row.remove("addresses");
                        found.add(row);
                    }
                }
                return result(0, "查询成功", page(found, request));
            });
            // the customers behind IM user names (comma-separated): the enquiries' senders; unknown names are left out
            server.route(host + "interface/imMessage.do?method=customerInfo", request -> {
                JsonArray found = new JsonArray();
                for (String name : request.param("imUserNames", "").split(",")) {
                    JsonObject info = enquiryCustomer(server, "fromUserName", name.trim());
                    if (info != null) {
                        info.addProperty("imUserName", name.trim());
                        found.add(info);
                    }
                }
                return result(OK, "查询成功", found);
            });
            server.route(host + "interface/wms/WmsCustomerAppController.do?method=getAddress", request -> {
                JsonObject c = find(server.table("wmsCustomers"), "id", request.param("wmsCustomerId", ""));
                return c == null ? result(1, "客户不存在", new JsonArray()) : result(0, "查询成功", c.get("addresses"));
            });
            // AddClientActivity: the areas (ClientRoutes' table), the WMS member types and the added customer
            server.route(host + "interface/basicData/allAreas.do", request -> {
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 0);
                answer.add("resultList", server.table("areas"));
                return answer;
            });
            server.route(host + "interface/wms/WmsCustomerAppController.do?method=getMemberTypeList", request -> {
                JsonArray list = new JsonArray();
                for (JsonObject t : records(server.table("memberTypes"))) {
                    if (text(t, "companyId").equals(request.param("companyId", ""))) {
                        JsonObject row = new JsonObject();
                        row.add("id", t.get("id"));
                        row.add("name", t.get("name"));
                        list.add(row);
                    }
                }
                return result(0, "查询成功", list);
            });
            server.route(host + "interface/wms/WmsCustomerAppController.do?method=add", request -> addClient(server, request));
            // The menu's pictures (MyGridAdapter); attachments (ShowImageActivity) come from EnquiryRoutes' file host
            server.route(host + "m/ddt/images/DDTMenus/*", request -> EpcRoutes.png(request.path));
        }

        server.route(API + "wms/ycSend/getServiceStation.do", request -> {
            String searchValue = request.param("searchValue", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : records(server.table("serviceStations"))) {
                if (text(s, "companyId").equals(request.param("companyId", ""))
                        && (text(s, "factoryName").contains(searchValue) || text(s, "address").contains(searchValue))) {
                    found.add(s);
                }
            }
            return result(OK, "查询成功", page(found, request));
        });
        server.route(API + "ddt/DDTClientController/queryCustomers.do", request -> {
            String searchValue = request.param("searchValue", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : records(server.table("stationCustomers"))) {
                if (text(c, "stationId").equals(request.param("stationId", ""))
                        && (text(c, "factoryName").contains(searchValue) || text(c, "name").contains(searchValue)
                        || text(c, "mobile").contains(searchValue))) {
                    found.add(c);
                }
            }
            return result(OK, "查询成功", page(found, request));
        });
        server.route(API + "tms/stationAppCreateDetails/getLineAndLineSnByCustomerId.do", request -> {
            JsonArray lines = new JsonArray();
            JsonArray runs = new JsonArray();
            for (JsonObject line : records(server.table("stationLines"))) {
                if (text(line, "stationId").equals(request.param("stationId", ""))) {
                    lines.add(line);
                    runs.addAll(line.getAsJsonArray("lineSnList"));
                }
            }
            JsonObject answer = answer(OK, "查询成功");
            answer.add("lineList", lines);
            answer.add("lineSnList", runs);
            return answer;
        });
        server.route(API + "tms/stationApp/getTransportCharge.do", request -> {
            JsonObject consigner = find(server.table("stationCustomers"), "id", request.param("consignerId", ""));
            JsonObject receiver = find(server.table("stationCustomers"), "id", request.param("receiveId", ""));
            if (consigner == null || receiver == null) {
                return answer("100001", "发货方或收货方不存在");
            }
            JsonObject payer = "2".equals(request.param("trPayer")) ? consigner : receiver;
            int count = Math.max(1, request.intParam("count", 1));
            JsonObject carriage = new JsonObject();
            carriage.addProperty("type", text(payer, "packageName"));
            carriage.addProperty("transportCharge", String.format(Locale.US, "%.2f", count * payer.get("unitCharge").getAsDouble()));
            return result(OK, "查询成功", carriage);
        });
        server.route(API + "wms/sudaOrder/createTmsOrder.do", request -> createTmsOrder(server, request));
        server.route(API + "wms/sudaOrder/getTmsOrderInfo.do", request -> {
            JsonObject order = find(server.table("tmsOrders"), "orderSn", request.param("orderSn", ""));
            if (order == null) {
                return answer("100404", "货单不存在");
            }
            JsonObject result = order.deepCopy();
            result.addProperty("trPayer", "2".equals(text(order, "trPayer")) ? "发货方付款" : "收货方付款");
            return result(OK, "查询成功", result);
        });
        AppRoutes.APP_INFO.put("findCustomerByCustomerId", request -> {
            String customerId = request.param("customerId", "");
            JsonObject customer = find(server.table("merchants"), "customerId", customerId);
            if (customer == null) {
                // else a customer that an enquiry names, with its default delivery address
                customer = enquiryCustomer(server, "customerId", customerId);
                if (customer == null) {
                    return answer("100404", "商户不存在");
                }
                customer.addProperty("customerId", customerId);
                for (JsonObject address : records(server.table("clientAddresses"))) {
                    if (customerId.equals(text(address, "wmsCustomerId")) && "1".equals(text(address, "defaultAddress"))) {
                        customer.addProperty("mobile", text(address, "mobile"));
                        customer.addProperty("address", text(address, "region") + " " + text(address, "address"));
                    }
                }
            }
            JsonObject appInfo = new JsonObject();
            appInfo.add("customer", customer);
            JsonObject data = new JsonObject();
            data.add("appInfo", appInfo);
            JsonObject answer = answer(OK, "查询成功");
            answer.add("data", data);
            return answer;
        });
    }

    private static Object login(StandInServer server, StandInServer.Request request) {
        JsonObject user = find(server.table("appUsers"), "userName", request.param("userName", ""));
        if (user == null || !text(user, "password").equals(request.param("password", ""))) {
            return answer("100001", "用户名或密码错误");
        }
        if (!"1".equals(text(user, "status"))) {
            return answer("100002", "账号已停用");
        }
        JsonObject result = new JsonObject();
        for (String field : new String[]{"userAccount", "cityId", "companyId", "storeId", "imUserName", "platformId"}) {
            result.addProperty(field, text(user, field));
        }
        JsonObject company = find(server.table("legacyCompanies"), "companyId", text(user, "companyId"));
        result.addProperty("companyName", company == null ? "" : text(company, "companyName"));
        result.addProperty("rolesCode", company == null ? "" : text(company, "rolesCode"));
        JsonArray menus = new JsonArray();
        for (JsonObject menu : records(server.table("legacyMenus"))) {
            if (menu.getAsJsonArray("companyIds").contains(user.get("companyId"))) {
                JsonObject item = new JsonObject();
                item.add("id", menu.get("id"));
                item.add("name", menu.get("name"));
                item.add("image", menu.get("image"));
                menus.add(item);
            }
        }
        result.add("menuList", menus);
        return result(OK, "登录成功", result);
    }

    /** The legacy 新增客户: required fields checked, the customer added to ClientRoutes' clients table. */
    private static synchronized Object addClient(StandInServer server, StandInServer.Request request) {
        String[][] required = {{"customer_title", "公司名称不能为空"}, {"relation", "联系人不能为空"},
                {"mobile", "联系电话不能为空"}, {"areaId", "区域不能为空"}, {"address", "详细地址不能为空"},
                {"member_type_id", "客户等级不能为空"}, {"companyId", "公司不能为空"}};
        for (String[] r : required) {
            if (request.param(r[0], "").trim().isEmpty()) {
                return answer("100001", r[1]);
            }
        }
        String mobile = request.param("mobile", "").trim();
        for (JsonObject c : records(server.table("clients"))) {
            if (mobile.equals(text(c, "mobile")) && request.param("companyId", "").equals(text(c, "companyId"))) {
                return answer("100002", "该手机号已是本公司客户");
            }
        }
        JsonObject type = find(server.table("memberTypes"), "id", request.param("member_type_id", ""));
        if (type == null) {
            return answer("100003", "客户等级不存在");
        }
        long id = 5001;
        for (JsonObject c : records(server.table("clients"))) {
            id = Math.max(id, c.get("id").getAsLong() + 1);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("companyId", request.param("companyId", ""));
        c.addProperty("platformId", "");
        c.addProperty("storeName", request.param("customer_title", "").trim());
        c.addProperty("relation", request.param("relation", "").trim());
        c.addProperty("mobile", mobile);
        c.addProperty("mobile1", request.param("mobile_1", ""));
        c.addProperty("mobile2", request.param("mobile_2", ""));
        c.addProperty("adCode", request.param("areaId", ""));
        c.addProperty("position", request.param("longitude", "") + "," + request.param("latitude", ""));
        c.addProperty("address", request.param("address", "").trim());
        c.addProperty("type", request.param("type", ""));
        c.add("levelId", type.get("id"));
        c.add("levelName", type.get("name"));
        c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        server.table("clients").add(c);
        return answer(OK, "添加客户成功");
    }

    private static Object dispatchList(StandInServer server, StandInServer.Request request) {
        String search = request.param("searchValue", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : records(server.table("dispatchOrders"))) {
            if (text(o, "orderSource").equals(request.param("orderSource", ""))
                    && inRange(text(o, "send_date"), request.param("begin", ""), request.param("end", ""))
                    && (text(o, "order_sn").contains(search) || text(o, "receive_person").contains(search)
                    || text(o, "line_name").contains(search))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "orderSourceValue", "order_sn", "send_date", "line_name", "transport_charge"}) {
                    row.add(field, o.get(field));
                }
                found.add(row);
            }
        }
        return result(OK, "查询成功", page(found, request));
    }

    private static synchronized Object createTmsOrder(StandInServer server, StandInServer.Request request) {
        JsonObject station = find(server.table("serviceStations"), "id", request.param("stationId", ""));
        if (station == null) {
            return answer("100001", "请选择物流站点");
        }
        JsonObject line = null;
        JsonObject run = null;
        for (JsonObject l : records(server.table("stationLines"))) {
            if (text(l, "id").equals(request.param("lineId", "")) && text(l, "stationId").equals(text(station, "id"))) {
                line = l;
                run = find(l.getAsJsonArray("lineSnList"), "id", request.param("lineSnId", ""));
            }
        }
        if (line == null || run == null) {
            return answer("100002", "线路或班次不存在");
        }
        if (request.param("consignerId", "").isEmpty() || request.param("receiveId", "").isEmpty()) {
            return answer("100003", "发货方和收货方不能为空");
        }
        Date now = new Date();
        String prefix = "TMS" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now);
        int seq = 1;
        for (JsonObject o : records(server.table("tmsOrders"))) {
            if (text(o, "orderSn").startsWith(prefix)) {
                seq++;
            }
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now);
        JsonObject order = new JsonObject();
        order.addProperty("orderSn", prefix + String.format(Locale.US, "%04d", seq));
        order.addProperty("stationId", text(station, "id"));
        order.addProperty("consigner", request.param("consigner", ""));
        order.addProperty("consignerCompany", request.param("consignerCompany", ""));
        order.addProperty("consignerMobile", request.param("consignerMobile", ""));
        order.addProperty("consignerAddress", request.param("consignerAddress", ""));
        order.addProperty("receivePerson", request.param("receivePerson", ""));
        order.addProperty("receiveCompany", request.param("receiveCompany", ""));
        order.addProperty("receiveTelephone", request.param("receiveTelephone", ""));
        order.addProperty("receiveAddress", request.param("receiveAddress", ""));
        order.addProperty("collectionPayment", request.param("collectionPayment", ""));
        order.addProperty("transportCharge", request.param("transportCharge", ""));
        order.addProperty("insurance", request.param("insurance", ""));
        order.addProperty("feeGoodsCount", request.param("feeGoodsCount", ""));
        order.addProperty("remark", request.param("remark", ""));
        order.addProperty("trPayer", request.param("trPayer", ""));
        order.addProperty("formPayType", request.param("formPayType", ""));
        order.addProperty("lineName", text(line, "name"));
        order.addProperty("lineSnName", text(run, "name"));
        JsonArray logs = new JsonArray();
        logs.add(time + " " + text(station, "factoryName") + " 创建货单");
        order.add("logs", logs);
        server.table("tmsOrders").add(order);
        JsonObject answer = answer(OK, "下单成功");
        answer.addProperty("result", text(order, "orderSn"));
        return answer;
    }

    /** yyyy-MM-dd of a date field between begin and end (both yyyy-MM-dd, either may be empty). */
    private static boolean inRange(String time, String begin, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static JsonArray page(List<JsonObject> found, StandInServer.Request request) {
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
            page.add(found.get(i));
        }
        return page;
    }

    private static List<JsonObject> records(JsonArray table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject find(JsonArray table, String field, String value) {
        return AppRoutes.find(table, field, value);
    }

    private static String text(JsonObject o, String field) {
        return AppRoutes.text(o, field);
    }

    /** The customer of the first enquiry whose field has the value (its title and contact), or null. */
    private static JsonObject enquiryCustomer(StandInServer server, String field, String value) {
        JsonObject enquiry = find(server.table("appEnquiries"), field, value);
        if (enquiry == null) {
            return null;
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("customerTitle", text(enquiry, "customerName"));
        customer.addProperty("relation", text(enquiry, "relation"));
        return customer;
    }

    private static JsonObject answer(String code, String message) {
        return AppRoutes.answer(code, message);
    }

    private static JsonObject result(String code, String message, JsonElement result) {
        JsonObject o = answer(code, message);
        o.add("result", result);
        return o;
    }

    private static JsonObject result(int code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("result", result);
        return o;
    }
}
