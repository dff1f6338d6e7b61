/*
 * Models an order detail answer: a code and message beside data that wraps one order with buyer,
 * money, tax, status, delivery and remark fields. The bean is read only. Its getters return the
 * parsed values unchanged, including null for any object or String that is missing.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsBean {
    private String code;
    private OrderDetailsBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public OrderDetailsBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * Null when the answer has no order, so check it before calling the getters below.
         */
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            /**
             * Declared as ArrayLists of Serializable beans, so both remark lists can be put whole
             * into an Intent extra.
             */
            private ArrayList<BusinessRemarksBean> businessRemarks;
            private String buyer_address;
            /**
             * The boxed Long and Double fields stay null when absent, while the primitive int and
             * double fields fall back to 0.
             */
            private Long buyer_id;
            private String buyer_name;
            private String buyer_phone;
            private String create_time;
            private ArrayList<FinanceRemarksBean> financeRemarks;
            /**
             * goodsTotal is the parsed value; it is not summed here from orderGoods.
             */
            private double goodsTotal;
            private int id;
            /**
             * iftaxes and taxrate are Strings, so any arithmetic needs a parse first, as
             * UpdateOrderGoodsActivity does with its rate extra.
             */
            private String iftaxes;
            private String log;
            /**
             * Its elements are this package's fieldless LogsBean, so the list gives a count but no
             * log content.
             */
            private List<LogsBean> logs;
            private List<OrderGoodsBean> orderGoods;
            private Double order_money;
            private String order_sn;
            /**
             * A bare int; its text form comes separately in order_status_message.
             */
            private int order_status;
            private String order_status_message;
            private String payment_code;
            private double peferential_amount;
            private String phone;
            private String platformName;
            private String ps_order_sn;
            private String receiveTime;
            private String send_date;
            private int send_type;
            private String store_title;
            private double taxmoney;
            private String taxrate;
            private double transfer_money;

            public ArrayList<BusinessRemarksBean> getBusinessRemarks() {
                return businessRemarks;
            }

            public String getBuyer_address() {
                return buyer_address;
            }

            public Long getBuyer_id() {
                return buyer_id;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public String getBuyer_phone() {
                return buyer_phone;
            }

            public String getCreate_time() {
                return create_time;
            }

            public ArrayList<FinanceRemarksBean> getFinanceRemarks() {
                return financeRemarks;
            }

            public double getGoodsTotal() {
                return goodsTotal;
            }

            public int getId() {
                return id;
            }

            public String getIftaxes() {
                return iftaxes;
            }

            public String getLog() {
                return log;
            }

            public List<LogsBean> getLogs() {
                return logs;
            }

            public List<OrderGoodsBean> getOrderGoods() {
                return orderGoods;
            }

            /**
             * Returns the boxed value; a caller that unboxes it must test for null first, since
             * unboxing null throws NullPointerException.
             */
            public Double getOrder_money() {
                return order_money;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getOrder_status_message() {
                return order_status_message;
            }

            public String getPayment_code() {
                return payment_code;
            }

            public double getPeferential_amount() {
                return peferential_amount;
            }

            public String getPhone() {
                return phone;
            }

            public String getPlatformName() {
                return platformName;
            }

            public String getPs_order_sn() {
                return ps_order_sn;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public String getSend_date() {
                return send_date;
            }

            public int getSend_type() {
                return send_type;
            }

            public String getStore_title() {
                return store_title;
            }

            public double getTaxmoney() {
                return taxmoney;
            }

            public String getTaxrate() {
                return taxrate;
            }

            public double getTransfer_money() {
                return transfer_money;
            }
        }
    }
}
