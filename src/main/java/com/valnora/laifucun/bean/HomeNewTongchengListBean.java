/*
 * Models a paged feed response with three parts: one InfoBean holding dizhi, huati, join_count and
 * show_count; a list of InfoData entries; and a count_page string. Each InfoData entry mixes face,
 * nickname and user_id, counts such as zan, ping_count, cang_count and zhaun_count, is_* fields,
 * content strings, ids such as article_id and cun_id, and video fields. Every value is a string
 * and every reference starts null, so callers parse counts and check for null before use.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.util.List;

public class HomeNewTongchengListBean extends BaseResData {

    /**
     * Held independently of list, so either one may be present while the other is null.
     */
    private InfoBean info;
    /**
     * The list is assigned and returned as the same object, so appending through getList() changes
     * the bean.
     */
    private List<InfoData> list;
    /**
     * The page count is kept as text; comparing it with an int page index needs Integer.parseInt,
     * which turns "3" into 3 but throws NumberFormatException on null.
     */
    private String count_page;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<InfoData> getList() {
        return list;
    }

    public void setList(List<InfoData> list) {
        this.list = list;
    }

    public String getCount_page() {
        return count_page;
    }

    public void setCount_page(String count_page) {
        this.count_page = count_page;
    }

    /**
     * A static nested entry type. The name InfoData is also used by nested classes in other beans
     * of this package, and each is a distinct type, so imports must name the right enclosing
     * class.
     */
    public static class InfoData {

        private String face;
        private String nickname;
        /**
         * zan, ping_count, cang_count and zhaun_count are all strings; to increment one, a caller
         * must parse, add and store the text back, so "7" becomes "8" via Integer.parseInt and
         * String.valueOf.
         */
        private String zan;
        private String ping_count;
        /**
         * details and title are stored exactly as given; the setters apply no trimming or length
         * limit.
         */
        private String details;
        private String user_id;
        /**
         * is_guan, is_zan and is_cang are string flags; nothing here converts them to booleans, so
         * each check is a string comparison, and an unset flag is null.
         */
        private String is_guan;
        private String is_zan;
        private String is_cang;
        private String cang_count;
        private String zhaun_count;
        private String pdizhi;
        private String name;
        private String is_car;
        private String goods_count;
        private String suibian;
        private String photo;
        private String title;
        /**
         * is_video is a string flag; the video fields further down are separate strings, and
         * nothing here ties their presence to it.
         */
        private String is_video;
        private String article_id;
        /**
         * huati_id, adcode and cun_id are ids held as text, so equality must use equals(), because
         * == compares object references.
         */
        private String huati_id;
        private String adcode;
        private String cun_id;
        /**
         * play_end_time, cover_url, video_url and video_id are independent strings, and any of
         * them may be null while the others are set.
         */
        private String play_end_time;
        private String cover_url;
        private String video_url;
        private String video_id;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getPing_count() {
            return ping_count;
        }

        public void setPing_count(String ping_count) {
            this.ping_count = ping_count;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getIs_guan() {
            return is_guan;
        }

        public void setIs_guan(String is_guan) {
            this.is_guan = is_guan;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public String getIs_cang() {
            return is_cang;
        }

        public void setIs_cang(String is_cang) {
            this.is_cang = is_cang;
        }

        public String getCang_count() {
            return cang_count;
        }

        public void setCang_count(String cang_count) {
            this.cang_count = cang_count;
        }

        public String getZhaun_count() {
            return zhaun_count;
        }

        public void setZhaun_count(String zhaun_count) {
            this.zhaun_count = zhaun_count;
        }

        public String getPdizhi() {
            return pdizhi;
        }

        public void setPdizhi(String pdizhi) {
            this.pdizhi = pdizhi;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_car() {
            return is_car;
        }

        public void setIs_car(String is_car) {
            this.is_car = is_car;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public String getSuibian() {
            return suibian;
        }

        public void setSuibian(String suibian) {
            this.suibian = suibian;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIs_video() {
            return is_video;
        }

        public void setIs_video(String is_video) {
            this.is_video = is_video;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getHuati_id() {
            return huati_id;
        }

        public void setHuati_id(String huati_id) {
            this.huati_id = huati_id;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getCun_id() {
            return cun_id;
        }

        public void setCun_id(String cun_id) {
            this.cun_id = cun_id;
        }

        public String getPlay_end_time() {
            return play_end_time;
        }

        public void setPlay_end_time(String play_end_time) {
            this.play_end_time = play_end_time;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }
    }

    /**
     * A static nested header type holding four strings; join_count and show_count need parsing
     * before any arithmetic.
     */
    public static class InfoBean {

        private String dizhi;
        private String huati;
        private String join_count;
        private String show_count;

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getHuati() {
            return huati;
        }

        public void setHuati(String huati) {
            this.huati = huati;
        }

        public String getJoin_count() {
            return join_count;
        }

        public void setJoin_count(String join_count) {
            this.join_count = join_count;
        }

        public String getShow_count() {
            return show_count;
        }

        public void setShow_count(String show_count) {
            this.show_count = show_count;
        }
    }
}
