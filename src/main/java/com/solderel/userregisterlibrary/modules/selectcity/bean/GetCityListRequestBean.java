/*
 * Response holding the hot-city list: a status code, a message, and a result whose city field
 * lists the letter groups as CityBean objects.
 */
package com.solderel.userregisterlibrary.modules.selectcity.bean;

import java.util.List;

/**
 * 热门城市列表的返回
 */
public class GetCityListRequestBean {

    private String code;
    private String message;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<CityBean> city;

        public List<CityBean> getCity() {
            return city;
        }
    }
}
