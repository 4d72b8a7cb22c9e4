/*
 * Loads goods details and spec data and sends a favorites request for one item. It uses the shared
 * GoodsDetailsLoadListener and IGoodsDetailsView interfaces with a model built in the constructor.
 * Each request builds a fastjson object, serializes it and passes the string to the model with
 * this object as the listener. loadInfoData, loadGGData and loadShoucangComplete close the
 * DialogHelper singleton and forward to the view's loadInfoComplete, loadGGComplete and
 * loadShouComplete. loadAddCarComplete and loadAddGoodsShareComplete have empty bodies, so those
 * results do not reach the view from this class.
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
import com.valnora.laifucun.model.BuyLimitGoodsDetailsModelImpl;
import com.valnora.laifucun.model.IBuyLimitGoodsDetailsModel;
import com.valnora.laifucun.view.IGoodsDetailsView;

public class BuyLimitGoodsDetailsVM implements GoodsDetailsLoadListener{
    private static final String TAG= BuyLimitGoodsDetailsVM.class.getSimpleName();

    private Context mContext;
    private IBuyLimitGoodsDetailsModel mMl;
    private IGoodsDetailsView mView;
    private int loadType;

    public BuyLimitGoodsDetailsVM(Context mContext, IGoodsDetailsView mView) {
        this.mContext = mContext;
        mMl=new BuyLimitGoodsDetailsModelImpl();
        this.mView = mView;
    }

    /**
     * 详情
     */
    public void getInfoData(String user_id,String goods_id,String shopType) throws HttpException {
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("goods_id", goods_id);
        // The caller's shopType is sent under the key type, not shopType.
        jsonObject.put("type", shopType);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.getInfoData(json,this);
    }

    /**
     * 规格
     */
    public void getGGData(String user_id, String goods_id, String spec_key)throws HttpException{
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("goods_id", goods_id);
        // spec_key is forwarded as given; nothing here builds or checks it.
        jsonObject.put("spec_key", spec_key);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.getGGData(json,this);
    }

    @Override
    public void loadSuccess(Object data, String type) {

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
    public void loadInfoData(GoodsDetailsData bean,String msg) {
        // The view method names differ from the listener's: loadInfoData here maps to
        // loadInfoComplete there.
        DialogHelper.getInstance().close();
        mView.loadInfoComplete(bean,msg);
    }

    @Override
    public void loadGGData(GoodsDetailsGGData bean,String msg) {
        DialogHelper.getInstance().close();
        mView.loadGGComplete(bean,msg);
    }

    @Override
    public void loadAddCarComplete(String msg) {

    }

    @Override
    public void loadShoucangComplete(String msg) {
        DialogHelper.getInstance().close();
        mView.loadShouComplete(msg);
    }

    @Override
    public void loadAddGoodsShareComplete(String msg) {

    }

    public void getShoucangData(String user_id, String goods_id, String shopType,String favorites_id) throws HttpException {
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        // This request keys the user as userId, while the other requests in this class use
        // user_id.
        jsonObject.put("userId", user_id);
        jsonObject.put("goods_id", goods_id);
        jsonObject.put("type", shopType);
        jsonObject.put("favorites_id", favorites_id);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.getShoucangData(json,this);
    }
}
