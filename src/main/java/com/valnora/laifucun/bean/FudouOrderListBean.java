/*
 * Carries a list of ListData rows, each a flat set of eight String fields. The list and its rows
 * are plain holders with no checks, so a missing field simply stays null. The rows share field
 * names such as exchange_id, audit and yun with FudouOrderDetailsBean.InfoData, but they are a
 * separate type, so one cannot be passed where the other is expected.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class FudouOrderListBean extends BaseResData {

    private List<ListData> list;

    /**
     * Returns the stored list, not a copy; it is null until setList runs.
     */
    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String exchange_id;
        private String audit;
        private String create_time;
        private String yun;
        private String integral;
        private String goods_title;
        private String goods_pic;
        /**
         * key_name appears only in these rows and not in FudouOrderDetailsBean.InfoData, which
         * carries filter_spec instead, so mapping between the two types has no direct field for
         * it.
         */
        private String key_name;

        public String getExchange_id() {
            return exchange_id;
        }

        public void setExchange_id(String exchange_id) {
            this.exchange_id = exchange_id;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getYun() {
            return yun;
        }

        public void setYun(String yun) {
            this.yun = yun;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public void setGoods_pic(String goods_pic) {
            this.goods_pic = goods_pic;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }
    }
}
