// Stand-in for the Kuaishou ad SDK's KsContentPage: a content page with no content. Its fragment
// is an empty androidx Fragment, so no page or video event ever reaches the listeners.
package com.kwad.sdk.api;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class KsContentPage {

    private Fragment fragment;
    private PageListener pageListener;
    private VideoListener videoListener;
    private KsShareListener shareListener;
    private ExternalViewControlListener externalViewControlListener;

    KsContentPage() {
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setShareListener(KsShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setExternalViewControlListener(ExternalViewControlListener externalViewControlListener) {
        this.externalViewControlListener = externalViewControlListener;
    }

    /** The page's fragment, the same one on every call. */
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new Fragment();
        }
        return fragment;
    }

    /** The page has no inner history, so Back is never consumed here. */
    public boolean onBackPressed() {
        return false;
    }

    /** One piece of content in the page. */
    public static class ContentItem {
        public int materialType;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public interface KsShareListener {
        void onClickShareButton(String shareData);
    }

    public interface ExternalViewControlListener {
        void addView(ViewGroup rootView);

        void removeView(ViewGroup rootView);
    }
}
