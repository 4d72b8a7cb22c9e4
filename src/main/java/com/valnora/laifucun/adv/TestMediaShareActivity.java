package com.valnora.laifucun.adv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;

/**
 * The app's own share screen for content-page shares: shows what the page asked to share and
 * passes it on to the system share sheet from the title bar's right text.
 */
public class TestMediaShareActivity extends BaseActivity {

    private static final String KEY_SHARE_DATA = "share_data";

    private KsShareData shareData;

    /**
     * Opens this screen for shareData; posId names the placement the share came from, which
     * this screen does not need.
     */
    public static void launch(Context context, long posId, KsShareData shareData) {
        Intent intent = new Intent(context, TestMediaShareActivity.class);
        intent.putExtra(KEY_SHARE_DATA, shareData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv_media_share);
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle("分享");
        shareData = (KsShareData) getIntent().getSerializableExtra(KEY_SHARE_DATA);
        TextView tvShareData = findViewById(R.id.tv_adv_share_data);
        tvShareData.setText(shareData.getShareData());
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("分享");
        mHeadRightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_right) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, shareData.getShareData());
            startActivity(Intent.createChooser(send, "分享"));
        }
    }
}
