/*
 * A single-item answer: title, intro, views, create_time and details sit directly on the bean,
 * beside the inherited code and msg, with no nested class.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class ApplicantEntityMsgDetailsBean extends BaseResData {

    private String title;
    private String intro;
    /**
     * views is text, not a count, so arithmetic on it needs parsing first.
     */
    private String views;
    private String create_time;
    /**
     * details is stored as given; this class does no formatting of it.
     */
    private String details;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
