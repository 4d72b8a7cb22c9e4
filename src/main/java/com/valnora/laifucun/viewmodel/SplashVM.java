/*
 * Fetches launch-screen info and home-page guide data for a user from a SplashModelImpl, sending
 * each request as a JSON string with this object as listener. Splash info can arrive through
 * either loadSuccess, which casts the untyped result to SplashBean, or the typed loadSuccessInfo;
 * both close the DialogHelper singleton's dialog and call the view's loadInfoData. Guide data
 * arrives through loadSuccessGuide and goes to loadHomePageGuideComplete.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.SplashBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.SplashLoadListener;
import com.valnora.laifucun.model.ISplashModel;
import com.valnora.laifucun.model.SplashModelImpl;
import com.valnora.laifucun.view.ISplashView;

public class SplashVM implements SplashLoadListener {

    private static final String TAG = "SplashVM";
    private ISplashModel mMl;
    private Context mContext;
    private int loadType;
    private ISplashView mView;

    public SplashVM(Context context, ISplashView view) {
        mContext = context;
        mMl = new SplashModelImpl();
        mView = view;
    }

    //获取启动页信息
    public void getInfo(String user_id) throws HttpException {
        // Both requests reset loadType to 0, so loadStart always reports 0, whichever one is
        // running.
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        String data = JsonMananger.beanToJson(json);
        mMl.getInfoData(data, this);

    }

    //获取首页引导信息
    public void getHomePageGuideData(String userId) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        String data = JsonMananger.beanToJson(json);
        mMl.loadHomePageGuideData(data, this);

    }


    /**
     * The cast throws ClassCastException if the model ever passes this callback anything other
     * than a SplashBean, including a GuideBean.
     */
    @Override
    public void loadSuccess(Object object, String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoData((SplashBean) object, msg);
    }

    @Override
    public void loadSuccessGuide(GuideBean object, String msg) {
        DialogHelper.getInstance().close();
        mView.loadHomePageGuideComplete(object, msg);
    }

    @Override
    public void loadSuccessInfo(SplashBean object, String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(object, msg);
    }

    @Override
    public void loadFailure(String strError) {
        mView.loadFailure(strError);
    }

    @Override
    public void loadFailureDialog(String strError) {
        mView.loadFailureDialog(strError);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    /**
     * Does nothing; each success path already closes the dialog itself.
     */
    @Override
    public void loadComplete() {

    }
}
