package com.valvaria.landgrafpertz.easeui.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by the proxy-buy screens and their adapters (cart, confirm order, goods list).
 */
public class CommDatas {
    /** Set when the cart is shown again after an order was placed. */
    public static boolean isFromOrder = false;
    public static boolean isLogining = false;
    /** Per store: the delivery service chosen ("1"/"2") and, under storeId + "sms", the buyer's message. */
    public static Map<String, String> orderInfos = new HashMap<String, String>();
    /** The goods card (JSON) picked to recommend in the chat; the chat sends it and clears it. */
    public static String recommondInfos;
}
