package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.fragment.HomeNewFragment;
import com.valnora.laifucun.actview.fragment.HomePageFragment3;
import com.valnora.laifucun.actview.fragment.MegaphoneFragment;
import com.valnora.laifucun.actview.fragment.MineFragment2;
import com.valnora.laifucun.actview.fragment.ReleaseFragment;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.broadcast.BroadcastManager;

/**
 * The main screen: five bottom tabs, each a fragment in R.id.main_content. A tab's fragment is
 * added the first time it is chosen and after that only shown or hidden, so each keeps its state
 * (and the content that HomePageFragment3 swaps into its own R.id.frame_layout).
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView[] tabs;
    private Fragment[] fragments;
    private int current = -1;
    private HomeNewFragment homeNewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setHeadVisibility(View.GONE);

        // Sent when a screen wants the user back on the home page (e.g. a coupon for no one item).
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.move_homepage", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                selectTab(0);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        tabs = new TextView[]{
                findViewById(R.id.tv_main_tab_home),
                findViewById(R.id.tv_main_tab_new),
                findViewById(R.id.tv_main_tab_release),
                findViewById(R.id.tv_main_tab_megaphone),
                findViewById(R.id.tv_main_tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        homeNewFragment = new HomeNewFragment();
        fragments = new Fragment[]{new HomePageFragment3(), homeNewFragment, new ReleaseFragment(),
                new MegaphoneFragment(), new MineFragment2()};
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
                return;
            }
        }
    }

    private void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
            tabs[current].setTextColor(getResources().getColor(R.color.color_gray_666));
            // The video feed inside the HomeNewFragment tab must stop playing behind other tabs
            // (its feed exists once its view does).
            if (fragments[current] == homeNewFragment && homeNewFragment.getView() != null) {
                homeNewFragment.jxStop();
            }
        }
        if (fragments[index].isAdded()) {
            ft.show(fragments[index]);
            if (fragments[index] == homeNewFragment && homeNewFragment.getView() != null) {
                homeNewFragment.jxStart();
            }
        } else {
            ft.add(R.id.main_content, fragments[index]);
        }
        ft.commitAllowingStateLoss();
        tabs[index].setTextColor(getResources().getColor(R.color.main_theme_color));
        current = index;
    }

    @Override
    protected void onDestroy() {
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.move_homepage");
        super.onDestroy();
    }
}
