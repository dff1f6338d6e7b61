/*
 * Response holder with getters only: the parsed response fills code, message and data, and any
 * part absent from it stays null.
 */
package com.solderel.epc.bean;

import java.util.List;

/**
 * 车型的全部目录: 标准分组(timer_list)和原厂分组(assembly_list).
 */
public class AllCataResponseBean {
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

    @Override
    public String toString() {
        // Prints list sizes, not lists; a missing data or list counts as 0, so 3 timer entries and
        // no assembly list print timer_list=3, assembly_list=0.
        return "AllCataResponseBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", timer_list=" + (data == null || data.timer_list == null ? 0 : data.timer_list.size()) +
                ", assembly_list=" + (data == null || data.assembly_list == null ? 0 : data.assembly_list.size()) +
                '}';
    }

    /**
     * Both groupings use the same item type, AssemblyAndTimerBean, and either list may be null.
     */
    public static class DataBean {
        private List<AssemblyAndTimerBean> timer_list;
        private List<AssemblyAndTimerBean> assembly_list;

        public List<AssemblyAndTimerBean> getTimer_list() {
            return timer_list;
        }

        public List<AssemblyAndTimerBean> getAssembly_list() {
            return assembly_list;
        }
    }
}
