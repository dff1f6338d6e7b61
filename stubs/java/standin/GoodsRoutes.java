/*
 * Registers handlers for the goods list, single goods, category tree, price levels, uploads,
 * downloads and car models, all answered from the server's JSON tables through AppRoutes helpers.
 * Several handlers change those tables in place. Shelving rewrites clzt and delete removes the
 * row. Add and update copy fields from the first goodsInfos entry, and a new goods item gets an id
 * one past the largest numeric id, never below 3001. addGoodsParameters replaces the matching
 * oil-filter entry and copies it onto every goods row with that product_number. An upload keeps
 * its bytes in FILES under an id above every attach id in goodsAttachments and enquiryAttachments,
 * never below 9001. Lists page with a 1-based pageNo, so pageNo 2 with pageSize 10 returns matches
 * 10 to 19. A price level with no saved data is priced at base times discount over 100, rounded to
 * cents: a base of 120 and a discount of 85 give 102.0, where referField 1 takes inprice as the
 * base and any other value takes price.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stand-in server's paths for goods (see StandInServer).
 *
 * BaseApis (https://www.server.example/api/): the goods list (interface/wms/wmsGoods/queryWmsGoods.do), one goods
 * item (getWmsGoodsById.do), and on interface/AppInfoController.do by "method": shelve/unshelve, delete, add,
 * update, brands of a goods type, quality sources, product types, matching oil-filter parameters, extended
 * parameters, related product numbers, the price strategy per customer level and the company's platforms;
 * fileController.do upload (the bytes kept under the new attach id). The data platform: the goods categories
 * (interface/timer/goodsclassify/...).
 * The legacy xUtils host (http://www.autoparts.example/uplus//interface/...): the goods list (overstocked goods)
 * and one goods item, and the category tree (findCategoryByParentId.do, queryCategoryTreeByName.do). The file
 * server's one download (fileController.do?method=download): an uploaded file's bytes, or a placeholder picture
 * for the seed attachments of goods.json and enquiry.json (EnquiryRoutes' enquiryAttachments); else 404.
 *
 * Records (stubs/data/goods.json): goods (the detail shape, with companyId and isOverstocked), goodsCategories,
 * goodsCategoryTree (the legacy host's categories), goodsBrands (per goods type), goodsQualitySources,
 * goodsProductTypes, goodsOilFilterParams (the catalogue that "匹配" searches), goodsCustomerLevels,
 * goodsAttachments (uploaded pictures).
 */
class GoodsRoutes {
    private static final String OK = AppRoutes.OK;
    /** The uploaded files' bytes by attach id (the table goodsAttachments holds their records). */
    private static final Map<String, byte[]> FILES = new HashMap<>();

