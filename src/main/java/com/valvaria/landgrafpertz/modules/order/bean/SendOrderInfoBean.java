/*
 * Response for sending an order, nested as data.order beside code and message. The order part
 * carries one stationId string and a list of Station entries, and each Station has its own id,
 * name, contract name and contract phone. The class does not link stationId to any entry of the
 * list, so callers must find the matching Station themselves.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

import java.util.List;

public class SendOrderInfoBean {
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
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private String stationId;
            private List<Station> stations;

            public String getStationId() {
                return stationId;
            }

            public List<Station> getStations() {
                return stations;
            }

            /**
             * A station entry with four string fields and getters only; a field stays null when it
             * is not filled.
             */
            public static class Station {
                private String contractName;
                private String contractPhone;
                private String id;
                private String name;

                public String getContractName() {
                    return contractName;
                }

                public String getContractPhone() {
                    return contractPhone;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
