/*
 * Holds a list of InfoData entries on top of BaseResData. Each InfoData is one record of 29 String
 * fields plus a photo list and a nested comment list, and every field has a plain getter and
 * setter alongside its public declaration. Because InfoData is Serializable, a whole entry can go
 * through Java serialization, provided its lists and their elements serialize too. No method
 * validates, copies or converts anything; values go in and out exactly as stored.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

import java.io.Serializable;
import java.util.List;

public class MegaphoneListBean extends BaseResData{

    /**
     * Null until setList runs; the bean never substitutes an empty list.
     */
    private List<InfoData> list;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean's
     * contents.
     */
    public List<InfoData> getList() {
        return list;
    }

    public void setList(List<InfoData> list) {
        this.list = list;
    }

    /**
     * Declares no serialVersionUID, so Java computes one from the class shape; adding, removing or
     * retyping a field changes it, and serialized copies made under the old shape will fail to
     * read back.
     */
    public static class InfoData implements Serializable {

        /**
         * Every field is public, so code can read or assign it directly and skip the setters,
         * which add no checks anyway.
         */
        public String views;
        public String user_id;
        public String title;
        public String details;
        /**
         * Identifiers such as huati_id, video_id and article_id are Strings too, so equality
         * checks need equals rather than ==.
         */
        public String huati_id;
        public String cover_url;
        public String video_url;
        public String video_id;
        public String ping_count;
        public String article_id;
        public String create_time;
        /**
         * Counts are text: to add one to zan_count, a caller parses "12" to 12, adds 1 and stores
         * "13"; Integer.parseInt throws NumberFormatException on null or empty text.
         */
        public String zan_count;
        public String face;
        public String nickname;
        public String is_shan;
        public String is_zan;
        public String is_station;
        public String adcode;
        public String cang_count;
        public String is_cang;
        public String name;
        public String pdizhi;
        public String is_guan;
        public String look_time;
        public String is_liu;
        public String is_car;
        public String goods_count;
        public String play_end_time; // 播放结束
        public String is_video;
        /**
         * Null until set; serializing an entry needs the list implementation stored here to be
         * Serializable.
         */
        public List<String> photo;
        /**
         * Nested comments use MegaphoneCommentListBean.InfoData, whose own fields must also be
         * Serializable for an entry to serialize.
         */
        public List<MegaphoneCommentListBean.InfoData> comment;

        /**
         * Each accessor below only reads or writes its same-named field, with no conversion,
         * defaulting or null handling.
         */
        public String getIs_video() {
            return is_video;
        }

        public void setIs_video(String is_video) {
            this.is_video = is_video;
        }

        public String getPlay_end_time() {
            return play_end_time;
        }

        public void setPlay_end_time(String play_end_time) {
            this.play_end_time = play_end_time;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public String getIs_car() {
            return is_car;
        }

        public void setIs_car(String is_car) {
            this.is_car = is_car;
        }

        public String getIs_liu() {
            return is_liu;
        }

        public void setIs_liu(String is_liu) {
            this.is_liu = is_liu;
        }

        public String getLook_time() {
            return look_time;
        }

        public void setLook_time(String look_time) {
            this.look_time = look_time;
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

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getHuati_id() {
            return huati_id;
        }

        public void setHuati_id(String huati_id) {
            this.huati_id = huati_id;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getIs_guan() {
            return is_guan;
        }

        public void setIs_guan(String is_guan) {
            this.is_guan = is_guan;
        }

        public String getIs_station() {
            return is_station;
        }

        public void setIs_station(String is_station) {
            this.is_station = is_station;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPing_count() {
            return ping_count;
        }

        public void setPing_count(String ping_count) {
            this.ping_count = ping_count;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        /**
         * Returns the stored list reference, so changes through it alter this entry and anything
         * else holding the same list.
         */
        public List<String> getPhoto() {
            return photo;
        }

        /**
         * Stores the given list without copying; later changes by the caller show up in this
         * entry.
         */
        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getZan_count() {
            return zan_count;
        }

        public void setZan_count(String zan_count) {
            this.zan_count = zan_count;
        }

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

        public String getIs_shan() {
            return is_shan;
        }

        public void setIs_shan(String is_shan) {
            this.is_shan = is_shan;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        /**
         * Returns the nested comment list as stored, or null when none was set.
         */
        public List<MegaphoneCommentListBean.InfoData> getComment() {
            return comment;
        }

        /**
         * Keeps the caller's list itself, not a copy.
         */
        public void setComment(List<MegaphoneCommentListBean.InfoData> comment) {
            this.comment = comment;
        }
    }
}
