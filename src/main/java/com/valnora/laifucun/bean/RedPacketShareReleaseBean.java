package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class RedPacketShareReleaseBean extends BaseResData {

    public static class ListData {

        private String need_pay;
        private boolean select;

        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
