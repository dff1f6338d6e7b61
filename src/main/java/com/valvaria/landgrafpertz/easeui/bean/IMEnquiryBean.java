/*
 * Holds an enquiry chat message as string fields plus a list of part rows, and converts it to and
 * from org.json objects. getJSONObject builds the outgoing payload, taking some keys from fixed
 * values instead of fields, and writes each part row into an "autoparts" array.
 * getEntityFromJSONObject reads the same top-level keys back, turns missing ones into empty
 * strings, and hands the "autoparts" array to Gson. The two directions do not cover the same data:
 * store_ids, member_id, platform_id and state are neither written nor read by these methods, and
 * part_order is read but never written.
 */
package com.valvaria.landgrafpertz.easeui.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Serializable, as does PartsInfoBean, so the bean and its part rows can go through
 * Java serialization together.
 */
public class IMEnquiryBean implements Serializable {
    /**
     * getJSONObject ignores this field and always writes "newEnquiry". getEntityFromJSONObject
     * copies the incoming value. The same one-way pattern holds for title, remark and brand_id,
     * which are written as constants but read back from the payload.
     */
    private String messageType; //消息类型
    private String id;//询价单ID
    /**
     * Changed only through its setter: neither JSON method reads or writes it. The same holds for
     * member_id, platform_id and state.
     */
    private String store_ids;//分销商ID
    private String enquiry_sn; //询价单编号
    private String brand_id; //询价品牌ID
    private String title; //标题
    private String remark; //备注
    private String license_plate; // 车牌号
    private String model_info;
    private String vin_code;
    private String brand_name;
    private String member_id;
    private String tid;
    private String platform_id;
    private String state;
    /**
     * Must be non-null before getJSONObject runs, because it calls size() on this list.
     * getEntityFromJSONObject always sets it, to an empty list when the payload has no autoparts
     * array.
     */
    private List<PartsInfoBean> parts_info;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnquiry_sn() {
        return enquiry_sn;
    }

