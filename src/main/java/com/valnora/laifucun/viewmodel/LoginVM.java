/*
 * Drives the login flows: password login, SMS code request and code login, WeChat code exchange,
 * WeChat login and binding, plus profile and guide data. Each request is serialized and handed to
 * LoginModelImpl with this object as the LoginLoadListener, and most replies return through typed
 * callbacks that close the progress dialog and call one view method. The main logic is in
 * loadSuccess, which inspects the returned LoginBean to pick the next screen. Only its fully
 * logged-in branch writes user fields into MyGlobal and SharedPrefUtility. Because loadType is a
 * shared field, loadStart reports whatever the most recent request set.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.LoginLoadListener;
import com.valnora.laifucun.model.ILoginModel;
import com.valnora.laifucun.model.LoginModelImpl;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.view.ILoginView;

public class LoginVM implements LoginLoadListener {
    private static final String TAG = LoginVM.class
            .getSimpleName();
    private Context mContext;
    private ILoginModel mLogonModel;

    private ILoginView mView;
    private int loadType;

    /**
     * @param context 上下文
     * @param view    ILoginView
     */
    public LoginVM(Context context, ILoginView view) {
        mContext = context;
        mLogonModel = new LoginModelImpl();
        mView = view;
    }
    public void getHomePageGuideData(String user_id) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", user_id);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mLogonModel.loadHomePageGuideData(json, this);
    }
    /**
     * The login name is sent under the key phone, not username.
     */
    public void getDataPsd(String username, String psd) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("phone", username);
        object.put("password", psd);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mLogonModel.loadLoginPsdData(json, this);
    }
    public void getDataCode(String mobile) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("mobile", mobile);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mLogonModel.getLoginCodeData(json, this);
    }
    /**
     * from is always the literal android, sent alongside account and code.
     */
    public void getLoginDataCode(String account, String code) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("account", account);
        object.put("code", code);
        object.put("from", "android");

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mLogonModel.loadLoginCodeData(json, this);
    }
    /**
     * Builds a URL query string instead of JSON: the code is concatenated without escaping after
     * code= and grant_type is fixed to authorization_code. The model receives it in the same
     * parameter the other methods use for JSON. The reply comes back in loadWxLogin as unionid,
     * open_id and access_token, the same three values getDataWx and getBingDataWx take.
     */
    public void getWxLoginCode(String code) throws HttpException {
        loadType = 0;

        // 拼接微信 access_token 请求的查询参数
        String json = "?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="+code+"&grant_type=authorization_code";
        mLogonModel.getWxLoginCodeData(json, this);
    }
    public void getDataWx(String unionid, String open_id,String access_token) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("unionid", unionid);
        object.put("open_id", open_id);
        object.put("access_token", access_token);
        // type is a fixed literal sent with every WeChat login request.
        object.put("type", "weinxinh5");

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mLogonModel.loadLoginWxData(json, this);
    }
    public void getMyInfo(String user_id) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", user_id);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mLogonModel.loadMyInfoData(json, this);
    }
    /**
     * Carries the same three WeChat values as getDataWx plus user_id and from=android, and it has
     * no type key.
     */
    public void getBingDataWx(String unionid, String open_id,String access_token,String user_id) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("unionid", unionid);
        object.put("open_id", open_id);
        object.put("access_token", access_token);
        object.put("user_id", user_id);
        object.put("from", "android");


        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mLogonModel.getBingWxData(json, this);
    }
    @Override
    public void loadSuccess(Object object, String msg) {
        // The result must be a LoginBean with non-null info; otherwise the cast or the getInfo()
        // calls below throw.
        LoginBean loginBean = (LoginBean) object;
        // TextUtils.isEmpty treats null and "" alike, so a missing mobile sends the user to the
        // phone step before password or binding are even checked.
        if (TextUtils.isEmpty(loginBean.getInfo().getMobile())) {
            DialogHelper.getInstance().close();
            mView.loadGotoPhone(loginBean,msg);
        } else {
            // With a mobile present but no password, the password step comes next; the binding
            // flag is only read once both are filled.
            if (TextUtils.isEmpty(loginBean.getInfo().getPassword())) {
                DialogHelper.getInstance().close();
                mView.loadGotoPsw(loginBean,msg);
            } else {
                // "1".equals is null-safe, and any other value, including null or "0", falls to
                // loadGotoIn. Example: with mobile and password both present, is_bind_service "1"
                // ends in loadComplete and "0" ends in loadGotoIn.
                if ("1".equals(loginBean.getInfo().getIs_bind_service())) {
                    // MyGlobal is filled first because the SharedPrefUtility writes below read
                    // from it, so the in-memory and stored copies get the same values.
                    MyGlobal.user_id = loginBean.getInfo().getUser_id();
                    MyGlobal.nickname = loginBean.getInfo().getNickname();
                    MyGlobal.face = loginBean.getInfo().getFace();
                    MyGlobal.sex = loginBean.getInfo().getSex();
                    MyGlobal.account = loginBean.getInfo().getAccount();
                    MyGlobal.mobile = loginBean.getInfo().getMobile();

                    SharedPrefUtility.setParam(mContext,"user_id",MyGlobal.user_id);
                    SharedPrefUtility.setParam(mContext,"nickname",MyGlobal.nickname);
                    SharedPrefUtility.setParam(mContext,"face",MyGlobal.face);
                    SharedPrefUtility.setParam(mContext,"sex",MyGlobal.sex);
                    SharedPrefUtility.setParam(mContext,"account",MyGlobal.account);
                    SharedPrefUtility.setParam(mContext,"mobile",MyGlobal.mobile);
                    mView.loadComplete(msg);
                } else {
                    DialogHelper.getInstance().close();
                    mView.loadGotoIn(loginBean,msg);
                }
            }
        }


    }

    @Override
    public void loadFailure(String error) {
        mView.loadFailure(error);
    }

    @Override
    public void loadFailureDialog(String error) {
        mView.loadFailureDialog(error);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void loadCodeFailure(String error) {
        mView.loadCodeFailure(error);
    }

    @Override
    public void loadWxLogin(String unionid, String open_id,String access_token) {
        DialogHelper.getInstance().close();
        mView.loadWx(unionid,open_id,access_token);
    }

    @Override
    public void loadMyInfo(MineInforMationBean mineInforMationBean) {
        DialogHelper.getInstance().close();
        mView.loadGetInfo(mineInforMationBean);
    }

    @Override
    public void loadSuccessGuide(GuideBean guideBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadHomePageGuideComplete(guideBean,msg);
    }
}
