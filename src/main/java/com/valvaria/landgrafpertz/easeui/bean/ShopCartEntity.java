/*
 * Holds one store's share of a shopping cart: the store's id and name and its list of goods lines,
 * each with ids, image, name, quantity, prices, promotion type, stock and quantity limits. Every
 * field is read through a getter, and the quantity alone has a setter, so it is the one value code
 * can change once the object exists.
 */
package com.valvaria.landgrafpertz.easeui.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCartEntity implements Serializable {
    private List<GoodsInfos> goods_list;
    private String store_id;
    private String store_name;

    public List<GoodsInfos> getGoods_list() {
        return goods_list;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    /**
     * One line of the cart. It is Serializable too, because serializing the outer object also
     * writes every element of goods_list.
     */
    public static class GoodsInfos implements Serializable {
        private String cart_id;
        private String goods_id;
        private String goods_image;
        private String goods_name;
        /**
         * Quantity is kept as text, like the prices and the stock, so callers must parse it before
         * doing arithmetic.
         */
        private String goods_num;
        private String goods_price;
        private String goods_promotion_price;
        private String goods_promotion_type;
        private String goods_storage;
        /**
         * Integer bounds for the quantity. Nothing in this class checks goods_num against them, so
         * callers must.
         */
        private int lower_limit;
        private int upper_limit;

        public String getCart_id() {
            return cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        /**
         * Stores the new quantity in the same text form it is read in, for example "3".
         */
        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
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

        public String getGoods_storage() {
            return goods_storage;
        }

        public int getLower_limit() {
            return lower_limit;
        }

        public int getUpper_limit() {
            return upper_limit;
        }
    }
}
