/*
 * Models data with two parts side by side: info, a UserData summary of one user's counts and
 * amounts, and list, a list of InfoData options. UserData keeps every value, including
 * hongbao_count and money, as a String, while InfoData mixes a String money with an int
 * level_count and a boolean select. Both parts are reached through getData() first, and that is
 * null until set.
 */
package com.valnora.laifucun.bean;

import java.util.List;

/**
 * Parsed from the whole response with JsonMananger.jsonToBeanNew, so it holds its own data
 * and does not extend BaseResData.
 */
public class RedPacketVideoQianBaoResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The field named list holds InfoData and the field named info holds UserData, so getter
         * names do not match the type names they return.
         */
        private List<InfoData> list;
        private UserData info;

        public List<InfoData> getList() {
            return list;
        }

        public void setList(List<InfoData> list) {
            this.list = list;
        }

        public UserData getInfo() {
            return info;
        }

        public void setInfo(UserData info) {
            this.info = info;
        }
    }

    /**
     * level_count is primitive and reads 0 when never set; select starts false and changes only
     * through setSelect or a mapped value.
     */
    public static class InfoData {

        private String money;
        private int level_count;
        private boolean select;
        private String id;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getLevel_count() {
            return level_count;
        }

        public void setLevel_count(int level_count) {
            this.level_count = level_count;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * All seven fields are Strings held as received; hongbao_money and money are separate values,
     * and the bean does no arithmetic between them.
     */
    public static class UserData {

        private String nickname;
        private String face;
        private String hongbao_count;
        private String hongbao_money;
        private String hongbao_tx;
        private String money;
        private String hongbao_gz;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getHongbao_count() {
            return hongbao_count;
        }

        public void setHongbao_count(String hongbao_count) {
            this.hongbao_count = hongbao_count;
        }

        public String getHongbao_money() {
            return hongbao_money;
        }

        public void setHongbao_money(String hongbao_money) {
            this.hongbao_money = hongbao_money;
        }

        public String getHongbao_tx() {
            return hongbao_tx;
        }

        public void setHongbao_tx(String hongbao_tx) {
            this.hongbao_tx = hongbao_tx;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getHongbao_gz() {
            return hongbao_gz;
        }

        public void setHongbao_gz(String hongbao_gz) {
            this.hongbao_gz = hongbao_gz;
        }
    }
}
