/*
 * Shows a paged notice list and, when the intent's is_station extra is "1", a bottom bar that
 * opens a dialog for posting a new notice. The page field drives paging. Pull-to-refresh and a
 * successful post reset it to 1. Load-more raises it, and a failed load-more lowers it again.
 * Every request goes through VillageNoticeListVM, which answers through the IVillageNoticeListView
 * callbacks. loadSuccessVillageNoticeList replaces the rows when page is 1 and appends them
 * otherwise. Views are bound in initView, the view model and adapter are built in initData, and
 * onCreate asks for the first page.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.VillageNoticeListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.VillageNoticeListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IVillageNoticeListView;
import com.valnora.laifucun.viewmodel.VillageNoticeListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogComment;

import de.hdodenhof.circleimageview.CircleImageView;

public class VillageNoticeListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener ,IVillageNoticeListView{

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    VillageNoticeListAdapter adapter;
    LinearLayout china_rands_huifu;
    CircleImageView civ_myheader;
    LinearLayout ll_body_bottom;

    /**
     * Intent extra sent with every list request and with each posted notice.
     */
    String s_id;

    /**
     * Intent extra; only the value "1" makes the posting bar visible.
     */
    String is_station;

    String c_name;
    TextView tv_nodata;

    VillageNoticeListVM mVm;

    /**
     * Page most recently requested, starting at 1; loadSuccessVillageNoticeList reads it to choose
     * between replacing and appending rows.
     */
    int page=1;


    @Override
    protected void initView() {
        super.initView();
        swipeRefreshLayout =findViewById(R.id.swipeRefreshLayout);
        recyclerView=findViewById(R.id.recyclerView);
        china_rands_huifu=findViewById(R.id.china_rands_huifu);
        china_rands_huifu.setOnClickListener(this);
        civ_myheader=findViewById(R.id.civ_myheader);
        ll_body_bottom=findViewById(R.id.ll_body_bottom);

        tv_nodata=findViewById(R.id.tv_nodata);


    }

    @Override
    protected void initData() {
        super.initData();

        // Current user's avatar for the posting bar, read from shared preferences under the key
        // "face".
        String face= (String) SharedPrefUtility.getParam(this,"face","");

        Glide.with(mContext).load(face).into(civ_myheader);


        mVm=new VillageNoticeListVM(mContext,this);


        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        adapter=new VillageNoticeListAdapter(R.layout.item_village_notice_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Reaching the end of recyclerView asks for the next page. page is raised before the
        // request so the response handler sees a value above 1 and appends; loadMoreFailed lowers
        // it again if the request fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
              try {
                  page=page+1;
                  mVm.getVillageNoticeListData(user_id,s_id,String.valueOf(page));
              }catch (HttpException ex){
                  ex.printStackTrace();
              }



            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_notice_list);

        setTitle("俺们村的大喇叭");

        s_id=getIntent().getStringExtra("s_id");

        is_station=getIntent().getStringExtra("is_station");

        c_name=getIntent().getStringExtra("c_name");

        // Any other value, including a missing extra, leaves the bar with whatever visibility the
        // layout gives it.
        if ("1".equals(is_station)){
            ll_body_bottom.setVisibility(View.VISIBLE);
        }

        // First page request; mVm must already have been built by initData at this point.
        try {
            mVm.getVillageNoticeListData(user_id,s_id,String.valueOf(page));
        }catch (HttpException ex){
            ex.printStackTrace();
        }


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.china_rands_huifu:



                DialogComment dialogComment=new DialogComment(mContext);
                dialogComment.show();
                dialogComment.setEtHint("输入广播内容");
                dialogComment.setOnItemButtonClick(new DialogComment.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(String message, View rootView) {

                        // The dialog closes before the input is checked, so an empty message only
                        // shows a toast and nothing is sent.
                        dialogComment.dismiss();
                        if (TextUtils.isEmpty(message)){
                            ToastUtils.show(mContext,"内容不能为空");
                        }else {
                            try {
                                mVm.submitData(user_id,s_id,message);
                            }catch (HttpException ex){
                                ex.printStackTrace();
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A load-more round is still running; resetting page under it would mix pages, so the
        // spinner is stopped and this refresh is dropped.
        if (adapter.isLoading()){
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        try {
            page=1;
            mVm.getVillageNoticeListData(user_id,s_id,String.valueOf(page));
        }catch (HttpException ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void loadFailure(String message) {
        // Clears any pending load-more before the base class reports the error; a failure of a
        // refresh or a post leaves page untouched because no load-more is in progress.
        loadMoreFailed();
        super.loadFailure(message);
    }

    @Override
    public void loadFailureDialog(String message) {
        loadMoreFailed();
        super.loadFailureDialog(message);
    }

    /**
     * A failed load-more gives its page back and ends its round, so onRefresh is not skipped from
     * then on.
     */
    private void loadMoreFailed() {
        if (adapter.isLoading()){
            page=page-1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void loadSuccessSubmitNotice(String data) {
        try {
            // After a post is accepted, the list reloads from page 1 so the rows are replaced and
            // the new notice can appear.
            page=1;
            mVm.getVillageNoticeListData(user_id,s_id,String.valueOf(page));
        }catch (HttpException ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void loadSuccessVillageNoticeList(VillageNoticeListBean data) {

        swipeRefreshLayout.setRefreshing(false);

        if (data.getList()!=null&&data.getList().size()>0){

            // Page 1 replaces all rows and swaps the empty-state text for the list; a later page
            // is appended item by item. Example: with page 3 and 5 items returned, those 5 go
            // below the existing rows.
            if (page==1){
                tv_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(data.getList());

            }else {
                for (int i=0;i<data.getList().size();i++){
                    adapter.addData(data.getList().get(i));
                }

            }

            adapter.loadMoreComplete();
        }else {

            // An empty or null result on page 1 clears the adapter and shows the empty-state text;
            // on later pages the existing rows stay. In both cases loadMoreEnd marks that there is
            // nothing more to load.
            if (page==1){
                adapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            adapter.loadMoreEnd();
        }




    }
}
