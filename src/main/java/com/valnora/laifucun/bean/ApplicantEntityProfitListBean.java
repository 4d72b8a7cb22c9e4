/*
 * Wraps a list of ListData rows, each holding five text values, next to what BaseResData brings;
 * getList returns the very list passed to setList, not a copy.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ApplicantEntityProfitListBean extends BaseResData {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public static class ListData {

        /**
         * fa_type and fen_type are plain text, so any branching on them compares strings rather
         * than numbers.
         */
        private String fa_type;
        private String fen_type;
        private String intro;
        private String ctime;
        /**
         * money is text, so sums or comparisons need parsing first: new BigDecimal("3.50") gives
         * exactly 3.50, while a null or non-numeric value makes that constructor throw.
         */
        private String money;

        public String getFa_type() {
            return fa_type;
        }

        public void setFa_type(String fa_type) {
            this.fa_type = fa_type;
        }

        public String getFen_type() {
            return fen_type;
        }

        public void setFen_type(String fen_type) {
            this.fen_type = fen_type;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
