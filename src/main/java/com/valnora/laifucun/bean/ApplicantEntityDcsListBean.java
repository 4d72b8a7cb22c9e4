/*
 * A list answer whose rows each hold nine strings: id, xm, tel, status, info, user_id, shenf_no,
 * can_no and img. The rows are Serializable, but the outer answer is not.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class ApplicantEntityDcsListBean extends BaseResData {

    /**
     * Null until set; because the outer bean does not implement Serializable, only single rows can
     * go where a Serializable is needed.
     */
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * Being static, a row carries no hidden reference to the outer bean, so serializing it writes
     * only its nine string fields; a non-static nested class would drag the outer,
     * non-serializable bean along and fail.
     */
    public static class ListData implements Serializable {

        private String id;
        private String xm;
        private String tel;
        /**
         * status is text, so checks on it compare strings.
         */
        private String status;
        private String info;
        /**
         * user_id is held per row, apart from the inherited fields of the outer answer.
         */
        private String user_id;
        private String shenf_no;
        private String can_no;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getShenf_no() {
            return shenf_no;
        }

        public void setShenf_no(String shenf_no) {
            this.shenf_no = shenf_no;
        }

        public String getCan_no() {
            return can_no;
        }

        public void setCan_no(String can_no) {
            this.can_no = can_no;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
