/*
 * Reply whose data holds a list of ClassfiyBean entries, alongside a string code and a message.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean;

import java.util.List;

public class ClassfiyResponseBean {
    private String code;
    private ClassfiyResponseBean.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public ClassfiyResponseBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list. getData() may also be null, so a chained read needs a
         * null check at each step.
         */
        private List<ClassfiyBean> list;

        public List<ClassfiyBean> getList() {
            return list;
        }
    }
}
