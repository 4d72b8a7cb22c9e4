/*
 * Runs the detail screen's requests. Each one hands an HttpUtils observable to BaseModelImpl.load,
 * which calls loadStart, reports refusals and errors, and on code 200 calls the callback named
 * here. Several requests are shared: both comment lists reach loadListData, both detail requests
 * reach loadDetailsData, and liking and collecting send one request. Refusing and submitting send
 * another, so what differs is the string the caller builds or the callback that answers. Many
 * calls reuse the ImageTextDetails requests rather than Megaphone ones.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.ImageTextDetailsGuanliTgTypeListBean;
import com.valnora.laifucun.bean.ImageTextDetailsJubaoMsgListBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.MegaphoneDetailsBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.MegaphoneDetailsLoadListener;

/**
 * 群公告详情 Model层: each request answers through its own callback of the one listener.
 */
public class MegaphoneDetailsModelImpl extends BaseModelImpl implements IMegaphoneDetailsModel {
    /**
     * Log tag that load writes refusals and errors under.
     */
    private static final String TAG = "MegaphoneDetailsModelImpl";

    @Override
    public void getListData(String detailsId, MegaphoneDetailsLoadListener<MegaphoneCommentListBean> listener) {
        // Shares loadListData with getListByHuifuData, so a listener that runs both can't tell
        // from the call which list answered.
        load(TAG, HttpUtils.getMegaphoneCommentListData(detailsId), listener, resData -> listener.loadListData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void getListByHuifuData(String type, MegaphoneDetailsLoadListener<MegaphoneCommentListBean> listener) {
        load(TAG, HttpUtils.getMegaphoneCommentByHuifuListData(type), listener, resData -> listener.loadListData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void getDetailsData1(String detailsId, MegaphoneDetailsLoadListener<MegaphoneDetailsBean> listener) {
        // getDetailsData1 and getDetailsData differ only in the HttpUtils request; both end in
        // loadDetailsData.
        load(TAG, HttpUtils.getMegaphoneDetailsData1(detailsId), listener, resData -> listener.loadDetailsData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void getDetailsData(String detailsId, MegaphoneDetailsLoadListener<MegaphoneDetailsBean> listener) {
        load(TAG, HttpUtils.getMegaphoneDetailsData(detailsId), listener, resData -> listener.loadDetailsData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void getCommentData(String type, MegaphoneDetailsLoadListener listener) {
        // This call and the other calls that change something pass only the server's msg on
        // success, with no data.
        load(TAG, HttpUtils.getMegaphoneCommentData(type), listener, resData -> listener.loadCommentData(resData.getMsg()));
    }

    @Override
    public void getDelData(String type, MegaphoneDetailsLoadListener listener) {
        load(TAG, HttpUtils.getMegaphoneDelData(type), listener, resData -> listener.loadDelData(resData.getMsg()));
    }

    @Override
    public void getZanData(String type, MegaphoneDetailsLoadListener listener) {
        load(TAG, HttpUtils.getMegaphoneZanData(type), listener, resData -> listener.loadZanData(resData.getMsg()));
    }

    @Override
    public void getZanPingData(String type, MegaphoneDetailsLoadListener listener) {
        load(TAG, HttpUtils.getMegaphoneZanPingData(type), listener, resData -> listener.loadZanPingData(resData.getMsg()));
    }

    @Override
    public void loadDelPingData(String type, MegaphoneDetailsLoadListener listener) {
        // Deleting a comment uses the ImageTextDetails request, not a Megaphone one.
        load(TAG, HttpUtils.getImageTextDetailsPingDelData(type), listener, resData -> listener.loadDelPingData(resData.getMsg()));
    }

    @Override
    public void getJubaoMsgListData(String type, MegaphoneDetailsLoadListener<ImageTextDetailsJubaoMsgListBean> listener) {
        // Returns a list bean, unlike loadGuanliJbData below, which reports only the msg.
        load(TAG, HttpUtils.getMegaphoneJubaoMsgListData(type), listener, resData -> listener.loadJubaoMsgListData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void loadGuanliJbData(String type, MegaphoneDetailsLoadListener listener) {
        load(TAG, HttpUtils.getImageTextDetailsGuanliJbData(type), listener, resData -> listener.loadGuanliJbData(resData.getMsg()));
    }

    @Override
    public void loadShopData(String type, MegaphoneDetailsLoadListener<PreferredStoreMyShopBean> listener) {
        // Shop data also comes from an ImageTextDetails request, with data and msg both passed on.
        load(TAG, HttpUtils.getImageTextDetailsShopData(type), listener, resData -> listener.loadShopData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void loadDaojishiData(String type, MegaphoneDetailsLoadListener<DaojishiBean> listener) {
        load(TAG, HttpUtils.getImageTextDetailsDaojishiData(type), listener, resData -> listener.loadDaojishiData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void loadEndBoData(String type, MegaphoneDetailsLoadListener listener) {
        load(TAG, HttpUtils.getImageTextDetailsEndBoData(type), listener, resData -> listener.loadEndBoData(resData.getMsg()));
    }

    /**
     * A refusal goes to the same content_apply request as a submission, told apart by its type.
     */
    @Override
    public void loadGuanliJjData(String type, MegaphoneDetailsLoadListener listener) {
        load(TAG, HttpUtils.getImageTextDetailsGuanliTgData(type), listener, resData -> listener.loadGuanliJjData(resData.getMsg()));
    }

    @Override
    public void loadTgTypeData(String type, MegaphoneDetailsLoadListener<ImageTextDetailsGuanliTgTypeListBean> listener) {
        load(TAG, HttpUtils.getImageTextDetailsTgTypeData(type), listener, resData -> listener.loadTgTypeData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void loadGuanliTgData(String type, MegaphoneDetailsLoadListener listener) {
        // Same request as loadGuanliJjData above; success here reaches loadGuanliTgData instead of
        // loadGuanliJjData.
        load(TAG, HttpUtils.getImageTextDetailsGuanliTgData(type), listener, resData -> listener.loadGuanliTgData(resData.getMsg()));
    }

    @Override
    public void loadShareData(String type, MegaphoneDetailsLoadListener listener) {
        // Only the msg of the share request comes back to loadShareData.
        load(TAG, HttpUtils.getShareGxData(type), listener, resData -> listener.loadShareData(resData.getMsg()));
    }

    /**
     * Collecting goes to the like request, with type 1.
     */
    @Override
    public void loadCangData(String type, MegaphoneDetailsLoadListener listener) {
        // getZanData sends this same request; the callback is what lets the screen know that a
        // collect, not a like, came back.
        load(TAG, HttpUtils.getMegaphoneZanData(type), listener, resData -> listener.loadCangData(resData.getMsg()));
    }

    @Override
    public void loadSuccessFollow(String type, MegaphoneDetailsLoadListener listener) {
        // Following answers through loadGuanData, not a callback named for following.
        load(TAG, HttpUtils.getUserFollowData(type), listener, resData -> listener.loadGuanData(resData.getMsg()));
    }

    @Override
    public void loadNoLikeData(String detailsId, MegaphoneDetailsLoadListener listener) {
        // Takes detailsId like the list and detail calls, not a type string.
        load(TAG, HttpUtils.getImageTextDetailsNoLikeData(detailsId), listener, resData -> listener.loadNoLikeData(resData.getMsg()));
    }
}
