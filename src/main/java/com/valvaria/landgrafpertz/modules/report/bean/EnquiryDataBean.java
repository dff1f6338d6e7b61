/*
 * Holds one quotation enquiry parsed into AppInfoBean, which pairs an AskForPriceBean header with
 * a list of ReportPartBean parts, and turns it into a single JSON message through getJSONObject.
 * That method copies selected header fields to top-level keys. It then builds one object per part,
 * folding each part's ReportSourceBean list, ask remarks and picture lists into arrays and
 * comma-joined strings. The nested beans only store values; all conversion happens in
 * getJSONObject, which needs appInfo, its askForPrice and askForPriceGood, and every part's
 * picture lists to be set before it is called.
 */
package com.valvaria.landgrafpertz.modules.report.bean;

import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportPartBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportSourceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: 配件数据
 */

public class EnquiryDataBean implements Serializable {

    /**
     * Root of the data; getJSONObject reads appInfo.askForPrice and appInfo.askForPriceGood
     * directly, so a null here makes it throw a NullPointerException, which its catch block does
     * not handle.
     */
    private AppInfoBean appInfo;


    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Nested bean pairing the enquiry header with its quoted parts; getJSONObject reads both
     * fields straight from the outer class rather than through the getters.
     */
    public static class AppInfoBean implements Serializable {

        private AskForPriceBean askForPrice;
        /**
         * Each entry becomes one element of the autoparts array, in list order; the list itself
         * must not be null when getJSONObject runs.
         */
        private List<ReportPartBean> askForPriceGood;

        public AskForPriceBean getAskForPrice() {
            return askForPrice;
        }

        public void setAskForPrice(AskForPriceBean askForPrice) {
            this.askForPrice = askForPrice;
        }

        public List<ReportPartBean> getAskForPriceGood() {
            return askForPriceGood;
        }

        public void setAskForPriceGood(List<ReportPartBean> askForPriceGood) {
            this.askForPriceGood = askForPriceGood;
        }

        /**
         * Header of one enquiry. getJSONObject copies only id, answerSn, keyId, carModel, vinCode,
         * brandSeries, brandId, tid and carNum; the remaining fields are stored but not written to
         * the JSON.
         */
        public static class AskForPriceBean implements Serializable {

            private Object employeeImUserName;
            private Object employeeImUuid;
            private String sendFee;
            private String askTime;
            private String storeName;
            private int customerId;
            private int status;
            private String statusName;
            private String carModel;
            private int partsType;
            private String vinCode;
            private String tid;
            private String fromUserName;
            private String relation;
            private String brandSeries;
            private String brandId;
            private String carNum;
            private String id;
            private String keyId;
            private String toUserName;
            private String iftaxes;
            private String cseriesBBG;
            private String answerSn;

            public String getSendFee() {
                return sendFee;
            }

            public String getIftaxes() {
                return iftaxes;
            }

            public String getAnswerSn() {
                return answerSn;
            }

            public void setAnswerSn(String answerSn) {
                this.answerSn = answerSn;
            }

            public String getFromUserName() {
                return fromUserName;
            }

            public void setFromUserName(String fromUserName) {
                this.fromUserName = fromUserName;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getCarNum() {
                return carNum;
            }

            public void setCarNum(String carNum) {
                this.carNum = carNum;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKeyId() {
                return keyId;
            }

            public void setKeyId(String keyId) {
                this.keyId = keyId;
            }


            public String getVinCode() {
                return vinCode;
            }

            public void setVinCode(String vinCode) {
                this.vinCode = vinCode;
            }

            public String getCarModel() {
                return carModel;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }


            public String getBrandSeries() {
                return brandSeries;
            }

            public void setBrandSeries(String brandSeries) {
                this.brandSeries = brandSeries;
            }

            public int getPartsType() {
                return partsType;
            }

            public void setPartsType(int partsType) {
                this.partsType = partsType;
            }

            public String getAskTime() {
                return askTime;
            }

            public void setAskTime(String askTime) {
                this.askTime = askTime;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public int getCustomerId() {
                return customerId;
            }

            public void setCustomerId(int customerId) {
                this.customerId = customerId;
            }


            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }


            public String getToUserName() {
                return toUserName;
            }

            public void setToUserName(String toUserName) {
                this.toUserName = toUserName;
            }

            public Object getEmployeeImUserName() {
                return employeeImUserName;
            }

            public void setEmployeeImUserName(Object employeeImUserName) {
                this.employeeImUserName = employeeImUserName;
            }

            public Object getEmployeeImUuid() {
                return employeeImUuid;
            }

            public void setEmployeeImUuid(Object employeeImUuid) {
                this.employeeImUuid = employeeImUuid;
            }


            public String getCseriesBBG() {
                return cseriesBBG;
            }

            public void setCseriesBBG(String cseriesBBG) {
                this.cseriesBBG = cseriesBBG;
            }
        }
    }

