package com.valvaria.landgrafpertz.common.entity;

import java.util.List;

/**
 * Brand catalogue held as a list of brand sub-lists, alongside a list of string keys; each brand
 * has an id, an image and a name.
 */
public class CarTypeListsFirstEntity {
    /**
     * Nested list: the outer list holds groups and each group holds brands; nothing here ties a
     * group to a key by index.
     */
    private List<List<CarTypeListsFirstEntity.BrandListBean>> brand_list;
    private List<String> first_key;

    public List<List<CarTypeListsFirstEntity.BrandListBean>> getBrand_list() {
        return brand_list;
    }

    public List<String> getFirst_key() {
        return first_key;
    }

    public static class BrandListBean {
        private String id;
        private String image;
        private String name;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
