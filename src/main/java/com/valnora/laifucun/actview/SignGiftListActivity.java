/*
 * Lists the user's sign-in gift boxes in pages, with two tabs: status "0" for unclaimed and "1"
 * for claimed. Every request goes through SignGiftListVM.getList(user_id, page, status), and the
 * reply arrives in loadListData. That method replaces the adapter data when page is 1 and appends
 * it otherwise. Tab switches and pull-to-refresh reset page to 1, while load-more increments it
 * before requesting. Tapping an unclaimed item opens its goods detail screen.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.SignGiftListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.SignGiftListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.ISignGiftListView;
import com.valnora.laifucun.viewmodel.SignGiftListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogWebDetails;

/**
 * 我的宝箱列表
 */

public class SignGiftListActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, ISignGiftListView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView tv_nodata;
    TextView tv_body_1; //待领取
    TextView tv_body_2; //已领取


    SignGiftListVM mVm;
    SignGiftListAdapter adapter;
    /**
     * 1-based page number, sent as a string. loadListData reads it to choose between replacing and
     * appending, so it must be set before the request it belongs to.
     */
    int page = 1;
    String status = "0"; //0-待领取；1-已领取
    /**
     * Latest reply, kept for the my_box_rule text the rules dialog shows; it is null until the
     * first reply.
     */
    SignGiftListBean signGiftListBean;

    @Override
    protected void initView() {
        super.initView();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_body_1 = (TextView) findViewById(R.id.tv_body_1);
        tv_body_1.setOnClickListener(this);
        tv_body_2 = (TextView) findViewById(R.id.tv_body_2);
        tv_body_2.setOnClickListener(this);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new SignGiftListVM(mContext, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SignGiftListAdapter(R.layout.item_sign_gift_list);
        //设置加载更多样式
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here adapter is the callback parameter, and position indexes its current data.
                // Only items with status "0" navigate; tapping a claimed item does nothing.
                SignGiftListBean.ListData listData = (SignGiftListBean.ListData) adapter.getData().get(position);
                if ("0".equals((listData.getStatus()))) {//待领取
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("goods_id", listData.getGoods_id());
                    intent.putExtra("shop_type", "0");
                    intent.putExtra("shopType","1");
                    startActivity(intent);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // For example, after the first page, page goes from 1 to 2 and
                    // getList(user_id, "2", status) is sent. Its reply is appended because page is
                    // no longer 1.
                    page++;
                    mVm.getList(user_id, String.valueOf(page), status);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_gift_list);

        setTitle("我的宝箱");

        // The head's right text acts as the rules button; onClick matches it by R.id.text_right.
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("规则");
        mHeadRightText.setOnClickListener(this);

        try {
            // The first load asks for page 1 of the unclaimed tab, because page starts at 1 and
            // status starts at "0".
            mVm.getList(user_id, String.valueOf(page), status);
        } catch (HttpException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_right: //宝箱规则
                // 列表尚未加载时没有规则内容
                if (signGiftListBean == null) {
                    break;
                }
                final DialogWebDetails dialogDesYesNo = new DialogWebDetails(mContext);
                dialogDesYesNo.show();
                dialogDesYesNo.setData("签到规则说明", signGiftListBean.getMy_box_rule());
                dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {

                    @Override
                    public void onButtonClickYes(View view) {
                        dialogDesYesNo.dismiss();
                    }
                });

                break;
            case R.id.tv_body_1: //待领取
                // Switching tabs sets the status, swaps the highlight colours and resets page to
                // 1, so the reply replaces the old tab's items instead of being appended.
                status = "0";
                tv_body_1.setTextColor(mContext.getResources().getColor(R.color.color_app));
                tv_body_2.setTextColor(mContext.getResources().getColor(R.color.color_gray_666));
                try {
                    page = 1;
                    mVm.getList(user_id, String.valueOf(page), status);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_body_2: //已领取
                status = "1";
                tv_body_1.setTextColor(mContext.getResources().getColor(R.color.color_gray_666));
                tv_body_2.setTextColor(mContext.getResources().getColor(R.color.color_app));
                try {
                    page = 1;
                    mVm.getList(user_id, String.valueOf(page), status);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        try {
            // A refresh keeps the current tab's status and reloads from page 1.
            page = 1;
            mVm.getList(user_id, String.valueOf(page), status);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListData(SignGiftListBean data, String message) {
        signGiftListBean = data;
        // Every reply stops the refresh spinner, whether it came from a refresh, a tab switch or
        // load-more.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getList() != null && data.getList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            // Marks this load-more as finished so the adapter can request the next page when the
            // list is scrolled to the end again.
            adapter.loadMoreComplete();
        } else {
            // For an empty page 1, the no-data text is shown and the adapter is cleared with the
            // reply's list. An empty later page keeps the items already shown. In both cases
            // loadMoreEnd stops further load-more requests.
            if (page == 1) {
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }
}
