/*
 * Holds one detail record in info, whose InfoBean type carries type, type_time, money, intro,
 * qu_id, type_id and create_time, all as text.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;

public class RememberFeelingDetailsBean extends BaseResData {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
     * class shape; adding, removing or retyping a field changes that id, and bytes written under
     * the old shape then fail to read with InvalidClassException. All seven fields are Strings,
     * which are themselves serializable.
     */
    public static class InfoBean implements Serializable {

        private String type;
        private String type_time;
        private String money;
        private String intro;
        /**
         * qu_id and type_id are held as text, so a value such as 007 keeps its leading zeros,
         * which would be lost if it were stored as a number.
         */
        private String qu_id;
        private String type_id;
        private String create_time;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_time() {
            return type_time;
        }

        public void setType_time(String type_time) {
            this.type_time = type_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getQu_id() {
            return qu_id;
        }

        public void setQu_id(String qu_id) {
            this.qu_id = qu_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
