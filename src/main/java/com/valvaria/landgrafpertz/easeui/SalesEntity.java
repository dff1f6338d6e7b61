/*
 * Read-only record of one goods item offered for sale: its id, name, image URL, store name, sale
 * count and several prices, plus a group-buy end time and a lower limit, each returned as held.
 */
package com.valvaria.landgrafpertz.easeui;

public class SalesEntity {
    private String goods_id;
    private String goods_image_url;
    /**
     * Prices are strings, so arithmetic needs parsing, which throws NumberFormatException on empty
     * or non-numeric text.
     */
    private String goods_marketprice;
    private String goods_name;
    private String goods_price;
    private String goods_promotion_price;
    private String goods_promotion_type;
    private String goods_salenum;
    /**
     * A boxed Long, null when absent; unboxing it into a long then throws NullPointerException.
     */
    private Long groupbuy_end_time;
    private String lower_limit;
    private String store_name;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_promotion_price() {
        return goods_promotion_price;
    }

    public String getGoods_promotion_type() {
        return goods_promotion_type;
    }

    public String getGoods_salenum() {
        return goods_salenum;
    }

    public Long getGroupbuy_end_time() {
        return groupbuy_end_time;
    }

    public String getLower_limit() {
        return lower_limit;
    }

    public String getStore_name() {
        return store_name;
    }
}
