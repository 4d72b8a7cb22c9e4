/*
 * Loads a paged goods list and sends getGuanData requests for a video goods screen. Unlike the
 * other view models it implements only BaseLoadListener, so both requests report success through
 * the single loadSuccess method, which tells them apart by the result's runtime type. Each request
 * resets loadType, serializes a fastjson JSONObject with JsonMananger and hands it to
 * VideoGoodsListModelImpl with this as listener.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IVideoGoodsListModel;
import com.valnora.laifucun.model.VideoGoodsListModelImpl;
import com.valnora.laifucun.view.IVideoGoodsListView;

public class VideoGoodsListVM implements BaseLoadListener {

    private static final String TAG = "VideoGoodsListVM";

    private Context mContext;
    private IVideoGoodsListModel mMl;
    private IVideoGoodsListView mView;
    /**
     * Stays 0 in this class; loadStart hands it to the view.
     */
    private int loadType;

    public VideoGoodsListVM(Context context, IVideoGoodsListView view) {
        mContext = context;
        mMl = new VideoGoodsListModelImpl();
        mView = view;
    }

    /**
     * The page number uses key "page" here, not "p"; a successful reply must be a
     * HomePageGoodsNewListBean to reach loadListData.
     */
    public void getListData(String user_id, String page, String goods_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("user_id", user_id);
        jo.put("page", page);
        jo.put("goods_id", goods_id);

        String json = JsonMananger.beanToJson(jo);
        mMl.getListData(json, this);
    }

    /**
     * The user id goes under "uid"; any success result that is not a HomePageGoodsNewListBean,
     * including null, ends up in loadGuanComplete.
     */
    public void getGuanData(String user_id, String shop_id) throws HttpException {
        loadType = 0;

        JSONObject jo = new JSONObject();
        jo.put("uid", user_id);
        jo.put("shop_id", shop_id);

        String json = JsonMananger.beanToJson(jo);
        mMl.getGuanData(json, this);
    }

    /**
     * A HomePageGoodsNewListBean result is passed on as list data; any other result, such as the
     * message-only follow reply of getGuanData (same listener), goes to loadGuanComplete.
     */
    @Override
    public void loadSuccess(Object result, String info) {
        DialogHelper.getInstance().close();
        if (result instanceof HomePageGoodsNewListBean) {
            mView.loadListData((HomePageGoodsNewListBean)result,info);
        } else {
            mView.loadGuanComplete(info);
        }
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    /**
     * Failures skip DialogHelper.close, which in this class only loadSuccess calls.
     */
    @Override
    public void loadFailure(String error) {
        mView.loadFailure(error);
    }

    @Override
    public void loadFailureDialog(String error) {
        mView.loadFailureDialog(error);
    }
}
