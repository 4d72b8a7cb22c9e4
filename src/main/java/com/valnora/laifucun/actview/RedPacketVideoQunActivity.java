/*
 * Shows a single-column list of red packet groups fetched from URL_RED_PACKET_LIST, with a balance
 * shown in tv_jindou_num. onCreate builds the screen and sends the first request through
 * initConrtol. Pull-to-refresh and a broadcast on the REDPACKET_VIDEO_QUN action both reset page
 * to 1 and repeat that request. Each reply refreshes both the balance and the list, and the latest
 * balance is kept in jindou so the withdraw icon can pass it to JfDhHbActivity. Tapping a row
 * opens RedPacketVideoListActivity with that row's title.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.RedPacketVideoQunListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.base.BaseLoadNewListener;
import com.valnora.laifucun.bean.RedPacketVideoQunListResponse;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;

public class RedPacketVideoQunActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener{

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    /**
     * Page number sent as the "p" parameter. A value of 1 makes the reply replace the list, and a
     * higher value makes it append; this class only ever sets it to 1.
     */
    int page=1;

    RedPacketVideoQunListAdapter adapter;

    TextView tv_jindou_num;
    ImageView iv_tixian;
    /**
     * Balance text from the latest reply, kept as a string; it stays null until the first
     * loadSuccess runs.
     */
    String jindou;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_video_qun_list);
        setTitle("红包");
        initConrtol();
        // Other screens can force a reload from page 1 by sending this action; onDestroy passes
        // the same action string to destroy.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.updata.REDPACKET_VIDEO_QUN", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                page=1;
                initConrtol();
            }
        });
    }
    @Override
    protected void onDestroy() {
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.updata.REDPACKET_VIDEO_QUN");
        super.onDestroy();
    }
    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout=findViewById(R.id.swipeRefreshLayout);
        recyclerView=findViewById(R.id.recyclerView);
        tv_jindou_num=findViewById(R.id.tv_jindou_num);
        iv_tixian=findViewById(R.id.iv_tixian);
        iv_tixian.setOnClickListener(this);
    }
    @Override
    protected void initData() {
        super.initData();
        // A GridLayoutManager with a span count of 1 lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(),1)));
        adapter=new RedPacketVideoQunListAdapter(R.layout.item_red_packet_video_qun_list);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds the ListData rows given to it in loadSuccess, so this cast
                // matches what was stored.
                RedPacketVideoQunListResponse.ListData listData= (RedPacketVideoQunListResponse.ListData) adapter.getData().get(position);
                Intent intent=new Intent(mContext,RedPacketVideoListActivity.class);
                intent.putExtra("title",listData.getTitle());
                startActivity(intent);
            }
        });
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_tixian){
            Intent intent=new Intent(mContext,JfDhHbActivity.class);
            // jindou goes through String.valueOf, so before any reply arrives the extra carries
            // the text "null".
            intent.putExtra("jifen",String.valueOf(jindou));
            startActivity(intent);
        }
    }
    public void initConrtol(){
        JSONObject jsonBody=new JSONObject();
        jsonBody.put("p",String.valueOf(page));
        // The request body carries only the page number. The listener reads page again when the
        // reply comes back, so it uses whatever value page holds at that moment.
        getLoadData(URLConstant.URL_RED_PACKET_LIST,jsonBody,new BaseLoadNewListener(){
            @Override
            public void loadSuccess(Object resData) {
                swipeRefreshLayout.setRefreshing(false);
                Gson gson=new Gson();
                // The reply arrives as a generic object. It is serialized back to JSON with Gson
                // and then parsed into RedPacketVideoQunListResponse by JsonMananger.
                String json=gson.toJson(resData);
                RedPacketVideoQunListResponse data= JsonMananger.jsonToBeanNew(json,RedPacketVideoQunListResponse.class);
                // The balance is updated on every reply, including replies with an empty list,
                // before the list is examined.
                tv_jindou_num.setText(String.valueOf(data.getData().getInfo().getMoney()));
                jindou = String.valueOf(data.getData().getInfo().getMoney());
                if(data.getData().getList()!=null && data.getData().getList().size()>0){
                    // Example: a refresh that returns 8 rows replaces whatever was shown with
                    // those 8, while a later page of 8 would add them one by one after the
                    // existing rows.
                    if(page==1){
                        adapter.setNewData(data.getData().getList());
                        recyclerView.setVisibility(View.VISIBLE);
                    }else{
                        for(int i=0;i<data.getData().getList().size();i++){
                            adapter.addData(data.getData().getList().get(i));
                        }
                    }
                    adapter.loadMoreComplete();
                }else{
                    // On page 1 an empty or missing list is still passed to setNewData, so the old
                    // rows are cleared. On later pages nothing is added, and loadMoreEnd marks the
                    // end of the data.
                    if(page==1){
                        adapter.setNewData(data.getData().getList());
                    }
                    adapter.loadMoreEnd();
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        page=1;
        initConrtol();
    }
}
