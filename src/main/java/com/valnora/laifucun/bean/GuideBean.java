/*
 * Wraps a single InfoData, which holds a title and a content string, under info, alongside the
 * fields inherited from BaseResData. getInfo() returns null until setInfo() is called, so callers
 * check it before reading title or content.
 */
package com.valnora.laifucun.bean;

import com.valnora.laifucun.base.BaseResData;

public class GuideBean extends BaseResData {

    private InfoData info;

    public InfoData getInfo() {
        return info;
    }

    public void setInfo(InfoData info) {
        this.info = info;
    }

    public static class InfoData {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
