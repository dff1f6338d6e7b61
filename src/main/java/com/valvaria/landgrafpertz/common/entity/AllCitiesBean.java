/*
 * Holds a three-level region tree: a code, then top-level entries, each with a list of children,
 * each with its own children. Every level carries an id and a name as strings. Only getters exist,
 * so nothing in these classes fills the values; they come in from outside.
 */
package com.valvaria.landgrafpertz.common.entity;

import java.util.List;

public class AllCitiesBean {
    private String code;
    private List<ResultListBean> resultList;

    public String getCode() {
        return code;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {
        /**
         * Second level of the tree; it has no initializer or setter, so it stays null unless
         * filled by reflection.
         */
        private List<AllCitiesBean.ResultListBean.ChildrenBeanX> children;
        private String id;
        private String name;

        public List<AllCitiesBean.ResultListBean.ChildrenBeanX> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static class ChildrenBeanX {
            private List<AllCitiesBean.ResultListBean.ChildrenBeanX.ChildrenBean> children;
            private String id;
            private String name;

            public List<AllCitiesBean.ResultListBean.ChildrenBeanX.ChildrenBean> getChildren() {
                return children;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Leaf level: only an id and a name, with no further children below it.
             */
            public static class ChildrenBean {
                private String id;
                private String name;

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
