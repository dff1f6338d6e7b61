/*
 * Top-10 parts reply, reached as data.accessories.result. The result list holds Top10Bean entries
 * and is returned as held, not copied; a missing level leaves its getter returning null.
 */
package com.valvaria.landgrafpertz.common.Bean;

import java.util.List;

public class PartStatisticsResponseBean {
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
        private AccessoriesBean accessories;

        public AccessoriesBean getAccessories() {
            return accessories;
        }

        public static class AccessoriesBean {
            private List<Top10Bean> result;

            public List<Top10Bean> getResult() {
                return result;
            }
        }
    }
}
