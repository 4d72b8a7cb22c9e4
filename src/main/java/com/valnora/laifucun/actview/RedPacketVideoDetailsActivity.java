/*
 * Shows the result of one video red packet: the sender's name and avatar, the amount (or the
 * tv_over view when there is none), and which account it went to. onCreate finds the views and
 * reads the packet id from the launching Intent's "_id" extra. It then posts one request with that
 * id and page, and the success callback fills the views. Only the back button is handled, and it
 * closes the screen.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.base.BaseLoadNewListener;
import com.valnora.laifucun.bean.RedPacketVideoDetailsResponse;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.utils.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedPacketVideoDetailsActivity extends BaseActivity {

    Button body_btn_left;

    CircleImageView civ_header;
    TextView tv_name, tv_money, tv_over, tv_des, tv_tixian, tv_money_danwei;
    ImageView iv_top;
    /**
     * Packet id from the "_id" extra; if the extra is absent this is null, and String.valueOf in
     * the request turns it into the text "null".
     */
    String _id;
    LinearLayout ll_ling_money;

    /**
     * Never changes in this class, so the page-1 block in the load callback runs on every
     * successful response.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_video_details);
        // Order matters: initView must find the views the callback writes to, and initData must
        // set _id before initConrtol builds the request from it.
        initView();
        initData();
        initConrtol();
        setHeadVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        body_btn_left = (Button) findViewById(R.id.body_btn_left);
        body_btn_left.setOnClickListener(this);

        civ_header = findViewById(R.id.civ_header);
        tv_name = findViewById(R.id.tv_name);
        tv_money = findViewById(R.id.tv_money);
        tv_money_danwei = findViewById(R.id.tv_money_danwei);
        tv_over = findViewById(R.id.tv_over);
        tv_des = findViewById(R.id.tv_des);
        ll_ling_money = findViewById(R.id.ll_ling_money);

        tv_tixian = findViewById(R.id.tv_tixian);
        tv_tixian.setOnClickListener(this);

        iv_top = findViewById(R.id.iv_top);

    }

    @Override
    protected void initData() {
        super.initData();
        _id = getIntent().getStringExtra("_id");

    }

    private void initConrtol() {
        JSONObject obj = new JSONObject();
        obj.put("p", String.valueOf(page));
        obj.put("id", String.valueOf(_id));
        getLoadData(URLConstant.URL_RED_PACKET_VIDEO_DETAILS, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                Gson gson = new Gson();
                String json = gson.toJson(resData);
                RedPacketVideoDetailsResponse data = JsonMananger.jsonToBeanNew(json, RedPacketVideoDetailsResponse.class);
                if (page == 1) {
                    tv_name.setText(data.getData().getInfo().getNickname());
                    ImageLoader.getInstance().displayImage(data.getData().getInfo().getFace(), civ_header, ImageUtils.getDisplayImageOptions());

                    // Price is compared as the string "0": for "0" the amount row is hidden and
                    // tv_over shown; any other value, e.g. "1.50", shows the row with that text as
                    // the amount.
                    if ("0".equals(data.getData().getInfo().getPrice())) {
                        ll_ling_money.setVisibility(View.GONE);
                        tv_over.setVisibility(View.VISIBLE);
                    } else {
                        ll_ling_money.setVisibility(View.VISIBLE);
                        tv_over.setVisibility(View.GONE);
                        tv_money.setText(data.getData().getInfo().getPrice());
                    }
                    // send_type "0" selects the wallet image, the 元 unit and a note that the money
                    // is in the wallet and can be withdrawn; any other value, null included, takes
                    // the 金豆 branch with its own image, unit and account note.
                    if ("0".equals(data.getData().getInfo().getSend_type())) {
                        iv_top.setImageResource(R.drawable.icon_red_video_qianbao1);
                        tv_money_danwei.setText("元");

                        tv_tixian.setText("已存入钱包，可直接提现");
                    } else {
                        iv_top.setImageResource(R.drawable.icon_red_video_qianbao3);
                        tv_money_danwei.setText("金豆");

                        tv_tixian.setText("已存入金豆账户");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // tv_tixian is also registered with this listener, but its id has no case here, so only
        // the back button does anything in this switch.
        switch (view.getId()) {
            case R.id.body_btn_left://返回
                finish();
                break;
        }

    }
}
