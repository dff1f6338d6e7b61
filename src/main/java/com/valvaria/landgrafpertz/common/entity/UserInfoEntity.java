package com.valvaria.landgrafpertz.common.entity;

public class UserInfoEntity {
    private String cityId;
    private String companyId;
    private String imUserName;
    private String userAccount;

    public String getCityId() {
        return cityId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getImUserName() {
        return imUserName;
    }

    public String getUserAccount() {
        return userAccount;
    }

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
