/*
 * A list answer whose rows each hold nickname, chu_time, phone, paddlist and mt, all as strings,
 * beside the inherited code and msg.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class ApplicantEntityInvitationListBean extends BaseResData {

    /**
     * Null until set, so callers check it before reading rows.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * A static nested row that is not Serializable, unlike the rows of ApplicantEntityDcsListBean,
     * so it cannot go into a Serializable Intent extra as it stands.
     */
    public static class ListData {

        private String nickname;
        /**
         * chu_time is kept as raw text; any date handling has to parse it.
         */
        private String chu_time;
        private String phone;
        private String paddlist;
        private String mt;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getChu_time() {
            return chu_time;
        }

        public void setChu_time(String chu_time) {
            this.chu_time = chu_time;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPaddlist() {
            return paddlist;
        }

        public void setPaddlist(String paddlist) {
            this.paddlist = paddlist;
        }

        public String getMt() {
            return mt;
        }

        public void setMt(String mt) {
            this.mt = mt;
        }
    }
}
