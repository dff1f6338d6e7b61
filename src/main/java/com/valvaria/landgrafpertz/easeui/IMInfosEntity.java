/*
 * Holds a chat room's member list and group info as plain data. Each Members entry carries a
 * nickname, username, uuid and avatar string, and GroupInfo carries the group name.
 */
package com.valvaria.landgrafpertz.easeui;

import java.util.List;

/**
 * 聊天室详情(成员)
 */

public class IMInfosEntity {

    /**
     * The accessors are named getMembers and setMembers, but a binder that maps by field name sees
     * members_android, not members.
     */
    private List<Members> members_android;
    private GroupInfo groupinfo;


    public List<Members> getMembers() {
        return members_android;
    }

    public void setMembers(List<Members> members) {
        this.members_android = members;
    }

    public GroupInfo getGroupInfo() {
        return groupinfo;
    }

    public void setGroupInfo(GroupInfo groupinfo) {
        this.groupinfo = groupinfo;
    }

    /**
     * An inner, non-static class, so creating one with new needs an enclosing IMInfosEntity
     * instance.
     */
    public class Members {

        private String im_nickname;
        private String im_username;
        private String im_uuid;
        private String uqi_member_avatar;


        public String getIm_nickname() {
            return im_nickname;
        }

        public void setIm_nickname(String im_nickname) {
            this.im_nickname = im_nickname;
        }

        public String getIm_username() {
            return im_username;
        }

        public void setIm_username(String im_username) {
            this.im_username = im_username;
        }

        public String getIm_uuid() {
            return im_uuid;
        }

        public void setIm_uuid(String im_uuid) {
            this.im_uuid = im_uuid;
        }

        public String getUqi_member_avatar() {
            return uqi_member_avatar;
        }

        public void setUqi_member_avatar(String uqi_member_avatar) {
            this.uqi_member_avatar = uqi_member_avatar;
        }

    }

    /**
     * Also non-static, so it has the same need for an enclosing instance.
     */
    public class GroupInfo {

        private String im_groupname;


        public String getIm_groupname() {
            return im_groupname;
        }

        public void setIm_groupname(String im_groupname) {
            this.im_groupname = im_groupname;
        }

    }
}
