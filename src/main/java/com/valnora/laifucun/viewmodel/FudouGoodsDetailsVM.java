/*
 * Fetches details for one goods item and hands them to the details view. getInfoData packs user_id
 * and goods_id into a fastjson object, serializes it with JsonMananger and passes it to
 * FudouGoodsDetailsModelImpl, with this object as the listener. Success arrives through the
 * generic loadSuccess, which closes the shared DialogHelper dialog and casts the payload to
 * FudouGoodsDetailsData.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.FudouGoodsDetailsData;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.FudouGoodsDetailsModelImpl;
import com.valnora.laifucun.model.IFudouGoodsDetailsModel;
import com.valnora.laifucun.view.IFudouGoodsDetailsView;

public class FudouGoodsDetailsVM implements BaseLoadListener {
    private final static String TAG = FudouGoodsDetailsVM.class.getSimpleName();
    private IFudouGoodsDetailsModel mMl;
    private Context mContext;
    private IFudouGoodsDetailsView mView;
    private int loadType;

    public FudouGoodsDetailsVM(Context context, IFudouGoodsDetailsView view) {
        this.mContext = context;
        this.mMl = new FudouGoodsDetailsModelImpl();
        this.mView = view;
    }

    public void getInfoData(String user_id, String goods_id)
            throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", user_id);
        json.put("goods_id", goods_id);

        String data = JsonMananger.beanToJson(json);

        mMl.getInfoData(data, this);
    }

    @Override
    public void loadSuccess(Object data, String message) {
        DialogHelper.getInstance().close();
        // The cast throws ClassCastException for any other payload type, while a null payload
        // passes the cast and reaches the view as null.
        mView.loadInfoData((FudouGoodsDetailsData) data, message);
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
        // Always 0 here, since getInfoData is the only request and sets it first.
        mView.loadStart(loadType);
    }

}
