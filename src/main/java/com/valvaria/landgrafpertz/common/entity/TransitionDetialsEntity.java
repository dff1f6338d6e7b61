/*
 * Groups a mapUrl, a list of audit entries, a list of log entries, a payInfo object, an int
 * processId, a signPhotoAttachId string and one sendTms record that carries its own goods lines.
 * There are five nested types, all static: PayInfoBean, SendTmsBean, TmsOrderGoodsBean, MoneyBean
 * and LogsBean. PayInfoBean declares no members, and the other four hold data through getters and
 * setters only. Data goes in through setters and comes out through getters with no checks. Lists
 * and nested objects are returned by reference, int fields read 0 until set, and none of the
 * classes implements Serializable.
 */
package com.valvaria.landgrafpertz.common.entity;

import java.util.List;

public class TransitionDetialsEntity {
    private String mapUrl;
    /**
     * Each element is a MoneyBean that carries one audit entry's audit_type, audit_status,
     * audit_time, audit_person, nickName and remark.
     */
    private List<MoneyBean> auditList;
    private List<LogsBean> logs;
    private PayInfoBean payInfo;
    /**
     * An int, so an unset processId reads 0, exactly like one set to 0.
     */
    private int processId;
    private String signPhotoAttachId;

    /**
     * One record, not a list; it stays null until setSendTms runs, so chained reads such as
     * getSendTms().getTms_order_goods() need it set first.
     */
    private SendTmsBean sendTms;


    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public int getProcessId() {
        return processId;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public String getSignPhotoAttachId() {
        return signPhotoAttachId;
    }

    public void setSignPhotoAttachId(String signPhotoAttachId) {
        this.signPhotoAttachId = signPhotoAttachId;
    }

    public SendTmsBean getSendTms() {
        return sendTms;
    }

    public void setSendTms(SendTmsBean sendTms) {
        this.sendTms = sendTms;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    /**
     * Returns the stored list itself, or null if never set, and iterating a null result throws
     * NullPointerException.
     */
    public List<MoneyBean> getAuditList() {
        return auditList;
    }

    public void setAuditList(List<MoneyBean> auditList) {
        this.auditList = auditList;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    /**
     * Declares no fields or methods, so an instance holds no data. payInfo can only tell whether
     * it is null or an empty instance.
     */
    public static class PayInfoBean {
    }

    /**
     * Holder for the sendTms value. Seven identifiers (company_id, id, receive_id, station_id,
     * tms_process_id, line_id, line_sn_id) are int and default to 0. Every other scalar is a
     * String that defaults to null, and the goods lines are kept in tms_order_goods.
     */
    public static class SendTmsBean {

        private String collection_payment;
        private int company_id;
        private String express_name;
        private int id;
        private String order_sn;
        private String order_sn_b;
        private String receive_address;
        private int receive_id;
        private String receive_name;
        private String receive_person;
        private String receive_telephone;
        /**
         * Stored as text, so no date format is enforced, and two values order by characters, not
         * by time.
         */
        private String send_date;
        private String send_type;
        private int station_id;
        private int tms_process_id;
        private int line_id;
        private int line_sn_id;
        /**
         * fee_goods_count, transport_charge and collection_payment are kept as Strings and passed
         * through as text, so "2" and "02" remain different values here.
         */
        private String fee_goods_count;
        private String transport_charge;
        private String payment_by_dispatcher;
        private String line_name;
        private String line_sn_name;
        private String tr_payer;
        private String channels;
        private String order_source;
        /**
         * Stored and returned by reference. A null list (never set) is distinct from an empty one,
         * and callers must handle both.
         */
        private List<TmsOrderGoodsBean> tms_order_goods;

        public String getCollection_payment() {
            return collection_payment;
        }

        public void setCollection_payment(String collection_payment) {
            this.collection_payment = collection_payment;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getExpress_name() {
            return express_name;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_sn_b() {
            return order_sn_b;
        }

        public void setOrder_sn_b(String order_sn_b) {
            this.order_sn_b = order_sn_b;
        }

        public String getReceive_address() {
            return receive_address;
        }

        public void setReceive_address(String receive_address) {
            this.receive_address = receive_address;
        }

        public int getReceive_id() {
            return receive_id;
        }

        public void setReceive_id(int receive_id) {
            this.receive_id = receive_id;
        }

        public String getReceive_name() {
            return receive_name;
        }

        public void setReceive_name(String receive_name) {
            this.receive_name = receive_name;
        }

        public String getReceive_person() {
            return receive_person;
        }

        public void setReceive_person(String receive_person) {
            this.receive_person = receive_person;
        }

        public String getReceive_telephone() {
            return receive_telephone;
        }

        public void setReceive_telephone(String receive_telephone) {
            this.receive_telephone = receive_telephone;
        }

        public String getSend_date() {
            return send_date;
        }

        public void setSend_date(String send_date) {
            this.send_date = send_date;
        }

        public String getSend_type() {
            return send_type;
        }

        public void setSend_type(String send_type) {
            this.send_type = send_type;
        }

        public int getStation_id() {
            return station_id;
        }

        public void setStation_id(int station_id) {
            this.station_id = station_id;
        }

        public int getTms_process_id() {
            return tms_process_id;
        }

        public void setTms_process_id(int tms_process_id) {
            this.tms_process_id = tms_process_id;
        }

        public int getLine_id() {
            return line_id;
        }

        public void setLine_id(int line_id) {
            this.line_id = line_id;
        }

        public int getLine_sn_id() {
            return line_sn_id;
        }

        public void setLine_sn_id(int line_sn_id) {
            this.line_sn_id = line_sn_id;
        }

        public String getFee_goods_count() {
            return fee_goods_count;
        }

        public void setFee_goods_count(String fee_goods_count) {
            this.fee_goods_count = fee_goods_count;
        }

        public String getTransport_charge() {
            return transport_charge;
        }

        public void setTransport_charge(String transport_charge) {
            this.transport_charge = transport_charge;
        }

        public String getPayment_by_dispatcher() {
            return payment_by_dispatcher;
        }

        public void setPayment_by_dispatcher(String payment_by_dispatcher) {
            this.payment_by_dispatcher = payment_by_dispatcher;
        }

        public String getLine_name() {
            return line_name;
        }

        public void setLine_name(String line_name) {
            this.line_name = line_name;
        }

        public String getLine_sn_name() {
            return line_sn_name;
        }

        public void setLine_sn_name(String line_sn_name) {
            this.line_sn_name = line_sn_name;
        }

        public String getTr_payer() {
            return tr_payer;
        }

        public void setTr_payer(String tr_payer) {
            this.tr_payer = tr_payer;
        }

        public String getChannels() {
            return channels;
        }

        public void setChannels(String channels) {
            this.channels = channels;
        }

        public String getOrder_source() {
            return order_source;
        }

        public void setOrder_source(String order_source) {
            this.order_source = order_source;
        }

        public List<TmsOrderGoodsBean> getTms_order_goods() {
            return tms_order_goods;
        }

        public void setTms_order_goods(List<TmsOrderGoodsBean> tms_order_goods) {
            this.tms_order_goods = tms_order_goods;
        }

        /**
         * One goods line inside SendTmsBean.tms_order_goods. Because both enclosing levels are
         * static, it is created as new TransitionDetialsEntity.SendTmsBean.TmsOrderGoodsBean()
         * without any outer instance.
         */
        public static class TmsOrderGoodsBean {

            private int goods_id;
            private String goods_name;
            /**
             * An int count with no range check; it reads 0 when never set.
             */
            private int goods_num;
            /**
             * A double, so values are binary approximations: adding 0.1 and 0.2 gives
             * 0.30000000000000004. Totals summed from several lines may need rounding before
             * display or comparison.
             */
            private double goods_total_price;
            private int goods_type;
            private int id;
            /**
             * Stored as given; no code here checks it against the enclosing SendTmsBean's id.
             */
            private int wms_send_tms_id;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public double getGoods_total_price() {
                return goods_total_price;
            }

            public void setGoods_total_price(double goods_total_price) {
                this.goods_total_price = goods_total_price;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getWms_send_tms_id() {
                return wms_send_tms_id;
            }

            public void setWms_send_tms_id(int wms_send_tms_id) {
                this.wms_send_tms_id = wms_send_tms_id;
            }
        }
    }

    /**
     * One entry of auditList. audit_person is an int and reads 0 when unset, while audit_type,
     * audit_status and audit_time are free text with no format checked.
     */
    public static class MoneyBean {

        private String audit_type;
        private String remark;
        private String nickName;
        private int audit_person;
        private String audit_time;
        private String audit_status;

        public String getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getAudit_person() {
            return audit_person;
        }

        public void setAudit_person(int audit_person) {
            this.audit_person = audit_person;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        public String getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(String audit_status) {
            this.audit_status = audit_status;
        }
    }

    /**
     * One entry of logs, made of three Strings with no checks. time is text, so the list keeps the
     * order it was built in, and nothing here sorts it by time.
     */
    public static class LogsBean {

        private String time;
        private String optMsg;
        private String operator;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOptMsg() {
            return optMsg;
        }

        public void setOptMsg(String optMsg) {
            this.optMsg = optMsg;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }
    }
}
