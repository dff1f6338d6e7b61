/*
 * Response holder for a picture list: data.list holds one ListBean per picture with its path,
 * display name, number, sub-assembly and enable flag. There are no setters. Fields absent from the
 * response stay null, including data and list, so callers check them before iterating.
 */
package com.solderel.epc.bean;

import java.util.List;

/**
 * The pictures of one assembly (by assembly id or by factory type and sub-assembly).
 */
public class GetPicInfoByFactoryTypeResponseBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String pic_path;
            private String pic_name;
            /**
             * Kept as the raw string from the response; nothing here parses it.
             */
            private String enable;
            private String pic_num;
            private String timer_sub_assembly;

            public String getPic_path() {
                return pic_path;
            }

            public String getPic_name() {
                return pic_name;
            }

            public String getEnable() {
                return enable;
            }

            public String getPic_num() {
                return pic_num;
            }

            public String getTimer_sub_assembly() {
                return timer_sub_assembly;
            }
        }
    }
}
