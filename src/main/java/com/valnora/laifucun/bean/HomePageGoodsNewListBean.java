/*
 * Models a goods feed response with one InfoData header (title, color, type, start_time, end_time)
 * and four separate lists: list, list1, inde_list and video_list, all typed as ListData. ListData
 * is a wide row holding goods, price and sales fields, a nested list of FaceArrData, and shop,
 * video, room and user fields, so the one type serves all four lists. Every field starts null, and
 * every value except face_arr is a string.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class HomePageGoodsNewListBean extends BaseResData {

    /**
     * Null until set, and kept apart from the lists, so its presence says nothing about whether
     * any list is filled.
     */
    private InfoData info;
    /**
     * The four lists share the ListData type but are distinct references; setting one does not
     * touch the others, and each is stored without copying.
     */
    private List<ListData> list;
    private List<ListData> list1;
    private List<ListData> inde_list;
    private List<ListData> video_list;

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

    public List<ListData> getList1() {
        return list1;
    }

    public void setList1(List<ListData> list1) {
        this.list1 = list1;
    }

    public List<ListData> getInde_list() {
        return inde_list;
    }

    public void setInde_list(List<ListData> inde_list) {
        this.inde_list = inde_list;
    }

    public List<ListData> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<ListData> video_list) {
        this.video_list = video_list;
    }

    public static class InfoData {
        private String title;
        private String color;
        /**
         * type is a string, and this class defines no set of values for it.
         */
        private String type;
        /**
         * start_time and end_time are strings; working out a remaining time means parsing both in
         * whatever format the data uses, and nothing here checks that start comes before end.
         */
        private String start_time;
        private String end_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * A static nested row type shared by all four lists; it is a separate type from the ListData
     * classes nested in other beans of this package.
     */
    public static class ListData {
        private String goods_id;
        private String title;
        private String photo;
        private String intro;
        /**
         * price and mall_price are separate strings; comparing or subtracting them needs parsing
         * first, so "12.00" and "20.00" give a difference of 8.00.
         */
        private String price;
        private String mall_price;
        /**
         * num and sold_num are strings; any arithmetic with them, such as num minus sold_num with
         * "120" and "30" giving 90, needs both parsed.
         */
        private String num;
        private String sold_num;
        private String fan_integral;
        private String bfb;
        private String rush_type;
        /**
         * ren_num is text like the other counts, and nothing in this class ties it to the size of
         * face_arr.
         */
        private String ren_num;
        /**
         * The only non-string field: a list of FaceArrData, each wrapping one face string. It is
         * null until set and stored by reference.
         */
        private List<FaceArrData> face_arr;
        /**
         * shop_id, shop_name, shop_logo and shop_favorites are independent strings with no
         * grouping object around them.
         */
        private String shop_id;
        private String shop_name;
        private String shop_logo;
        private String shop_favorites;
        /**
         * video_url, video_img, video_time_long and cover_img_url are separate strings;
         * video_time_long is unparsed text, so any duration arithmetic needs a parse first.
         */
        private String video_url;
        private String video_img;
        private String video_time_long;
        private String cover_img_url;
        /**
         * type and status here belong to ListData and are distinct from InfoData's type; this
         * class defines no values for either.
         */
        private String type;
        private String status;
        /**
         * room_id, room_name, share_er_img, user_id and user_face are plain strings, null whenever
         * the data leaves them out.
         */
        private String room_id;
        private String room_name;
        private String share_er_img;
        private String user_id;
        private String user_face;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMall_price() {
            return mall_price;
        }

        public void setMall_price(String mall_price) {
            this.mall_price = mall_price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSold_num() {
            return sold_num;
        }

        public void setSold_num(String sold_num) {
            this.sold_num = sold_num;
        }

        public String getFan_integral() {
            return fan_integral;
        }

        public void setFan_integral(String fan_integral) {
            this.fan_integral = fan_integral;
        }

        public String getBfb() {
            return bfb;
        }

        public void setBfb(String bfb) {
            this.bfb = bfb;
        }

        public String getRush_type() {
            return rush_type;
        }

        public void setRush_type(String rush_type) {
            this.rush_type = rush_type;
        }

        public String getRen_num() {
            return ren_num;
        }

        public void setRen_num(String ren_num) {
            this.ren_num = ren_num;
        }

        /**
         * Returns the stored list itself, so a caller iterating it must handle null when no faces
         * were set.
         */
        public List<FaceArrData> getFace_arr() {
            return face_arr;
        }

        public void setFace_arr(List<FaceArrData> face_arr) {
            this.face_arr = face_arr;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getShop_favorites() {
            return shop_favorites;
        }

        public void setShop_favorites(String shop_favorites) {
            this.shop_favorites = shop_favorites;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public String getVideo_time_long() {
            return video_time_long;
        }

        public void setVideo_time_long(String video_time_long) {
            this.video_time_long = video_time_long;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public void setCover_img_url(String cover_img_url) {
            this.cover_img_url = cover_img_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getShare_er_img() {
            return share_er_img;
        }

        public void setShare_er_img(String share_er_img) {
            this.share_er_img = share_er_img;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_face() {
            return user_face;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }
    }

    /**
     * Wraps a single face string; face_arr holds a list of these objects rather than plain
     * strings.
     */
    public static class FaceArrData {
        private String face;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
