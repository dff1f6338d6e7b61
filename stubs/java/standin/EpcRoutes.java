/*
 * Registers handlers that answer EPC catalogue queries from the server's in-memory JSON tables and
 * never change them. Each data handler first checks access_token against dataPlatformTokens, then
 * scans its tables in order, matching fields by exact string equality through is(), and wraps the
 * result as code, message and data. A null parameter matches no record, so a missing tid, oe or
 * path gives a not-found answer or an empty list instead of an exception. The two picture paths
 * answer with a 48x48 PNG built by png(): its single colour comes from the path's hashCode, and
 * its raw rows are deflated into one IDAT chunk between IHDR and IEND, each chunk with its CRC32.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The stand-in server's paths for this area (see StandInServer): the data platform's EPC catalogue
 * (epc UdateApis) and its pictures. Records: epc_cars (the car models by tid), epc_groups (a car's
 * assembly groups: "timer" = standard, "assembly" = original factory), epc_sub_assemblies (the rows
 * of a group), epc_pictures (the pictures of a sub-assembly), epc_parts (the parts drawn on each
 * picture page) and epc_replacements (original-factory and brand replacements of an OE number).
 * Every request needs an access_token that the data platform's /oauth/token (SelectCarRoutes) handed
 * out, kept in the records dataPlatformTokens.
 */
class EpcRoutes {
    static final String OK = "000000";

