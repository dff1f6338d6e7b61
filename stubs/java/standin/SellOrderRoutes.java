/*
 * Answers the sell-order and client-address calls from the JSON tables that StandInServer holds.
 * The read-only calls filter goods, tax rates, credit settings and addresses. saveAddress,
 * deleteCustomerAddress and salesOrder change clientAddresses or add to appOrders while holding a
 * lock on the server object. A new address id or order id is one more than the highest id in its
 * table. A new order number is one more than the highest number already given out under today's
 * prefix.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The stand-in server's paths for the sell order (销售开单) and the client addresses (see StandInServer).
 *
 * BaseApis (interface/AppInfoController.do?method=...): findTaxrate (the rate in force today), findGoodsList
 * (the goods picker: keyword, category, page), salesOrder (a new order into appOrders),
 * getAddressAndAvailableBalAboutCustomer (a client's addresses, default first, and the credit left by the
 * client's credit settings, -1 when unlimited), addOrUpdateCustomerAddress, deleteCustomerAddress.
 *
 * Records (stubs/data/sellorder.json): clientAddresses, taxRates (by start date), paymentTypes, regions (the
 * area code that the map picker returns, and its name). Read only: clients, customerLimits and platforms
 * (client.json), goods (goods.json); appOrders (app.json) gets the new orders in the order area's shape.
 */
class SellOrderRoutes {
    private static final String APP_INFO = "/api/interface/AppInfoController.do?method=";

    static void register(StandInServer server) {
        server.route(APP_INFO + "findTaxrate", request -> {
            String taxrate = taxrate(server);
            if (taxrate == null) {
                return AppRoutes.answer("100030", "未设置税率");
            }
            JsonObject appInfo = new JsonObject();
            appInfo.addProperty("taxrate", taxrate);
            return AppRoutes.answer(AppRoutes.OK, "成功", data(appInfo));
        });
        server.route(APP_INFO + "getAddressAndAvailableBalAboutCustomer", request -> {
            String customerId = request.param("wmsCustomerId", "");
            if (customerId.isEmpty()) {
                return AppRoutes.answer("100031", "客户ID不能为空");
            }
            JsonArray addresses = new JsonArray();
            JsonObject defaultAddress = null;
            synchronized (server) {
                for (JsonElement e : server.table("clientAddresses")) {
                    JsonObject address = e.getAsJsonObject();
                    if (customerId.equals(AppRoutes.text(address, "wmsCustomerId"))) {
                        addresses.add(address);
                        if ("1".equals(AppRoutes.text(address, "defaultAddress"))) {
                            defaultAddress = address;
                        }
                    }
                }
            }
            if (defaultAddress != null) {
                addresses = defaultFirst(addresses, defaultAddress);
            }
            JsonObject appInfo = new JsonObject();
            appInfo.addProperty("availablebal", availableBalance(server, customerId));
            appInfo.add("addressList", addresses);
            return AppRoutes.answer(AppRoutes.OK, "成功", data(appInfo));
        });
        server.route(APP_INFO + "addOrUpdateCustomerAddress", request -> saveAddress(server, request.json()));
        server.route(APP_INFO + "deleteCustomerAddress", request -> {
            synchronized (server) {
                JsonArray table = server.table("clientAddresses");
                JsonObject address = AppRoutes.find(table, "id", request.param("id"));
                if (address == null) {
                    return AppRoutes.answer("100032", "地址不存在");
                }
                if ("1".equals(AppRoutes.text(address, "defaultAddress"))) {
                    return AppRoutes.answer("100033", "默认地址不能删除！");
                }
                table.remove(address);
                return AppRoutes.answer(AppRoutes.OK, "删除成功");
            }
        });
        server.route(APP_INFO + "salesOrder", request -> salesOrder(server, request.json()));
        server.route(APP_INFO + "findGoodsList", request -> {
            String keyWord = request.param("keyWord", "").trim();
            String goodsType = request.param("goodsType", "");
            int pageNo = Math.max(1, request.intParam("pageNo", 1));
            int pageSize = Math.max(1, request.intParam("pageSize", 10));
            JsonArray found = new JsonArray();
            synchronized (server) {
                for (JsonElement e : server.table("goods")) {
                    JsonObject good = e.getAsJsonObject();
                    if ((goodsType.isEmpty() || goodsType.equals(AppRoutes.text(good, "good_type")))
                            && (keyWord.isEmpty() || matches(good, keyWord))) {
                        found.add(listItem(good));
                    }
                }
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
                page.add(found.get(i));
            }
            JsonObject appInfo = new JsonObject();
            appInfo.add("goodsList", page);
            return AppRoutes.answer(AppRoutes.OK, "查询成功", data(appInfo));
        });
    }

