/*
 * Order list reply for a company, nested as data.appInfo.orderList. Each OrderListBean is one row
 * of text the server has already formatted: creation time, goods, count, money, number and status
 * message. All values are strings, so no number is parsed here.
 */
package com.valvaria.landgrafpertz.common.Bean;

import java.util.List;

public class FindOrdersByCompanyIdResponseBean {
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private AppInfoBean appInfo;

        public AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private List<OrderListBean> orderList;

            /**
             * Returns the held list itself, not a copy, so changes a caller makes to it also
             * change this bean.
             */
            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public static class OrderListBean {
                /**
                 * The snake_case names are kept because they mirror the reply's keys; renaming one
                 * changes which value it receives.
                 */
                private String formatCreateTime;
                private String goods_name;
                private String goods_num;
                /**
                 * The order money stays a string, so it is shown exactly as the server formatted
                 * it.
                 */
                private String order_money;
                private String order_sn;
                private String order_status_message;

                public String getFormatCreateTime() {
                    return formatCreateTime;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public String getOrder_money() {
                    return order_money;
                }

                public String getOrder_sn() {
                    return order_sn;
                }

                public String getOrder_status_message() {
                    return order_status_message;
                }
            }
        }
    }
}
