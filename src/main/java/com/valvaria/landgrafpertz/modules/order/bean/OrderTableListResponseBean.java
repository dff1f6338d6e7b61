/*
 * Response envelope whose data holds a flowsetList of OrderTableBean name and status entries,
 * beside the code and message strings.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

import java.util.List;

public class OrderTableListResponseBean {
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

    /**
     * flowsetList stays null unless it is filled from outside, so check it before iterating.
     */
    public static class DataBean {
        private List<OrderTableBean> flowsetList;

        public List<OrderTableBean> getFlowsetList() {
            return flowsetList;
        }
    }
}
