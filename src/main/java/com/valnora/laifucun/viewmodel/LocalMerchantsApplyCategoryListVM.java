/*
 * Loads a two-level category list through a LocalMerchantsApplyCategoryListModelImpl with itself
 * as the listener. The left list is requested with cate_id "0", and the right list with a
 * caller-supplied cate_id. Each list comes back through its own typed callback, which closes the
 * shared dialog and forwards the bean to the matching view method. Failure and start events pass
 * straight through to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.LocalMerchantsApplyCategoryTypeBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.LocalMerchantsApplyCategoryListLoadListener;
import com.valnora.laifucun.model.ILocalMerchantsApplyCategoryListModel;
import com.valnora.laifucun.model.LocalMerchantsApplyCategoryListModelImpl;
import com.valnora.laifucun.view.ILocalMerchantsApplyCategroyListView;

public class LocalMerchantsApplyCategoryListVM implements LocalMerchantsApplyCategoryListLoadListener {
    @SuppressWarnings("unused")
    private static final String TAG = "LocalMerchantsApplyCategoryListVM";
    private int loadType;
    private ILocalMerchantsApplyCategoryListModel mMl;
    private Context mContext;
    private ILocalMerchantsApplyCategroyListView mView;

    public LocalMerchantsApplyCategoryListVM(Context context, ILocalMerchantsApplyCategroyListView view) {
        this.mContext = context;
        this.mMl = new LocalMerchantsApplyCategoryListModelImpl();
        mView = view;
    }


    /**
     * The cate_id is fixed to "0" here, so the left request differs from the right one only in
     * that value and in the model method called.
     */
    public void getLeftList(String user_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("cate_id", "0");
        String data = JsonMananger.beanToJson(params);
        mMl.getLeftListData(data, this);
    }

    /**
     * The cate_id is forwarded as given. Passing "0" builds the same body as getLeftList but still
     * goes to getRightListData.
     */
    public void getRightList(String user_id , String cate_id) throws HttpException {
        loadType = 0;
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("cate_id",cate_id);
        String data = JsonMananger.beanToJson(params);
        mMl.getRightListData(data, this);
    }
    @Override
    public void loadSuccess(Object data, String message) {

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

    /**
     * Both list callbacks carry the same bean type, LocalMerchantsApplyCategoryTypeBean, and
     * differ only in which view method receives it.
     */
    @Override
    public void loadLeftListData(LocalMerchantsApplyCategoryTypeBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadLeftListComplete(data,message);
    }
    @Override
    public void loadRightListData(LocalMerchantsApplyCategoryTypeBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadRightListComplete(data,message);
    }
}