    /** The keyword (a scanned bar code or typed text) in the name, the codes or the OE number. */
    private static boolean matches(JsonObject good, String keyWord) {
        for (String field : new String[]{"goodname", "goodcode", "itemtm", "product_number", "oembm"}) {
            if (AppRoutes.text(good, field).toLowerCase(Locale.ROOT).contains(keyWord.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** A goods record as the goods picker's rows read it. */
    private static JsonObject listItem(JsonObject good) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "pictuerId", "goodname", "goodcode", "itemtm", "oembm", "product_number",
                "good_type", "price", "qty", "uqiGoodsId"}) {
            if (good.has(field)) {
                item.add(field, good.get(field));
            }
        }
        item.addProperty("storeName", AppRoutes.text(good, "depot_name"));
        // the picker's rows know the shelf state as "1" (on sale) and "0"
        item.addProperty("clzt", "下架".equals(AppRoutes.text(good, "clzt")) ? "0" : "1");
        return item;
    }

    /** The rate in force today: the one of the latest start date not after today; null if none. */
    private static String taxrate(StandInServer server) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(AppRoutes.today(server));
        JsonObject current = null;
        for (JsonElement e : server.table("taxRates")) {
            JsonObject rate = e.getAsJsonObject();
            String start = AppRoutes.text(rate, "startDate");
            if (start.compareTo(today) <= 0
                    && (current == null || start.compareTo(AppRoutes.text(current, "startDate")) > 0)) {
                current = rate;
            }
        }
        return current == null ? null : AppRoutes.text(current, "taxrate");
    }

    private static JsonArray defaultFirst(JsonArray list, JsonObject first) {
        JsonArray ordered = new JsonArray();
        ordered.add(first);
        for (JsonElement e : list) {
            if (e != first) {
                ordered.add(e);
            }
        }
        return ordered;
    }

    /**
     * The credit left as the client's credit settings give it (customerLimits, client.json): limit less the
     * opening receivable and the receivable balance; -1 for the unlimited type (不限额).
     */
    private static double availableBalance(StandInServer server, String customerId) {
        JsonObject limits = AppRoutes.find(server.table("customerLimits"), "customerId", customerId);
        if (limits == null) {
            return 0;
        }
        if ("2".equals(AppRoutes.text(limits, "billType"))) {
            return -1;
        }
        double left = number(limits, "limit") - number(limits, "initReceivable") - number(limits, "receivableLeft");
        return Math.round(left * 100) / 100.0;
    }

    private static JsonObject saveAddress(StandInServer server, JsonObject body) {
        String customerId = AppRoutes.text(body, "wmsCustomerId");
        JsonObject region = AppRoutes.find(server.table("regions"), "adCode", AppRoutes.text(body, "adCode"));
        if (customerId.isEmpty() || "-1".equals(customerId)) {
            return AppRoutes.answer("100031", "客户ID不能为空");
        }
        if (region == null) {
            return AppRoutes.answer("100034", "所在地区不正确");
        }
        for (String field : new String[]{"relation", "mobile", "address"}) {
            if (AppRoutes.text(body, field).trim().isEmpty()) {
                return AppRoutes.answer("100035", "收货人、电话和详细地址不能为空");
            }
        }
        synchronized (server) {
            JsonArray table = server.table("clientAddresses");
            String id = AppRoutes.text(body, "id");
            JsonObject address;
            if (id.isEmpty() || "0".equals(id)) {
                int max = 0;
                for (JsonElement e : table) {
                    max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
                }
                address = new JsonObject();
                address.addProperty("id", max + 1);
                address.addProperty("wmsCustomerId", Long.parseLong(customerId));
                table.add(address);
            } else {
                address = AppRoutes.find(table, "id", id);
                if (address == null || !customerId.equals(AppRoutes.text(address, "wmsCustomerId"))) {
                    return AppRoutes.answer("100032", "地址不存在");
                }
            }
            boolean isDefault = "1".equals(AppRoutes.text(body, "defaultAddress"));
            if (isDefault) {
                for (JsonElement e : table) {
                    JsonObject other = e.getAsJsonObject();
                    if (customerId.equals(AppRoutes.text(other, "wmsCustomerId"))) {
                        other.addProperty("defaultAddress", 0);
                    }
                }
            }
            address.addProperty("relation", AppRoutes.text(body, "relation").trim());
            address.addProperty("mobile", AppRoutes.text(body, "mobile").trim());
            address.addProperty("address", AppRoutes.text(body, "address").trim());
            address.addProperty("adCode", region.get("adCode").getAsInt());
            address.addProperty("region", AppRoutes.text(region, "name"));
            address.addProperty("defaultAddress", isDefault ? 1 : 0);
        }
        return AppRoutes.answer(AppRoutes.OK, "保存成功");
    }

