/*
 * Fetches profit details for one user through PreferredStoreProfitDetailsModelImpl and relays the
 * outcome to the view. getInfo wraps the id under the key user_id, serializes it with JsonMananger
 * and passes the string, with this listener, to the model's getInfoData. The detail bean arrives
 * in loadInfoData, which closes the DialogHelper dialog before handing the bean and the raw string
 * to the view. Failures are passed on unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.PreferredStoreProfitDetailsBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.PreferredStoreProfitDetailsLoadListener;
import com.valnora.laifucun.model.IPreferredStoreProfitDetialsModel;
import com.valnora.laifucun.model.PreferredStoreProfitDetailsModelImpl;
import com.valnora.laifucun.view.IPreferredStroeProfitDetailsView;

public class PreferredStoreProfitDetailsVM implements PreferredStoreProfitDetailsLoadListener {

    private static final String TAG = "PreferredStoreVM";
    private IPreferredStroeProfitDetailsView mView;
    private IPreferredStoreProfitDetialsModel mMl;
    private Context mContext;
    private int loadType;

    public PreferredStoreProfitDetailsVM(Context context, IPreferredStroeProfitDetailsView view) {
        mContext = context;
        mMl = new PreferredStoreProfitDetailsModelImpl();
        mView = view;
    }

    /**
     * The argument is named id, but the request key is user_id, so a caller passing "12" sends
     * user_id set to "12".
     */
    public void getInfo(String id) throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", id);
        String result = JsonMananger.beanToJson(j);
        mMl.getInfoData(result, this);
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
        // Passes on the loadType that getInfo sets to 0 before each request.
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadInfoData(PreferredStoreProfitDetailsBean openACardBean, String str) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(openACardBean, str);
    }
}