    static void register(StandInServer server) {
        server.route("/interface/timer/carmodel/getOneByTid.do", request -> {
            if (!tokenValid(server, request)) {
                return invalidToken();
            }
            JsonObject car = find(server.table("epc_cars"), "tid", request.param("tid"));
            if (car == null) {
                return answer("000001", "未找到该车型", null);
            }
            return answer(OK, "成功", car);
        });

        server.route("/interface/timer/standardparts/getAllCatalogue.do", request -> {
            if (!tokenValid(server, request)) {
                return invalidToken();
            }
            String tid = request.param("tid");
            if (find(server.table("epc_cars"), "tid", tid) == null) {
                return answer("000001", "未找到该车型", null);
            }
            JsonObject data = new JsonObject();
            data.add("timer_list", catalogue(server, tid, "timer"));
            data.add("assembly_list", catalogue(server, tid, "assembly"));
            return answer(OK, "成功", data);
        });

        server.route("/interface/timer/carpart/getPicInfoByAssemblyId.do", request -> {
            if (!tokenValid(server, request)) {
                return invalidToken();
            }
            return pictures(server, request.param("tid"), "timer_assembly_id", request.param("timer_assembly_id"),
                    null, null);
        });

        server.route("/interface/timer/carpart/getPicInfoByFactoryType.do", request -> {
            if (!tokenValid(server, request)) {
                return invalidToken();
            }
            return pictures(server, request.param("tid"), "assembly", request.param("assembly"),
                    "sub_assembly", request.param("sub_assembly"));
        });

        server.route("/interface/timer/carpart/listCarPartByEpcAndTid.do", request -> {
            if (!tokenValid(server, request)) {
                return invalidToken();
            }
            String tid = request.param("tid");
            String picNum = request.param("pic_num");
            // one page per picture of the pic_num, each with the parts drawn on it
            Map<String, JsonArray> pages = new LinkedHashMap<>();
            for (JsonElement e : server.table("epc_parts")) {
                JsonObject part = e.getAsJsonObject();
                if (is(part, "tid", tid) && is(part, "pic_num", picNum)) {
                    pages.computeIfAbsent(text(part, "pic_path"), k -> new JsonArray()).add(part);
                }
            }
            JsonArray picPaths = new JsonArray();
            for (Map.Entry<String, JsonArray> page : pages.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("pic_path", page.getKey());
                o.add("list", page.getValue());
                picPaths.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("picPaths", picPaths);
            return answer(OK, "成功", data);
        });

        server.route("/interface/timer/carpart/partsinfobytidandoe.do", request -> {
            if (!tokenValid(server, request)) {
                return invalidToken();
            }
            String tid = request.param("tid");
            String oe = request.param("oe");
            JsonObject part = null;
            JsonArray carModels = new JsonArray();
            for (JsonElement e : server.table("epc_parts")) {
                JsonObject p = e.getAsJsonObject();
                if (!is(p, "kps_code", oe)) {
                    continue;
                }
                if (is(p, "tid", tid)) {
                    part = p;
                }
                // every car model that uses this OE number, once
                JsonObject car = find(server.table("epc_cars"), "tid", text(p, "tid"));
                if (car != null && find(carModels, "tid", text(car, "tid")) == null) {
                    JsonObject model = new JsonObject();
                    for (String key : new String[]{"id", "tid", "c_oem_brand", "c_oem_name", "c_timer_model_name"}) {
                        model.add(key, car.get(key));
                    }
                    carModels.add(model);
                }
            }
            if (part == null) {
                return answer("000001", "该车型没有此配件", null);
            }
            JsonArray factory = new JsonArray();
            JsonArray brand = new JsonArray();
            for (JsonElement e : server.table("epc_replacements")) {
                JsonObject r = e.getAsJsonObject();
                if (is(r, "oe", oe)) {
                    ("factory".equals(text(r, "kind")) ? factory : brand).add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("part_info", text(part, "kps_name"));
            data.add("factory_replace", factory);
            data.add("brand_replace", brand);
            data.add("car_model_list", carModels);
            return answer(OK, "成功", data);
        });

        // pictures: a small PNG for each known path, in a colour of its own
        server.route("/interface/timer/pic/carModel.do", request -> {
            if (!tokenValid(server, request) || find(server.table("epc_cars"), "modepath", request.param("path")) == null) {
                return answer("000001", "图片不存在", null);
            }
            return png(request.param("path"));
        });
        server.route("/interface/timer/pic/epc.do", request -> {
            String path = request.param("pic_path");
            if (!tokenValid(server, request) || (find(server.table("epc_pictures"), "pic_path", path) == null
                    && find(server.table("epc_parts"), "pic_path", path) == null)) {
                return answer("000001", "图片不存在", null);
            }
            return png(path);
        });
    }

    /** A car's groups of one kind, each with its rows in sub_list (AssemblyAndTimerBean). */
    private static JsonArray catalogue(StandInServer server, String tid, String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.table("epc_groups")) {
            JsonObject group = e.getAsJsonObject();
            if (!is(group, "tid", tid) || !is(group, "kind", kind)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("type", group.get("type"));
            o.add("assembly", group.get("assembly"));
            JsonArray subList = new JsonArray();
            for (JsonElement s : server.table("epc_sub_assemblies")) {
                JsonObject sub = s.getAsJsonObject();
                if (is(sub, "tid", tid) && is(sub, "group_id", text(group, "group_id"))) {
                    subList.add(sub);
                }
            }
            o.add("sub_list", subList);
            list.add(o);
        }
        return list;
    }

    private static JsonObject pictures(StandInServer server, String tid, String key1, String value1,
                                       String key2, String value2) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.table("epc_pictures")) {
            JsonObject pic = e.getAsJsonObject();
            if (is(pic, "tid", tid) && is(pic, key1, value1) && (key2 == null || is(pic, key2, value2))) {
                list.add(pic);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return answer(OK, "成功", data);
    }

    /** Whether the data platform's oauth/token handed out the request's token (records dataPlatformTokens). */
    private static boolean tokenValid(StandInServer server, StandInServer.Request request) {
        String token = request.param("access_token");
        return token != null && !token.isEmpty()
                && find(server.table("dataPlatformTokens"), "access_token", token) != null;
    }

    /** The platform answers an unknown token with HTTP 401; this server's answers all go out as 200. */
    private static Object invalidToken() {
        return SelectCarRoutes.unauthorized();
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
            if (is(e.getAsJsonObject(), key, value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean is(JsonObject o, String key, String value) {
        return value != null && value.equals(text(o, key));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A 48x48 PNG of one colour taken from the path. */
    static byte[] png(String path) throws IOException {
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(idat)) {
            out.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xff);
        out.write(v >>> 8 & 0xff);
        out.write(v & 0xff);
    }
}
