package com.valnora.laifucun.adv;

import java.io.Serializable;

/**
 * The share text the content page hands over on a share click, wrapped so it can travel to
 * TestMediaShareActivity in an Intent.
 */
public class KsShareData implements Serializable {

    private final String shareData;

    public KsShareData(String shareData) {
        this.shareData = shareData;
    }

    public String getShareData() {
        return shareData;
    }
}
