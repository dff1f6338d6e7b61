/*
 * The outer class only holds the nested CarProductListBean, a selectable entry with a code and its
 * name.
 */
package com.valvaria.landgrafpertz.common.entity;

public class CarThirdBean {
    public static class CarProductListBean {
        /**
         * The only mutable field; it is false until setChecked is called.
         */
        private boolean checked;
        private String uqi_checode;
        private String uqi_checode_name;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getUqi_checode() {
            return uqi_checode;
        }

        public String getUqi_checode_name() {
            return uqi_checode_name;
        }
    }
}
