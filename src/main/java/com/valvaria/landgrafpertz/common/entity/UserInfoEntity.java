/*
 * User profile: city, company, imUserName, platform id, account and a list of menu entries.
 * MenuListBean is the only mutable part, with setters for id, image and name, and EXEntity extends
 * it to add a local resource id.
 */
package com.valvaria.landgrafpertz.common.entity;

import java.util.List;

public class UserInfoEntity {
    private String cityId;
    private String companyId;
    private String imUserName;
    /**
     * Primitive int, so it reads 0 when it is never set.
     */
    private int platformId;
    private String userAccount;
    private List<MenuListBean> menuList;

    public String getCityId() {
        return cityId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getImUserName() {
        return imUserName;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public List<MenuListBean> getMenuList() {
        return menuList;
    }

    /**
     * Not final and has setters, which EXEntity relies on to set its id and image to empty strings
     * and to set its name.
     */
    public static class MenuListBean {
        private String id;
        private String image;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
