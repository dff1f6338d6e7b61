/*
 * Read-only cart detail in two parallel lists: store_cart_list holds each store's goods, freight
 * and totals, and store_shipping_info holds each store's shipping tags under a store_id. Nothing
 * here joins them. StoreCartListBean has no store_id; only its GoodsListBean entries do, so a
 * caller pairing the two must match through those. Amounts, counts and prices are strings
 * throughout and must be parsed before use.
 */
package com.valvaria.landgrafpertz.easeui.bean;

import java.util.List;

public class ShopCartDetailEntity {
    private List<StoreCartListBean> store_cart_list;
    private List<StoreShippingInfoBean> store_shipping_info;

    public List<StoreCartListBean> getStore_cart_list() {
        return store_cart_list;
    }

    public List<StoreShippingInfoBean> getStore_shipping_info() {
        return store_shipping_info;
    }

    public static class StoreCartListBean {
        /**
         * freight and freight_fee are separate fields; nothing here derives one from the other.
         */
        private String freight;
        private String freight_fee;
        private List<GoodsListBean> goods_list;
        /**
         * An int despite the name, so it reads 0 when absent, while the String and list fields
         * read null.
         */
        private int store_coupon_list;
        private StoreGoodsStatisticBean store_goods_statistic;
        /**
         * A total with the same name sits inside AlipayBean; the two are read separately, and
         * nothing keeps them equal.
         */
        private String store_goods_total_amount;
        private String store_name;

        public String getFreight() {
            return freight;
        }

        public String getFreight_fee() {
            return freight_fee;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public int getStore_coupon_list() {
            return store_coupon_list;
        }

        public StoreGoodsStatisticBean getStore_goods_statistic() {
            return store_goods_statistic;
        }

        public String getStore_goods_total_amount() {
            return store_goods_total_amount;
        }

        public String getStore_name() {
            return store_name;
        }

        public static class GoodsListBean {
            private String gc_id;
            private String goods_id;
            private String goods_image_url;
            private String goods_name;
            private String goods_num;
            private String goods_price;
            /**
             * Each goods entry carries its own store_id, the only link from a cart entry to
             * store_shipping_info.
             */
            private String store_id;

            public String getGc_id() {
                return gc_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getStore_id() {
                return store_id;
            }
        }

        public static class StoreGoodsStatisticBean {
            /**
             * The statistic holds only an alipay entry; a chain such as
             * getStore_goods_statistic().getAlipay() needs a null check at each level.
             */
            private AlipayBean alipay;

            public AlipayBean getAlipay() {
                return alipay;
            }

            public static class AlipayBean {
                private String msg;
                private String online_youhui;
                private String store_goods_total_amount;

                public String getMsg() {
                    return msg;
                }

                public String getOnline_youhui() {
                    return online_youhui;
                }

                public String getStore_goods_total_amount() {
                    return store_goods_total_amount;
                }
            }
        }
    }

    public static class StoreShippingInfoBean {
        /**
         * CirigeridaBean and XianshidaBean have the same tag and title fields but are separate
         * classes, so one cannot stand in for the other.
         */
        private CirigeridaBean cirigerida;
        private String store_id;
        private XianshidaBean xianshida;

        public CirigeridaBean getCirigerida() {
            return cirigerida;
        }

        public String getStore_id() {
            return store_id;
        }

        public XianshidaBean getXianshida() {
            return xianshida;
        }

        public static class CirigeridaBean {
            private String tag;
            private String title;

            public String getTag() {
                return tag;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class XianshidaBean {
            private String tag;
            private String title;

            public String getTag() {
                return tag;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
