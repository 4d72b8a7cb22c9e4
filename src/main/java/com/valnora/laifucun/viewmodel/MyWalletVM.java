/*
 * Fetches one user's wallet data and relays the outcome to an IMyWalletView. getMyWallet wraps the
 * user id in a JSON object and turns it into a string with JsonMananger.beanToJson. It hands that
 * string to MyWalletModelImpl with this object as listener. The model then calls loadStart,
 * loadSuccess or a failure method here, and each forwards to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyWalletBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IMyWalletModel;
import com.valnora.laifucun.model.MyWalletModelImpl;
import com.valnora.laifucun.view.IMyWalletView;

//我的钱包
public class MyWalletVM implements BaseLoadListener<MyWalletBean> {
    private static final String TAG = MyWalletVM.class.getSimpleName();
    private Context mContext;
    private IMyWalletModel mModel;
    private IMyWalletView mView;
    /**
     * Kind of load that loadStart passes to the view; getMyWallet resets it to 0 before calling
     * the model.
     */
    private int loadType;

    public MyWalletVM(Context context, IMyWalletView view) {
        mContext = context;
        mModel = new MyWalletModelImpl();
        mView = view;
    }

    // 得到 MyWallet
    public void getMyWallet(String user_id) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        String result= JsonMananger.beanToJson(obj);
        mModel.loadMyWalletData(result, this);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(MyWalletBean mBean, String message) {
        // On success the view gets the message through loadComplete first, and only then the bean
        // together with the message.
        mView.loadComplete(message);
        mView.loadMyWalletComplete(mBean, message);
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
}
