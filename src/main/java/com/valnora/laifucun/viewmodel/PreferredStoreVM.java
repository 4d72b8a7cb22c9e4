/*
 * Loads a paged list for a user through PreferredStoreModelImpl and forwards results and failure
 * messages to the view. getInfo builds a JSON string with user_id and p and gives it to the model,
 * with this class as the listener. loadStart forwards nothing to the view here. loadListData
 * closes the DialogHelper dialog before passing the bean on.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.PreferredStoreLoadListener;
import com.valnora.laifucun.model.IPreferredStoreModel;
import com.valnora.laifucun.model.PreferredStoreModelImpl;
import com.valnora.laifucun.view.IPreferredStroeView;

public class PreferredStoreVM implements PreferredStoreLoadListener {

    private static final String TAG = PreferredStoreVM.class.getSimpleName();
    private IPreferredStroeView mView;
    private IPreferredStoreModel mMl;
    private Context mContext;
    private int loadType;

    public PreferredStoreVM(Context context, IPreferredStroeView view) {
        mContext = context;
        mMl = new PreferredStoreModelImpl();
        mView = view;
    }

    /**
     * p goes into the request exactly as the caller's string, so page 2 must be passed as "2".
     */
    public void getInfo(String user_id, String p) throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", user_id);
        j.put("p", p);
        String result = JsonMananger.beanToJson(j);
        mMl.getListData(result, this);
    }

    @Override
    public void loadSuccess(Object o, String str) {

    }

    @Override
    public void loadFailure(String str) {
        mView.loadFailure(str);
    }

    @Override
    public void loadFailureDialog(String str) {
        mView.loadFailureDialog(str);
    }

    @Override
    public void loadStart() {
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadListData(PreferredStoreBean mPreferredStoreBean, String str) {
        DialogHelper.getInstance().close();
        mView.loadListData(mPreferredStoreBean, str);
    }


}