    /** clztStatus of the goods list: 1 所有, 2 现货, 3 缺货, 4 已上架, 5 已下架. */
    static void register(StandInServer server) {
        StandInServer.Route list = request -> goodsList(server, request);
        server.route("/api/interface/wms/wmsGoods/queryWmsGoods.do", list);
        server.route("/uplus//interface/wms/wmsGoods/queryWmsGoods.do", list);
        server.route("/uplus/interface/wms/wmsGoods/queryWmsGoods.do", list);

        StandInServer.Route byId = request -> {
            JsonObject goods = AppRoutes.find(server.table("goods"), "id",
                    request.param("goodsId", request.param("goodId")));
            if (goods == null) {
                return AppRoutes.answer("100001", "商品不存在");
            }
            JsonObject answer = AppRoutes.answer(OK, "查询成功");
            answer.add("result", detail(goods));
            return answer;
        };
        server.route("/api/interface/wms/wmsGoods/getWmsGoodsById.do", byId);
        server.route("/uplus//interface/wms/wmsGoods/getWmsGoodsById.do", byId);
        server.route("/uplus/interface/wms/wmsGoods/getWmsGoodsById.do", byId);

        // The category tree of the goods form's category screens: the children of "id" (the top level
        // without one), or the categories whose name holds "searchStr".
        StandInServer.Route children = request -> categories(server, "parentId", request.param("id", ""));
        server.route("/uplus//interface/wms/wmsGoods/findCategoryByParentId.do", children);
        server.route("/uplus/interface/wms/wmsGoods/findCategoryByParentId.do", children);
        StandInServer.Route byName = request -> categories(server, "valueMeaning", request.param("searchStr", ""));
        server.route("/uplus//interface/wms/wmsGoods/queryCategoryTreeByName.do", byName);
        server.route("/uplus/interface/wms/wmsGoods/queryCategoryTreeByName.do", byName);

        server.route("/interface/timer/goodsclassify/getClassifyData.do", request -> {
            JsonObject data = new JsonObject();
            data.add("list", server.table("goodsCategories").deepCopy());
            return AppRoutes.answer(OK, "查询成功", data);
        });

        appInfo(server, "updateGoodsClzt", request -> {
            JsonObject goods = AppRoutes.find(server.table("goods"), "id", request.param("goodsId"));
            String clzt = request.param("clzt", "");
            if (goods == null) {
                return AppRoutes.answer("100001", "商品不存在");
            }
            if (!"1".equals(clzt) && !"0".equals(clzt)) {
                return AppRoutes.answer("100002", "商品状态不正确");
            }
            goods.addProperty("clzt", "1".equals(clzt) ? "上架" : "下架");
            return AppRoutes.answer(OK, "修改成功", appInfo(goods.get("clzt").getAsString()));
        });
        appInfo(server, "deleteGoodById", request -> {
            JsonArray table = server.table("goods");
            JsonObject goods = AppRoutes.find(table, "id", request.param("goodsId"));
            if (goods == null) {
                return AppRoutes.answer("100001", "商品不存在");
            }
            table.remove(goods);
            return AppRoutes.answer(OK, "删除成功", appInfo("删除成功"));
        });
        appInfo(server, "addGoods", request -> saveGoods(server, request, true));
        appInfo(server, "updateGoods", request -> saveGoods(server, request, false));
        appInfo(server, "findBrandAboutGoodType", request -> {
            JsonObject brands = AppRoutes.find(server.table("goodsBrands"), "goodsType", request.param("goodsType"));
            JsonObject appInfo = new JsonObject();
            appInfo.add("brandList", brands == null ? new JsonArray() : brands.get("brandList").deepCopy());
            return AppRoutes.answer(OK, "查询成功", appInfo(appInfo));
        });
        appInfo(server, "findPzName", request ->
                AppRoutes.answer(OK, "查询成功", appInfo(server.table("goodsQualitySources").deepCopy())));
        appInfo(server, "findPropertyByGoodType", request -> {
            JsonObject types = AppRoutes.find(server.table("goodsProductTypes"), "goodsType", request.param("goodsType"));
            if (types == null) {
                return AppRoutes.answer("100003", "该分类没有产品类型");
            }
            return AppRoutes.answer(OK, "查询成功", appInfo(types.get("types").deepCopy()));
        });
        appInfo(server, "findMatchDataByBrandAndNum", request -> {
            JsonObject match = matchOilFilter(server, request.param("brand", ""), request.param("productNumber", ""));
            if (match == null) {
                return AppRoutes.answer("100004", "没有匹配到数据");
            }
            return AppRoutes.answer(OK, "匹配成功", appInfo(match));
        });
        appInfo(server, "findParameterAboutGoodType", request -> {
            JsonObject goods = AppRoutes.find(server.table("goods"), "id", request.param("goodId"));
            if (goods == null || !goods.has("wmsGoodsOilFilter")) {
                return AppRoutes.answer("100001", "没有该商品的参数");
            }
            return AppRoutes.answer(OK, "查询成功", appInfo(goods.get("wmsGoodsOilFilter").deepCopy()));
        });
        appInfo(server, "addGoodsParameters", request -> {
            JsonObject body = request.json();
            String number = AppRoutes.text(body, "product_number");
            if (number.isEmpty()) {
                return AppRoutes.answer("100005", "商品编码不能为空");
            }
            JsonObject params = body.has("goodTypeParamers") && body.get("goodTypeParamers").isJsonObject()
                    ? body.getAsJsonObject("goodTypeParamers").deepCopy() : new JsonObject();
            params.addProperty("product_number", number);
            JsonArray catalogue = server.table("goodsOilFilterParams");
            JsonObject old = matchOilFilter(server, AppRoutes.text(params, "brand"), number);
            if (old != null) {
                catalogue.remove(old);
            }
            catalogue.add(params);
            for (JsonElement e : server.table("goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (number.equals(AppRoutes.text(goods, "product_number"))) {
                    goods.add("wmsGoodsOilFilter", params.deepCopy());
                    if (body.has("relevancyBrand")) {
                        goods.add("brandNumbers", body.get("relevancyBrand").deepCopy());
                    }
                    if (body.has("modelList")) {
                        goods.add("modelList", body.get("modelList").deepCopy());
                    }
                }
            }
            return AppRoutes.answer(OK, "保存成功", appInfo("保存成功"));
        });
        appInfo(server, "findCodeByBrand", request -> {
            String brand = request.param("brandName", "");
            String productType = request.param("productType", "");
            JsonArray numbers = new JsonArray();
            for (JsonElement e : server.table("goods")) {
                JsonObject goods = e.getAsJsonObject();
                JsonObject filter = goods.has("wmsGoodsOilFilter") ? goods.getAsJsonObject("wmsGoodsOilFilter") : null;
                if (brand.equals(AppRoutes.text(goods, "brand_name")) && (productType.isEmpty()
                        || filter != null && productType.equals(AppRoutes.text(filter, "product_type")))) {
                    numbers.add(AppRoutes.text(goods, "product_number"));
                }
            }
            JsonObject appInfo = new JsonObject();
            appInfo.add("productNumbers", numbers);
            return AppRoutes.answer(OK, "查询成功", appInfo(appInfo));
        });
        appInfo(server, "getCustomerLevelCustomerByGoodsId", request -> {
            double price = number(request.param("price"));
            double inprice = number(request.param("inprice"));
            JsonObject goods = AppRoutes.find(server.table("goods"), "id", request.param("id"));
            JsonArray levels = new JsonArray();
            for (JsonElement e : server.table("goodsCustomerLevels")) {
                JsonObject level = e.getAsJsonObject().deepCopy();
                JsonObject saved = savedLevel(goods, level.get("levelId").getAsInt());
                if (saved != null) {
                    level.addProperty("price", number(AppRoutes.text(saved, "price")));
                    level.addProperty("minBuy", AppRoutes.text(saved, "minBuy"));
                    level.addProperty("allowBuyFlag", AppRoutes.text(saved, "allowBuyFlag"));
                } else {
                    double base = level.get("referField").getAsInt() == 1 ? inprice : price;
                    level.addProperty("price", Math.round(base * level.get("discount").getAsInt()) / 100.0);
                    level.addProperty("minBuy", "1");
                    level.addProperty("allowBuyFlag", "1");
                }
                level.addProperty("platformId", number(request.param("platformId")));
                levels.add(level);
            }
            JsonObject appInfo = new JsonObject();
            appInfo.add("goodLevels", levels);
            return AppRoutes.answer(OK, "查询成功", appInfo(appInfo));
        });
        appInfo(server, "findPlatformDefListByCompanyId", request -> {
            JsonArray platforms = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : server.table("appUsers")) {
                JsonObject user = e.getAsJsonObject();
                if (!user.has("platformDefs")) {
                    continue;
                }
                for (JsonElement p : user.getAsJsonArray("platformDefs")) {
                    String id = AppRoutes.text(p.getAsJsonObject(), "id");
                    if (!seen.contains(id)) {
                        seen.add(id);
                        JsonObject platform = p.getAsJsonObject().deepCopy();
                        platform.remove("data2_password");
                        platforms.add(platform);
                    }
                }
            }
            return AppRoutes.answer(OK, "查询成功", platforms);
        });

