/*
 * Registers the proxy-buy first step, which checks each goods_info "id|num" item against the
 * goods_list of table shopCarts and its storage, prices it (promotion price for type 1, or for
 * type 2 from lower_limit up), and groups the rows by store with a running total. It also
 * registers the picture upload, which needs a token from appSessions and keeps the bytes in memory
 * under ids counted from 8001, and image/show, which returns those bytes. Answers use shop code
 * 1000 on success.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in server's paths for the chat area's screens (see StandInServer): the proxy-buy
 * shop's first order step (buy/proxystep1, on the carts of table shopCarts) and the picture upload
 * of the picture editor (image/upload, kept in table chatImages and served back by image/show).
 */
class ChatRoutes {
    /** The uploaded pictures' bytes by id (the table chatImages holds their records). */
    private static final Map<String, byte[]> PICTURES = new LinkedHashMap<>();

    static void register(StandInServer server) {
        // goods_info "id|num,id|num": a goods or cart id of the carts, and the number to buy. The app
        // posts to "https://api.shop.example//buy/proxystep1"
        server.route("//buy/proxystep1", request -> {
            String goodsInfo = request.param("goods_info", "");
            Map<String, JsonObject> stores = new LinkedHashMap<>();
            for (String item : goodsInfo.split(",")) {
                String[] idNum = item.split("\\|");
                if (idNum.length != 2 || !idNum[1].matches("\\d+") || Integer.parseInt(idNum[1]) < 1) {
                    return shopAnswer(1401, "商品信息错误", null);
                }
                JsonObject store = null;
                JsonObject goods = null;
                for (JsonElement s : server.table("shopCarts")) {
                    for (JsonElement g : s.getAsJsonObject().getAsJsonArray("goods_list")) {
                        JsonObject o = g.getAsJsonObject();
                        if (idNum[0].equals(AppRoutes.text(o, "goods_id")) || idNum[0].equals(AppRoutes.text(o, "cart_id"))) {
                            store = s.getAsJsonObject();
                            goods = o;
                        }
                    }
                }
                if (goods == null) {
                    return shopAnswer(1402, "购物车中没有该商品", null);
                }
                int num = Integer.parseInt(idNum[1]);
                if (num > Integer.parseInt(AppRoutes.text(goods, "goods_storage"))) {
                    return shopAnswer(1403, AppRoutes.text(goods, "goods_name") + " 库存不足", null);
                }
                JsonObject cart = stores.computeIfAbsent(AppRoutes.text(store, "store_id"), id -> {
                    JsonObject c = new JsonObject();
                    c.add("goods_list", new JsonArray());
                    c.addProperty("store_goods_total_amount", "0.00");
                    return c;
                });
                cart.addProperty("store_name", AppRoutes.text(store, "store_name"));
                boolean promotion = "1".equals(AppRoutes.text(goods, "goods_promotion_type"))
                        || ("2".equals(AppRoutes.text(goods, "goods_promotion_type")) && num >= goods.get("lower_limit").getAsInt());
                String price = AppRoutes.text(goods, promotion ? "goods_promotion_price" : "goods_price");
                JsonObject row = new JsonObject();
                row.addProperty("store_id", AppRoutes.text(store, "store_id"));
                row.addProperty("goods_id", AppRoutes.text(goods, "goods_id"));
                row.addProperty("goods_name", AppRoutes.text(goods, "goods_name"));
                row.addProperty("goods_image_url", AppRoutes.text(goods, "goods_image"));
                row.addProperty("goods_num", String.valueOf(num));
                row.addProperty("goods_price", price);
                cart.getAsJsonArray("goods_list").add(row);
                double total = Double.parseDouble(AppRoutes.text(cart, "store_goods_total_amount")) + Double.parseDouble(price) * num;
                cart.addProperty("store_goods_total_amount", String.format("%.2f", total));
            }
            JsonObject result = new JsonObject();
            JsonArray cartList = new JsonArray();
            JsonArray shipping = new JsonArray();
            for (Map.Entry<String, JsonObject> e : stores.entrySet()) {
                cartList.add(e.getValue());
                JsonObject info = new JsonObject();
                info.addProperty("store_id", e.getKey());
                shipping.add(info);
            }
            result.add("store_cart_list", cartList);
            result.add("store_shipping_info", shipping);
            return shopAnswer(1000, "成功", result);
        });
        // multipart: access_token (the app login's token) and the picture as UploadForm[file]
        server.route("/api/image/upload", request -> {
            String token = request.param("access_token", "");
            boolean signedIn = false;
            for (JsonElement e : server.table("appSessions")) {
                signedIn |= !token.isEmpty() && token.equals(AppRoutes.text(e.getAsJsonObject(), "token"));
            }
            if (!signedIn) {
                return shopAnswer(1401, "请先登录", null);
            }
            byte[] picture = request.files.get("UploadForm[file]");
            if (picture == null || picture.length == 0) {
                return shopAnswer(1601, "请选择图片", null);
            }
            JsonObject record = new JsonObject();
            synchronized (PICTURES) {
                String id = String.valueOf(8001 + PICTURES.size());
                PICTURES.put(id, picture);
                record.addProperty("id", id);
                record.addProperty("pic_url", "https://" + request.host + "/api/image/show?id=" + id);
                record.addProperty("size", picture.length);
                server.table("chatImages").add(record);
            }
            return shopAnswer(1000, "上传成功", record);
        });
        server.route("/api/image/show", request -> {
            byte[] picture = PICTURES.get(request.param("id", ""));
            return picture != null ? picture : shopAnswer(1602, "图片不存在", null);
        });
    }

    /** The shop API's answer: code (1000 on success), message, result. */
    private static JsonObject shopAnswer(int code, String message, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (result != null) {
            answer.add("result", result);
        }
        return answer;
    }
}
