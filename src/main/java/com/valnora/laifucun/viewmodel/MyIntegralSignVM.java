/*
 * Submits a sign-in request for a user. getSignData sends user_id to a MyIntegralSignModelImpl,
 * with this object as a raw BaseLoadListener. On success the DialogHelper dialog is closed and
 * only the message reaches IMyIntegralSignView. The failure and start callbacks are passed through
 * unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IMyIntegralSignModel;
import com.valnora.laifucun.model.MyIntegralSignModelImpl;
import com.valnora.laifucun.view.IMyIntegralSignView;

public class MyIntegralSignVM implements BaseLoadListener {

	private static final String TAG = "MyIntegralSignVM";
	private IMyIntegralSignModel mMl;
	private IMyIntegralSignView mView;
	private Context mContext;
	/**
	 * Every getSignData call sets this to 0 before loadStart reports it.
	 */
	private int loadType;

	public MyIntegralSignVM(Context context, IMyIntegralSignView mView) {
		this.mContext = context;
		this.mMl = new MyIntegralSignModelImpl();
		this.mView = mView;
	}

	/**
	 * Body is {"user_id":…}, and the answer arrives in loadSuccess.
	 */
	public void getSignData(String user_id) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		String result = JsonMananger.beanToJson(obj);
		mMl.getSignData(result, this);
	}

	/**
	 * The data argument is ignored. The view gets only the message through loadSignComplete, so
	 * nothing from the response body reaches the screen.
	 */
	@Override
	public void loadSuccess(Object data, String message) {
		DialogHelper.getInstance().close();
		mView.loadSignComplete(message);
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
