/*
 * Builds a personal poster showing the saved avatar, the nickname and a QR code for a page URL
 * that carries user_id as pid. A long press on the poster offers to save a screenshot of the
 * activity to the phone. onCreate fills views that initView looks up, so those lookups must
 * already have run when onCreate reaches them.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.utils.BitmapUtils;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.widget.DialogImageSave;
import com.valnora.laifucun.zxing.encoding.EncodingUtils;

public class PosterActivity extends BaseActivity implements View.OnClickListener{

    private TextView tv_left_back;
    private RelativeLayout rl_all;
    private ImageView imageView,iv_header;
    private Bitmap bitmap;
    private Bitmap logo;
    private TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        setTitle("我的海报");
        setHeadVisibility(View.GONE);
        // Both values fall back to an empty string when nothing is stored under the key.
        String  nickname  =  (String) SharedPrefUtility.getParam(mContext, "nickname", "");
        String  face  =  (String) SharedPrefUtility.getParam(mContext, "face", "");
        Glide.with(mContext).load(face).into(iv_header);
        tv_name.setText(nickname);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The launcher icon is passed to the QR encoder as its logo.
        logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher,options);
        String url = URLConstant.URL_BASE+"laifu/index.html#/pages/index/index?pid="+user_id ;
        //取得窗口属性
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //窗口的宽度
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The QR code is square, with a side of one third of the screen width; a 1080-pixel-wide
        // screen gives 360×360.
        int ww = width/3;
        bitmap = EncodingUtils.createQRCode(url, ww, ww, logo);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_left_back= findViewById(R.id.tv_left_back);
        tv_left_back.setOnClickListener(this);
        iv_header = findViewById(R.id. iv_header);
        imageView = findViewById(R.id. my_card);
        rl_all = findViewById(R.id. rl_all);
        tv_name = findViewById(R.id. tv_name);
    }

    @Override
    protected void initData() {
        super.initData();

        rl_all.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                final DialogImageSave dialogImageSave = new DialogImageSave(mContext);
                dialogImageSave.show();
                dialogImageSave.setOnItemButtonClick(new DialogImageSave.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view) {
                        dialogImageSave.dismiss();

                        // The whole activity is captured rather than only rl_all. The cast
                        // requires mContext to be an Activity.
                        Bitmap aBitmap = BitmapUtils.takeScreenShot((Activity) mContext);
                        BitmapUtils.savePic2Phone(mContext, aBitmap);
                    }

                    @Override
                    public void onButtonClickNo(View view) {
                        dialogImageSave.dismiss();
                    }
                });
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The shared header is hidden in onCreate, so this view is the on-screen way to close
            // the poster.
            case R.id.tv_left_back:
                finish();
                break;
        }
    }


}
