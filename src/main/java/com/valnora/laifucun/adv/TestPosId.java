package com.valnora.laifucun.adv;

/**
 * The ad SDK's position ids, one per placement. The numbers are placeholders for the ids the ad
 * platform assigns to this app.
 */
public enum TestPosId {
    POSID_SPLASHSCREEN(10000001L),
    POSID_CONTENT_PAGE(10000002L),
    POSID_REWARD(10000003L);

    public final long posId;

    TestPosId(long posId) {
        this.posId = posId;
    }
}
