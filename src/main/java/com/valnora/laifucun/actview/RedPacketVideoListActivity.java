/*
 * Lists video red packets in a paged, pull-to-refresh single-column list and lets the user act on
 * each one. initConrtol fetches page `page`: page 1 replaces the adapter data and later pages
 * append to it. Load-more increments page, while pull-to-refresh and a successful claim set it
 * back to 1. Tapping an item of type 0 posts a claim, opens the details screen for that id and
 * reloads from page 1; any other type opens the details directly.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.RedPacketVideoVideoListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.base.BaseLoadNewListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.RedPacketVideoListResponse;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

public class RedPacketVideoListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    RedPacketVideoVideoListAdapter adapter;

    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page to request, starting at 1 and shared by load-more, refresh and the claim callback.
     */
    int page = 1;

    String _id;//红包id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_video_qun_list);
        // The response callback uses adapter and swipeRefreshLayout, so initView and initData must
        // have set them before it runs.
        initConrtol();

    }

    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(getIntent().getStringExtra("title"));

        // A grid with span 1 gives a single column; the decoration adds a 1dp gap converted to
        // pixels for this screen's density.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        adapter = new RedPacketVideoVideoListAdapter(R.layout.item_red_packet_video_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 1 has loaded, the first load-more requests p=2 and the next
                // one p=3.
                ++page;
                initConrtol();

            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RedPacketVideoListResponse.ListData listData = (RedPacketVideoListResponse.ListData) adapter.getData().get(position);
                if (listData.getType() == 0) {
                    // Kept in a field. initConrtolSubmit copies _id when the request is sent, so
                    // each claim callback opens the packet it claimed.
                    _id = String.valueOf(listData.getId());
                    initConrtolSubmit();
                } else {
                    Intent intent = new Intent(mContext, RedPacketVideoDetailsActivity.class);
                    intent.putExtra("_id", String.valueOf(listData.getId()));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void initConrtol() {
        JSONObject obj = new JSONObject();
        obj.put("p", String.valueOf(page));
        getLoadData(URLConstant.URL_RED_PACKET_VIDEO_LIST, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                // The same callback serves refresh and load-more, so the spinner is stopped on
                // every successful response.
                swipeRefreshLayout.setRefreshing(false);
                Gson gson = new Gson();
                String json = gson.toJson(resData);
                RedPacketVideoListResponse data = JsonMananger.jsonToBeanNew(json, RedPacketVideoListResponse.class);
                // A null or empty hong_list means there are no more items: loadMoreEnd stops
                // further load-more calls, and on page 1 the adapter is also given that list so
                // old rows are cleared.
                if (data.getData().getHong_list() != null && data.getData().getHong_list().size() > 0) {
                    if (page == 1) {
                        adapter.setNewData(data.getData().getHong_list());
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // Items are appended one at a time; e.g. a second page of 10 items grows a
                        // 10-row list to 20, and loadMoreComplete then lets the next scroll to the
                        // end request page 3.
                        for (int i = 0; i < data.getData().getHong_list().size(); i++) {
                            adapter.addData(data.getData().getHong_list().get(i));
                        }
                    }
                    adapter.loadMoreComplete();
                } else {
                    if (page == 1) {
                        adapter.setNewData(data.getData().getHong_list());
                    }
                    adapter.loadMoreEnd();
                }

            }

        });

    }

    private void initConrtolSubmit() {
        JSONObject obj = new JSONObject();
        obj.put("id", _id);
        final String claimedId = _id;
        getLoadData(URLConstant.URL_RED_PACKET_VIDEO_LING, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                Gson gson = new Gson();
                String json = gson.toJson(resData);
                BaseResData data = JsonMananger.jsonToBeanNew(json, BaseResData.class);

                Intent intent = new Intent(mContext, RedPacketVideoDetailsActivity.class);
                intent.putExtra("_id", claimedId);
                startActivity(intent);
                // Resetting page before the reload makes the callback replace the whole list, so
                // it is rebuilt from the server's current data instead of appended to.
                page = 1;
                initConrtol();

            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1; the load callback then replaces the adapter data and stops
        // the spinner.
        page = 1;
        initConrtol();
    }
}
