/*
 * The picture is decoded only as the black-and-white cell grid that VinPlate draws, not as printed
 * text the way an OCR service reads a licence, so a photo of a real licence answers error 282810.
 * Every other licence field comes from the vehicle_licenses record whose VIN matches; with no such
 * record only the VIN is returned.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;

/**
 * The stand-in server's paths for this area (see StandInServer): the OCR host's client-credentials
 * token (AuthApi) and its vehicle-licence recognition (RecognizeApis). Apps are the records of
 * "ocr_apps", issued tokens go to "ocr_tokens" with their time of issue and lifetime, and the
 * recognition reads the VIN from the Base64 picture it is sent (VinPlate), adding the other
 * licence fields from "vehicle_licenses" when that VIN is on record.
 */
class VinRoutes {
    static void register(StandInServer server) {
        server.route("/oauth/2.0/token", request -> token(server, request));
        server.route("/rest/2.0/ocr/v1/vehicle_license", request -> vehicleLicense(server, request));
    }

    private static Object token(StandInServer server, StandInServer.Request request) {
        if (!"client_credentials".equals(request.param("grant_type"))) {
            throw new OAuthError("{\"error\":\"unsupported_grant_type\",\"error_description\":\"The authorization grant type is not supported\"}");
        }
        JsonObject app = find(server.table("ocr_apps"), "client_id", request.param("client_id"));
        if (app == null) {
            throw new OAuthError("{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}");
        }
        if (!app.get("client_secret").getAsString().equals(request.param("client_secret"))) {
            throw new OAuthError("{\"error\":\"invalid_client\",\"error_description\":\"Client authentication failed\"}");
        }
        long expiresIn = app.get("expires_in").getAsLong();
        String accessToken = "24." + UUID.randomUUID().toString().replace("-", "") + "." + expiresIn;
        JsonObject issued = new JsonObject();
        issued.addProperty("access_token", accessToken);
        issued.addProperty("client_id", app.get("client_id").getAsString());
        issued.addProperty("issued_at", System.currentTimeMillis());
        issued.addProperty("expires_in", expiresIn);
        server.table("ocr_tokens").add(issued);

        JsonObject answer = new JsonObject();
        answer.addProperty("refresh_token", "25." + UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("expires_in", expiresIn);
        answer.addProperty("scope", "public vis-ocr_ocr brain_ocr_vehicle_license");
        answer.addProperty("session_key", UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("access_token", accessToken);
        answer.addProperty("session_secret", UUID.randomUUID().toString().replace("-", ""));
        return answer;
    }

    private static Object vehicleLicense(StandInServer server, StandInServer.Request request) throws Exception {
        JsonObject token = find(server.table("ocr_tokens"), "access_token", request.param("access_token"));
        if (token == null) {
            return error(110, "Access token invalid or no longer valid");
        }
        long expiresAt = token.get("issued_at").getAsLong() + token.get("expires_in").getAsLong() * 1000;
        if (System.currentTimeMillis() > expiresAt) {
            return error(111, "Access token expired");
        }
        String image = request.param("image");
        if (image == null || image.isEmpty()) {
            return error(216200, "empty image");
        }
        BufferedImage picture;
        try {
            picture = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image)));
        } catch (IllegalArgumentException e) {
            picture = null;
        }
        if (picture == null) {
            return error(216201, "image format error");
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] argb = picture.getRGB(0, 0, width, height, null, 0, width);
        String vin = VinPlate.read(VinPlate.luma(argb), width, height);
        if (vin == null) {
            return error(282810, "image recognize error");
        }

        JsonObject words = new JsonObject();
        JsonObject record = find(server.table("vehicle_licenses"), "车辆识别代号", vin);
        if (record != null) {
            for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                words.add(field.getKey(), wordsOf(field.getValue().getAsString()));
            }
        }
        words.add("车辆识别代号", wordsOf(vin));
        JsonObject answer = new JsonObject();
        answer.addProperty("log_id", logId());
        answer.addProperty("words_result_num", words.size());
        answer.add("words_result", words);
        return answer;
    }

    private static JsonObject wordsOf(String text) {
        JsonObject words = new JsonObject();
        words.addProperty("words", text);
        return words;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("log_id", logId());
        answer.addProperty("error_code", code);
        answer.addProperty("error_msg", message);
        return answer;
    }

    private static long logId() {
        return ThreadLocalRandom.current().nextLong(1000000000000000000L, Long.MAX_VALUE);
    }

    private static JsonObject find(JsonArray table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : table) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(key) && value.equals(row.get(key).getAsString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * An OAuth error (the real host answers 400/401 with the body); StandInServer sends it as a
     * non-200 answer.
     */
    static class OAuthError extends RuntimeException {
        OAuthError(String body) {
            super(body);
        }
    }
}
