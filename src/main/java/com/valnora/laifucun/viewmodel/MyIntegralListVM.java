/*
 * Fetches a user's points overview. getListData sends only user_id to a MyIntegralListModelImpl,
 * with this object as a listener typed to MyIntegralListBean. loadSuccess closes the DialogHelper
 * dialog and then hands the bean to IMyIntegralListView. The failure and start callbacks go
 * directly to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyIntegralListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IMyIntegralListModel;
import com.valnora.laifucun.model.MyIntegralListModelImpl;
import com.valnora.laifucun.view.IMyIntegralListView;

public class MyIntegralListVM implements BaseLoadListener<MyIntegralListBean> {

	private static final String TAG = "MyIntegralListVM";
	private IMyIntegralListModel mMl;
	private IMyIntegralListView mView;
	private Context mContext;
	/**
	 * Set to 0 by getListData and passed to the view by loadStart.
	 */
	private int loadType;

	public MyIntegralListVM(Context context, IMyIntegralListView mView) {
		this.mContext = context;
		this.mMl = new MyIntegralListModelImpl();
		this.mView = mView;
	}

	/**
	 * The userId argument is stored under the snake-case key "user_id", which matches the other
	 * requests.
	 */
	public void getListData(String userId) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", userId);
		String result = JsonMananger.beanToJson(obj);
		mMl.getListData(result, this);
	}

	/**
	 * Closes the dialog first so that it is already dismissed when loadListComplete runs.
	 */
	@Override
	public void loadSuccess(MyIntegralListBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadListComplete(mBean, message);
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
