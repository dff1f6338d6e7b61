/*
 * One entry of the customer search history, holding the text that was searched.
 */
package com.valvaria.landgrafpertz.modules.bean;

public class CustomerSearchHistoryListBean {
    private String search;

    public String getSearch() {
        return search;
    }
}
