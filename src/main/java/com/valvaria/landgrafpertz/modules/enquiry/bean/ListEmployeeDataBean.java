package com.valvaria.landgrafpertz.modules.enquiry.bean;

import java.util.List;

public class ListEmployeeDataBean {
    private List<ListEmployeeDataBean.ListEmployeeBean> listEmployee;

    public List<ListEmployeeDataBean.ListEmployeeBean> getListEmployee() {
        return listEmployee;
    }

    public static class ListEmployeeBean {
        private String employee_id;
        private String employee_mobile;
        private String employee_name;
        private String lineName;

        public String getEmployee_id() {
            return employee_id;
        }

        public String getEmployee_mobile() {
            return employee_mobile;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getLineName() {
            return lineName;
        }
    }
}
