/*
 * Shows the app's own label and the installed version name; the views are looked up in initView
 * and filled in initData, which therefore has to run after initView.
 */
package com.valnora.laifucun.actview;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;

/**
 * 关于我们: the app's icon, name and installed version.
 */
public class AboutUsActivity extends BaseActivity {
    TextView tv_app_name;
    TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle("关于我们");
    }

    @Override
    protected void initView() {
        super.initView();
        tv_app_name = findViewById(R.id.tv_app_name);
        tv_version = findViewById(R.id.tv_version);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_app_name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // The version name comes from this app's package info, fetched with no flags. If that
            // lookup fails, the version line keeps the layout's text and only a stack trace is
            // printed.
            tv_version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
