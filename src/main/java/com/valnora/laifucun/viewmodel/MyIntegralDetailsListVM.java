/*
 * Loads a page of points details for a user. getListData builds a JSON body and passes it to a
 * MyIntegralDetailsListModelImpl, with this object as a BaseLoadListener typed to
 * MyIntegralDetailsListBean. On success the DialogHelper dialog is closed and the list goes to
 * IMyIntegralDetailsListView. The failure and start callbacks pass through unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.MyIntegralDetailsListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IMyIntegralDetailsListModel;
import com.valnora.laifucun.model.MyIntegralDetailsListModelImpl;
import com.valnora.laifucun.view.IMyIntegralDetailsListView;

public class MyIntegralDetailsListVM implements BaseLoadListener<MyIntegralDetailsListBean> {

	private static final String TAG = "MyIntegralDetailsListVM";
	private IMyIntegralDetailsListModel mMl;
	private IMyIntegralDetailsListView mView;
	private Context mContext;
	/**
	 * Always 0 when a request is sent, and forwarded by loadStart.
	 */
	private int loadType;

	public MyIntegralDetailsListVM(Context context, IMyIntegralDetailsListView mView) {
		this.mContext = context;
		this.mMl = new MyIntegralDetailsListModelImpl();
		this.mView = mView;
	}

	/**
	 * The page argument is sent under the key "pn", and in_out is passed through as given. For
	 * example, ("7","1","3") gives {"user_id":"7","in_out":"1","pn":"3"}.
	 */
	public void getListData(String user_id, String in_out, String page) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		obj.put("in_out", in_out);
		obj.put("pn", page);
		String result = JsonMananger.beanToJson(obj);
		mMl.getListData(result, this);
	}

	/**
	 * The generic listener type means the bean arrives already typed, so no cast is needed before
	 * it is forwarded.
	 */
	@Override
	public void loadSuccess(MyIntegralDetailsListBean mBean, String message) {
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
