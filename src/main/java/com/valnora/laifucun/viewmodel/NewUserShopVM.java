/*
 * Requests the new-user goods list page by page and passes the results to an INewUserShopView.
 * getList puts user_id, p and type into a JSON object, serializes it and gives it to
 * NewUserShopModelImpl with this object as callback. Success closes the DialogHelper dialog and
 * then hands the list to the view, while start and failure calls go straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.INewUserShopModel;
import com.valnora.laifucun.model.NewUserShopModelImpl;
import com.valnora.laifucun.view.INewUserShopView;

//新人专享
public class NewUserShopVM implements BaseLoadListener {
    private static final String TAG = NewUserShopVM.class.getSimpleName();
    private Context mContext;
    private INewUserShopModel mMl;
    private INewUserShopView mView;
    /**
     * Sent to the view by loadStart; getList always sets it to 0.
     */
    private int loadType;

    public NewUserShopVM(Context context, INewUserShopView view) {
        mContext = context;
        mMl = new NewUserShopModelImpl();
        mView = view;
    }

    //获取新用户专享商品列表
    public void getList(String user_id, String p, String type) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("p", p);
        obj.put("type", type);
        String result = JsonMananger.beanToJson(obj);
        mMl.getListData(result, this);
    }


    /**
     * BaseLoadListener is used raw here, so the result arrives as an Object and is cast. A model
     * that passes anything other than a HomePageGoodsNewListBean would raise a ClassCastException.
     */
    @Override
    public void loadSuccess(Object o, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData((HomePageGoodsNewListBean) o, message);
    }

    @Override
    public void loadComplete() {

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
