package com.solderel.userregisterlibrary;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import standin.StandInServer;

/** The stand-in server for the registration tests, and the phone that receives its SMS codes. */
public final class RegisterServer {
    private RegisterServer() {
    }

    public static StandInServer start() {
        try {
            return StandInServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code the server sent to this phone, or null. */
    public static String smsCode(String mobile) {
        String code = null;
        for (JsonElement e : start().table("registerSmsCodes")) {
            JsonObject sms = e.getAsJsonObject();
            if (sms.get("mobile").getAsString().equals(mobile)) {
                code = sms.get("code").getAsString();
            }
        }
        return code;
    }

    /** The server's record of the user with this phone, or null. */
    public static JsonObject user(String mobile) {
        for (JsonElement e : start().table("registerUsers")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
