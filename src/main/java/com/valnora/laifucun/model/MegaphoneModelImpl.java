/*
 * Runs the notice list's requests through BaseModelImpl.load and names the MegaphoneLoadListener
 * callback that a code-200 reply reaches. Delete and like send the same requests as the detail
 * screen's Model and differ only in which listener hears back.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.loadListener.MegaphoneLoadListener;

/**
 * 群公告列表 Model层
 */
public class MegaphoneModelImpl extends BaseModelImpl implements IMegaphoneModel {
    private static final String TAG = "MegaphoneModelImpl";

    @Override
    public void getListData(String type, MegaphoneLoadListener<MegaphoneListBean> listener) {
        load(TAG, HttpUtils.getMegaphoneListData(type), listener, resData -> listener.loadListData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void getListTypeData(String pid, MegaphoneLoadListener<MegaphoneTypeBean> listener) {
        // The type list is fetched by pid, and both data and msg reach loadListTypeData.
        load(TAG, HttpUtils.getMegaphoneListTypeData(pid), listener, resData -> listener.loadListTypeData(resData.getData(), resData.getMsg()));
    }

    @Override
    public void getDelData(String id, MegaphoneLoadListener listener) {
        // Success brings only the msg, not an updated list.
        load(TAG, HttpUtils.getMegaphoneDelData(id), listener, resData -> listener.loadDelData(resData.getMsg()));
    }

    @Override
    public void getZanData(String id, MegaphoneLoadListener listener) {
        load(TAG, HttpUtils.getMegaphoneZanData(id), listener, resData -> listener.loadZanData(resData.getMsg()));
    }
}
