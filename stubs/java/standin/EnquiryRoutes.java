package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's paths for enquiries and quotes (see StandInServer).
 *
 * BaseApis (interface/AppInfoController.do?method=...): the enquiry list (findAskForPriceList), one enquiry
 * (getAskForPriceByKeyId), sending a quote (saveAnswer), the quote history of a part
 * (getAskForPriceForGoodsHistory), the qualities to quote (getQualityAndWarranty), the part brands
 * (findPartsBrandByKeyWord) and the standard part of an OE number (getPartsStandardNameFromTimer).
 * StatisticsCenterApis (interface/StatisticsCenterController.do?method=...): the enquiry chart and the
 * enquiry statistics by goods, staff, area and client, counted from the enquiries of the chosen period.
 * The file host's download (GoodsRoutes) serves the enquiry, EPC and brand pictures of enquiryAttachments.
 *
 * Records: appEnquiries (stubs/data/app.json; each with its parts as the app's ReportPartBean in "goods", the
 * names in "parts", the staff member who handles it and the deal's money) and stubs/data/enquiry.json
 * (qualities, part brands, standard parts by OE and tid, picture ids, the hours a quote may take).
 */
class EnquiryRoutes {
    private static final String CONTROLLER = "/api/interface/AppInfoController.do?method=";
    private static final String STATISTICS = "/api/interface/StatisticsCenterController.do?method=";

    /** Enquiry states: 1 待报价, 2 已报价, 3 已过期 (超期未报价), 4 已成交, 5 已关闭; "0" in a query means all. */
    private static final String[] STATUS_NAMES = {"", "待报价", "已报价", "已过期", "已成交", "已关闭"};
    private static final String WAIT = "1";
    private static final String QUOTED = "2";
    private static final String DEAL = "4";

    static void register(StandInServer server) {
        server.route(CONTROLLER + "findAskForPriceList", request -> list(server, request));
        server.route(CONTROLLER + "getAskForPriceByKeyId", request -> {
            JsonObject enquiry = AppRoutes.find(server.table("appEnquiries"), "askSn", request.param("keyId", ""));
            if (enquiry == null) {
                return AppRoutes.answer("100040", "询价单不存在");
            }
            return AppRoutes.answer(AppRoutes.OK, "成功", detail(enquiry, enquiry.getAsJsonArray("goods")));
        });
        server.route(CONTROLLER + "saveAnswer", request -> saveAnswer(server, request));
        server.route(CONTROLLER + "getAskForPriceForGoodsHistory", request -> history(server, request));
        server.route(CONTROLLER + "getQualityAndWarranty", request -> {
            JsonObject appInfo = new JsonObject();
            appInfo.add("quality", server.table("enquiryQualities").deepCopy());
            return appInfo(appInfo);
        });
        server.route(CONTROLLER + "findPartsBrandByKeyWord", request -> brands(server, request.param("keyWord", "").trim()));
        server.route(CONTROLLER + "getPartsStandardNameFromTimer", request -> {
            String oe = request.param("oe", "").trim();
            for (JsonObject part : records(server.table("enquiryStandardParts"))) {
                if (oe.equalsIgnoreCase(text(part, "oe")) && text(part, "tid").equals(request.param("tid", ""))) {
                    return appInfo(part.deepCopy());
                }
            }
            return AppRoutes.answer("100050", "未查到该OE号的配件");
        });

        server.route(STATISTICS + "askForPriceStatisticChart", request -> chart(server, request));
        server.route(STATISTICS + "findGoodPageList", request -> statistics(server, request, "goods"));
        server.route(STATISTICS + "findStaffPageList", request -> statistics(server, request, "staff"));
        server.route(STATISTICS + "findAreaPageList", request -> statistics(server, request, "area"));
        server.route(STATISTICS + "findClientPageList", request -> statistics(server, request, "client"));
    }

    /** findAskForPriceList: newest first, filtered by state, customer, car, plate, dates, platform or customer id. */
    private static JsonObject list(StandInServer server, StandInServer.Request request) {
        String status = request.param("status", "0");
        String customer = request.param("customer", "").trim();
        String carModel = request.param("carModel", "").trim();
        String carNum = request.param("carNum", "").trim();
        String start = request.param("askStarTime", "");
        String end = request.param("askEndTime", "");
        String platformId = request.param("platformId", "");
        String customerId = request.param("customerId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : records(server.table("appEnquiries"))) {
            String day = day(e, "createTime");
            if ((status.equals("0") || status.equals(text(e, "status")))
                    && text(e, "customerName").contains(customer)
                    && text(e, "carModel").contains(carModel)
                    && text(e, "carNum").replace("·", "").contains(carNum.replace("·", ""))
                    && (start.isEmpty() || day.compareTo(start) >= 0)
                    && (end.isEmpty() || day.compareTo(end) <= 0)
                    && (platformId.isEmpty() || platformId.equals(text(e, "platformId")))
                    && (customerId.isEmpty() || customerId.equals(text(e, "customerId")))) {
                found.add(e);
            }
        }
        found.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        long hours = server.value("enquiryQuoteHours").getAsLong();
        JsonArray rows = new JsonArray();
        for (JsonObject e : page(found, request)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", text(e, "id"));
            row.addProperty("key_id", text(e, "askSn"));
            row.addProperty("status", text(e, "status"));
            row.addProperty("status_name", statusName(e));
            row.addProperty("ask_time", text(e, "createTime"));
            row.addProperty("car_model", text(e, "carModel"));
            row.addProperty("brand_series", text(e, "brandSeries"));
            row.addProperty("store_name", text(e, "customerName"));
            List<String> names = new ArrayList<>();
            for (JsonElement name : e.getAsJsonArray("parts")) {
                names.add(name.getAsString());
            }
            // the parts' names and how many
            row.addProperty("parts_num", String.join("、", names) + " 共" + names.size() + "种");
            row.addProperty("platformName", text(e, "platformName"));
            long left = 0;
            if (WAIT.equals(text(e, "status"))) {
                left = Math.max(0, time(text(e, "createTime")) + hours * 3600000L - System.currentTimeMillis());
            }
            row.addProperty("diffTime", left);
            rows.add(row);
        }
        JsonObject appInfo = new JsonObject();
        appInfo.add("askForPriceList", rows);
        return appInfo(appInfo);
    }

    /** The app's EnquiryDataBean of an enquiry with the given parts. */
    private static JsonObject detail(JsonObject e, JsonArray goods) {
        JsonObject ask = new JsonObject();
        ask.addProperty("id", text(e, "id"));
        ask.addProperty("keyId", text(e, "askSn"));
        ask.addProperty("status", Integer.parseInt(text(e, "status")));
        ask.addProperty("statusName", statusName(e));
        ask.addProperty("askTime", text(e, "createTime"));
        ask.addProperty("storeName", text(e, "customerName"));
        ask.addProperty("customerId", e.get("customerId").getAsInt());
        ask.addProperty("relation", text(e, "relation"));
        // an enquiry sent through the chat names the customer's and the shop's IM users
        ask.addProperty("fromUserName", text(e, "fromUserName"));
        ask.addProperty("toUserName", text(e, "toUserName"));
        for (String field : new String[]{"carModel", "vinCode", "tid", "brandSeries", "brandId", "carNum", "cseriesBBG",
                "sendFee", "answerSn"}) {
            ask.addProperty(field, text(e, field));
        }
        ask.addProperty("iftaxes", text(e, "iftaxes"));
        ask.addProperty("partsType", 1);
        JsonObject appInfo = new JsonObject();
        appInfo.add("askForPrice", ask);
        appInfo.add("askForPriceGood", goods.deepCopy());
        JsonObject data = new JsonObject();
        data.add("appInfo", appInfo);
        return data;
    }

    /**
     * saveAnswer: the quote of every part (the body, the app's list of ReportPartBean) replaces the enquiry's
     * parts; each part needs its OE number and a price for each quality asked. The enquiry becomes 已报价.
     */
    private static JsonObject saveAnswer(StandInServer server, StandInServer.Request request) {
        JsonObject enquiry = AppRoutes.find(server.table("appEnquiries"), "id", request.param("askId", ""));
        if (enquiry == null) {
            return AppRoutes.answer("100040", "询价单不存在");
        }
        String status = text(enquiry, "status");
        if (!WAIT.equals(status) && !QUOTED.equals(status)) {
            return AppRoutes.answer("100042", "该询价单" + statusName(enquiry) + "，不能报价");
        }
        JsonArray goods;
        try {
            goods = JsonParser.parseString(request.bodyText()).getAsJsonArray();
        } catch (RuntimeException e) {
            return AppRoutes.answer("100043", "报价内容格式不正确");
        }
        if (goods.size() == 0) {
            return AppRoutes.answer("100044", "报价配件不能为空");
        }
        JsonArray names = new JsonArray();
        for (JsonElement g : goods) {
            JsonObject part = g.getAsJsonObject();
            if (text(part, "partsCode").isEmpty()) {
                return AppRoutes.answer("100045", text(part, "partsName") + "的OE号不能为空");
            }
            // the app sends a part without sources as null: it is kept as none
            JsonElement given = part.get("wmsPriceGoodsDetails");
            JsonArray sources = given == null || given.isJsonNull() ? new JsonArray() : given.getAsJsonArray();
            part.add("wmsPriceGoodsDetails", sources);
            for (JsonElement s : sources) {
                JsonObject source = s.getAsJsonObject();
                String amount = text(source, "amount");
                if ("1".equals(text(source, "isAsk")) && amount.isEmpty()) {
                    return AppRoutes.answer("100046", text(part, "partsName") + "的" + text(source, "qualityFrom") + "未报价");
                }
                try {
                    if (!amount.isEmpty() && Double.parseDouble(amount) < 0) {
                        return AppRoutes.answer("100047", "报价金额不正确");
                    }
                } catch (NumberFormatException e) {
                    return AppRoutes.answer("100047", "报价金额不正确");
                }
            }
            names.add(text(part, "partsName"));
        }
        String now = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(AppRoutes.today(server))
                + new SimpleDateFormat(" HH:mm:ss", Locale.CHINA).format(new Date());
        String answerSn;
        synchronized (server) {
            int number = 1;
            String prefix = "BJ" + now.substring(0, 10).replace("-", "");
            for (JsonObject e : records(server.table("appEnquiries"))) {
                if (text(e, "answerSn").startsWith(prefix)) {
                    number = Math.max(number, Integer.parseInt(text(e, "answerSn").substring(prefix.length())) + 1);
                }
            }
            answerSn = text(enquiry, "answerSn").isEmpty() ? prefix + String.format(Locale.US, "%04d", number)
                    : text(enquiry, "answerSn");
            enquiry.add("goods", goods);
            enquiry.add("parts", names);
            enquiry.addProperty("sendFee", request.param("sendFee", ""));
            enquiry.addProperty("status", QUOTED);
            enquiry.addProperty("quoteTime", now);
            enquiry.addProperty("answerSn", answerSn);
        }
        JsonObject appInfo = new JsonObject();
        appInfo.addProperty("answerSn", answerSn);
        appInfo.addProperty("fromUserName", text(enquiry, "fromUserName"));
        return appInfo(appInfo);
    }

    /**
     * getAskForPriceForGoodsHistory: the latest quoted enquiry of the same customer, other than thisAskId,
     * that holds the part (by OE number, else by name), with just that part.
     */
    private static JsonObject history(StandInServer server, StandInServer.Request request) {
        String thisAskId = request.param("thisAskId", "");
        JsonObject current = AppRoutes.find(server.table("appEnquiries"), "id", thisAskId);
        if (current == null) {
            return AppRoutes.answer("100040", "询价单不存在");
        }
        String partName = request.param("partName", "");
        String partCode = request.param("partCode", "");
        JsonObject latest = null;
        JsonObject latestPart = null;
        for (JsonObject e : records(server.table("appEnquiries"))) {
            if (e == current || !text(e, "customerId").equals(text(current, "customerId")) || text(e, "quoteTime").isEmpty()
                    || (latest != null && text(e, "quoteTime").compareTo(text(latest, "quoteTime")) <= 0)) {
                continue;
            }
            for (JsonObject part : records(e.getAsJsonArray("goods"))) {
                if (partCode.isEmpty() ? partName.equals(text(part, "partsName")) : partCode.equals(text(part, "partsCode"))) {
                    latest = e;
                    latestPart = part;
                }
            }
        }
        if (latest == null) {
            return AppRoutes.answer("100041", "该配件暂无历史报价");
        }
        JsonArray goods = new JsonArray();
        goods.add(latestPart);
        return AppRoutes.answer(AppRoutes.OK, "成功", detail(latest, goods));
    }

    /** findPartsBrandByKeyWord: no key word gives every brand by letter; a key word the brands whose name holds it. */
    private static JsonObject brands(StandInServer server, String keyWord) {
        Map<String, JsonArray> byLetter = new java.util.TreeMap<>();
        JsonArray search = new JsonArray();
        for (JsonObject brand : records(server.table("enquiryPartBrands"))) {
            JsonObject row = new JsonObject();
            row.addProperty("name", text(brand, "name"));
            row.addProperty("pic_id", text(brand, "pic_id"));
            byLetter.computeIfAbsent(text(brand, "letter"), k -> new JsonArray()).add(row);
            if (!keyWord.isEmpty() && text(brand, "name").toLowerCase(Locale.ROOT).contains(keyWord.toLowerCase(Locale.ROOT))) {
                search.add(row.deepCopy());
            }
        }
        JsonArray allBrand = new JsonArray();
        JsonArray allLetter = new JsonArray();
        if (keyWord.isEmpty()) {
            for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("brandKey", e.getKey());
                group.add("brands", e.getValue());
                allBrand.add(group);
                allLetter.add(e.getKey());
            }
        }
        JsonObject appInfo = new JsonObject();
        appInfo.add("allBrand", allBrand);
        appInfo.add("allLetter", allLetter);
        appInfo.add("searchBrand", search);
        return appInfo(appInfo);
    }

    /** askForPriceStatisticChart: the enquiries of each day of the period (4 this month, 5 the last 30 days or the dates). */
    private static Object chart(StandInServer server, StandInServer.Request request) {
        Date[] period;
        String type = request.param("statisticType", "");
        String startDate = request.param("startDate", "");
        String endDate = request.param("endDate", "");
        if ("5".equals(type) && !startDate.isEmpty() && !endDate.isEmpty()) {
            period = range(startDate, endDate);
        } else {
            period = cycle(server, type);
        }
        if (period == null) {
            return AppRoutes.answer("100060", "统计时间不正确");
        }
        Map<String, Integer> byDay = new LinkedHashMap<>();
        for (Date d = period[0]; !d.after(period[1]); d = addDays(d, 1)) {
            byDay.put(format(d), 0);
        }
        for (JsonObject e : records(server.table("appEnquiries"))) {
            byDay.computeIfPresent(day(e, "createTime"), (k, v) -> v + 1);
        }
        JsonArray bars = new JsonArray();
        for (Map.Entry<String, Integer> e : byDay.entrySet()) {
            JsonObject bar = new JsonObject();
            bar.addProperty("askDate", e.getKey().substring(5));
            bar.addProperty("askSum", e.getValue());
            bars.add(bar);
        }
        JsonObject data = new JsonObject();
        data.add("askForPriceStaticsticChart", bars);
        return AppRoutes.answer(AppRoutes.OK, "成功", data);
    }

    /**
     * The four statistics lists of the period (cycleType 1 this week, 4 this month, 5 the last 30 days; else
     * startTime and endTime): goods (per part and quality: the enquiries asking it and the average price
     * quoted), staff (quotes sent, average minutes to quote, deals' money), area and client (enquiries,
     * quotes, customers, deals' money).
     */
    private static Object statistics(StandInServer server, StandInServer.Request request, String by) {
        String cycleType = request.param("cycleType", "");
        Date[] period = cycleType.isEmpty() ? range(request.param("startTime", ""), request.param("endTime", ""))
                : cycle(server, cycleType);
        if (period == null) {
            return AppRoutes.answer("100060", "统计时间不正确");
        }
        String from = format(period[0]);
        String to = format(period[1]);
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        Map<String, Set<String>> customers = new LinkedHashMap<>();
        Map<String, double[]> sums = new LinkedHashMap<>();
        List<JsonObject> enquiries = records(server.table("appEnquiries"));
        enquiries.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        for (JsonObject e : enquiries) {
            String day = day(e, "createTime");
            if (day.compareTo(from) < 0 || day.compareTo(to) > 0) {
                continue;
            }
            boolean quoted = !text(e, "quoteTime").isEmpty();
            double money = DEAL.equals(text(e, "status")) ? e.get("orderMoney").getAsDouble() : 0;
            if ("goods".equals(by)) {
                for (JsonObject part : records(e.getAsJsonArray("goods"))) {
                    String key = text(part, "partsCode") + "\n" + text(part, "partsName");
                    JsonObject row = rows.computeIfAbsent(key, k -> {
                        JsonObject r = new JsonObject();
                        r.addProperty("partsCode", text(part, "partsCode"));
                        r.addProperty("partsName", text(part, "partsName"));
                        r.addProperty("create_time", text(e, "createTime"));
                        r.add("qualitys", new JsonArray());
                        return r;
                    });
                    for (JsonObject source : records(part.getAsJsonArray("wmsPriceGoodsDetails"))) {
                        String quality = key + "\n" + text(source, "qualityFrom");
                        double[] q = sums.computeIfAbsent(quality, k -> {
                            JsonObject r = new JsonObject();
                            r.addProperty("qualityFrom", text(source, "qualityFrom"));
                            row.getAsJsonArray("qualitys").add(r);
                            rows.put(quality, r);
                            return new double[3];
                        });
                        q[0]++;
                        if (!text(source, "amount").isEmpty()) {
                            q[1] += Double.parseDouble(text(source, "amount"));
                            q[2]++;
                        }
                    }
                }
                continue;
            }
            String key = text(e, "staff".equals(by) ? "employeeName" : "area".equals(by) ? "lineName" : "customerName");
            rows.computeIfAbsent(key, k -> new JsonObject());
            double[] s = sums.computeIfAbsent(key, k -> new double[4]);
            s[0]++;
            if (quoted) {
                s[1]++;
                s[2] += (time(text(e, "quoteTime")) - time(text(e, "createTime"))) / 60000.0;
            }
            s[3] += money;
            customers.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(text(e, "customerName"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : rows.entrySet()) {
            String key = entry.getKey();
            JsonObject row = entry.getValue();
            double[] s = sums.get(key);
            if ("goods".equals(by)) {
                if (row.has("qualityFrom")) {
                    row.addProperty("askForPriceSum", String.valueOf((int) s[0]));
                    row.addProperty("amount", s[2] == 0 ? 0 : Math.round(s[1] / s[2] * 100) / 100.0);
                } else {
                    list.add(row);
                }
                continue;
            }
            double money = Math.round(s[3] * 100) / 100.0;
            if ("staff".equals(by)) {
                row.addProperty("employeeName", key);
                row.addProperty("answerSum", String.valueOf((int) s[1]));
                row.addProperty("avgTime", s[1] == 0 ? 0 : Math.round(s[2] / s[1] * 10) / 10.0);
                row.addProperty("orderMoney", money);
            } else if ("area".equals(by)) {
                row.addProperty("lineName", key);
                row.addProperty("customerSum", String.valueOf(customers.get(key).size()));
                row.addProperty("askForPriceSum", String.valueOf((int) s[0]));
                row.addProperty("answerSum", String.valueOf((int) s[1]));
                row.addProperty("orderMoney", money);
            } else {
                row.addProperty("customerTitle", key);
                row.addProperty("askForPriceSum", String.valueOf((int) s[0]));
                row.addProperty("answerSum", (int) s[1]);
                row.addProperty("orderMoney", money);
            }
            list.add(row);
        }
        JsonArray page = new JsonArray();
        for (JsonObject row : page(list, request)) {
            page.add(row);
        }
        JsonObject askForPriceList = new JsonObject();
        askForPriceList.add("data", page);
        JsonObject data = new JsonObject();
        data.add("askForPriceList", askForPriceList);
        return AppRoutes.answer(AppRoutes.OK, "成功", data);
    }

    /** A statistics cycle up to "today": 1 this week (from Monday), 4 this month, 5 the last 30 days. */
    private static Date[] cycle(StandInServer server, String type) {
        Date today = AppRoutes.today(server);
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(today);
        switch (type) {
            case "1":
                return new Date[]{addDays(today, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7)), today};
            case "4":
                c.set(Calendar.DAY_OF_MONTH, 1);
                return new Date[]{c.getTime(), today};
            case "5":
                return new Date[]{addDays(today, -29), today};
            default:
                return null;
        }
    }

    /** Dates given as yyyy-M-d or yyyy-MM-dd, the start not after the end; null otherwise. */
    private static Date[] range(String start, String end) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        f.setLenient(false);
        try {
            Date[] period = {f.parse(start.trim()), f.parse(end.trim())};
            return period[0].after(period[1]) ? null : period;
        } catch (ParseException e) {
            return null;
        }
    }

    private static <T> List<T> page(List<T> all, StandInServer.Request request) {
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static JsonObject appInfo(JsonElement appInfo) {
        JsonObject data = new JsonObject();
        data.add("appInfo", appInfo);
        return AppRoutes.answer(AppRoutes.OK, "成功", data);
    }

    private static String statusName(JsonObject e) {
        int status = Integer.parseInt(text(e, "status"));
        return status > 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "";
    }

    private static List<JsonObject> records(JsonArray table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table == null ? new JsonArray() : table) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String text(JsonObject o, String field) {
        return AppRoutes.text(o, field);
    }

    private static String day(JsonObject o, String field) {
        String t = text(o, field);
        return t.length() >= 10 ? t.substring(0, 10) : "";
    }

    private static long time(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("enquiry time: " + dateTime, e);
        }
    }

    private static Date addDays(Date d, int days) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }
}
