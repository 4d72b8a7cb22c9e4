/*
 * Requests one page of a list filtered by type_id and cun_id, and hands the body to an
 * ImageTextGuanliListModelImpl with itself as the listener. On success it closes the shared dialog
 * and passes the result to an IHomeNewTongchengListView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IImageTextGuanliListModel;
import com.valnora.laifucun.model.ImageTextGuanliListModelImpl;
import com.valnora.laifucun.view.IHomeNewTongchengListView;

public class ImageTextGuanliListVM implements BaseLoadListener {
    @SuppressWarnings("unused")
    private static final String TAG = "ImageTextGuanliListVM";
    private int loadType;
    private IImageTextGuanliListModel mMl;
    private Context mContext;
    private IHomeNewTongchengListView mView;

    public ImageTextGuanliListVM(Context context, IHomeNewTongchengListView view) {
        this.mContext = context;
        this.mMl = new ImageTextGuanliListModelImpl();
        mView = view;
    }

    /**
     * All four values, including the page p, are forwarded as given; the caller tracks which page
     * to request next.
     */
    public void getList(String user_id, String p, String type_id, String cun_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("p", p);
        params.put("type_id", type_id);
        params.put("cun_id", cun_id);
        String data = JsonMananger.beanToJson(params);
        mMl.getListData(data, this);
    }

    /**
     * The model must deliver a HomeNewTongchengListBean here, because any other type makes this
     * cast throw ClassCastException.
     */
    @Override
    public void loadSuccess(Object data, String message) {
        DialogHelper.getInstance().close();
        mView.loadTonchengListData((HomeNewTongchengListBean) data, message);
    }

    @Override
    public void loadFailure(String message) {
        mView.loadFailure(message);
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
    public void loadComplete() {

    }

}
