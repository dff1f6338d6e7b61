/*
 * Plain data holder for an enquiry together with its quote, with no conversion logic of its own.
 * It nests a top-level record, a list of AutopartsBean rows, and for each row a list of
 * QualitySourceBean entries. Every scalar, including prices and amounts, is held as a String, so
 * any numeric handling is left to callers. Unlike IMEnquiryBean, none of these classes implements
 * Serializable.
 */
package com.valvaria.landgrafpertz.easeui.bean;

import java.util.List;

/**
 * 询价单  报价单
 */
public class IMReportBean {

    /**
     * Stored as given: nothing here sets a default or checks the value against known message
     * types.
     */
    private String messageType; // 消息类型
    private String enquiry_img;
    private String enquiry_file;
    private String brand_id;
    private String brand_name;
    private String license_plate;
    /**
     * enquiry_sn and quote_sn are separate fields, so one object can carry both serial numbers
     * side by side without one overwriting the other.
     */
    private String enquiry_sn;
    private String id;
    private String vin_code;
    private String model_info;
    private String quote_sn;
    private String remark;
    private String tid;
    private String title;
    /**
     * Null until setAutoparts is called. The getter returns this same list reference, so changes a
     * caller makes to it are seen by this object.
     */
    private List<AutopartsBean> autoparts;

    public String getEnquiry_img() {
        return enquiry_img;
    }

    public void setEnquiry_img(String enquiry_img) {
        this.enquiry_img = enquiry_img;
    }

    public String getEnquiry_file() {
        return enquiry_file;
    }

    public void setEnquiry_file(String enquiry_file) {
        this.enquiry_file = enquiry_file;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getEnquiry_sn() {
        return enquiry_sn;
    }

    public void setEnquiry_sn(String enquiry_sn) {
        this.enquiry_sn = enquiry_sn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getModel_info() {
        return model_info;
    }

    public void setModel_info(String model_info) {
        this.model_info = model_info;
    }

    public String getQuote_sn() {
        return quote_sn;
    }

    public void setQuote_sn(String quote_sn) {
        this.quote_sn = quote_sn;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVin_code() {
        return vin_code;
    }

    public void setVin_code(String vin_code) {
        this.vin_code = vin_code;
    }

    public List<AutopartsBean> getAutoparts() {
        return autoparts;
    }

    public void setAutoparts(List<AutopartsBean> autoparts) {
        this.autoparts = autoparts;
    }

    /**
     * One part row of the quote. Besides the requested-part fields it shares with
     * IMEnquiryBean.PartsInfoBean, it carries quote-side values such as part_price and
     * quotation_img. enquiry_remark and enquiry_quality_source sit beside remark and
     * quality_source as separate fields, so the enquiry values and the quote values are kept
     * apart.
     */
    public static class AutopartsBean {
        private String enquiry_quality_source;
        private String enquiry_remark;
        private String part_name;
        private String part_oe;
        private String part_id;
        /**
         * partsNum and part_num are distinct fields with distinct accessors; setting one leaves
         * the other unchanged.
         */
        private String partsNum;
        private String parts_imagepath;
        private String pic_sequence;
        private String remark;
        private String standard_name;
        private String unit;
        private String foursprice;
        private String part_img;
        private String quotation_img;
        /**
         * A string like foursprice; no formatting, rounding or currency handling is applied when
         * it is set or read.
         */
        private String part_price;
        /**
         * Here quality_source is a list of QualitySourceBean, while the field of the same name in
         * IMEnquiryBean.PartsInfoBean is a single String. Code moving data between the two classes
         * therefore cannot copy this value across directly.
         */
        private List<QualitySourceBean> quality_source;
        private String part_num;
        private String id;

        public String getPart_price() {
            return part_price;
        }

        public void setPart_price(String part_price) {
            this.part_price = part_price;
        }

        public String getEnquiry_remark() {
            return enquiry_remark;
        }

        public void setEnquiry_remark(String enquiry_remark) {
            this.enquiry_remark = enquiry_remark;
        }

        public String getFoursprice() {
            return foursprice;
        }

        public void setFoursprice(String foursprice) {
            this.foursprice = foursprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPart_id() {
            return part_id;
        }

        public void setPart_id(String part_id) {
            this.part_id = part_id;
        }

        public String getEnquiry_quality_source() {
            return enquiry_quality_source;
        }

        public void setEnquiry_quality_source(String enquiry_quality_source) {
            this.enquiry_quality_source = enquiry_quality_source;
        }

        public String getParts_imagepath() {
            return parts_imagepath;
        }

        public void setParts_imagepath(String parts_imagepath) {
            this.parts_imagepath = parts_imagepath;
        }

        public String getQuotation_img() {
            return quotation_img;
        }

        public void setQuotation_img(String quotation_img) {
            this.quotation_img = quotation_img;
        }

        public String getPart_img() {
            return part_img;
        }

        public void setPart_img(String part_img) {
            this.part_img = part_img;
        }

        public String getPart_name() {
            return part_name;
        }

        public void setPart_name(String part_name) {
            this.part_name = part_name;
        }

        public String getPart_num() {
            return part_num;
        }

        public void setPart_num(String part_num) {
            this.part_num = part_num;
        }

        public String getPart_oe() {
            return part_oe;
        }

        public void setPart_oe(String part_oe) {
            this.part_oe = part_oe;
        }

        public String getPartsNum() {
            return partsNum;
        }

        public void setPartsNum(String partsNum) {
            this.partsNum = partsNum;
        }

        public String getPic_sequence() {
            return pic_sequence;
        }

        public void setPic_sequence(String pic_sequence) {
            this.pic_sequence = pic_sequence;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStandard_name() {
            return standard_name;
        }

        public void setStandard_name(String standard_name) {
            this.standard_name = standard_name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Returns the stored list itself, or null when none was set. Callers should check for null
         * before iterating.
         */
        public List<QualitySourceBean> getQuality_source() {
            return quality_source;
        }

        public void setQuality_source(List<QualitySourceBean> quality_source) {
            this.quality_source = quality_source;
        }

        /**
         * One quality option for a part row, with all six values kept as strings. Nothing here
         * parses amount or warranty or interprets isAsk, so callers must do any conversion and
         * handle empty or null values themselves.
         */
        public static class QualitySourceBean {
            private String amount;
            private String brandName;
            private String isAsk;
            private String qualityFrom;
            private String remark;
            private String warranty;

            public String getWarranty() {
                return warranty;
            }

            public void setWarranty(String warranty) {
                this.warranty = warranty;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getIsAsk() {
                return isAsk;
            }

            public void setIsAsk(String isAsk) {
                this.isAsk = isAsk;
            }

            public String getQualityFrom() {
                return qualityFrom;
            }

            public void setQualityFrom(String qualityFrom) {
                this.qualityFrom = qualityFrom;
            }
        }
    }
}