    /**
     * Builds a fresh JSONObject on every call without changing the bean: fixed message keys first,
     * then header values, then the autoparts array assembled part by part.
     */
    public JSONObject getJSONObject() {
        JSONObject jo = new JSONObject();
        // Only JSONException is caught here; a null appInfo, askForPrice, parts list or picture
        // list raises NullPointerException, which leaves the method.
        try {
            AppInfoBean.AskForPriceBean askForPrice = appInfo.askForPrice;
            // messageType, remark, title, enquiry_img and enquiry_file are constants, the same for
            // every enquiry.
            jo.put("messageType"  , "newQuotation");
            jo.put("remark"  , "");
            // With org.json, putting a null value removes the key, so any header field left null
            // is simply absent from the output instead of appearing as null.
            jo.put("id"  , askForPrice.id);
            jo.put("quote_sn" , askForPrice.answerSn);
            jo.put("enquiry_sn"  , askForPrice.keyId);
            jo.put("title"  , "新报价单");
            jo.put("enquiry_img"  , "");
            jo.put("enquiry_file"  , "");
            jo.put("model_info"  , askForPrice.carModel);
            jo.put("vin_code"  , askForPrice.vinCode);
            jo.put("brand_name"  , askForPrice.brandSeries);
            jo.put("brand_id"  , askForPrice.brandId);
            jo.put("tid"  , askForPrice.tid);
            jo.put("license_plate"  , askForPrice.carNum);

            List<ReportPartBean> parts =   appInfo.askForPriceGood;
            JSONArray partsArr = new JSONArray();
            for (int i = 0; i < parts.size(); i++) {
                ReportPartBean partsBean = parts.get(i);

                JSONObject partObj = new JSONObject();

                // The same null rule applies to part keys: when a getter returns null, the part
                // object gets no such key.
                partObj.put("part_name", partsBean.getPartsName());

                partObj.put("part_num", partsBean.getPartsNum());

                partObj.put("unit", "个");

                List<ReportSourceBean> sources = partsBean.getWmsPriceGoodsDetails();
                // A part quoted without sources (none from the server) is sent with none.
                if (sources == null) {
                    sources = new ArrayList<>();
                }
                List<ReportSourceBean> sources0 = new ArrayList<>();
                List<String> remarks = new ArrayList<>();
                // Splits sources by isAsk: "1" adds the quality value to remarks, "0" adds the
                // bean to sources0, and any other value, null included, goes to neither; calling
                // equals on the literal keeps a null isAsk from throwing.
                for (int j = 0; j <sources.size() ; j++) {
                    ReportSourceBean sourceBean = sources.get(j);
                    String isAsk = sourceBean.getIsAsk();
                    if("1".equals(isAsk)){
                        remarks.add(sourceBean.getQualityValue());
                    }else if("0".equals(isAsk)){
                        sources0.add(sourceBean);
                    }
                }
                JSONArray sourcesArr = new JSONArray();
                // Every source is serialized here whatever its isAsk value, in list order, with
                // qualityValue written under the key qualityFrom.
                for (int j = 0; j < sources.size(); j++) {
                    ReportSourceBean sourceBean = sources.get(j);

                    JSONObject sourceObj = new JSONObject();
                    sourceObj.put("amount",sourceBean.getAmount());
                    sourceObj.put("brandName",sourceBean.getBrandName());
                    sourceObj.put("qualityFrom",sourceBean.getQualityValue());
                    sourceObj.put("warranty",sourceBean.getWarranty());
                    sourceObj.put("remark",sourceBean.getRemark());

                    sourcesArr.put(j,sourceObj);
                }

                partObj.put("quality_source", sourcesArr);

                // The part-level remark is always empty; the part's own askRemark goes to
                // enquiry_remark below.
                partObj.put("remark", "");

                partObj.put("enquiry_remark", partsBean.getAskRemark());

                // Joins the collected quality values with commas, adding no comma after the last
                // one: remarks A, B, C give "A,B,C", one remark gives just itself, and none gives
                // an empty string. A null entry is appended as the text null.
                String remarkStr = "";
                for (int j = 0; j <remarks.size() ; j++) {
                    String remark = remarks.get(j);
                    if(j == remarks.size() - 1){
                        remarkStr += remark;
                    }else{
                        remarkStr += remark+",";
                    }
                }
                // Only a comma inside the last value can remain at the end, and one such comma is
                // dropped: remarks A and "B," first join to "A,B," and become "A,B".
                if(remarkStr.endsWith(",")){
                    remarkStr =  remarkStr.substring(0,remarkStr.length() - 1);
                }

                partObj.put("enquiry_quality_source", remarkStr);

                partObj.put("part_oe", partsBean.getPartsCode());

                partObj.put("standard_name",partsBean.getPartsStandardName());

                partObj.put("parts_imagepath",partsBean.getPicEpc());

                // Price fields are sent empty for every part.
                partObj.put("part_price","");

                partObj.put("foursprice","");

                // Must be non-null. Each answer picture goes through ImageLoaderUtil.getReportURL
                // before joining, so two entries p1 and p2 give getReportURL(p1) + "," +
                // getReportURL(p2); an empty list gives an empty string.
                List<String> answerPics = partsBean.getAnswerPic();

                String quotationImgStr = "";
                for (int j = 0; j <answerPics.size(); j++) {
                    String answerPic = answerPics.get(j);
                    if(j == answerPics.size() - 1){
                        quotationImgStr += ImageLoaderUtil.getReportURL(answerPic);
                    }else{
                        quotationImgStr += ImageLoaderUtil.getReportURL(answerPic)+",";
                    }
                }

                partObj.put("quotation_img", quotationImgStr);

                // Must be non-null too; unlike the answer pictures, the ask pictures are joined
                // with commas as they are, without passing through getReportURL.
                List<String> askPics = partsBean.getAskPics();

                String partImg = "";
                for (int j = 0; j <askPics.size() ; j++) {
                    String picture = askPics.get(j);
                    if(j == askPics.size() - 1){
                        partImg += picture;
                    }else{
                        partImg += picture+",";
                    }
                }

                partObj.put("part_img", partImg);

                // Writing at index i keeps autoparts in the same order as askForPriceGood.
                partsArr.put(i, partObj);
            }

            // autoparts is added only after every part is built, so an exception in any part
            // leaves the key out entirely.
            jo.put("autoparts",partsArr);

        } catch (JSONException e) {
            // After a JSONException the stack trace is printed and the object is returned with
            // whatever keys were put before the failure.
            e.printStackTrace();
        }
        return jo;
    }
}
