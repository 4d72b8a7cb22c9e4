/*
 * Builds the coupon-collection history request and passes its outcome on to a list view. getList
 * packs user_id, type and pn into a fastjson object, serializes it with JsonMananger and hands the
 * string to a CouponCollectionHistoryModelImpl, passing this object as the load listener. The
 * listener callbacks forward start, success and failure to the view, and success casts its payload
 * to CouponCollectionListBean.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.CouponCollectionListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.CouponCollectionHistoryModelImpl;
import com.valnora.laifucun.model.ICouponCollectionHistoryModel;
import com.valnora.laifucun.view.ICouponCollectionHistoryListView;

public class CouponCollectionHistoryVM implements BaseLoadListener {
    private final static String TAG = CouponCollectionHistoryVM.class
            .getSimpleName();
    private ICouponCollectionHistoryModel mMl;
    private Context mContext;
    private ICouponCollectionHistoryListView mView;
    /**
     * Set to 0 before each request and handed unchanged to the view by loadStart.
     */
    private int loadType;

    public CouponCollectionHistoryVM(Context context,
                                     ICouponCollectionHistoryListView view) {
        this.mContext = context;
        this.mMl = new CouponCollectionHistoryModelImpl();
        this.mView = view;
    }

    public void getList(String user_id, String type, String pn)
            throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", user_id);
        json.put("type", type);
        json.put("pn", pn);

        String data = JsonMananger.beanToJson(json);

        mMl.getListData(data, this);
    }

    @Override
    public void loadSuccess(Object data, String message) {
        DialogHelper.getInstance().close();
        // The shared DialogHelper dialog is closed before the cast, so a payload of any other type
        // throws ClassCastException here after the dialog is already gone.
        mView.loadListData((CouponCollectionListBean) data, message);
    }

    @Override
    public void loadFailure(String message) {
        mView.loadFailure(message);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailureDialog(String message) {
        mView.loadFailureDialog(message);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

}
