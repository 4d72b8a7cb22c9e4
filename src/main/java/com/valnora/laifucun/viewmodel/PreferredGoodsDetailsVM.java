/*
 * Connects a goods details screen to a PreferredGoodsDetailsModelImpl. Three request methods send
 * user_id and goods_id, plus spec_key for the GG request, as a JSON string, with this object as
 * the listener. The info and GG callbacks close the DialogHelper dialog and give typed data to the
 * IGoodsDetailsView. The share callback only closes the dialog, and the add-car and Shoucang
 * callbacks do nothing. Start and failure forward to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.GoodsDetailsLoadListener;
import com.valnora.laifucun.model.IPreferredGoodsDetailsModel;
import com.valnora.laifucun.model.PreferredGoodsDetailsModelImpl;
import com.valnora.laifucun.view.IGoodsDetailsView;

public class PreferredGoodsDetailsVM implements GoodsDetailsLoadListener {
    private static final String TAG = "PreferredGoodsDetailsVM";
    private Context mContext;
    private IGoodsDetailsView mView;
    private IPreferredGoodsDetailsModel mMl;
    /**
     * Each request sets it to 0 and nothing else writes it, so loadStart always sends 0.
     */
    private int loadType;

    public PreferredGoodsDetailsVM(Context context, IGoodsDetailsView view) {
        this.mContext = context;
        this.mMl = new PreferredGoodsDetailsModelImpl();
        this.mView = view;
    }

    public void getInfoData(String userId, String goods_id) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("goods_id", goods_id);
        String json = JsonMananger.beanToJson(object);
        this.mMl.getInfoData(json, this);
    }

    /**
     * spec_key goes out next to the ids unchanged. The matching callback, loadGGData, delivers a
     * GoodsDetailsGGData to view.loadGGComplete.
     */
    public void getGGData(String userId, String goods_id, String spec_key) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("goods_id", goods_id);
        object.put("spec_key", spec_key);
        String json = JsonMananger.beanToJson(object);
        this.mMl.getGGData(json, this);
    }

    /**
     * The view hears about this request only through failure or start callbacks, because
     * loadAddGoodsShareComplete calls no view method.
     */
    public void getAddGoodsShareData(String userId, String goods_id) throws HttpException {
        this.loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("goods_id", goods_id);
        String json = JsonMananger.beanToJson(object);
        this.mMl.getAddGoodsShareData(json, this);
    }

    @Override
    public void loadSuccess(Object data, String msg) {

    }

    @Override
    public void loadFailure(String msg) {
        mView.loadFailure(msg);
    }

    @Override
    public void loadFailureDialog(String msg) {
        mView.loadFailureDialog(msg);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadInfoData(GoodsDetailsData object, String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoComplete(object, msg);
    }

    @Override
    public void loadGGData(GoodsDetailsGGData object, String msg) {
        DialogHelper.getInstance().close();
        mView.loadGGComplete(object, msg);
    }

    @Override
    public void loadAddCarComplete(String messgae) {

    }

    @Override
    public void loadShoucangComplete(String messgae) {

    }

    @Override
    public void loadAddGoodsShareComplete(String messgae) {
        DialogHelper.getInstance().close();
    }
}
