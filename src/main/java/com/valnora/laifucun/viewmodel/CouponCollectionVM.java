/*
 * Sends two coupon-collection requests and passes typed results on to a list view. getList sends
 * user_id and pn for a page of coupons, and submitData sends user_id and coupon_id through the
 * model's submit call. Both serialize a fastjson object with JsonMananger and pass this object as
 * the listener. Results come back through loadListData and loadSubmitData, which close the shared
 * DialogHelper dialog before calling the view. The generic loadSuccess, loadComplete and loadStart
 * are empty, so the view gets no start notice from this class.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.CouponCollectionListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.CouponCollectionListLoadListener;
import com.valnora.laifucun.model.CouponCollectionModelImpl;
import com.valnora.laifucun.model.ICouponCollectionModel;
import com.valnora.laifucun.view.ICouponCollectionListView;

public class CouponCollectionVM implements CouponCollectionListLoadListener {
    private final static String TAG = CouponCollectionVM.class.getSimpleName();
    private ICouponCollectionModel mMl;
    private Context mContext;
    private ICouponCollectionListView mView;
    private int loadType;

    public CouponCollectionVM(Context context, ICouponCollectionListView view) {
        this.mContext = context;
        this.mMl = new CouponCollectionModelImpl();
        this.mView = view;
    }

    public void getList(String user_id, String pn) throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", user_id);
        json.put("pn", pn);

        String data = JsonMananger.beanToJson(json);

        mMl.getListData(data, this);
    }

    /**
     * Uses the same listener as getList, so a submit result is told apart only by arriving through
     * loadSubmitData rather than loadListData.
     */
    public void submitData(String user_id, String coupon_id)
            throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", user_id);
        json.put("coupon_id", coupon_id);

        String data = JsonMananger.beanToJson(json);

        mMl.getSubmitData(data, this);
    }

    @Override
    public void loadSuccess(Object data, String message) {

    }

    @Override
    public void loadFailure(String message) {
        mView.loadFailure(message);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailureDialog(String message) {
        mView.loadFailureDialog(message);
    }

    @Override
    public void loadStart() {
    }

    @Override
    public void loadListData(CouponCollectionListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(data, message);
    }

    /**
     * Carries only a message and no bean, so the view learns the submit outcome from that text
     * alone.
     */
    @Override
    public void loadSubmitData(String message) {
        DialogHelper.getInstance().close();
        mView.loadSubmitData(message);
    }

}
