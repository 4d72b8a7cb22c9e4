/*
 * Submits a new nickname for a user and reports the outcome to an IMineInforMationEditNameView. It
 * implements the broad MineInforMationLoadListener, but only the start, failure and submit
 * callbacks act. The others have empty bodies, so any profile, token, station, order-count,
 * address, more or guide data passed to them is discarded. The one request goes through a
 * MineInforMationModelImpl made in the constructor, with this object as the listener.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.MineInforMationLoadListener;
import com.valnora.laifucun.model.IMineInforMationModel;
import com.valnora.laifucun.model.MineInforMationModelImpl;
import com.valnora.laifucun.view.IMineInforMationEditNameView;

public class MineInforMationEditNameVM implements MineInforMationLoadListener {
    private static final String TAG = "MineInforMationEditNameVM";
    private Context mContext;
    private IMineInforMationModel mModel;
    private IMineInforMationEditNameView mView;
    private int loadType;

    public MineInforMationEditNameVM(Context context, IMineInforMationEditNameView view) {
        this.mContext = context;
        this.mModel = new MineInforMationModelImpl();
        this.mView = view;
    }

    /**
     * Sends only user_id and nickname, with no check on either. The reply comes back through
     * loadSubmitData or one of the failure callbacks.
     */
    public void getSubmitData(String userId,String nickname) throws HttpException {
        this.loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", userId);
        obj.put("nickname", nickname);
        String result = JsonMananger.beanToJson(obj);
        mModel.getSubmitData(result, this);
    }


    /**
     * The body is empty, like every callback here except start, failure and submit.
     */
    @Override
    public void loadSuccess(Object obj, String msg) {

    }

    @Override
    public void loadFailure(String msg) {
        mView.loadFailure(msg);
    }

    @Override
    public void loadFailureDialog(String msg) {
        mView.loadFailureDialog(msg);
    }

    /**
     * getSubmitData is the only request and sets 0, so the view always receives 0 here.
     */
    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    /**
     * The bodies of these callbacks are empty, so data the model passes here never reaches the
     * view.
     */
    @Override
    public void loadMineInforMationData(MineInforMationBean object, String message) {

    }

    @Override
    public void loadQiNiuTokenData(QiNiuBean object, String message) {

    }

    /**
     * Calls DialogHelper close and then tells the view. Only the success path closes it; the
     * failure callbacks do not.
     */
    @Override
    public void loadSubmitData(String messgae) {
        DialogHelper.getInstance().close();
        mView.loadSubmitComplete(messgae);
    }

    @Override
    public void loadCunStationComplete(CunStationBean object, String messgae) {

    }

    @Override
    public void loadOrderCountComplete(OrderCountBean object, String messgae) {

    }

    @Override
    public void loadAddsSuccess(AddsBean addsBean, String msg) {

    }

    @Override
    public void loadMore(MineMoreBean moreBean, String msg) {

    }

    @Override
    public void loadSuccessGuide(GuideBean data, String msg) {

    }
}
