/*
 * Shows a scrollable ranking of village names with scores. The list starts with thirteen entries
 * built locally in onCreate, and then a page request to BeautifulVillageListVM is made. The result
 * arrives through the IBeautifulVillageListView callback loadListData, which replaces the rows,
 * appends to them or switches to the empty-state text. Views and the adapter are prepared in
 * initView and initData. Each request sends the page field and mType, which is taken from the
 * launching Intent's "type" extra.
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
import com.valnora.laifucun.adapter.BeautifuVillageListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.BeautifuVillageListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IBeautifulVillageListView;
import com.valnora.laifucun.viewmodel.BeautifulVillageListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class BeautifulVillageMoreListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IBeautifulVillageListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    BeautifuVillageListAdapter adapter;
    BeautifulVillageListVM mVm;
    TextView tv_title_body;
    TextView tv_nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautifl_village_more_list);
        setTitle("美丽乡村");
        // tv_title_body and adapter are assigned only in initView and initData, so those must
        // already have run by this point or these calls hit a null reference.
        tv_title_body.setText(getIntent().getStringExtra("title"));
        List<BeautifuVillageListBean.ListData> mData = new ArrayList<>();
        BeautifuVillageListBean.ListData data1 = new BeautifuVillageListBean.ListData();
        data1.setCun_name("北郡嘉源社区居委会");
        data1.setScore("1280");
        mData.add(data1);
        BeautifuVillageListBean.ListData data2 = new BeautifuVillageListBean.ListData();
        data2.setCun_name("长滩庭院社区居委会");
        data2.setScore("1180");
        mData.add(data2);
        BeautifuVillageListBean.ListData data3 = new BeautifuVillageListBean.ListData();
        data3.setCun_name("廊桥水岸社区居委会");
        data3.setScore("1090");
        mData.add(data3);
        // Adds ten identical rows after the three ranked ones, giving 13 rows in total.
        for (int i = 0; i < 10; i++) {
            BeautifuVillageListBean.ListData data = new BeautifuVillageListBean.ListData();
            data.setCun_name("北郡嘉源社区居委会");
            data.setScore("900");
            mData.add(data);
        }
        adapter.setNewData(mData);

        // The first page of the board replaces the fixed entries when it arrives.
        try {
            mVm.getList(user_id, String.valueOf(page), mType);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_title_body = findViewById(R.id.tv_title_body);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    /**
     * Field initializers run at construction, so initData's assignment from the "type" extra
     * replaces this default; getStringExtra yields null when that extra is absent, and that null
     * is what getList then receives.
     */
    String mType = "1";

    @Override
    protected void initData() {
        super.initData();
        mType = getIntent().getStringExtra("type");
        mVm = new BeautifulVillageListVM(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BeautifuVillageListAdapter(R.layout.item_beautiful_village_list);
        // CustomLoadMoreView draws the footer shown while more rows load; loadListData closes it
        // with loadMoreComplete or loadMoreEnd.
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BeautifuVillageListBean.ListData data = (BeautifuVillageListBean.ListData) adapter.getData().get(position);
                Intent intent = new Intent(mContext, BeautifulVillageDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
    }

    /**
     * With a non-empty list, page 1 replaces all rows, including the seeded ones, and hides the
     * empty-state text, while later pages append items one by one; the footer is then readied for
     * another load. With a null or empty list, page 1 clears the rows and shows the empty-state
     * text in place of the list, and on any page the footer is told nothing more remains. Example:
     * page 1 returning 5 items leaves exactly those 5 rows visible.
     */
    @Override
    public void loadListData(BeautifuVillageListBean data, String msg) {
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
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }


    @Override
    public void onRefresh() {
        // Only stops the refresh spinner; no request is made here.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Page number sent with each request and tested by loadListData; it starts at 1 and nothing in
     * this class changes it.
     */
    int page = 1;

}
