/*
 * Lines and their serial entries: each line has an int id, a name and its own list of
 * LineSnListBean. The top level also keeps a separate flat list of the same serial type. Both
 * lists come in as data; this class neither builds nor links them.
 */
package com.valvaria.landgrafpertz.common.entity;

import java.util.List;

public class LineBean {
    private List<LineListBean> lineList;
    /**
     * Flat list of the nested serial type, held apart from each line's own list.
     */
    private List<LineListBean.LineSnListBean> lineSnList;

    public List<LineListBean> getLineList() {
        return lineList;
    }

    public List<LineListBean.LineSnListBean> getLineSnList() {
        return lineSnList;
    }

    public static class LineListBean {
        private int id;
        private List<LineBean.LineListBean.LineSnListBean> lineSnList;
        private String name;

        public int getId() {
            return id;
        }

        public List<LineBean.LineListBean.LineSnListBean> getLineSnList() {
            return lineSnList;
        }

        public String getName() {
            return name;
        }

        public static class LineSnListBean {
            /**
             * Int id, so a missing value reads 0 rather than null.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
