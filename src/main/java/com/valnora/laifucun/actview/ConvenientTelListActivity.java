/*
 * Lists convenience phone numbers for the s_id passed in the Intent, with keyword search, paging,
 * dialing and deletion. Every load goes through getTelList using the shared user_id, s_id, content
 * and page fields, and lands in loadTelListComplete, which replaces rows on page 1 and appends
 * them otherwise. Page-1 reloads are triggered by pull-to-refresh, the Enter key, clearing the
 * search box, a finished delete, and a local broadcast that is registered in onCreate and removed
 * in onDestroy. The release button opens ConvenientTelReleaseActivity with the same s_id.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ConvenientTelListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ConvenientTelListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IConvenientTelListView;
import com.valnora.laifucun.viewmodel.ConvenientTelListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogTwo;

public class ConvenientTelListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IConvenientTelListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ConvenientTelListAdapter adapter;
    String s_id;
    EditText et_content;
    ImageView iv_release;
    ConvenientTelListVM mVm;
    /**
     * Read from the Intent and handed to the adapter unchanged.
     */
    String is_station;
    TextView tv_nodata;
    /**
     * Current search keyword; it is null until the user searches or clears the box, so the first
     * request sends null.
     */
    String content;
    /**
     * Page of the last request; loadTelListComplete uses it to choose between replacing and
     * appending.
     */
    int page = 1;

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        et_content = findViewById(R.id.et_content);
        iv_release = findViewById(R.id.iv_release);
        iv_release.setOnClickListener(this);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both extras are read before the adapter is built, because setIsStation needs is_station.
        s_id = getIntent().getStringExtra("s_id");
        is_station = getIntent().getStringExtra("is_station");
        mVm = new ConvenientTelListVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ConvenientTelListAdapter(R.layout.item_convenient_tel_list);
        adapter.setIsStation(is_station);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemButtonClick(new ConvenientTelListAdapter.OnItemButtonClick() {
            @Override
            public void onButtonTelClick(ConvenientTelListBean.ListData data, View view) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + data.getMobile());
                intent.setData(data1);
                startActivity(intent);
            }

            @Override
            public void onButtonDelClick(ConvenientTelListBean.ListData data, View view) {
                // The delete request is sent only after the confirm button is pressed; the list
                // itself is reloaded later, in loadDelComplete.
                MyDialogTwo myDialog = new MyDialogTwo(mContext, "", "确认删除吗？");
                myDialog.show();
                myDialog.setBtnText("取消", "确定");
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void clickYes() {
                        myDialog.dismiss();
                        try {
                            mVm.getTelDel(user_id, data.getId());
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Incrementing first makes the response append; the keyword is kept, so paging
                    // stays within the current search.
                    page++;
                    mVm.getTelList(user_id, s_id, content, page + "");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload, which returns to the full list; typed
                // text sends nothing until Enter is pressed.
                if (TextUtils.isEmpty(s.toString())) {
                    content = "";
                    try {
                        page = 1;
                        mVm.getTelList(user_id, s_id, content, page + "");
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        et_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP searches once per key press; returning true consumes
                // the Enter release, while other keys return false so the EditText handles them as
                // usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    content = et_content.getText().toString().trim();
                    try {
                        page = 1;
                        mVm.getTelList(user_id, s_id, content, page + "");
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered in onCreate under the same action string, so it does not
        // outlive the activity.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.CONVENIENT_TEL");
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convenient_tel_list);
        setTitle("便民电话");
        try {
            // Needs mVm and s_id to have been set by initData before this point.
            mVm.getTelList(user_id, s_id, content, page + "");
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Any broadcast with this action reloads page 1 and keeps the current keyword.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.CONVENIENT_TEL", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    page = 1;
                    mVm.getTelList(user_id, s_id, content, page + "");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_release:
                // The release screen receives the same s_id this list was opened with.
                Intent intent = new Intent(mContext, ConvenientTelReleaseActivity.class);
                intent.putExtra("s_id", s_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            page = 1;
            mVm.getTelList(user_id, s_id, content, page + "");
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadDelComplete(String messgae) {
        try {
            // A successful delete reloads from page 1, so the removed row disappears and paging
            // starts over.
            page = 1;
            mVm.getTelList(user_id, s_id, content, page + "");
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadTelListComplete(ConvenientTelListBean data, String messgae) {
        swipeRefreshLayout.setRefreshing(false);
        // The no-data text and the list swap visibility only on page 1; on later pages an empty
        // response only ends load-more.
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // setNewData is still called so that rows from an earlier search are cleared.
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }
}
