/*
 * Loads followed shops page by page and removes a follow, passing results on to a list view.
 * getList sends uid and p, and getGuanData sends uid and shop_id to the model's delete call. Each
 * serializes a fastjson object with JsonMananger and passes this object as the listener. The typed
 * callbacks loadListData and loadDelData close the shared DialogHelper dialog and forward to the
 * view. loadStart forwards loadType, which both requests set to 0.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.FollowShopListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.FollowShopListLoadListener;
import com.valnora.laifucun.model.FollowShopListModelImpl;
import com.valnora.laifucun.model.IFollowShopListModel;
import com.valnora.laifucun.view.IFollowShopListView;

public class FollowShopListVM implements FollowShopListLoadListener {
    private final static String TAG = FollowShopListVM.class.getSimpleName();
    private IFollowShopListModel mMl;
    private Context mContext;
    private IFollowShopListView mView;
    private int loadType;

    public FollowShopListVM(Context context, IFollowShopListView view) {
        this.mContext = context;
        this.mMl = new FollowShopListModelImpl();
        this.mView = view;
    }

    public void getList(String user_id, String p) throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        // This endpoint takes uid and p rather than user_id and pn, so the caller's user_id value
        // is stored under uid.
        json.put("uid", user_id);
        json.put("p", p);

        String data = JsonMananger.beanToJson(json);

        mMl.getListData(data, this);
    }

    public void getGuanData(String user_id, String shop_id)
            throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("uid", user_id);
        json.put("shop_id", shop_id);

        String data = JsonMananger.beanToJson(json);

        // Despite the method name, this calls getDelData, and its result comes back through
        // loadDelData as a message only.
        mMl.getDelData(data, this);
    }

    @Override
    public void loadSuccess(Object data, String message) {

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

    @Override
    public void loadListData(FollowShopListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(data, message);
    }

    @Override
    public void loadDelData(String message) {
        DialogHelper.getInstance().close();
        mView.loadDelData(message);
    }

}