    public void setEnquiry_sn(String enquiry_sn) {
        this.enquiry_sn = enquiry_sn;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getVin_code() {
        return vin_code;
    }

    public void setVin_code(String vin_code) {
        this.vin_code = vin_code;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getModel_info() {
        return model_info;
    }

    public void setModel_info(String model_info) {
        this.model_info = model_info;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getStore_ids() {
        return store_ids;
    }

    public void setStore_ids(String store_ids) {
        this.store_ids = store_ids;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public List<PartsInfoBean> getParts_info() {
        return parts_info;
    }

    public void setParts_info(List<PartsInfoBean> parts_info) {
        this.parts_info = parts_info;
    }

    /**
     * One requested part row, with every value kept as a string. Gson fills it by matching JSON
     * keys to these field names, so renaming a field changes which key it reads.
     */
    public static class PartsInfoBean implements Serializable {
        /**
         * getJSONObject does not write this field, but Gson still fills it when an incoming row
         * carries a part_order key.
         */
        private String part_order;
        private String part_num;
        private String part_id;
        private String part_name;
        private String part_img;
        private String quality_source;
        private String remark;
        private String standard_name;
        private String parts_original;
        /**
         * Gson fills this from the "num" key on input. On output, getJSONObject writes part_num,
         * not this field, under "num". After a write-then-read cycle the value therefore lands
         * here and part_num is null.
         */
        private String num;
        private String unit;
        private String pic_sequence;
        private String foursprice;
        private String parts_imagepath;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPic_sequence() {
            return pic_sequence;
        }

        public void setPic_sequence(String pic_sequence) {
            this.pic_sequence = pic_sequence;
        }

        public String getParts_imagepath() {
            return parts_imagepath;
        }

        public void setParts_imagepath(String parts_imagepath) {
            this.parts_imagepath = parts_imagepath;
        }

        public String getFoursprice() {
            return foursprice;
        }

        public void setFoursprice(String foursprice) {
            this.foursprice = foursprice;
        }

        public String getPart_id() {
            return part_id;
        }

        public void setPart_id(String part_id) {
            this.part_id = part_id;
        }

        public String getPart_name() {
            return part_name;
        }

        public void setPart_name(String part_name) {
            this.part_name = part_name;
        }

        public String getPart_order() {
            return part_order;
        }

        public void setPart_order(String part_order) {
            this.part_order = part_order;
        }

        public String getQuality_source() {
            return quality_source;
        }

        public void setQuality_source(String quality_source) {
            this.quality_source = quality_source;
        }

        public String getPart_num() {
            return part_num;
        }

        public void setPart_num(String part_num) {
            this.part_num = part_num;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPart_img() {
            return part_img;
        }

        public void setPart_img(String part_img) {
            this.part_img = part_img;
        }

        public String getStandard_name() {
            return standard_name;
        }

        public void setStandard_name(String standard_name) {
            this.standard_name = standard_name;
        }

        public String getParts_original() {
            return parts_original;
        }

        public void setParts_original(String parts_original) {
            this.parts_original = parts_original;
        }
    }

    /**
     * messageType, remark, title and brand_id are written as fixed values ("newEnquiry", empty, a
     * fixed title, empty) whatever the fields hold; the other top-level keys come from fields. A
     * JSONException from any put is caught and printed, and the object built so far is returned,
     * so callers never receive that exception but may get a partial payload.
     */
    public JSONObject getJSONObject() {
        JSONObject o = new JSONObject();
        try {
            o.put("messageType", "newEnquiry");
            o.put("remark", "");
            o.put("enquiry_sn", enquiry_sn);
            o.put("id", id);
            o.put("title", "新询价单");
            o.put("model_info", this.model_info);
            o.put("vin_code", this.vin_code);
            o.put("brand_name", this.brand_name);
            o.put("brand_id", "");
            o.put("tid", this.tid);
            o.put("license_plate", license_plate);
            JSONArray autoparts = new JSONArray();
            // len is read once, so parts_info must not change size while the loop runs. The row
            // keys mirror PartsInfoBean field names so that getEntityFromJSONObject can parse them
            // back with Gson.
            for (int i = 0, len = parts_info.size(); i < len; i++) {
                JSONObject objectAutoparts = new JSONObject();
                IMEnquiryBean.PartsInfoBean bw = parts_info.get(i);
                objectAutoparts.put("part_name", bw.getPart_name());
                objectAutoparts.put("part_id", bw.getPart_id());
                objectAutoparts.put("unit", bw.getUnit());
                objectAutoparts.put("quality_source", bw.getQuality_source());
                objectAutoparts.put("pic_sequence", bw.getPic_sequence());
                objectAutoparts.put("remark", bw.getRemark());
                // The "num" key is filled from part_num; the num field itself is never written.
                objectAutoparts.put("num", bw.getPart_num());
                objectAutoparts.put("part_img", bw.getPart_img());
                objectAutoparts.put("parts_original", bw.getParts_original());
                objectAutoparts.put("standard_name", bw.getStandard_name());
                objectAutoparts.put("foursprice", bw.getFoursprice());
                objectAutoparts.put("parts_imagepath", bw.getParts_imagepath());
                // i counts up from 0, so each row lands at the same position it had in parts_info.
                autoparts.put(i, objectAutoparts);
            }
            o.put("autoparts", autoparts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Rebuilds a bean from a payload such as the one getJSONObject produces. Each read key falls
     * back to an empty string when absent, so the scalars set here are never null; store_ids,
     * member_id, platform_id and state are not read and stay null. Example: {"id":"7"} yields id
     * "7", "" for every other read string, and an empty parts list.
     */
    public static IMEnquiryBean getEntityFromJSONObject(JSONObject object) {
        String messageType = object.optString("messageType"); //消息类型
        String remark = object.optString("remark", "");
        String enquiry_sn = object.optString("enquiry_sn", "");
        String id = object.optString("id", "");
        String title = object.optString("title", "");
        String model_info = object.optString("model_info", "");
        String vin_code = object.optString("vin_code", "");
        String brand_name = object.optString("brand_name", "");
        String brand_id = object.optString("brand_id", "");
        String tid = object.optString("tid", "");
        String license_plate = object.optString("license_plate", "");

        // optJSONArray returns null when the key is missing or is not an array. In that case the
        // empty ArrayList created next is kept.
        JSONArray jsonArray = object.optJSONArray("autoparts");
        ArrayList<PartsInfoBean> list_parts_info = new ArrayList<>();
        if (jsonArray != null) {
            // The anonymous TypeToken subclass captures the generic List<PartsInfoBean> type,
            // which Gson needs to build PartsInfoBean elements. Keys with no matching field are
            // ignored, and fields with no matching key stay null.
            Type type = new TypeToken<List<IMEnquiryBean.PartsInfoBean>>() {
            }.getType();
            list_parts_info = new Gson().fromJson(jsonArray.toString(), type);
        }

        IMEnquiryBean message = new IMEnquiryBean();
        message.setMessageType(messageType);
        message.setRemark(remark);
        message.setId(id);
        message.setEnquiry_sn(enquiry_sn);
        message.setTitle(title);
        message.setModel_info(model_info);
        message.setVin_code(vin_code);
        message.setBrand_name(brand_name);
        message.setBrand_id(brand_id);
        message.setTid(tid);
        message.setLicense_plate(license_plate);
        message.setParts_info(list_parts_info);
        return message;
    }
}
