/*
 * Models two levels of nesting, data and then info, so a field is reached as
 * getData().getInfo().getPrice(), and each level can be null and must be checked before going
 * deeper.
 */
package com.valnora.laifucun.bean;

/**
 * Parsed from the whole response with JsonMananger.jsonToBeanNew, so it holds its own data
 * and does not extend BaseResData.
 */
public class RedPacketVideoDetailsResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds nothing but info; it exists to match the extra nesting level between data and the
     * record.
     */
    public static class DataBean {

        private InfoData info;

        public InfoData getInfo() {
            return info;
        }

        public void setInfo(InfoData info) {
            this.info = info;
        }
    }

    public static class InfoData {

        private String nickname;
        private String face;
        private String price;
        /**
         * send_type is kept as a String, so comparisons against it are text comparisons, and price
         * likewise needs parsing before any arithmetic.
         */
        private String send_type;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSend_type() {
            return send_type;
        }

        public void setSend_type(String send_type) {
            this.send_type = send_type;
        }
    }
}
