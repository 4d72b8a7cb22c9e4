/*
 * Drives a group-buying goods detail screen with five requests: details, spec data, two group
 * lists and a member list for one group. Each request builds a fastjson JSONObject, serializes it
 * with JsonMananger.beanToJson and calls the matching model method with this object as the
 * listener. Each typed callback closes the shared DialogHelper dialog and forwards data and
 * message to the view method of the same name. The two list requests send the same payload, but
 * they have separate model calls and separate callbacks, so the view can tell the inline list from
 * the dialog list.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.GroupBuyingGoodsDetailsLoadListener;
import com.valnora.laifucun.model.GroupBuyingGoodsDetailsModelImpl;
import com.valnora.laifucun.model.IGroupBuyingGoodsDetailsModel;
import com.valnora.laifucun.view.IGroupBuyingGoodsDetailsView;

public class GroupBuyingGoodsDetailsVM implements GroupBuyingGoodsDetailsLoadListener {


    private static final String TAG = GroupBuyingGoodsDetailsVM.class.getSimpleName();

    private Context mContext;
    private IGroupBuyingGoodsDetailsModel mMl;
    private IGroupBuyingGoodsDetailsView mView;

    public GroupBuyingGoodsDetailsVM(Context mContext, IGroupBuyingGoodsDetailsView mView) {
        this.mContext = mContext;

        this.mMl = new GroupBuyingGoodsDetailsModelImpl();
        this.mView = mView;
    }

    /**
     * Sends only user_id and goods_id. Unlike the regular goods details request, there is no type
     * key.
     */
    public void getInfoData(String user_id, String goods_id) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("goods_id", goods_id);

        String params = JsonMananger.beanToJson(object);

        mMl.getInfoData(params, this);
    }

    /**
     * Compared with the plain spec request, this adds status. The result type is still
     * GoodsDetailsGGData.
     */
    public void getGGData(String user_id, String goods_id, String spec_key,String status) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("goods_id", goods_id);
        object.put("spec_key", spec_key);
        object.put("status", status);

        String params = JsonMananger.beanToJson(object);

        mMl.getGGData(params, this);
    }

    /**
     * This payload is the same as getTuanListDialogData's. Which callback fires follows from the
     * model method called here, getTuanListData.
     */
    public void getTuanListData(String user_id, String goods_id) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("goods_id", goods_id);

        String params = JsonMananger.beanToJson(object);

        mMl.getTuanListData(params, this);
    }

    /**
     * Same keys and values as getTuanListData, sent through getTuanListDialogData so that the
     * result can be routed to loadInfoTuanListDialogComplete.
     */
    public void getTuanListDialogData(String user_id, String goods_id) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("goods_id", goods_id);

        String params = JsonMananger.beanToJson(object);

        mMl.getTuanListDialogData(params, this);
    }

    /**
     * Keyed by tuan_id, not goods_id, so the caller needs the id of one specific group rather than
     * of the goods.
     */
    public void getTuanFaceListData(String user_id, String tuan_id) throws HttpException {
        loadType = 0;

        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("tuan_id", tuan_id);

        String params = JsonMananger.beanToJson(object);

        mMl.getTuanFaceListData(params, this);
    }



    /**
     * Does nothing; no success reported through this generic callback reaches the view.
     */
    @Override
    public void loadSuccess(Object data, String message) {
    }

    @Override
    public void loadFailure(String data) {
        // The DialogHelper dialog is not closed before the failure goes to the view.
        mView.loadFailure(data);
    }

    @Override
    public void loadFailureDialog(String data) {
        mView.loadFailureDialog(data);
    }


    /**
     * Every request sets this to 0 first, so loadStart always reports 0.
     */
    private int loadType;

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }


    @Override
    public void loadInfoComplete(GroupBuyingGoodsDetailsData data, String messgae) {
        DialogHelper.getInstance().close();
        // Closing the dialog before forwarding means the view handles the data with the dialog
        // already gone. The same order is used in each callback below.
        mView.loadInfoComplete(data, messgae);
    }

    @Override
    public void loadGGComplete(GoodsDetailsGGData data, String messgae) {
        DialogHelper.getInstance().close();
        mView.loadGGComplete(data, messgae);
    }

    @Override
    public void loadInfoTuanListComplete(GroupBuyingGoodsDetailsListBean data, String messgae) {
        DialogHelper.getInstance().close();
        // The inline list and the dialog list arrive through separate callbacks even though both
        // carry a GroupBuyingGoodsDetailsListBean.
        mView.loadInfoTuanListComplete(data, messgae);
    }

    @Override
    public void loadInfoTuanListDialogComplete(GroupBuyingGoodsDetailsListBean data, String messgae) {
        DialogHelper.getInstance().close();
        mView.loadInfoTuanListDialogComplete(data, messgae);
    }

    @Override
    public void loadInfoTuanFaceListComplete(GroupBuyingGoodsDetailsFaceListBean data, String messgae) {
        DialogHelper.getInstance().close();
        // The member list for one group is delivered as a GroupBuyingGoodsDetailsFaceListBean.
        mView.loadInfoTuanFaceListComplete(data, messgae);
    }


}
