/*
 * Supplies the village page with a summary and a paged list. Each request serializes a fastjson
 * body and passes it to its own MyVillageNewModelImpl call, with this object as the
 * MyVillageNewLoadListener. The two typed callbacks close the DialogHelper dialog and pass their
 * bean to IMyVillageNewView. The generic loadSuccess does nothing. The failure and start callbacks
 * are passed straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.MyVillageNewBean;
import com.valnora.laifucun.bean.MyVillageNewListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.MyVillageNewLoadListener;
import com.valnora.laifucun.model.IMyVillageNewModel;
import com.valnora.laifucun.model.MyVillageNewModelImpl;
import com.valnora.laifucun.view.IMyVillageNewView;

public class MyVillageNewVM implements MyVillageNewLoadListener {

	private static final String TAG = "MyVillageNewVM";
	private IMyVillageNewModel mMl;
	private IMyVillageNewView mView;
	private Context mContext;
	/**
	 * Set to 0 by both request methods and handed to the view by loadStart.
	 */
	private int loadType;

	public MyVillageNewVM(Context context, IMyVillageNewView mView) {
		this.mContext = context;
		this.mMl = new MyVillageNewModelImpl();
		this.mView = mView;
	}

	/**
	 * Sends only user_id. The typed reply is handled by loadMyVillageData.
	 */
	public void getData(String user_id) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		String result = JsonMananger.beanToJson(obj);
		mMl.getMyVillageNewData(result, this);
	}

	/**
	 * The page is sent as "p" and type is passed through, so ("7","1","2") sends
	 * {"user_id":"7","p":"1","type":"2"}. The reply arrives in loadMyVillageListData.
	 */
	public void getListData(String user_id, String p, String type) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		obj.put("p", p);
		obj.put("type", type);
		String result = JsonMananger.beanToJson(obj);
		mMl.getMyVillageNewListData(result, this);
	}

	@Override
	public void loadSuccess(Object data, String message) {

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
	 * The summary bean goes to the view's loadMyVillageNewData, whose name differs from this
	 * callback's name.
	 */
	@Override
	public void loadMyVillageData(MyVillageNewBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadMyVillageNewData(mBean, message);
	}

	/**
	 * Closes the dialog before passing the list page to loadMyVillageNewListData, so the view gets
	 * the data with the dialog already dismissed.
	 */
	@Override
	public void loadMyVillageListData(MyVillageNewListBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadMyVillageNewListData(mBean, message);
	}

}
