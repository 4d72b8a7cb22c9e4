/*
 * Loads one page of a user's invitation list. getList sends user_id and a page value to a
 * MyInvitationModelImpl, with this object as a raw BaseLoadListener. loadSuccess closes the
 * DialogHelper dialog, casts the result and hands it to IMyInvitationView. The failure and start
 * callbacks pass straight through.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyInvitationListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IMyInvitationModel;
import com.valnora.laifucun.model.MyInvitationModelImpl;
import com.valnora.laifucun.view.IMyInvitationView;

public class MyInvitationVM implements BaseLoadListener {

	private static final String TAG = "MyInvitationVM";
	private IMyInvitationModel mMl;
	private IMyInvitationView mView;
	private Context mContext;
	/**
	 * Reset to 0 by getList and reported by loadStart.
	 */
	private int loadType;

	public MyInvitationVM(Context context, IMyInvitationView mView) {
		this.mContext = context;
		this.mMl = new MyInvitationModelImpl();
		this.mView = mView;
	}

	/**
	 * The page goes under the key "p", not the "pn" used by the coupon and points-detail requests.
	 * So getList("7","2") sends {"user_id":"7","p":"2"}.
	 */
	public void getList(String user_id, String p) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		obj.put("p", p);
		String result = JsonMananger.beanToJson(obj);
		mMl.getListData(result, this);
	}

	/**
	 * Because the listener is raw, the result must be a MyInvitationListBean, or the cast throws
	 * before the view is notified.
	 */
	@Override
	public void loadSuccess(Object data, String message) {

		DialogHelper.getInstance().close();
		mView.loadListData((MyInvitationListBean) data, message);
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
