/*
 * Pairs an info record of money and num with a list of records that each hold addtime, type, money
 * and id, all as text. The two parts are set independently, so num is not tied to the list's size
 * and info.money is not computed from the entries.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class RedPacketRecordListBean extends BaseResData {

    private InfoData info;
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

        private String addtime;
        private String type;
        /**
         * Each entry's money is a String, so summing them means parsing each one: "2.00" plus
         * "3.50" gives 5.50. Nothing here checks that total against InfoData.money.
         */
        private String money;
        private String id;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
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

    public static class InfoData {

        private String money;
        private String num;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
