/*
 * Stand-in for the two car-data platforms of the car-style pickers (valvaria.library.selectcarstyle:
 * https://api.partsdata.example/, valvaria.library.selectcarstyle1: http://api.parts-data.example/)
 * and for the data platform's oauth/token, which the pickers, EPC and the login share.
 * Records: stubs/data/selectcar.json (dataPlatformUsers, dataPlatformTokens, carBrands, carFactories,
 * carModels). A data request without a token that oauth/token handed out gets HTTP 401.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** The stand-in server's paths for this area (see StandInServer). */
class SelectCarRoutes {
    private static final String OK = "000000";

    static void register(StandInServer server) {
        server.route("/oauth/token", request -> token(server, request));

        // valvaria.library.selectcarstyle
        server.route("/interface/timer/brand/searchBrand.do", request -> {
            if (!tokenValid(server, request.param("access_token"))) {
                return unauthorized();
            }
            String keyWord = request.param("key_word", "");
            Map<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonObject brand : brands(server, keyWord)) {
                byLetter.computeIfAbsent(str(brand, "letter"), k -> new JsonArray()).add(str(brand, "brand_name"));
            }
            JsonArray allBrand = new JsonArray();
            JsonArray allLetter = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("t_letter", e.getKey());
                group.add("brand_list", e.getValue());
                allBrand.add(group);
                allLetter.add(e.getKey());
            }
            JsonObject data = new JsonObject();
            data.add("all_brand", allBrand);
            data.add("all_letter", allLetter);
            return answer(data);
        });

        server.route("/interface/timer/carmodel/searchOemAndSeries.do", request -> {
            if (!tokenValid(server, request.param("access_token"))) {
                return unauthorized();
            }
            JsonObject brand = brandByName(server, request.param("c_oem_brand", ""));
            if (brand == null) {
                return failure("100001", "未找到该品牌");
            }
            String keyWord = request.param("key_word", "");
            JsonArray list = new JsonArray();
            for (JsonObject factory : factories(server, str(brand, "brand_id"))) {
                JsonArray series = series(server, str(factory, "id"), keyWord);
                if (series.size() == 0) {
                    continue;
                }
                JsonObject oem = new JsonObject();
                oem.addProperty("c_oem_brand", str(brand, "brand_name"));
                oem.addProperty("c_oem_name", str(factory, "factory_name"));
                oem.addProperty("c_oem_name_show", str(factory, "factory_name"));
                oem.addProperty("id", str(factory, "id"));
                oem.addProperty("t_letter", str(factory, "letter"));
                oem.add("series_list", series);
                list.add(oem);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return answer(data);
        });

        server.route("/interface/timer/carmodel/searchCarModel.do", request -> {
            if (!tokenValid(server, request.param("access_token"))) {
                return unauthorized();
            }
            JsonObject factory = find(server.table("carFactories"), "id", request.param("brand_id", ""));
            if (factory == null) {
                return failure("100002", "未找到该主机厂");
            }
            JsonObject brand = find(server.table("carBrands"), "brand_id", str(factory, "brand_id"));
            String seriesName = request.param("c_series_name", "");
            String keyWord = request.param("key_word", "");
            Map<String, JsonArray> byYear = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonObject model : models(server)) {
                if (str(model, "factory_id").equals(str(factory, "id"))
                        && str(model, "series_name").equals(seriesName)
                        && contains(str(model, "sales_name"), keyWord)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", model.get("id").getAsString());
                    item.addProperty("tid", str(model, "tid"));
                    item.addProperty("c_timer_model_name", str(model, "sales_name"));
                    item.addProperty("c_model_name", str(model, "model_name"));
                    item.addProperty("c_model_year", str(model, "style_year"));
                    item.addProperty("c_series_name", seriesName);
                    item.addProperty("c_oem_brand", str(brand, "brand_name"));
                    item.addProperty("c_oem", str(factory, "factory_name"));
                    byYear.computeIfAbsent(str(model, "style_year"), k -> new JsonArray()).add(item);
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byYear.entrySet()) {
                JsonObject year = new JsonObject();
                year.addProperty("c_model_year", e.getKey());
                year.add("model_list", e.getValue());
                list.add(year);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return answer(data);
        });

        // valvaria.library.selectcarstyle1 (one path, the method parameter names the call; another
        // area needing this path adds its methods here)
        server.route("/interface/AppInfoController.do", request -> {
            String method = request.param("method", "");
            switch (method) {
                case "findBrandLy":
                    return findBrandLy(server);
                case "findSeriesByBrandName":
                    if (!tokenValid(server, request.param("access_token"))) {
                        return unauthorized();
                    }
                    return findSeriesByBrandName(server, request.param("brandName", ""));
                case "findYearAboutCarModel":
                    if (!tokenValid(server, request.param("access_token"))) {
                        return unauthorized();
                    }
                    return findYearAboutCarModel(server, request.param("brandId", ""), request.param("seriesName", ""));
                default:
                    return failure("100404", "不支持的方法：" + method);
            }
        });
    }

    /** OAuth2 password grant: checks the data-platform account and hands out a new token. */
    private static Object token(StandInServer server, StandInServer.Request request) {
        if (!"password".equals(request.param("grant_type"))) {
            return new StandInServer.Status(400, oauthError("unsupported_grant_type", "不支持的授权类型"));
        }
        JsonObject user = find(server.table("dataPlatformUsers"), "username", request.param("username", ""));
        if (user == null || !str(user, "password").equals(request.param("password", ""))) {
            return new StandInServer.Status(400, oauthError("invalid_grant", "用户名或密码错误"));
        }
        String accessToken = UUID.randomUUID().toString();
        JsonObject record = new JsonObject();
        record.addProperty("access_token", accessToken);
        record.addProperty("username", str(user, "username"));
        synchronized (server) {
            server.table("dataPlatformTokens").add(record);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", accessToken);
        answer.addProperty("token_type", "bearer");
        // This refresh token is not stored and is never accepted back, because only the password
        // grant gets past the check above. A client must log in again here, where an OAuth2 server
        // that offers the refresh_token grant would let it renew its token.
        answer.addProperty("refresh_token", UUID.randomUUID().toString());
        // The answer gives a lifetime of 43199 seconds, but tokenValid never checks a token's age.
        // A token handed out here therefore stays valid, where an OAuth2 server would let it
        // expire after expires_in seconds.
        answer.addProperty("expires_in", 43199);
        answer.addProperty("scope", "read write");
        return answer;
    }

    private static Object findBrandLy(StandInServer server) {
        Map<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonObject brand : brands(server, "")) {
            byLetter.computeIfAbsent(str(brand, "letter"), k -> new JsonArray()).add(str(brand, "brand_name"));
        }
        JsonArray allBrand = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("brand_name_letter", e.getKey());
            group.add("brand_list", e.getValue());
            allBrand.add(group);
        }
        JsonObject appInfo = new JsonObject();
        appInfo.add("all_brand", allBrand);
        return appInfo(appInfo);
    }

    private static Object findSeriesByBrandName(StandInServer server, String brandName) {
        JsonObject brand = brandByName(server, brandName);
        if (brand == null) {
            return failure("100001", "未找到该品牌");
        }
        JsonArray seriesList = new JsonArray();
        for (JsonObject factory : factories(server, str(brand, "brand_id"))) {
            JsonArray series = series(server, str(factory, "id"), "");
            if (series.size() == 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("brand_id", str(brand, "brand_id"));
            item.addProperty("brand_name", str(brand, "brand_name"));
            item.addProperty("brand_name_letter", str(brand, "letter"));
            item.addProperty("factory_name", str(factory, "factory_name"));
            item.add("series_list", series);
            seriesList.add(item);
        }
        JsonObject appInfo = new JsonObject();
        appInfo.add("seriesList", seriesList);
        return appInfo(appInfo);
    }

    /** The style years of a brand's series (per maker), newest first, each with its models. */
    private static Object findYearAboutCarModel(StandInServer server, String brandId, String seriesName) {
        JsonObject brand = find(server.table("carBrands"), "brand_id", brandId);
        if (brand == null) {
            return failure("100001", "未找到该品牌");
        }
        Map<String, JsonObject> years = new LinkedHashMap<>();
        List<JsonObject> sorted = new ArrayList<>(models(server));
        sorted.sort((a, b) -> str(b, "style_year").compareTo(str(a, "style_year")));
        for (JsonObject model : sorted) {
            JsonObject factory = find(server.table("carFactories"), "id", str(model, "factory_id"));
            if (factory == null || !str(factory, "brand_id").equals(brandId)
                    || !str(model, "series_name").equals(seriesName)) {
                continue;
            }
            String key = str(factory, "id") + "/" + str(model, "style_year");
            JsonObject year = years.get(key);
            if (year == null) {
                year = new JsonObject();
                year.addProperty("brand_id", brandId);
                year.addProperty("brand_name", str(brand, "brand_name"));
                year.addProperty("factory_name", str(factory, "factory_name"));
                year.addProperty("series_name", seriesName);
                year.addProperty("style_year", str(model, "style_year"));
                year.addProperty("model_sum", 0);
                year.add("carModelList", new JsonArray());
                years.put(key, year);
            }
            JsonObject item = new JsonObject();
            item.add("id", model.get("id"));
            item.addProperty("level_id", str(model, "level_id"));
            item.addProperty("style_year", str(model, "style_year"));
            item.addProperty("model_name", str(model, "model_name"));
            item.addProperty("sales_name", str(model, "sales_name"));
            item.addProperty("brand_name", str(brand, "brand_name"));
            item.addProperty("series_name", seriesName);
            item.addProperty("factory_name", str(factory, "factory_name"));
            item.addProperty("brand_id", brandId);
            item.add("brand_num_id", brand.get("num_id"));
            year.getAsJsonArray("carModelList").add(item);
            year.addProperty("model_sum", year.getAsJsonArray("carModelList").size());
        }
        JsonArray appInfo = new JsonArray();
        for (JsonObject year : years.values()) {
            appInfo.add(year);
        }
        JsonObject data = new JsonObject();
        data.add("appInfo", appInfo);
        return answer(data);
    }

    // ------------------------------------------------------------------------------------------

    /** Whether oauth/token handed out this token (other areas' data-platform paths may ask too). */
    static boolean tokenValid(StandInServer server, String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            return false;
        }
        synchronized (server) {
            return find(server.table("dataPlatformTokens"), "access_token", accessToken) != null;
        }
    }

    /** The data platform's answer to a missing or unknown token: HTTP 401. */
    static Object unauthorized() {
        return new StandInServer.Status(401, oauthError("invalid_token", "access_token 无效或已过期"));
    }

    private static JsonObject oauthError(String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return body;
    }

    private static JsonObject answer(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", OK);
        answer.addProperty("message", "成功");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject appInfo(JsonObject appInfo) {
        JsonObject data = new JsonObject();
        data.add("appInfo", appInfo);
        return answer(data);
    }

    private static JsonObject failure(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    /** Brands whose name holds the key word (any letter case), in the records' order. */
    private static List<JsonObject> brands(StandInServer server, String keyWord) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.table("carBrands")) {
            if (contains(str(e.getAsJsonObject(), "brand_name"), keyWord)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject brandByName(StandInServer server, String brandName) {
        return find(server.table("carBrands"), "brand_name", brandName);
    }

    private static List<JsonObject> factories(StandInServer server, String brandId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.table("carFactories")) {
            if (str(e.getAsJsonObject(), "brand_id").equals(brandId)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The distinct series of a maker's models whose name holds the key word. */
    private static JsonArray series(StandInServer server, String factoryId, String keyWord) {
        List<String> names = new ArrayList<>();
        for (JsonObject model : models(server)) {
            String name = str(model, "series_name");
            if (str(model, "factory_id").equals(factoryId) && contains(name, keyWord) && !names.contains(name)) {
                names.add(name);
            }
        }
        JsonArray series = new JsonArray();
        names.forEach(series::add);
        return series;
    }

    private static List<JsonObject> models(StandInServer server) {
        List<JsonObject> models = new ArrayList<>();
        for (JsonElement e : server.table("carModels")) {
            models.add(e.getAsJsonObject());
        }
        return models;
    }

    private static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement e : table) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(String text, String keyWord) {
        return keyWord == null || keyWord.isEmpty() || text.toLowerCase().contains(keyWord.trim().toLowerCase());
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
