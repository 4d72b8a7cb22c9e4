/*
 * Loads one page of users linked to a goods item. getList puts user_id, goods_id and p into a
 * JSONObject, serializes it, and passes it to the model with this object as the BaseLoadListener.
 * The generic loadSuccess casts the returned data to a list bean, closes the shared DialogHelper
 * dialog and forwards it to the view. Failures are forwarded without closing the dialog.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.GoodsUserListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.GoodsUserListModelImpl;
import com.valnora.laifucun.model.IGoodsUserListModel;
import com.valnora.laifucun.view.IGoodsUserListView;

public class GoodsUserListVM implements BaseLoadListener {


    private static final String TAG = GoodsUserListVM.class.getSimpleName();

    private Context mContext;
    private IGoodsUserListModel mMl;
    private IGoodsUserListView mView;

    public GoodsUserListVM(Context mContext, IGoodsUserListView mView) {
        this.mContext = mContext;

        this.mMl = new GoodsUserListModelImpl();
        this.mView = mView;
    }


    /**
     * goodsId is sent under the key goods_id. All values go out as strings.
     */
    public void getList(String user_id, String goodsId, String p) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("goods_id", goodsId);
        object.put("p", p);

        String params = JsonMananger.beanToJson(object);

        mMl.getListData(params, this);
    }


    @Override
    public void loadSuccess(Object data, String message) {
        DialogHelper.getInstance().close();
        // The model must deliver a GoodsUserListBean or null here; any other type throws a
        // ClassCastException at this cast.
        mView.loadListData((GoodsUserListBean) data, message);
    }

    @Override
    public void loadFailure(String data) {
        // The DialogHelper dialog is not closed on this path.
        mView.loadFailure(data);
    }

    @Override
    public void loadFailureDialog(String data) {
        mView.loadFailureDialog(data);
    }


    /**
     * Set to 0 by getList and reported by loadStart.
     */
    private int loadType;

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }
}
