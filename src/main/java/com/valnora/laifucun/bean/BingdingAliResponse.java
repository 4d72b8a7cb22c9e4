package com.valnora.laifucun.bean;

/**
 * Parsed from the whole response text, so it holds data itself and does not extend
 * BaseResData.
 */
public class BingdingAliResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            private int is_ali;

            public int getIs_ali() {
                return is_ali;
            }

            public void setIs_ali(int is_ali) {
                this.is_ali = is_ali;
            }
        }
    }
}
