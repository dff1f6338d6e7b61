/*
 * Only the nested ListBean carries data: the picture number, its path and the timer sub-assembly
 * it belongs to. ListBean is Serializable so it can travel in an Intent or Bundle between screens.
 * The enclosing classes are not Serializable, which does not matter because the nested classes are
 * static and hold no reference to them.
 */
package com.solderel.epc.bean;

import java.io.Serializable;

/**
 * EPC图片: one picture of a sub-assembly, passed between the EPC screens.
 */
public class EpcPictureBean {

    public static class ResultBean {

        public static class ListBean implements Serializable {
            private String pic_num;
            private String pic_path;
            private String timer_sub_assembly;

            /**
             * The public no-argument constructor and setters let screens build entries themselves.
             */
            public ListBean() {
            }

            public String getPic_num() {
                return pic_num;
            }

            public void setPic_num(String pic_num) {
                this.pic_num = pic_num;
            }

            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }

            public String getTimer_sub_assembly() {
                return timer_sub_assembly;
            }

            public void setTimer_sub_assembly(String timer_sub_assembly) {
                this.timer_sub_assembly = timer_sub_assembly;
            }
        }
    }
}
