/*
 * A list answer whose rows each hold ctime, intro and money, all as strings, beside the inherited
 * code and msg.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ApplicantEntityInvitationProfitListBean extends BaseResData {

    /**
     * Null until set; getList returns that null rather than an empty list.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        private String ctime;
        private String intro;
        /**
         * money is text, so summing amounts needs parsing, and a null or non-numeric value has to
         * be handled there.
         */
        private String money;

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
