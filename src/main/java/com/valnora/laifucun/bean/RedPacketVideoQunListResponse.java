/*
 * Models data holding an InfoData with one int money and a list of ListData rows, each with img,
 * img1, title and num as text.
 */
package com.valnora.laifucun.bean;

import java.util.List;

/**
 * Parsed from the whole response with JsonMananger.jsonToBeanNew, so it holds its own data
 * and does not extend BaseResData.
 */
public class RedPacketVideoQunListResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * info and list are separate fields, so one can be null while the other is set.
         */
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
    }

    public static class ListData {

        private String img;
        /**
         * img and img1 are two independent image strings; the bean attaches no meaning to which
         * one is used.
         */
        private String img1;
        private String title;
        private String num;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    public static class InfoData {

        /**
         * money is an int here, unlike the String money in the sibling beans, so it cannot hold a
         * fractional amount such as 1.50 and reads 0 when never set.
         */
        private int money;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }
    }
}
