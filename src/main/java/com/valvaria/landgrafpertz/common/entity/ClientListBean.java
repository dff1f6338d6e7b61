/*
 * Client list reply: a code plus result entries, each with an id, name, factory name, address and
 * mobile. SelectedListAdapterBean copies these five values out of each entry.
 */
package com.valvaria.landgrafpertz.common.entity;

import java.util.List;

public class ClientListBean {
    private String code;
    private List<ClientListBean.ResultBean> result;

    public String getCode() {
        return code;
    }

    public List<ClientListBean.ResultBean> getResult() {
        return result;
    }

    /**
     * Same five fields as SelectedLogisticsBean.ResultBean, so SelectedListAdapterBean can be
     * built from either type.
     */
    public static class ResultBean {
        private String address;
        private String factoryName;
        private String id;
        private String mobile;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
