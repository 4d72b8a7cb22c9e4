/*
 * Drives a goods detail screen. It has four requests: details, spec data for a chosen spec_key,
 * add to cart, and a request that sends favorites_id. Each one builds a fastjson JSONObject,
 * serializes it with JsonMananger.beanToJson and hands the string to the model with this object as
 * the listener. The typed callbacks close the shared DialogHelper dialog and pass the result and
 * message on to the view under its own method names. Failures skip the dialog close. The loadType
 * field is reset to 0 before every request and reported by loadStart.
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
import com.valnora.laifucun.model.GoodsDetailsModelImpl;
import com.valnora.laifucun.model.IGoodsDetailsModel;
import com.valnora.laifucun.view.IGoodsDetailsView;

public class GoodsDetailsVM implements GoodsDetailsLoadListener {


    private static final String TAG = GoodsDetailsVM.class.getSimpleName();

    private Context mContext;
    private IGoodsDetailsModel mMl;
    private IGoodsDetailsView mView;

    public GoodsDetailsVM(Context mContext, IGoodsDetailsView mView) {
        this.mContext = mContext;

        this.mMl = new GoodsDetailsModelImpl();
        this.mView = mView;
    }

    /**
     * shopType is sent under the key type. The user key is user_id here, the same as in getGGData.
     */
    public void getInfoData(String user_id, String goods_id,String shopType) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("goods_id", goods_id);
        object.put("type", shopType);

        String params = JsonMananger.beanToJson(object);

        mMl.getInfoData(params, this);
    }

    /**
     * spec_key is sent exactly as given. This class does not build it from separate spec choices.
     */
    public void getGGData(String user_id, String goods_id, String spec_key) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("goods_id", goods_id);
        object.put("spec_key", spec_key);

        String params = JsonMananger.beanToJson(object);

        mMl.getGGData(params, this);
    }

    /**
     * The quantity is fixed: num is always the string "1", so each call asks for one unit of the
     * given spec_key. The user key is userId here, not the user_id used by getInfoData and
     * getGGData.
     */
    public void getAddCarData(String user_id, String goods_id, String spec_key) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("userId", user_id);
        object.put("goods_id", goods_id);
        object.put("spec_key", spec_key);
        object.put("num", "1");

        String params = JsonMananger.beanToJson(object);

        mMl.getAddCarData(params, this);
    }

    /**
     * Also uses userId. The id parameter goes out under favorites_id, and type is passed through
     * unchanged, so whatever it selects is decided by the caller.
     */
    public void getShoucangData(String user_id, String goods_id, String type, String  id) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("userId", user_id);
        object.put("goods_id", goods_id);
        object.put("type", type);
        object.put("favorites_id", id);

        String params = JsonMananger.beanToJson(object);

        mMl.getShoucangData(params, this);
    }



    /**
     * Ignored: results for this class are forwarded only through the typed callbacks further down.
     */
    @Override
    public void loadSuccess(Object data, String message) {
    }

    @Override
    public void loadFailure(String data) {
        // Failures go straight to the view, and the DialogHelper dialog is not closed on this
        // path.
        mView.loadFailure(data);
    }

    @Override
    public void loadFailureDialog(String data) {
        mView.loadFailureDialog(data);
    }


    /**
     * Always 0 in this class, because each request method sets it before calling the model.
     */
    private int loadType;

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }


    @Override
    public void loadInfoData(GoodsDetailsData data, String message) {
        // Close the dialog first, then forward. The view receives the data through
        // loadInfoComplete.
        DialogHelper.getInstance().close();
        mView.loadInfoComplete(data, message);
    }

    @Override
    public void loadGGData(GoodsDetailsGGData data, String message) {
        DialogHelper.getInstance().close();
        mView.loadGGComplete(data, message);
    }

    @Override
    public void loadAddCarComplete(String messgae) {
        // Only a message comes back for add to cart; the view gets no data object.
        DialogHelper.getInstance().close();
        mView.loadAddCarComplete(messgae);
    }

    @Override
    public void loadAddGoodsShareComplete(String messgae) {

    }

    @Override
    public void loadShoucangComplete(String messgae) {
        // The view method is named loadShouComplete, so a rename on either side must keep this
        // call in step.
        DialogHelper.getInstance().close();
        mView.loadShouComplete(messgae);
    }
}
