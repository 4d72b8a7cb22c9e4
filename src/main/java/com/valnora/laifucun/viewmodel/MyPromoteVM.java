/*
 * Fetches a user's promotion summary. getInfo sends user_id to a MyPromoteModelImpl, with this
 * object as a raw BaseLoadListener. loadSuccess closes the DialogHelper dialog and passes the cast
 * bean to IMyPromoteView. The failure and start callbacks go straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyPromoteBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IMyPromoteModel;
import com.valnora.laifucun.model.MyPromoteModelImpl;
import com.valnora.laifucun.view.IMyPromoteView;

public class MyPromoteVM implements BaseLoadListener {

	private static final String TAG = "MyPromoteVM";
	private IMyPromoteModel mMl;
	private IMyPromoteView mView;
	private Context mContext;
	/**
	 * Always 0 when getInfo runs, and reported by loadStart.
	 */
	private int loadType;

	public MyPromoteVM(Context context, IMyPromoteView mView) {
		this.mContext = context;
		this.mMl = new MyPromoteModelImpl();
		this.mView = mView;
	}

	/**
	 * The body holds only user_id, so "7" becomes {"user_id":"7"}.
	 */
	public void getInfo(String user_id) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		String result = JsonMananger.beanToJson(obj);
		mMl.getInfoData(result, this);
	}

	/**
	 * data must be a MyPromoteBean, because the raw listener leaves it as Object and a mismatch
	 * throws ClassCastException here.
	 */
	@Override
	public void loadSuccess(Object data, String message) {
		DialogHelper.getInstance().close();
		mView.loadInfoData((MyPromoteBean) data, message);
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
