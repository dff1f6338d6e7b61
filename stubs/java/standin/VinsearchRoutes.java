/*
 * A VIN decodes only through the vinModels records: the first rule whose wmi_vds is a prefix of
 * the VIN and whose year_code equals its tenth character wins. Any VIN no rule covers answers
 * 100004, though it is still logged with status 2.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's paths for this area (see StandInServer): the car-data platform's VIN
 * decoding (getOnlyTid.do, the car-style picker's host) and the data platform's VIN search history
 * of the signed-in account (search/list_vin_record, search/del_vin_record).
 * Records: stubs/data/vinsearch.json. "vinModels" decode a VIN by its maker and descriptor
 * (positions 1-8) and its model-year code (position 10) to a car model's tid; the car itself is
 * the EPC catalogue's record (epc_cars, EpcRoutes). Every decoding is logged in "vinSearchLogs"
 * for the account of the token (status 1 found, 2 not found). All paths need a token that the data
 * platform's oauth/token handed out (SelectCarRoutes), else HTTP 401.
 */
class VinsearchRoutes {
    private static final String OK = "000000";

    static void register(StandInServer server) {
        server.route("/interface/timer/carmodel/getOnlyTid.do", request -> {
            String username = account(server, request.param("access_token"));
            if (username == null) {
                return SelectCarRoutes.unauthorized();
            }
            String vin = request.param("vin", "").trim().toUpperCase();
            if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
                return answer("100003", "车架号格式错误", null);
            }
            JsonObject car = null;
            for (JsonElement e : server.table("vinModels")) {
                JsonObject rule = e.getAsJsonObject();
                if (vin.startsWith(str(rule, "wmi_vds")) && str(rule, "year_code").equals(vin.substring(9, 10))) {
                    car = find(server.table("epc_cars"), "tid", str(rule, "tid"));
                    break;
                }
            }
            log(server, username, vin, car);
            if (car == null) {
                return answer("100004", "未查询到该车架号对应的车型", null);
            }
            return answer(OK, "成功", car.deepCopy());
        });

        server.route("/search/list_vin_record", request -> {
            String username = account(server, request.param("access_token"));
            if (username == null) {
                return SelectCarRoutes.unauthorized();
            }
            String key = request.param("key", "").trim().toUpperCase();
            List<JsonObject> found = new ArrayList<>();
            synchronized (server) {
                for (JsonElement e : server.table("vinSearchLogs")) {
                    JsonObject record = e.getAsJsonObject();
                    if (!str(record, "username").equals(username)) {
                        continue;
                    }
                    JsonObject car = find(server.table("epc_cars"), "tid", str(record, "tid"));
                    String modelName = car == null ? "" : str(car, "c_timer_model_name");
                    if (str(record, "vin").contains(key) || modelName.toUpperCase().contains(key)) {
                        JsonObject log = new JsonObject();
                        log.add("id", record.get("id"));
                        log.add("vin", record.get("vin"));
                        log.add("tid", record.get("tid"));
                        log.add("status", record.get("status"));
                        log.add("ctime", record.get("ctime"));
                        log.add("carData", car == null ? new JsonObject() : car.deepCopy());
                        found.add(log);
                    }
                }
            }
            found.sort((a, b) -> Long.compare(b.get("ctime").getAsLong(), a.get("ctime").getAsLong()));
            JsonArray logs = new JsonArray();
            found.forEach(logs::add);
            JsonObject data = new JsonObject();
            data.add("vinSearchLogs", logs);
            return answer(OK, "成功", data);
        });

        server.route("/search/del_vin_record", request -> {
            String username = account(server, request.param("access_token"));
            if (username == null) {
                return SelectCarRoutes.unauthorized();
            }
            String id = request.param("id", "");
            synchronized (server) {
                JsonArray logs = server.table("vinSearchLogs");
                for (int i = 0; i < logs.size(); i++) {
                    JsonObject record = logs.get(i).getAsJsonObject();
                    if (str(record, "id").equals(id) && str(record, "username").equals(username)) {
                        logs.remove(i);
                        return answer(OK, "删除成功", null);
                    }
                }
            }
            return answer("100005", "记录不存在", null);
        });
    }

    /** The data-platform account that oauth/token handed this token to, or null. */
    private static String account(StandInServer server, String accessToken) {
        if (!SelectCarRoutes.tokenValid(server, accessToken)) {
            return null;
        }
        synchronized (server) {
            return str(find(server.table("dataPlatformTokens"), "access_token", accessToken), "username");
        }
    }

    private static void log(StandInServer server, String username, String vin, JsonObject car) {
        synchronized (server) {
            JsonArray logs = server.table("vinSearchLogs");
            long id = 0;
            for (JsonElement e : logs) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", id + 1);
            record.addProperty("username", username);
            record.addProperty("vin", vin);
            record.addProperty("tid", car == null ? "" : str(car, "tid"));
            record.addProperty("status", car == null ? 2 : 1);
            record.addProperty("ctime", System.currentTimeMillis());
            logs.add(record);
        }
    }

    private static JsonObject answer(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject find(JsonArray table, String key, String value) {
        for (JsonElement e : table) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
