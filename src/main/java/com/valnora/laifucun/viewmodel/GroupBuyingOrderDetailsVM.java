/*
 * Sends three requests for one order's screen: details, Wuliu text and a Tuan face list. Each
 * request is a JSON body built from the user id plus one other id, sent through the same
 * GroupBuyingOrderDetailsModelImpl. Each call passes this object as the listener, and the view is
 * updated from a typed callback per request (loadInfoData, loadWuliuData, loadTuanFaceData);
 * loadSuccess does nothing with its data. Start and failure callbacks are shared by all three
 * requests and forwarded to the view unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingOrderDetailsBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.GroupBuyingOrderDetailsLoadListener;
import com.valnora.laifucun.model.GroupBuyingOrderDetailsModelImpl;
import com.valnora.laifucun.model.IGroupBuyingOrderDetailsModel;
import com.valnora.laifucun.view.IGroupBuyingOrderDetailsView;

public class GroupBuyingOrderDetailsVM implements GroupBuyingOrderDetailsLoadListener {

    private final static String TAG = "GroupBuyingOrderDetailsVM";
    private Context mContext;
    private IGroupBuyingOrderDetailsModel mMl;
    private IGroupBuyingOrderDetailsView mView;
    /**
     * Shared by all three requests; each one sets it to 0, so loadStart reports 0 whichever
     * request is running.
     */
    private int loadType;

    public GroupBuyingOrderDetailsVM(Context context, IGroupBuyingOrderDetailsView View) {
        this.mContext = context;
        mMl = new GroupBuyingOrderDetailsModelImpl();
        this.mView = View;
    }

    /*********************** 获取团购订单详情 数据 *****************************/
    public void getInfoData(String userid, String orderid) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        object.put("order_id", orderid);

        String json = JsonMananger.beanToJson(object);
        mMl.getInfoData(json, this);
    }

    /**
     * Sends the same two keys as getInfoData, so only the model method chosen tells the two
     * requests apart.
     */
    public void getInfoWuliuData(String userid, String orderid) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        object.put("order_id", orderid);

        String json = JsonMananger.beanToJson(object);
        mMl.getWuliuData(json, this);
    }

    public void getTuanFaceListData(String userid, String tuanId) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        // Keyed by tuan_id instead of order_id, unlike the other two requests.
        object.put("tuan_id", tuanId);

        String json = JsonMananger.beanToJson(object);
        mMl.getTuanFace(json, this);
    }

    /**
     * Does nothing with its data; the view is only updated from the three typed callbacks below.
     */
    @Override
    public void loadSuccess(Object data, String showMsg) {

    }

    @Override
    public void loadFailure(String showMsg) {
        mView.loadFailure(showMsg);
    }

    @Override
    public void loadFailureDialog(String showMsg) {
        mView.loadFailureDialog(showMsg);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadInfoData(GroupBuyingOrderDetailsBean bean, String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(bean, showMsg);
    }

    @Override
    public void loadWuliuData(String info, String showMsg) {
        // The Wuliu result is a plain string, passed on to the view's loadInfoWuliuData after the
        // dialog is closed.
        DialogHelper.getInstance().close();
        mView.loadInfoWuliuData(info, showMsg);
    }

    @Override
    public void loadTuanFaceData(GroupBuyingGoodsDetailsFaceListBean bean, String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadTuanFaceData(bean, showMsg);
    }
}
