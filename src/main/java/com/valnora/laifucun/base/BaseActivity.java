package com.valnora.laifucun.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.kwad.sdk.api.KsContentPage;
import com.valnora.laifucun.R;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.HttpUtils;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.utils.AppManager;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every screen. setContentView(int) puts the screen's layout under the shared title bar
 * and then runs initView() and initData(), in that order, so a subclass's onCreate can use what
 * both have set up once setContentView returns.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener, IBaseView {

    /**
     * Log tag: the screen's class name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    /**
     * The saved login, read once in onCreate; "" when nobody is logged in.
     */
    protected String user_id;

    private View mHead;
    private TextView mHeadTitle;
    /**
     * The title bar's right-hand text (R.id.text_right), hidden until a screen shows it.
     */
    protected TextView mHeadRightText;
    private ViewGroup mContentFrame;

    /**
     * Loaded by the screens that show the ad SDK's content page; see initContentPageListener.
     */
    protected KsContentPage mKsContentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar comes from our own layout, so the window's own title is switched off.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mContext = this;
        user_id = (String) SharedPrefUtility.getParam(this, "user_id", "");
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        View root = LayoutInflater.from(this).inflate(R.layout.layout_base_head_activity, null);
        mHead = root.findViewById(R.id.base_head);
        mHeadTitle = root.findViewById(R.id.base_head_title);
        mHeadRightText = root.findViewById(R.id.text_right);
        ImageView back = root.findViewById(R.id.base_head_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeadLeftButtonClick(v);
            }
        });
        mContentFrame = root.findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(layoutResID, mContentFrame, true);
        super.setContentView(root);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public void setTitle(String title) {
        mHeadTitle.setText(title);
    }

    /**
     * Shows or hides the title bar (View.VISIBLE / View.GONE), for screens with their own top bar.
     */
    public void setHeadVisibility(int visibility) {
        mHead.setVisibility(visibility);
    }

    /**
     * The title bar's back button; closes the screen.
     */
    public void onHeadLeftButtonClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Screens hosting the content page set its listeners here, after mKsContentPage is loaded.
     */
    protected void initContentPageListener() {
    }

    /**
     * GET url + the params, with the signed-in user_id, as query text; on code 200 the whole
     * answer goes to the listener, otherwise its msg is shown.
     */
    protected void getLoadData(String url, JSONObject params, BaseLoadNewListener listener) {
        params.put("user_id", user_id);
        String q;
        try {
            q = url + JsonMananger.beanToJson(params);
        } catch (HttpException e) {
            e.printStackTrace();
            return;
        }
        HttpUtils.getLoadData(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResData>() {
                    @Override
                    public void onNext(BaseResData t) {
                        if (200 == t.getCode()) {
                            listener.loadSuccess(t);
                        } else {
                            ToastUtils.show(mContext, t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.show(mContext, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadStart(int reqCode) {
    }

    @Override
    public void loadFailure(String message) {
        DialogHelper.getInstance().close();
        ToastUtils.show(mContext, message);
    }

    @Override
    public void loadComplete(String reqCode) {
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadFailureDialog(String message) {
        DialogHelper.getInstance().close();
        ToastUtils.show(mContext, message);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
