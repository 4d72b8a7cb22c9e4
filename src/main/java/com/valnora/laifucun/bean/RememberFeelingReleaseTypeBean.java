/*
 * Holds three category lists, qu, shouru and zhichu, all built from the same ListBean type of
 * cate_name, cate_id and a selection flag.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class RememberFeelingReleaseTypeBean extends BaseResData {

    /**
     * Each list holds its own ListBean objects, so marking an entry selected in one leaves the
     * others untouched, and clearing an earlier choice is up to the caller.
     */
    private List<ListBean> qu;
    private List<ListBean> shouru;
    private List<ListBean> zhichu;

    public List<ListBean> getQu() {
        return qu;
    }

    public void setQu(List<ListBean> qu) {
        this.qu = qu;
    }

    public List<ListBean> getShouru() {
        return shouru;
    }

    public void setShouru(List<ListBean> shouru) {
        this.shouru = shouru;
    }

    public List<ListBean> getZhichu() {
        return zhichu;
    }

    public void setZhichu(List<ListBean> zhichu) {
        this.zhichu = zhichu;
    }

    /**
     * isSelect is read as a field by the adapter and set through setSelect.
     */
    public static class ListBean {

        private String cate_name;
        private String cate_id;
        /**
         * Public and without a getter, unlike the other fields; it starts false and changes only
         * through setSelect or a direct write.
         */
        public boolean isSelect;

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }
    }
}
