/*
 * Registers handlers for the order paths on the server: each handler reads request parameters or a
 * JSON body, looks up rows in the server's appOrders, orderFlowSets, orderStations and
 * orderEmployees tables, and builds its reply through AppRoutes.answer, with appInfo nesting list
 * and record replies under data.appInfo. The workflow handlers change the stored order objects in
 * place, so later list, detail, payment, delivery and log queries on the same server see the new
 * status, goods, deliveries and remarks. Every status change goes through move, which sets the
 * numeric status and its text together and appends a timestamped log entry. An action whose order
 * is missing, or whose order is in a state that handler does not accept, returns an error code and
 * leaves the order unchanged. Lookups by order number, id or station id share find, which returns
 * the first row whose field text equals the value, or null.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in server's paths for the order area (modules/order): the order tabs (orderFlowSet.do), the list
 * and the details, payment, delivery and log records (AppInfoController.do), the workflow actions (app/order.do)
 * and the employees an order can be transferred to (app/employee.do).
 *
 * Records: appOrders (stubs/data/app.json; "status" is the workflow code the details screen reads, kept in step
 * with the "orderStatus" text that the dashboard counts), orderFlowSets, orderEmployees and orderStations
 * (stubs/data/order.json). Workflow: 10 待付款 -> 14 业务审核 -> (business_audit_pass) 17 财务审核 ->
 * (finance_audit_pass) 20 待发货 -> (sendOrder) 30 已发货; 17 -> 14 by anti_audit or finance_audit_reject;
 * 25 发货中 -> 20 by terminate; 10/14/17 -> 0 已取消 by cancelOrder.
 */
class OrderRoutes {
    private static final String OK = AppRoutes.OK;
    private static final String INFO = "/api/interface/AppInfoController.do?method=";
    private static final String ORDER = "/api/interface/app/order.do?method=";

