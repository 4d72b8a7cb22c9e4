/*
 * Loads a shareable text for the user and lets them copy it. onCreate requests it through the view
 * model, loadInfoData puts the returned text into tv_content, and the copy button puts whatever
 * tv_content holds onto the system clipboard and confirms with a toast.
 */
package com.valnora.laifucun.actview;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.MyPromoteBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IMyPromoteView;
import com.valnora.laifucun.viewmodel.MyPromoteVM;

/**
 * 我要推广
 */
public class MyPromoteActivity extends BaseActivity implements View.OnClickListener,IMyPromoteView {

    private TextView tv_content,tv_copy;

    MyPromoteVM mVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_promote);
        setTitle("分享链接");

        try {
            // mVm is assigned only in initData, so this call relies on that having run first.
            mVm.getInfo(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tv_content = findViewById(R.id.tv_content);
        tv_copy = findViewById(R.id.tv_copy);
        tv_copy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new MyPromoteVM(mContext,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //复制文本到剪切板
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text as shown, so before the response arrives this is whatever the
                // layout initially holds.
                cm.setText(tv_content.getText());
                Toast.makeText(this,"复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void loadInfoData(MyPromoteBean data, String message) {
        tv_content.setText(data.getInfo());
    }

}
