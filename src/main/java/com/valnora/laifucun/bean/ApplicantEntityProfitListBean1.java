/*
 * Pairs one InfoData summary of five text values with a list of ListData rows for individual
 * entries, on top of BaseResData. The two parts are set independently, so either may be null while
 * the other is filled.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ApplicantEntityProfitListBean1 extends BaseResData {

    private InfoData info;
    /**
     * getList hands back this same list reference, so adding or removing rows through it changes
     * what this object holds.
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

    /**
     * All twelve fields are String, including price, num and need_pay, so nothing here checks that
     * they are numeric or agree with one another.
     */
    public static class ListData {

        private String nickname;
        /**
         * service_money, center_price and fx_price are separate text amounts. To total two of
         * them, parse each: "1.20" plus "0.30" as BigDecimal gives 1.50, whereas joining the
         * strings would give "1.200.30".
         */
        private String service_money;
        private String center_price;
        private String fx_price;
        /**
         * pay_time is kept as received text; no date parsing happens in this class, so formatting
         * is up to the caller.
         */
        private String pay_time;
        /**
         * status is text, so tests against it must use equals called on the expected constant,
         * which also copes with a null status instead of throwing.
         */
        private String status;
        private String title1;
        private String photo;
        /**
         * title and title1 are two separate fields; setting one leaves the other unchanged.
         */
        private String title;
        private String price;
        private String num;
        private String need_pay;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getService_money() {
            return service_money;
        }

        public void setService_money(String service_money) {
            this.service_money = service_money;
        }

        public String getCenter_price() {
            return center_price;
        }

        public void setCenter_price(String center_price) {
            this.center_price = center_price;
        }

        public String getFx_price() {
            return fx_price;
        }

        public void setFx_price(String fx_price) {
            this.fx_price = fx_price;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }
    }

    /**
     * Static nested class holding five text values. If cj_num is read as a whole number,
     * Integer.parseInt("12") yields 12, but null or "12.0" throws NumberFormatException.
     */
    public static class InfoData {

        private String lj_money;
        private String yg_money;
        private String xs_money;
        private String cj_num;
        private String sy_money;

        public String getLj_money() {
            return lj_money;
        }

        public void setLj_money(String lj_money) {
            this.lj_money = lj_money;
        }

        public String getYg_money() {
            return yg_money;
        }

        public void setYg_money(String yg_money) {
            this.yg_money = yg_money;
        }

        public String getXs_money() {
            return xs_money;
        }

        public void setXs_money(String xs_money) {
            this.xs_money = xs_money;
        }

        public String getCj_num() {
            return cj_num;
        }

        public void setCj_num(String cj_num) {
            this.cj_num = cj_num;
        }

        public String getSy_money() {
            return sy_money;
        }

        public void setSy_money(String sy_money) {
            this.sy_money = sy_money;
        }
    }
}
