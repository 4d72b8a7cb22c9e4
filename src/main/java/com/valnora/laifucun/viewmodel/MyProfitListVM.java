/*
 * Loads a page of a user's profit records filtered by type. getMyProfitList passes a JSON body to
 * a MyProfitListModelImpl, with this object as a listener typed to MyProfitListBean. On success
 * the view gets two calls in a fixed order, and no DialogHelper dialog is closed here. The failure
 * and start callbacks are passed through.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyProfitListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IMyProfitListModel;
import com.valnora.laifucun.model.MyProfitListModelImpl;
import com.valnora.laifucun.view.IMyProfitListView;

public class MyProfitListVM implements BaseLoadListener<MyProfitListBean> {

	private static final String TAG = "MyProfitListVM";
	private IMyProfitListModel mModel;
	private IMyProfitListView mView;
	private Context mContext;
	/**
	 * Set to 0 by the single request method and passed to the view by loadStart.
	 */
	private int loadType;

	public MyProfitListVM(Context context, IMyProfitListView mView) {
		this.mContext = context;
		this.mModel = new MyProfitListModelImpl();
		this.mView = mView;
	}

	/**
	 * type is passed through unchanged and the page is sent as "p". For example, ("7","1","2")
	 * sends {"user_id":"7","type":"1","p":"2"}.
	 */
	public void getMyProfitList(String user_id, String type, String page) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		obj.put("type", type);
		obj.put("p", page);
		String result = JsonMananger.beanToJson(obj);
		mModel.loadMyProfitListData(result, this);
	}

	/**
	 * Calls the view's loadComplete before handing over the list, so any completion handling in
	 * the view runs before the data arrives.
	 */
	@Override
	public void loadSuccess(MyProfitListBean mBean, String message) {
		mView.loadComplete(message);
		mView.loadMyProfitListComplete(mBean, message);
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
