/*
 * Combines a small info record holding count and count_all with a list of per-user entries of five
 * text fields each. The two parts are null until their setters run and are independent of each
 * other, so the list length is not tied to either count.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class PostDetailsUserListBean extends BaseResData {

    private InfoData info;
    /**
     * The stored list reference is returned as is, so adding to what getList returns changes this
     * object.
     */
    private List<ListData> list;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String face;
        private String nickname;
        /**
         * money is text on each entry. A total across the list must parse and add each value, so
         * "1.20" and "0.80" give 2.00.
         */
        private String money;
        private String qiang_addtime;
        private String qiang_user_id;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getQiang_addtime() {
            return qiang_addtime;
        }

        public void setQiang_addtime(String qiang_addtime) {
            this.qiang_addtime = qiang_addtime;
        }

        public String getQiang_user_id() {
            return qiang_user_id;
        }

        public void setQiang_user_id(String qiang_user_id) {
            this.qiang_user_id = qiang_user_id;
        }
    }

    /**
     * This is a different class from PostDetailsBean.InfoData, though both have count and
     * count_all, so an import must name the right outer class.
     */
    public static class InfoData {

        private String count;
        private String count_all;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount_all() {
            return count_all;
        }

        public void setCount_all(String count_all) {
            this.count_all = count_all;
        }
    }
}
