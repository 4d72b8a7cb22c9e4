/*
 * Serves the red-packet screen through three requests, each handled by its own
 * MyRedPacketModelImpl call with this object as the MyRedPacketLoadListener. Each request builds a
 * fastjson body and serializes it with JsonMananger.beanToJson. The three typed callbacks close
 * the DialogHelper dialog and then send their bean to the matching IMyRedPacketView method. The
 * generic loadSuccess passes on only the message. The failure and start callbacks go straight to
 * the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.MyRedPackInListBean;
import com.valnora.laifucun.bean.MyRedPackOutListBean;
import com.valnora.laifucun.bean.MyRedPacketInfoBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.MyRedPacketLoadListener;
import com.valnora.laifucun.model.IMyRedPacketModel;
import com.valnora.laifucun.model.MyRedPacketModelImpl;
import com.valnora.laifucun.view.IMyRedPacketView;

public class MyRedPacketVM implements MyRedPacketLoadListener {

	private static final String TAG = "MyRedPacketVM";
	private IMyRedPacketModel mModel;
	private IMyRedPacketView mView;
	private Context mContext;
	/**
	 * Each request method sets this to 0, and loadStart hands it to the view.
	 */
	private int loadType;

	public MyRedPacketVM(Context context, IMyRedPacketView mView) {
		this.mContext = context;
		this.mModel = new MyRedPacketModelImpl();
		this.mView = mView;
	}

	/**
	 * Sends only user_id. The reply bean is handled by loadUserData.
	 */
	public void getUserInfoData(String user_id) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		String result = JsonMananger.beanToJson(obj);
		mModel.loadUserData(result, this);
	}

	/**
	 * The page is sent as "p" next to type, so ("7","1","2") sends
	 * {"user_id":"7","p":"1","type":"2"}. The typed reply comes back through loadInData.
	 */
	public void getInListData(String user_id, String page, String type) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		obj.put("p", page);
		obj.put("type", type);
		String result = JsonMananger.beanToJson(obj);
		mModel.loadInData(result, this);
	}

	/**
	 * Builds the same body shape as getInListData and differs only in calling loadOutData on the
	 * model. The typed reply returns through the loadOutData callback.
	 */
	public void getOutListData(String user_id, String page, String type) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		obj.put("p", page);
		obj.put("type", type);
		String result = JsonMananger.beanToJson(obj);
		mModel.loadOutData(result, this);
	}

	/**
	 * Ignores data and calls only the view's loadComplete with the message. It does not close the
	 * dialog, unlike the three typed callbacks.
	 */
	@Override
	public void loadSuccess(Object data, String message) {

		mView.loadComplete(message);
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

	/**
	 * Each of the three typed callbacks closes the dialog before notifying the view. That way the
	 * view sees the bean only after the dialog is gone.
	 */
	@Override
	public void loadUserData(MyRedPacketInfoBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadUserInfoComplete(mBean, message);
	}

	@Override
	public void loadInData(MyRedPackInListBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadInComplete(mBean, message);
	}

	@Override
	public void loadOutData(MyRedPackOutListBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadOutComplete(mBean, message);
	}

}