        server.route("/api/fileController.do?method=upload", request -> {
            JsonObject answer = new JsonObject();
            if (request.files.isEmpty()) {
                answer.addProperty("state", "FAIL");
                return answer;
            }
            JsonArray attachments = server.table("goodsAttachments");
            String name = request.files.keySet().iterator().next();
            int attachId = 9001;
            synchronized (FILES) {
                // after every seed attachment, the goods' and the enquiries'
                for (JsonElement e : attachments) {
                    attachId = Math.max(attachId, e.getAsJsonObject().get("attachId").getAsInt() + 1);
                }
                for (JsonElement e : server.table("enquiryAttachments")) {
                    attachId = Math.max(attachId, e.getAsInt() + 1);
                }
                JsonObject attachment = new JsonObject();
                attachment.addProperty("attachId", attachId);
                attachment.addProperty("name", name);
                attachments.add(attachment);
                FILES.put(String.valueOf(attachId), request.files.get(name));
            }
            answer.addProperty("state", "SUCCESS");
            answer.addProperty("attachId", attachId);
            answer.addProperty("url", "http://files.example/uplus//fileController.do?method=download&attachId=" + attachId);
            return answer;
        });
        // the one download of the file host: an upload's own bytes, else a seed attachment's placeholder picture
        StandInServer.Route download = request -> {
            String id = request.param("attachId", "");
            JsonObject attachment = AppRoutes.find(server.table("goodsAttachments"), "attachId", id);
            synchronized (FILES) {
                if (attachment != null && FILES.containsKey(id)) {
                    return FILES.get(id);
                }
            }
            for (JsonElement known : server.table("enquiryAttachments")) {
                if (known.getAsString().equals(id)) {
                    return EpcRoutes.png("attach/" + id);
                }
            }
            if (attachment == null) {
                return new StandInServer.Status(404, AppRoutes.answer("404", "附件不存在"));
            }
            return png(attachment.get("attachId").getAsInt());
        };
        server.route("/uplus//fileController.do?method=download", download);
        server.route("/uplus/fileController.do?method=download", download);
        carModels(server);
    }

    /**
     * The car models a goods item fits (legacy xUtils host, /uplus//interface/wms/wmsGoods/): brands grouped by
     * initial, a brand's series, a series' models (filtered by year and engine), and models found by code or name.
     * Records: goodsCarBrands, goodsCarSeries, goodsCarModels.
     */
    private static void carModels(StandInServer server) {
        String base = "/uplus//interface/wms/wmsGoods/";
        server.route(base + "getBrandByBrandInitial.do", request -> {
            String first = request.param("first", "");
            JsonArray keys = new JsonArray();
            JsonArray groups = new JsonArray();
            java.util.TreeMap<String, JsonArray> byInitial = new java.util.TreeMap<>();
            for (JsonElement e : server.table("goodsCarBrands")) {
                JsonObject brand = e.getAsJsonObject();
                String initial = AppRoutes.text(brand, "first");
                if (first.isEmpty() || first.equalsIgnoreCase(initial)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", AppRoutes.text(brand, "id"));
                    item.addProperty("image", AppRoutes.text(brand, "image"));
                    item.addProperty("name", AppRoutes.text(brand, "name"));
                    byInitial.computeIfAbsent(initial, k -> new JsonArray()).add(item);
                }
            }
            for (java.util.Map.Entry<String, JsonArray> group : byInitial.entrySet()) {
                keys.add(group.getKey());
                groups.add(group.getValue());
            }
            JsonObject result = new JsonObject();
            result.add("first_key", keys);
            result.add("brand_list", groups);
            JsonObject answer = AppRoutes.answer(OK, "查询成功");
            answer.add("result", result);
            return answer;
        });
        server.route(base + "getSeriesId.do", request -> {
            JsonArray body = new JsonArray();
            for (JsonElement e : server.table("goodsCarSeries")) {
                JsonObject series = e.getAsJsonObject();
                if (AppRoutes.text(series, "brand_id").equals(request.param("brand_id", ""))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("series_id", AppRoutes.text(series, "series_id"));
                    item.addProperty("series_name", AppRoutes.text(series, "series_name"));
                    body.add(item);
                }
            }
            JsonObject answer = AppRoutes.answer(OK, "查询成功");
            answer.add("body", body);
            return answer;
        });
        server.route(base + "getCarType.do", request -> {
            JsonArray body = new JsonArray();
            for (JsonElement e : server.table("goodsCarModels")) {
                JsonObject model = e.getAsJsonObject();
                JsonObject series = AppRoutes.find(server.table("goodsCarSeries"), "series_id", AppRoutes.text(model, "series_id"));
                String brandId = series == null ? "" : AppRoutes.text(series, "brand_id");
                if (matches(model, "series_id", request.param("series_id", ""))
                        && (request.param("brand_id", "").isEmpty() || request.param("brand_id").equals(brandId))
                        && matches(model, "style_year", request.param("style_year", ""))
                        && matches(model, "engine_size", request.param("engine_size", ""))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uqi_checode", AppRoutes.text(model, "uqi_checode"));
                    item.addProperty("uqi_checode_name", AppRoutes.text(model, "uqi_checode_name"));
                    body.add(item);
                }
            }
            JsonObject answer = AppRoutes.answer(OK, "查询成功");
            answer.add("body", body);
            return answer;
        });
        server.route(base + "getBrandByCarModelName.do", request -> {
            String name = request.param("name", "").trim().toUpperCase(Locale.ROOT);
            int pageNo = Math.max(1, request.intParam("pageNo", 1));
            int pageSize = Math.max(1, request.intParam("pageSize", 100));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.table("goodsCarModels")) {
                JsonObject model = e.getAsJsonObject();
                if (!name.isEmpty() && (AppRoutes.text(model, "uqi_checode").toUpperCase(Locale.ROOT).contains(name)
                        || AppRoutes.text(model, "uqi_checode_name").toUpperCase(Locale.ROOT).contains(name))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("model_id", AppRoutes.text(model, "uqi_checode"));
                    item.addProperty("model_name", AppRoutes.text(model, "uqi_checode_name"));
                    found.add(item);
                }
            }
            JsonArray result = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
                result.add(found.get(i));
            }
            JsonObject answer = AppRoutes.answer(OK, "查询成功");
            answer.add("result", result);
            return answer;
        });
    }

    /** The tree's entries whose parentId is the value, or whose name holds it; "result" is [] when none. */
    private static JsonObject categories(StandInServer server, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : server.table("goodsCategoryTree")) {
            String text = e.getAsJsonObject().get(field).getAsString();
            if ("parentId".equals(field) ? text.equals(value) : !value.isEmpty() && text.contains(value)) {
                found.add(e.deepCopy());
            }
        }
        JsonObject answer = AppRoutes.answer(OK, "查询成功");
        answer.add("result", found);
        return answer;
    }

    /** An empty condition matches every record. */
    private static boolean matches(JsonObject record, String field, String condition) {
        return condition.isEmpty() || condition.equals(AppRoutes.text(record, field));
    }

    private static void appInfo(StandInServer server, String method, StandInServer.Route route) {
        server.route("/api/interface/AppInfoController.do?method=" + method, route);
    }

    /** {"appInfo": value}, the data of the AppInfoController answers. */
    private static JsonObject appInfo(Object value) {
        JsonObject data = new JsonObject();
        if (value instanceof JsonElement) {
            data.add("appInfo", (JsonElement) value);
        } else {
            data.addProperty("appInfo", String.valueOf(value));
        }
        return data;
    }

    private static JsonObject goodsList(StandInServer server, StandInServer.Request request) {
        String companyId = request.param("companyId", "");
        String condition = request.param("condition", "").trim().toLowerCase(Locale.ROOT);
        String status = request.param("clztStatus", "1");
        String goodType = request.param("goodType", "");
        String overstocked = request.param("isOverstocked", "0");
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.table("goods")) {
            JsonObject goods = e.getAsJsonObject();
            int qty = (int) number(AppRoutes.text(goods, "qty"));
            String clzt = AppRoutes.text(goods, "clzt");
            boolean statusMatches = "2".equals(status) ? qty > 0
                    : "3".equals(status) ? qty <= 0
                    : "4".equals(status) ? "上架".equals(clzt)
                    : "5".equals(status) ? "下架".equals(clzt)
                    : true;
            if (companyId.equals(AppRoutes.text(goods, "companyId"))
                    && overstocked.equals(AppRoutes.text(goods, "isOverstocked"))
                    && (goodType.isEmpty() || goodType.equals(AppRoutes.text(goods, "good_type")))
                    && statusMatches
                    && (condition.isEmpty() || contains(goods, condition))) {
                found.add(goods);
            }
        }
        JsonArray result = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            JsonObject goods = found.get(i);
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "good_type", "goodname", "goodcode", "pictuerId", "clzt",
                    "brand_name", "product_number", "unit", "overstockedDiscount", "overstockedTel"}) {
                row.addProperty(field, AppRoutes.text(goods, field));
            }
            row.addProperty("qty", AppRoutes.text(goods, "qty"));
            row.addProperty("price", AppRoutes.text(goods, "price"));
            result.add(row);
        }
        JsonObject answer = AppRoutes.answer(OK, "查询成功");
        answer.addProperty("total", found.size());
        answer.add("result", result);
        return answer;
    }

    private static boolean contains(JsonObject goods, String condition) {
        for (String field : new String[]{"goodname", "goodcode", "product_number", "brand_name", "itemtm"}) {
            if (AppRoutes.text(goods, field).toLowerCase(Locale.ROOT).contains(condition)) {
                return true;
            }
        }
        return false;
    }

    /** GoodsDetialEntity: attachId, data (the goods fields), modelList, brandNumbers, modelName. */
    private static JsonObject detail(JsonObject goods) {
        JsonObject data = goods.deepCopy();
        data.remove("modelList");
        data.remove("brandNumbers");
        data.remove("pictuerId");
        JsonObject detail = new JsonObject();
        detail.addProperty("attachId", AppRoutes.text(goods, "pictuerId"));
        detail.add("data", data);
        JsonArray models = goods.has("modelList") ? goods.getAsJsonArray("modelList").deepCopy() : new JsonArray();
        detail.add("modelList", models);
        detail.add("brandNumbers", goods.has("brandNumbers") ? goods.get("brandNumbers").deepCopy() : new JsonArray());
        JsonArray modelName = new JsonArray();
        int i = 1;
        for (JsonElement e : models) {
            JsonObject m = e.getAsJsonObject();
            JsonObject name = new JsonObject();
            name.addProperty("id", i++);
            name.addProperty("goodsId", (int) number(AppRoutes.text(goods, "id")));
            name.addProperty("modelId", AppRoutes.text(m, "id"));
            name.addProperty("modelName", (AppRoutes.text(m, "brand_name") + " " + AppRoutes.text(m, "series_name")
                    + " " + AppRoutes.text(m, "style_year")).trim());
            modelName.add(name);
        }
        detail.add("modelName", modelName);
        return detail;
    }

    /** The JSON body {"goodsInfos":[GoodDataBean]} of addGoods / updateGoods. */
    private static JsonObject saveGoods(StandInServer server, StandInServer.Request request, boolean add) {
        JsonObject body = request.json();
        JsonArray infos = body.has("goodsInfos") ? body.getAsJsonArray("goodsInfos") : new JsonArray();
        if (infos.size() == 0) {
            return AppRoutes.answer("100006", "没有商品数据");
        }
        JsonObject in = infos.get(0).getAsJsonObject();
        if (AppRoutes.text(in, "goodname").isEmpty()) {
            return AppRoutes.answer("100007", "商品名称不能为空");
        }
        JsonObject category = AppRoutes.find(server.table("goodsCategories"), "code", AppRoutes.text(in, "good_type"));
        if (category == null) {
            return AppRoutes.answer("100008", "商品分类不存在");
        }
        JsonArray table = server.table("goods");
        JsonObject goods;
        if (add) {
            int id = 3001;
            for (JsonElement e : table) {
                id = Math.max(id, (int) number(AppRoutes.text(e.getAsJsonObject(), "id")) + 1);
            }
            goods = new JsonObject();
            goods.addProperty("id", String.valueOf(id));
            goods.addProperty("companyId", "1001");
            goods.addProperty("clzt", "下架");
            goods.addProperty("isOverstocked", "0");
            table.add(goods);
        } else {
            goods = AppRoutes.find(table, "id", AppRoutes.text(in, "id"));
            if (goods == null) {
                return AppRoutes.answer("100001", "商品不存在");
            }
        }
        for (String field : new String[]{"pictuerId", "product_number", "goodname", "goodcode", "brand_name", "pzname",
                "pzid", "itemtm", "depot_name", "allocation", "productarea", "shelf_life", "unit", "package_spec",
                "inprice"}) {
            goods.addProperty(field, AppRoutes.text(in, field));
        }
        goods.addProperty("good_type", AppRoutes.text(in, "good_type"));
        goods.addProperty("goodTypeName", AppRoutes.text(category, "name"));
        goods.addProperty("qty", (int) number(AppRoutes.text(in, "qty")));
        goods.addProperty("price", number(AppRoutes.text(in, "price")));
        for (String field : new String[]{"wmsGoodsOilFilter", "modelList", "brandNumbers", "customerLevelData"}) {
            if (in.has(field) && !in.get(field).isJsonNull()) {
                goods.add(field, in.get(field).deepCopy());
            } else if (add && !"wmsGoodsOilFilter".equals(field)) {
                goods.add(field, new JsonArray());
            }
        }
        return AppRoutes.answer(OK, add ? "新增成功" : "修改成功", appInfo(AppRoutes.text(goods, "id")));
    }

    private static JsonObject savedLevel(JsonObject goods, int levelId) {
        if (goods == null || !goods.has("customerLevelData") || !goods.get("customerLevelData").isJsonArray()) {
            return null;
        }
        for (JsonElement e : goods.getAsJsonArray("customerLevelData")) {
            JsonObject level = e.getAsJsonObject();
            if (level.has("levelId") && level.get("levelId").getAsInt() == levelId) {
                return level;
            }
        }
        return null;
    }

    private static JsonObject matchOilFilter(StandInServer server, String brand, String productNumber) {
        String wanted = productNumber.replace(" ", "");
        for (JsonElement e : server.table("goodsOilFilterParams")) {
            JsonObject params = e.getAsJsonObject();
            if ((brand.isEmpty() || brand.equals(AppRoutes.text(params, "brand")))
                    && AppRoutes.text(params, "product_number").replace(" ", "").equalsIgnoreCase(wanted)) {
                return params;
            }
        }
        for (JsonElement e : server.table("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.has("wmsGoodsOilFilter") && brand.equals(AppRoutes.text(goods, "brand_name"))
                    && AppRoutes.text(goods, "product_number").replace(" ", "").equalsIgnoreCase(wanted)) {
                return goods.getAsJsonObject("wmsGoodsOilFilter");
            }
        }
        return null;
    }

    private static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A 48x48 PNG in one colour chosen by the attach id, so that each picture differs. */
    static byte[] png(int seed) throws java.io.IOException {
        int size = 48;
        int rgb = 0x406080 + (seed * 0x2A1B3 & 0x7F7F7F);
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            int row = y * (size * 3 + 1);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8),
                (byte) data.length});
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
