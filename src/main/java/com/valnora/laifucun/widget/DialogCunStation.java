/*
 * Shows a centred contact card for a service station: setData fills a greeting naming the station,
 * the station's phone number, and an optional image loaded with Glide. The views are found in
 * initView during onCreate, so setData has to be called after show(). The close control dismisses
 * the card. The call button passes the stored phone number to the onClickInterface set by the
 * caller and leaves the card open.
 */
package com.valnora.laifucun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.CunStationBean;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class DialogCunStation extends Dialog implements View.OnClickListener {
    /**
     * Set by setData; the call button reads the phone number from it.
     */
    CunStationBean cunStationBean;
    private TextView tv_title;
    private TextView tv_tel;
    private TextView tv_close;
    private LinearLayout ll_card;
    ImageView iv_card;
    Button btn_tel;

    private Context mContext;

    public DialogCunStation(Context context) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
    }

    /**
     * Touches views that exist only after onCreate, so call it after show(). An empty or null
     * Wx_url hides the whole card row; otherwise the row is shown and Glide loads that URL into
     * iv_card.
     */
    public void setData(CunStationBean data) {
        cunStationBean = data;
        tv_title.setText("您好，" + data.getInfo().getCun_name() + "服务站站长为您服务");
        tv_tel.setText("站长电话：" + data.getInfo().getPhone());
        if (TextUtils.isEmpty(data.getInfo().getWx_url())) {
            ll_card.setVisibility(View.GONE);
        } else {
            ll_card.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.getInfo().getWx_url()).into(iv_card);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        // The root view is inflated here and kept, so the lookups below search it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cun_station, null);
        setContentView(view);

        Window window = this.getWindow();
        // The flags assignment below replaces all existing window flags with only the dim flag.
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dim背景变暗
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //设置变暗的透明程度
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Full width and half the display height, e.g. 600 pixels on a 1200-pixel-tall display,
        // centred by the gravity set above.
        window.setLayout(MATCH_PARENT, height / 2);

        tv_title = view.findViewById(R.id.tv_title);
        tv_tel = view.findViewById(R.id.tv_tel);
        ll_card = view.findViewById(R.id.ll_card);
        iv_card = view.findViewById(R.id.iv_card);
        tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        btn_tel = view.findViewById(R.id.btn_tel);
        btn_tel.setOnClickListener(this);
    }

    private onClickInterface mOnclClickInterface;

    public void setOnClickInterface(onClickInterface onclClickInterface) {
        this.mOnclClickInterface = onclClickInterface;

    }

    /**
     * btn_tel reads both the listener and the stored bean without null checks, so
     * setOnClickInterface and setData must both run before it is tapped.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_close) {
            dismiss();
        } else if (i == R.id.btn_tel) {
            mOnclClickInterface.clickYes(cunStationBean.getInfo().getPhone());

        }
    }

    /**
     * clickYes receives the station phone number taken from the current bean.
     */
    public interface onClickInterface {

        void clickYes(String phone);
    }
}
