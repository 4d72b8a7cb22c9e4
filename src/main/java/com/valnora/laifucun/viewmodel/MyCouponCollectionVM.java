/*
 * Loads one page of the user's coupon collection. getList sends user_id and pn to a
 * MyCouponCollectionModelImpl and registers this object as a raw BaseLoadListener. loadSuccess
 * closes the DialogHelper dialog, casts the result and hands it to the view. The failure and start
 * callbacks pass straight through to IMyCouponCollectionListView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyCouponCollectionListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IMyCouponCollectionModel;
import com.valnora.laifucun.model.MyCouponCollectionModelImpl;
import com.valnora.laifucun.view.IMyCouponCollectionListView;

public class MyCouponCollectionVM implements BaseLoadListener {

	private static final String TAG = "MyCouponCollectionVM";
	private IMyCouponCollectionModel mMl;
	private IMyCouponCollectionListView mView;
	private Context mContext;
	/**
	 * Every call to getList sets this to 0, and loadStart hands it to the view.
	 */
	private int loadType;

	public MyCouponCollectionVM(Context context, IMyCouponCollectionListView mView) {
		this.mContext = context;
		this.mMl = new MyCouponCollectionModelImpl();
		this.mView = mView;
	}

	/**
	 * pn carries the page as a string, so getList("7","2") sends {"user_id":"7","pn":"2"}.
	 */
	public void getList(String user_id, String pn) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		obj.put("pn", pn);
		String result = JsonMananger.beanToJson(obj);
		mMl.getList(result, this);
	}

	/**
	 * The listener is raw, so data arrives as Object and is cast here. Any result that is not a
	 * MyCouponCollectionListBean throws ClassCastException before the view is told.
	 */
	@Override
	public void loadSuccess(Object data, String message) {
		DialogHelper.getInstance().close();
		mView.loadListData((MyCouponCollectionListBean) data, message);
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

}
