/*
 * Fetches a goods detail record and sends getGuanData requests for a video goods screen, passing
 * results from VideoGoodsDetailsModelImpl to IVideoGoodsDetailsView. Both request methods reset
 * loadType, build a fastjson JSONObject, serialize it with JsonMananger and call the model with
 * this as listener. Success callbacks close the DialogHelper dialog and then notify the view.
 * Failures are forwarded without closing it.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.VideoGoodsDetailsData;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.VideoGoodsDetailsLoadListener;
import com.valnora.laifucun.model.IVideoGoodsDetailsModel;
import com.valnora.laifucun.model.VideoGoodsDetailsModelImpl;
import com.valnora.laifucun.view.IVideoGoodsDetailsView;

public class VideoGoodsDetailsVM implements VideoGoodsDetailsLoadListener {

    private static final String TAG = "VideoGoodsDetailsVM";

    private Context mContext;
    private IVideoGoodsDetailsModel mMl;
    private IVideoGoodsDetailsView mView;
    /**
     * Every request sets this to 0 before calling the model, and loadStart passes it on to the
     * view.
     */
    private int loadType;

    public VideoGoodsDetailsVM(Context context, IVideoGoodsDetailsView view) {
        mContext = context;
        mMl = new VideoGoodsDetailsModelImpl();
        mView = view;
    }

    /**
     * The goods id is sent under key "id", not "goods_id"; loadInfoData is the listener callback
     * typed for VideoGoodsDetailsData.
     */
    public void getInfoData(String user_id, String goods_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("id", goods_id);

        String json = JsonMananger.beanToJson(jo);
        mMl.getInfoData(json, this);
    }

    /**
     * Here the user id is sent under "uid" rather than "user_id"; loadGuanComplete takes only a
     * message string.
     */
    public void getGuanData(String user_id, String shop_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("uid", user_id);
        jo.put("shop_id", shop_id);

        String json = JsonMananger.beanToJson(jo);
        mMl.getGuanData(json, this);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void loadInfoData(VideoGoodsDetailsData result, String info) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(result,info);
    }

    @Override
    public void loadGuanComplete(String info) {
        DialogHelper.getInstance().close();
        mView.loadGuanComplete(info);
    }

    @Override
    public void loadFailure(String error) {
        mView.loadFailure(error);
    }

    @Override
    public void loadFailureDialog(String error) {
        mView.loadFailureDialog(error);
    }

    @Override
    public void loadSuccess(Object result, String info) {
    }
}