    static void register(StandInServer server) {
        server.route("/api/interface/app/orderFlowSet.do?method=findOrderFlowSetList", request -> {
            if (request.param("platformId", "").isEmpty()) {
                return AppRoutes.answer("100040", "平台不能为空");
            }
            JsonObject data = new JsonObject();
            data.add("flowsetList", server.table("orderFlowSets"));
            return AppRoutes.answer(OK, "成功", data);
        });
        server.route(INFO + "findOrdersList", request -> {
            String platformId = request.param("platformId", "");
            String status = request.param("orderStatus", "");
            String buyer = request.param("receivePersion", "");
            String orderSn = request.param("orderSn", "");
            String customerId = request.param("customerId", "");
            String[] times = request.param("times", "").split("至");
            int pageNo = Math.max(1, request.intParam("pageNo", 1));
            int pageSize = Math.max(1, request.intParam("pageSize", 10));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.table("appOrders")) {
                JsonObject order = e.getAsJsonObject();
                String day = AppRoutes.text(order, "createTime").substring(0, 10);
                if ((platformId.isEmpty() || platformId.equals(AppRoutes.text(order, "platformId")))
                        && (status.isEmpty() || status.equals(AppRoutes.text(order, "status")))
                        && AppRoutes.text(order, "buyerName").contains(buyer)
                        && AppRoutes.text(order, "orderSn").contains(orderSn)
                        && (customerId.isEmpty() || customerId.equals(AppRoutes.text(order, "buyerId")))
                        && (times.length != 2 || (day.compareTo(times[0]) >= 0 && day.compareTo(times[1]) <= 0))) {
                    found.add(order);
                }
            }
            found.sort((a, b) -> AppRoutes.text(b, "createTime").compareTo(AppRoutes.text(a, "createTime")));
            JsonArray orderList = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
                JsonObject order = found.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("orderSn", AppRoutes.text(order, "orderSn"));
                row.addProperty("orderStatusMessage", AppRoutes.text(order, "orderStatus"));
                row.addProperty("storeName", AppRoutes.text(order, "storeName"));
                row.addProperty("buyerName", AppRoutes.text(order, "buyerName"));
                int goodsNum = 0;
                for (JsonElement goods : order.getAsJsonArray("goods")) {
                    goodsNum += goods.getAsJsonObject().get("num").getAsInt();
                }
                row.addProperty("goodsNum", goodsNum);
                row.addProperty("createTime", AppRoutes.text(order, "createTime"));
                row.addProperty("orderMoney", money(order.get("orderAmount").getAsDouble()));
                row.addProperty("platformName", AppRoutes.text(order, "platformName"));
                row.addProperty("iftaxes", AppRoutes.text(order, "iftaxes"));
                orderList.add(row);
            }
            return appInfo("orderList", orderList);
        });
        server.route(INFO + "findDetailOrderByOrderSn", request -> {
            JsonObject order = bySn(server, request.param("orderSn", ""));
            if (order == null) {
                return AppRoutes.answer("100041", "订单不存在");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("id", order.get("id").getAsInt());
            detail.addProperty("order_sn", AppRoutes.text(order, "orderSn"));
            detail.addProperty("order_status", order.get("status").getAsInt());
            detail.addProperty("order_status_message", AppRoutes.text(order, "orderStatus"));
            detail.addProperty("store_title", AppRoutes.text(order, "storeName"));
            detail.addProperty("buyer_id", order.get("buyerId").getAsLong());
            detail.addProperty("buyer_name", AppRoutes.text(order, "buyerName"));
            detail.addProperty("buyer_phone", AppRoutes.text(order, "buyerPhone"));
            detail.addProperty("buyer_address", AppRoutes.text(order, "buyerAddress"));
            detail.addProperty("receiveTime", AppRoutes.text(order, "receiveTime"));
            detail.addProperty("create_time", AppRoutes.text(order, "createTime"));
            detail.addProperty("platformName", AppRoutes.text(order, "platformName"));
            detail.addProperty("payment_code", AppRoutes.text(order, "paymentCode"));
            detail.addProperty("iftaxes", AppRoutes.text(order, "iftaxes"));
            detail.addProperty("taxrate", AppRoutes.text(order, "taxrate"));
            detail.addProperty("taxmoney", order.has("taxmoney") ? order.get("taxmoney").getAsDouble() : 0.0);
            detail.addProperty("transfer_money", order.get("transferMoney").getAsDouble());
            detail.addProperty("peferential_amount", order.get("peferentialAmount").getAsDouble());
            detail.addProperty("goodsTotal", goodsTotal(order));
            detail.addProperty("order_money", order.get("orderAmount").getAsDouble());
            detail.addProperty("send_type", order.has("sendType") ? order.get("sendType").getAsInt() : 0);
            JsonObject station = order.has("stationId") ? station(server, AppRoutes.text(order, "stationId")) : null;
            detail.addProperty("phone", station == null ? "" : AppRoutes.text(station, "contractPhone"));
            JsonArray deliveries = order.getAsJsonArray("deliveries");
            JsonObject last = deliveries.size() == 0 ? null : deliveries.get(deliveries.size() - 1).getAsJsonObject();
            detail.addProperty("ps_order_sn", last == null ? "" : AppRoutes.text(last, "sendOrderSn"));
            detail.addProperty("send_date", last == null ? "" : AppRoutes.text(last, "sendTime"));
            JsonArray goodsList = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject goods = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("goods_id", AppRoutes.text(goods, "goodsId"));
                row.addProperty("good_code", AppRoutes.text(goods, "goodCode"));
                row.addProperty("goods_name", AppRoutes.text(goods, "partName"));
                row.addProperty("oe", AppRoutes.text(goods, "oe"));
                row.addProperty("goods_num", goods.get("num").getAsInt());
                row.addProperty("goods_price", goods.get("price").getAsDouble());
                row.addProperty("goods_pay_price", goods.get("price").getAsDouble());
                row.addProperty("goods_image", "");
                row.addProperty("remark", "");
                goodsList.add(row);
            }
            detail.add("orderGoods", goodsList);
            detail.add("logs", order.getAsJsonArray("logs"));
            detail.add("businessRemarks", order.getAsJsonArray("businessRemarks"));
            detail.add("financeRemarks", order.getAsJsonArray("financeRemarks"));
            JsonObject data = new JsonObject();
            data.add("order", detail);
            return AppRoutes.answer(OK, "成功", data);
        });
        server.route(INFO + "getOrderPaymentRecord", request -> {
            JsonObject order = bySn(server, request.param("orderSn", ""));
            if (order == null) {
                return AppRoutes.answer("100041", "订单不存在");
            }
            double received = 0;
            JsonArray paymentList = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("payments")) {
                JsonObject payment = e.getAsJsonObject().deepCopy();
                received += payment.get("collectedAmount").getAsDouble();
                payment.addProperty("orderSn", AppRoutes.text(order, "orderSn"));
                payment.addProperty("showStatus", "已确认");
                paymentList.add(payment);
            }
            double orderMoney = order.get("orderAmount").getAsDouble();
            JsonObject record = new JsonObject();
            record.addProperty("orderSn", AppRoutes.text(order, "orderSn"));
            record.addProperty("goodsMoney", money(goodsTotal(order)));
            record.addProperty("orderMoney", money(orderMoney));
            record.addProperty("receivedMoney", money(received));
            record.addProperty("remainMoney", money(orderMoney - received));
            record.addProperty("peferentialAmount", money(order.get("peferentialAmount").getAsDouble()));
            record.addProperty("transferMoney", money(order.get("transferMoney").getAsDouble()));
            record.add("paymentList", paymentList);
            return appInfo("paymentRecord", record);
        });
        server.route(INFO + "getDeliveryReceiptRecord", request -> {
            JsonObject order = bySn(server, request.param("orderSn", ""));
            if (order == null) {
                return AppRoutes.answer("100041", "订单不存在");
            }
            JsonArray stList = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("deliveries")) {
                JsonObject delivery = e.getAsJsonObject().deepCopy();
                delivery.addProperty("dispatchOrderSn", AppRoutes.text(order, "orderSn"));
                delivery.addProperty("dispatchTime", AppRoutes.text(delivery, "sendTime"));
                JsonArray goodsList = new JsonArray();
                for (JsonElement g : order.getAsJsonArray("goods")) {
                    JsonObject goods = g.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("goods_name", AppRoutes.text(goods, "partName"));
                    row.addProperty("oe", AppRoutes.text(goods, "oe"));
                    row.addProperty("good_code", AppRoutes.text(goods, "goodCode"));
                    row.addProperty("goods_num", goods.get("num").getAsInt());
                    row.addProperty("goods_price", goods.get("price").getAsInt());
                    row.addProperty("goods_total_price", goods.get("price").getAsDouble() * goods.get("num").getAsInt());
                    row.addProperty("goods_unit", "件");
                    row.addProperty("sign_time", "");
                    row.addProperty("remark", "");
                    goodsList.add(row);
                }
                delivery.add("orderGoodsList", goodsList);
                stList.add(delivery);
            }
            return appInfo("stList", stList);
        });
        server.route(INFO + "findLogsByOrderSn", request -> {
            JsonObject order = bySn(server, request.param("orderSn", ""));
            if (order == null) {
                return AppRoutes.answer("100041", "订单不存在");
            }
            JsonArray logs = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("logs")) {
                JsonObject log = new JsonObject();
                log.addProperty("log_time", AppRoutes.text(e.getAsJsonObject(), "time"));
                log.addProperty("msg", AppRoutes.text(e.getAsJsonObject(), "msg"));
                logs.add(log);
            }
            return appInfo("logs", logs);
        });

        server.route(ORDER + "updateOrderByAction", request -> {
            JsonObject order = byId(server, request.param("orderId", ""));
            String action = request.param("action", "");
            String remark = request.param("financeRemark", "");
            if (order == null) {
                return AppRoutes.answer("100041", "订单不存在");
            }
            int status = order.get("status").getAsInt();
            if ("finance_audit_pass".equals(action) && status == 17) {
                remark(order, "financeRemarks", remark);
                return move(order, 20, "待发货", "财务审核通过");
            } else if ("finance_audit_reject".equals(action) && status == 17) {
                if (remark.isEmpty()) {
                    return AppRoutes.answer("100042", "驳回原因不能为空");
                }
                remark(order, "financeRemarks", remark);
                return move(order, 14, "业务审核", "财务审核驳回：" + remark);
            } else if ("anti_audit".equals(action) && status == 17) {
                return move(order, 14, "业务审核", "反审核");
            } else if ("terminate".equals(action) && status == 25) {
                return move(order, 20, "待发货", "终止发货");
            }
            return AppRoutes.answer("100043", "订单当前状态不能执行此操作");
        });
        server.route(ORDER + "businessReview", request -> {
            JsonObject body = request.json();
            JsonObject audit = body.getAsJsonObject("orderAuditDto");
            JsonObject order = byId(server, AppRoutes.text(audit, "orderId"));
            if (order == null) {
                return AppRoutes.answer("100041", "订单不存在");
            }
            if (!"business_audit_pass".equals(AppRoutes.text(audit, "action")) || order.get("status").getAsInt() != 14) {
                return AppRoutes.answer("100043", "订单当前状态不能执行此操作");
            }
            JsonElement changes = body.get("order");
            if (changes != null && changes.isJsonObject()) {
                JsonObject change = changes.getAsJsonObject();
                if (!change.get("customer_address_id").isJsonNull()) {
                    order.addProperty("customerAddressId", change.get("customer_address_id").getAsString());
                }
                if (change.get("orderGoods").isJsonArray()) {
                    updateGoods(order, change.getAsJsonArray("orderGoods"));
                    double orderMoney = change.get("order_money").isJsonNull() ? goodsTotal(order)
                            : change.get("order_money").getAsDouble();
                    order.addProperty("orderAmount", orderMoney);
                }
            }
            remark(order, "businessRemarks", AppRoutes.text(audit, "businessRemark"));
            return move(order, 17, "财务审核", "业务审核通过");
        });
        server.route(ORDER + "cancelOrder", request -> {
            JsonObject order = byId(server, request.param("orderId", ""));
            String reason = request.param("content", "");
            if (order == null) {
                return AppRoutes.answer("100041", "订单不存在");
            }
            int status = order.get("status").getAsInt();
            if (status != 10 && status != 14 && status != 17) {
                return AppRoutes.answer("100043", "订单当前状态不能取消");
            }
            if (reason.isEmpty()) {
                return AppRoutes.answer("100044", "取消原因不能为空");
            }
            return move(order, 0, AppRoutes.STATUS_CANCEL, "订单已取消：" + reason);
        });
        server.route(ORDER + "findSendOrderInfo", request -> {
            JsonObject order = byId(server, request.param("orderId", ""));
            String type = request.param("type", "");
            if (order == null) {
                return AppRoutes.answer("100041", "订单不存在");
            }
            JsonArray stations = new JsonArray();
            for (JsonElement e : server.table("orderStations")) {
                if (type.equals(AppRoutes.text(e.getAsJsonObject(), "type"))) {
                    stations.add(e);
                }
            }
            JsonObject info = new JsonObject();
            String current = order.has("stationId") ? AppRoutes.text(order, "stationId") : "";
            JsonObject chosen = station(server, current);
            if (chosen == null || !type.equals(AppRoutes.text(chosen, "type"))) {
                current = stations.size() == 0 ? null : AppRoutes.text(stations.get(0).getAsJsonObject(), "id");
            }
            info.addProperty("stationId", current);
            info.add("stations", stations);
            JsonObject data = new JsonObject();
            data.add("order", info);
            return AppRoutes.answer(OK, "成功", data);
        });
        server.route(ORDER + "sendOrder", request -> {
            JsonObject order = byId(server, request.param("orderId", ""));
            String type = request.param("type", "");
            JsonObject station = station(server, request.param("stationId", ""));
            if (order == null) {
                return AppRoutes.answer("100041", "订单不存在");
            }
            int status = order.get("status").getAsInt();
            if (status != 20 && status != 25) {
                return AppRoutes.answer("100043", "订单当前状态不能发货");
            }
            if (station == null || !type.equals(AppRoutes.text(station, "type"))) {
                return AppRoutes.answer("100045", "请选择配送站点");
            }
            order.addProperty("sendType", Integer.parseInt(type));
            order.addProperty("stationId", AppRoutes.text(station, "id"));
            JsonObject delivery = new JsonObject();
            delivery.addProperty("sendOrderSn", "FH" + AppRoutes.text(order, "orderSn").substring(2)
                    + "-" + (order.getAsJsonArray("deliveries").size() + 1));
            delivery.addProperty("sendTime", now());
            delivery.addProperty("consigner", AppRoutes.text(station, "contractName"));
            delivery.addProperty("consignerCompany", AppRoutes.text(station, "name"));
            order.getAsJsonArray("deliveries").add(delivery);
            return move(order, 30, AppRoutes.STATUS_DELIVERED, "订单已发货：" + AppRoutes.text(station, "name"));
        });
        server.route(ORDER + "transferOrder", request -> {
            JsonObject order = byId(server, request.param("orderId", ""));
            JsonObject employee = null;
            for (JsonElement e : server.table("orderEmployees")) {
                if (AppRoutes.text(e.getAsJsonObject(), "employee_id").equals(request.param("employeeIds", ""))) {
                    employee = e.getAsJsonObject();
                }
            }
            if (order == null) {
                return AppRoutes.answer("100041", "订单不存在");
            }
            if (employee == null) {
                return AppRoutes.answer("100046", "员工不存在");
            }
            order.addProperty("employeeId", AppRoutes.text(employee, "employee_id"));
            log(order, "订单转给：" + AppRoutes.text(employee, "employee_name"));
            return AppRoutes.answer(OK, "转单成功");
        });
        server.route("/api/interface/app/employee.do?method=listEmployee", request -> {
            String keyword = request.param("keyword", "");
            int pageNo = Math.max(1, request.intParam("pageNo", 1));
            int pageSize = Math.max(1, request.intParam("pageSize", 20));
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : server.table("orderEmployees")) {
                JsonObject employee = e.getAsJsonObject();
                if (AppRoutes.text(employee, "employee_name").contains(keyword)
                        || AppRoutes.text(employee, "employee_mobile").contains(keyword)) {
                    found.add(employee);
                }
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
                page.add(found.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("listEmployee", page);
            return AppRoutes.answer(OK, "成功", data);
        });
    }

    private static JsonObject appInfo(String name, JsonElement value) {
        JsonObject appInfo = new JsonObject();
        appInfo.add(name, value);
        JsonObject data = new JsonObject();
        data.add("appInfo", appInfo);
        return AppRoutes.answer(OK, "成功", data);
    }

    private static JsonObject bySn(StandInServer server, String orderSn) {
        return find(server.table("appOrders"), "orderSn", orderSn);
    }

    private static JsonObject byId(StandInServer server, String id) {
        return find(server.table("appOrders"), "id", id);
    }

    private static JsonObject station(StandInServer server, String id) {
        return find(server.table("orderStations"), "id", id);
    }

    private static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement e : table) {
            if (AppRoutes.text(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order's new state: the code the details screen reads and the text the lists and dashboard read. */
    private static JsonObject move(JsonObject order, int status, String text, String logMsg) {
        order.addProperty("status", status);
        order.addProperty("orderStatus", text);
        log(order, logMsg);
        return AppRoutes.answer(OK, "操作成功");
    }

    private static void log(JsonObject order, String msg) {
        JsonObject log = new JsonObject();
        log.addProperty("time", now());
        log.addProperty("msg", msg);
        order.getAsJsonArray("logs").add(log);
    }

    private static void remark(JsonObject order, String list, String content) {
        if (!content.isEmpty()) {
            JsonObject remark = new JsonObject();
            remark.addProperty("content", content);
            remark.addProperty("remarkTime", now());
            remark.addProperty("userName", "王强");
            order.getAsJsonArray(list).add(remark);
        }
    }

    /** Keeps the goods named in the change (with their new quantity and price) and drops the others. */
    private static void updateGoods(JsonObject order, JsonArray changed) {
        Iterator<JsonElement> it = order.getAsJsonArray("goods").iterator();
        while (it.hasNext()) {
            JsonObject goods = it.next().getAsJsonObject();
            JsonObject change = find(changed, "goods_id", AppRoutes.text(goods, "goodsId"));
            if (change == null) {
                it.remove();
            } else {
                goods.addProperty("num", change.get("goods_num").getAsInt());
                goods.addProperty("price", change.get("goods_pay_price").getAsDouble());
            }
        }
    }

    private static double goodsTotal(JsonObject order) {
        double total = 0;
        for (JsonElement e : order.getAsJsonArray("goods")) {
            total += e.getAsJsonObject().get("num").getAsInt() * e.getAsJsonObject().get("price").getAsDouble();
        }
        return Math.round(total * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
