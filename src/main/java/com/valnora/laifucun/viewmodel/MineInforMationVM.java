/*
 * Connects the profile screen to its model. Each get… method puts its arguments into a fastjson
 * JSONObject and turns it into a string with JsonMananger.beanToJson. It then passes that string
 * to one IMineInforMationModel call, with this object as the MineInforMationLoadListener. The
 * typed callbacks close the shared DialogHelper dialog and pass the bean and message on to the
 * matching IMineInforMationView method. The failure and start callbacks go straight to the view
 * and never touch the dialog. The only state kept between requests is loadType, which each request
 * method sets to 0 before calling the model.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.MineInforMationLoadListener;
import com.valnora.laifucun.model.IMineInforMationModel;
import com.valnora.laifucun.model.MineInforMationModelImpl;
import com.valnora.laifucun.view.IMineInforMationView;

public class MineInforMationVM implements MineInforMationLoadListener {

	private static final String TAG = "MineInforMationVM";
	private IMineInforMationModel mModel;
	private IMineInforMationView mView;
	private Context mContext;
	/**
	 * Read only by loadStart, which hands it to the view. Every request method here writes 0 to it
	 * before calling the model, so the view receives 0 for each request.
	 */
	private int loadType;

	public MineInforMationVM(Context context, IMineInforMationView mView) {
		this.mContext = context;
		// The model is built here rather than passed in, so each instance uses its own
		// MineInforMationModelImpl.
		this.mModel = new MineInforMationModelImpl();
		this.mView = mView;
	}

	/**
	 * Sends a body holding only user_id, so "42" becomes {"user_id":"42"} before serialization.
	 * The typed reply is handled by loadMineInforMationData.
	 */
	public void getMineInforMationData(String user_id) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		String result = JsonMananger.beanToJson(obj);
		mModel.loadMineInforMationData(result, this);
	}

	/**
	 * The body is an empty JSON object because this request takes no arguments. The typed reply is
	 * handled by loadQiNiuTokenData.
	 */
	public void getQiNiuToken() throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		String result = JsonMananger.beanToJson(obj);
		mModel.getQiNiuTokenData(result, this);
	}

	/**
	 * Each of the five arguments goes into the body unchanged under a key of the same name.
	 * Callers must therefore pass them already formatted for the server. The reply carries only a
	 * message, handled by loadSubmitData.
	 */
	public void getSubmitData(String user_id, String face, String sex, String identity, String birth_date)
			throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		obj.put("face", face);
		obj.put("sex", sex);
		obj.put("identity", identity);
		obj.put("birth_date", birth_date);
		String result = JsonMananger.beanToJson(obj);
		mModel.getSubmitData(result, this);
	}

	/**
	 * Sends both user_id and cun_id. The typed reply is handled by loadCunStationComplete.
	 */
	public void getCunStationData(String user_id, String cun_id) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		obj.put("cun_id", cun_id);
		String result = JsonMananger.beanToJson(obj);
		mModel.getCunStation(result, this);
	}

	public void getOrderCountData(String user_id) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		String result = JsonMananger.beanToJson(obj);
		mModel.getOrderCount(result, this);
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

	public void getAddsData(String user_id) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		String result = JsonMananger.beanToJson(obj);
		mModel.getAdds(result, this);
	}

	/**
	 * Passes loadType on to the view; every request in this class sets it to 0.
	 */
	@Override
	public void loadStart() {
		mView.loadStart(loadType);
	}

	@Override
	public void loadComplete() {
	}

	/**
	 * Closing the dialog before notifying the view means it is already dismissed when the view
	 * handles the bean.
	 */
	@Override
	public void loadMineInforMationData(MineInforMationBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadMineInforMationComplete(mBean, message);
	}

	@Override
	public void loadQiNiuTokenData(QiNiuBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadQiNiuTokenComplete(mBean, message);
	}

	@Override
	public void loadSubmitData(String message) {
		DialogHelper.getInstance().close();
		mView.loadSubmitComplete(message);
	}

	@Override
	public void loadCunStationComplete(CunStationBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadCunStationComplete(mBean, message);
	}

	@Override
	public void loadOrderCountComplete(OrderCountBean mBean, String messgae) {
		DialogHelper.getInstance().close();
		mView.loadOrderCountComplete(mBean, messgae);
	}

	@Override
	public void loadAddsSuccess(AddsBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadAddsSuccess(mBean, message);
	}

	/**
	 * The guide result is passed to loadHomePageGuideComplete, whose name differs from this
	 * callback's. Renaming on either side must keep this pairing.
	 */
	@Override
	public void loadSuccessGuide(GuideBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadHomePageGuideComplete(mBean, message);
	}

	/**
	 * Same single-key body as the other user_id requests. The typed reply is handled by loadMore.
	 */
	public void getMoreData(String user_id) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		String result = JsonMananger.beanToJson(obj);
		mModel.getMore(result, this);
	}

	@Override
	public void loadMore(MineMoreBean mBean, String message) {
		DialogHelper.getInstance().close();
		mView.loadMore(mBean, message);
	}

	/**
	 * Its typed reply comes back through loadSuccessGuide, not through a callback named after this
	 * request.
	 */
	public void getHomePageGuideData(String user_id) throws HttpException {
		loadType = 0;
		JSONObject obj = new JSONObject();
		obj.put("user_id", user_id);
		String result = JsonMananger.beanToJson(obj);
		mModel.loadHomePageGuideData(result, this);
	}
}
