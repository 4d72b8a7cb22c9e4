/*
 * Carries a list of ListData entries, each pairing a goods_id String with a yun String. Nothing
 * ties the list to unique ids, so a lookup by goods_id has to scan the list and decide how to
 * treat duplicates or a missing id.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class GoodsNewOrderYunData extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String goods_id;
        private String yun;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getYun() {
            return yun;
        }

        public void setYun(String yun) {
            this.yun = yun;
        }
    }
}
