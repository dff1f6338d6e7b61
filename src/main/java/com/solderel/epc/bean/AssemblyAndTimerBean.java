/*
 * Holds a two-level list of assembly entries. The outer bean carries a type, an assembly name, its
 * timer id, an enable value and a list of SubListBean rows. Each row repeats those assembly fields
 * and adds a tid plus sub-assembly name, id and enable values. Every field is a String reached
 * through a getter and setter pair. Both levels implement Serializable, so the whole tree can pass
 * through Java serialization together.
 */
package com.solderel.epc.bean;

import java.io.Serializable;
import java.util.List;

public class AssemblyAndTimerBean implements Serializable {
    private String type;
    /**
     * 0+"" is string concatenation, so the field starts as the String "0" rather than null, and
     * getAssemblyORTimer returns "0" until a setter replaces it.
     */
    private String AssemblyORTimer = 0+"";
    private String assembly;
    private String timer_assembly_id;
    private String assembly_enable;
    /**
     * Stays null until setSub_list is called. For Java serialization of this bean, both the List
     * implementation passed in and each of its elements must be serializable.
     */
    private List<SubListBean> sub_list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAssemblyORTimer() {
        return AssemblyORTimer;
    }

    /**
     * No this. is needed because the parameter differs from the field only in the case of its
     * first letter. Renaming the parameter to AssemblyORTimer would make the assignment a
     * self-assignment, and the field would never change.
     */
    public void setAssemblyORTimer(String assemblyORTimer) {
        AssemblyORTimer = assemblyORTimer;
    }

    public String getAssembly() {
        return assembly;
    }

    public void setAssembly(String assembly) {
        this.assembly = assembly;
    }

    public String getTimer_assembly_id() {
        return timer_assembly_id;
    }

    public void setTimer_assembly_id(String timer_assembly_id) {
        this.timer_assembly_id = timer_assembly_id;
    }

    public String getAssembly_enable() {
        return assembly_enable;
    }

    public void setAssembly_enable(String assembly_enable) {
        this.assembly_enable = assembly_enable;
    }

    public List<SubListBean> getSub_list() {
        return sub_list;
    }

    public void setSub_list(List<SubListBean> sub_list) {
        this.sub_list = sub_list;
    }

    /**
     * Static nested, so rows are built without an outer instance, and each row starts with its own
     * AssemblyORTimer of "0".
     */
    public static class SubListBean implements Serializable {
        private String tid;
        private String AssemblyORTimer = 0+"";
        private String assembly;
        private String sub_assembly;
        private String timer_assembly_id;
        private String sub_assembly_enable;
        private String timer_sub_assembly_id;
        private String assembly_enable;


        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getAssemblyORTimer() {
            return AssemblyORTimer;
        }

        public void setAssemblyORTimer(String assemblyORTimer) {
            AssemblyORTimer = assemblyORTimer;
        }

        public String getAssembly() {
            return assembly;
        }

        public void setAssembly(String assembly) {
            this.assembly = assembly;
        }

        public String getAssembly_enable() {
            return assembly_enable;
        }

        public void setAssembly_enable(String assembly_enable) {
            this.assembly_enable = assembly_enable;
        }

        public String getSub_assembly() {
            return sub_assembly;
        }

        public void setSub_assembly(String sub_assembly) {
            this.sub_assembly = sub_assembly;
        }

        public String getSub_assembly_enable() {
            return sub_assembly_enable;
        }

        public void setSub_assembly_enable(String sub_assembly_enable) {
            this.sub_assembly_enable = sub_assembly_enable;
        }

        public String getTimer_assembly_id() {
            return timer_assembly_id;
        }

        public void setTimer_assembly_id(String timer_assembly_id) {
            this.timer_assembly_id = timer_assembly_id;
        }

        public String getTimer_sub_assembly_id() {
            return timer_sub_assembly_id;
        }

        public void setTimer_sub_assembly_id(String timer_sub_assembly_id) {
            this.timer_sub_assembly_id = timer_sub_assembly_id;
        }
    }
}