    private static JsonObject salesOrder(StandInServer server, JsonObject body) {
        String buyerId = AppRoutes.text(body, "buyer_id");
        JsonObject client = AppRoutes.find(server.table("clients"), "id", buyerId);
        if (client == null) {
            return AppRoutes.answer("100040", "请选择客户");
        }
        JsonElement orderGoods = body.get("orderGoods");
        if (orderGoods == null || !orderGoods.isJsonArray() || orderGoods.getAsJsonArray().size() == 0) {
            return AppRoutes.answer("100041", "请添加商品");
        }
        JsonObject address = AppRoutes.find(server.table("clientAddresses"), "id", AppRoutes.text(body, "customer_address_id"));
        if (address == null || !buyerId.equals(AppRoutes.text(address, "wmsCustomerId"))) {
            return AppRoutes.answer("100042", "请选择收货地址");
        }
        String paymentCode = AppRoutes.text(body, "payment_code");
        if (AppRoutes.find(server.table("paymentTypes"), "code", paymentCode) == null) {
            return AppRoutes.answer("100043", "不支持的付款方式");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : orderGoods.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject good = AppRoutes.find(server.table("goods"), "id", AppRoutes.text(line, "goods_id"));
            int num = line.get("goods_num").getAsInt();
            if (good == null) {
                return AppRoutes.answer("100044", "商品不存在");
            }
            if (num <= 0) {
                return AppRoutes.answer("100045", "商品数量必须大于0");
            }
            JsonObject item = new JsonObject();
            item.addProperty("partName", AppRoutes.text(good, "goodname"));
            item.addProperty("oe", AppRoutes.text(good, "oembm"));
            item.addProperty("num", num);
            item.addProperty("price", line.get("goods_price").getAsDouble());
            item.addProperty("goodsId", AppRoutes.text(line, "goods_id"));
            item.addProperty("goodCode", AppRoutes.text(good, "goodcode"));
            item.addProperty("back", AppRoutes.text(line, "back"));
            goods.add(item);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JsonObject platform = AppRoutes.find(server.table("platforms"), "id", AppRoutes.text(client, "platformId"));
        JsonObject order = new JsonObject();
        synchronized (server) {
            JsonArray orders = server.table("appOrders");
            String prefix = "XS" + now.substring(0, 10).replace("-", "");
            int seq = 0;
            int maxId = 0;
            for (JsonElement e : orders) {
                JsonObject o = e.getAsJsonObject();
                String sn = AppRoutes.text(o, "orderSn");
                if (sn.startsWith(prefix)) {
                    seq = Math.max(seq, Integer.parseInt(sn.substring(prefix.length())));
                }
                if (o.has("id")) {
                    maxId = Math.max(maxId, o.get("id").getAsInt());
                }
            }
            order.addProperty("id", maxId + 1);
            order.addProperty("orderSn", prefix + String.format(Locale.US, "%04d", seq + 1));
            // paid online: waits for the payment; on account (挂账): goes to the business audit
            boolean onAccount = "blanknote".equals(paymentCode);
            order.addProperty("status", onAccount ? 14 : 10);
            order.addProperty("orderStatus", onAccount ? "业务审核" : AppRoutes.STATUS_NON_PAYMENT);
            order.addProperty("buyerId", Long.parseLong(buyerId));
            order.addProperty("buyerName", AppRoutes.text(address, "relation"));
            order.addProperty("buyerPhone", AppRoutes.text(address, "mobile"));
            order.addProperty("buyerAddress", AppRoutes.text(address, "region").replace(" ", "") + AppRoutes.text(address, "address"));
            order.addProperty("customerAddressId", address.get("id").getAsInt());
            order.addProperty("storeName", AppRoutes.text(client, "storeName"));
            order.addProperty("platformId", client.get("platformId").getAsInt());
            order.addProperty("platformName", platform == null ? "" : AppRoutes.text(platform, "name"));
            order.addProperty("orderAmount", number(body, "order_money"));
            order.addProperty("paidAmount", 0.0);
            order.addProperty("createTime", now);
            order.addProperty("paymentCode", paymentCode);
            order.addProperty("iftaxes", AppRoutes.text(body, "iftaxes"));
            order.addProperty("taxrate", "1".equals(AppRoutes.text(body, "iftaxes")) ? taxrate(server) : "0");
            order.addProperty("taxmoney", number(body, "taxmoney"));
            order.addProperty("transferMoney", number(body, "transfer_money"));
            order.addProperty("peferentialAmount", number(body, "peferential_amount"));
            order.addProperty("receiveTime", AppRoutes.text(body, "receiveTime"));
            order.addProperty("back", AppRoutes.text(body, "back"));
            order.add("goods", goods);
            JsonObject log = new JsonObject();
            log.addProperty("time", now);
            log.addProperty("msg", "订单已提交");
            JsonArray logs = new JsonArray();
            logs.add(log);
            order.add("logs", logs);
            for (String list : new String[]{"payments", "deliveries", "businessRemarks", "financeRemarks"}) {
                order.add(list, new JsonArray());
            }
            orders.add(order);
        }
        JsonObject appInfo = new JsonObject();
        appInfo.add("orderId", order.get("id"));
        appInfo.add("orderSn", order.get("orderSn"));
        return AppRoutes.answer(AppRoutes.OK, "开单成功", data(appInfo));
    }

    /** A money field held as text ("" when left empty). */
    private static double number(JsonObject body, String field) {
        String text = AppRoutes.text(body, field).trim();
        return text.isEmpty() ? 0.0 : Double.parseDouble(text);
    }

    private static JsonObject data(JsonObject appInfo) {
        JsonObject data = new JsonObject();
        data.add("appInfo", appInfo);
        return data;
    }
}
