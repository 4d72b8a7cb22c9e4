/*
 * Shows details of a live room passed in through intent extras: its name, the host avatar and a
 * share image, the last two loaded with Glide. The header's right text opens a WeChat mini program
 * page for the room through WXLaunchMiniProgram, with the room id added to the page path. Tapping
 * the save text asks for confirmation and then saves a screenshot of the activity to the phone.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.utils.BitmapUtils;
import com.valnora.laifucun.widget.DialogImageSave;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveingDetailsActivity extends BaseActivity implements View.OnClickListener{

    private IWXAPI api;
    String room_id;
    String room_name;
    String user_face;
    String share_er_img;

    TextView tv_name;
    TextView tv_save_img;
    CircleImageView civ_header;
    ImageView iv_body;
    LinearLayout ll_body;

    Bitmap bp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveing_details);
        setTitle("直播详情");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("分享");
        mHeadRightText.setOnClickListener(this);
        // Creates the API object and registers the app id once, when the screen is created.
        api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID");
        api.registerApp("WX_APP_ID");
    }

    @Override
    protected void initView() {
        super.initView();
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_save_img = (TextView) findViewById(R.id.tv_save_img);
        tv_save_img.setOnClickListener(this);

        iv_body = (ImageView) findViewById(R.id.iv_body);
        civ_header = (CircleImageView) findViewById(R.id.civ_header);
        ll_body = (LinearLayout) findViewById(R.id.ll_body);
        ll_body.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Whatever strings arrive in the four extras go straight to setText and Glide, with no
        // checks.
        room_id = getIntent().getStringExtra("room_id");
        room_name = getIntent().getStringExtra("room_name");
        user_face = getIntent().getStringExtra("user_face");
        share_er_img = getIntent().getStringExtra("share_er_img");
        tv_name.setText(room_name);
        Glide.with(mContext)
                .load(user_face)
                .into(civ_header);
        Glide.with(mContext)
                .load(share_er_img)
                .into(iv_body);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.text_right) {
                // 打开直播间所在的小程序
                IWXAPI api = WXAPIFactory.createWXAPI(mContext,"WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "MINI_PROGRAM_ID"; // 填小程序原始id
                // room_id is appended without encoding as a query parameter. For example, room_id
                // "12" produces a path ending in "?room_id=12".
                req.path = "/plugin-private://PLUGIN_APP_ID/pages/live-player-plugin?room_id="+room_id;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
        } else if (i == R.id.tv_save_img) {
            // The dialog is shown before its listener is set. Both buttons dismiss it, and only
            // Yes saves.
            final DialogImageSave dialogImageSave = new DialogImageSave(mContext);
            dialogImageSave.show();
            dialogImageSave.setOnItemButtonClick(new DialogImageSave.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(View view) {
                    dialogImageSave.dismiss();
                    //保存图片至相册
                    Bitmap bitmap = BitmapUtils.takeScreenShot((Activity) mContext);
                    BitmapUtils.savePic2Phone(mContext, bitmap);
                }

                @Override
                public void onButtonClickNo(View view) {
                    dialogImageSave.dismiss();
                }
            });
        }
    }
}
