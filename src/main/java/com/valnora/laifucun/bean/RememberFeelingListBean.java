/*
 * Models a grouped list: the top level is a list of ListBean groups, and each group pairs one
 * TitleData header with shu, a list of ShuBean rows. A caller walks the groups in order, reads
 * each header, then the rows in its shu, so a group can carry a header even when its shu is null
 * or empty. Every leaf value, including money and the TitleData fields, is a String.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class RememberFeelingListBean extends BaseResData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Each group has a single TitleData object, not a list, and getTitle returns null for a
         * group whose title was never set.
         */
        private TitleData title;
        /**
         * shu may be null or empty regardless of title; the getter hands back the stored list
         * itself.
         */
        private List<ShuBean> shu;

        public TitleData getTitle() {
            return title;
        }

        public void setTitle(TitleData title) {
            this.title = title;
        }

        public List<ShuBean> getShu() {
            return shu;
        }

        public void setShu(List<ShuBean> shu) {
            this.shu = shu;
        }
    }

    /**
     * id and money are Strings, so sorting or summing rows by them needs parsing first.
     */
    public static class ShuBean {

        private String photo;
        private String qudao;
        private String yong;
        private String type;
        private String money;
        private String id;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getQudao() {
            return qudao;
        }

        public void setQudao(String qudao) {
            this.qudao = qudao;
        }

        public String getYong() {
            return yong;
        }

        public void setYong(String yong) {
            this.yong = yong;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * shijian, riqi, shou and zhi are held as given; the bean never derives them from the rows in
     * shu, so they need not agree with a sum over those rows.
     */
    public static class TitleData {

        private String shijian;
        private String riqi;
        private String shou;
        private String zhi;

        public String getShijian() {
            return shijian;
        }

        public void setShijian(String shijian) {
            this.shijian = shijian;
        }

        public String getRiqi() {
            return riqi;
        }

        public void setRiqi(String riqi) {
            this.riqi = riqi;
        }

        public String getShou() {
            return shou;
        }

        public void setShou(String shou) {
            this.shou = shou;
        }

        public String getZhi() {
            return zhi;
        }

        public void setZhi(String zhi) {
            this.zhi = zhi;
        }
    }
}
