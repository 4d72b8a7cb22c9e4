/*
 * Shows a paged list of villages in a RecyclerView, fetched through VillageVM with the user id,
 * the village id stored in shared preferences under "cun_id", and a page number. fetchData loads
 * page 1, and scrolling to the end raises the page and requests the next one.
 * loadVillageOtherListComplete then replaces the list for page 1 or appends to it for later pages.
 * The page field is state shared by the request side and the response side: it must still hold the
 * requested page when the response arrives, and it is lowered again when a later page fails.
 * Tapping an item opens its details screen only when the item carries a village id.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.VillageOtherDetailsActivity;
import com.valnora.laifucun.adapter.VillageOtherListAdapter;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.bean.MyVillageDetailsBean;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageOtherListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.view.IVillageView;
import com.valnora.laifucun.viewmodel.VillageVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogOne;

public class OtherVillageFragment extends LazyLoadFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,IVillageView {
    RecyclerView recyclerView3;
    VillageOtherListAdapter adapter3;
    String s_id;
    TextView tv_nodata;

    int page = 1;//分页当前页码

    VillageVM mVm;

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_other_village;
    }

    @Override
    protected void initView(View mView) {

        recyclerView3 = mView.findViewById(R.id.recyclerView);
        // Nested scrolling is turned off so this list does not hand its scroll on to an enclosing
        // scrolling parent.
        recyclerView3.setNestedScrollingEnabled(false);
        tv_nodata = mView.findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initData() throws NullPointerException {
        context = getActivity();

        mVm = new VillageVM(context,this);

        // Read here for the first set-up, but fetchData reads it again before each first-page
        // load, so a newer stored value is used then.
        s_id = (String) SharedPrefUtility.getParam(context, "cun_id", "");
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        recyclerView3.setLayoutManager(layoutManager3);
        adapter3 = new VillageOtherListAdapter(R.layout.item_village_other_list);
        // The custom footer is the view the adapter shows while a page is loading, when paging has
        // ended and when a load has failed.
        adapter3.setLoadMoreView(new CustomLoadMoreView());
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                VillageOtherListBean.ListBean data = (VillageOtherListBean.ListBean) adapter.getData().get(position);
                // An item without a village id cannot be opened. A one-button dialog says the
                // village has no residents yet, and its button only closes the dialog.
                if (TextUtils.isEmpty(data.getCun_id())){
                    MyDialogOne myDialog = new MyDialogOne(context, "", "该村暂无入驻人员");
                    myDialog.show();
                    myDialog.setBtnText("返回");
                    myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
                        @Override
                        public void clickNo() {
                            myDialog.dismiss();
                        }
                    });
                    return;
                }else{
                    Intent intent = new Intent(context, VillageOtherDetailsActivity.class);
                    // The item's village id is handed to the details screen under the same
                    // "cun_id" key used for the stored id.
                    intent.putExtra("cun_id", String.valueOf(data.getCun_id()));
                    startActivity(intent);
                }
            }
        });
        adapter3.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, so the response handler sees a
                // page above 1 and appends. If the call throws, page is lowered again.
                page++;
                refreshList();
            }
        }, recyclerView3);
        recyclerView3.setAdapter(adapter3);
    }

    /**
     * Requests whichever page the field holds, so callers set page first: 1 to reload, one more to
     * go on. Only a failure on a later page is undone. At page 3, a thrown HttpException sets page
     * back to 2 and shows the retry footer. A failure at page 1 leaves page at 1.
     */
    private void refreshList(){
        try {
            mVm.getVillageOtherListData(user_id,s_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
            if (page > 1) {
                page--;
                adapter3.loadMoreFail();
            }
        }
    }

    /**
     * fragment缓加载
     */
    @Override
    public void fetchData() {
        try {
            // The village id is re-read and page is reset to 1 each time the lazy load fires, so
            // the response replaces the list rather than appending to it.
            s_id = (String) SharedPrefUtility.getParam(context, "cun_id", "");
            page = 1;
            mVm.getVillageOtherListData(user_id,s_id,String.valueOf(page));
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
       //下拉刷新
        page = 1;
        // With page back at 1, the response handler replaces the rows instead of appending.
        refreshList();
    }

    @Override
    public void loadGotoCunAddrsComplete(String message) {

    }

    @Override
    public void loadVillageListComplete(VillageListBean data) {

    }

    @Override
    public void loadVillageCharacterListComplete(VillageListBean data) {

    }

    @Override
    public void loadVillageOtherListComplete(VillageOtherListBean data) {
        // Null and empty lists take different paths. Only null shows the no-data text, while an
        // empty first page leaves an empty but visible list.
        if (data.getList()!=null){
            if (page==1){
                tv_nodata.setVisibility(View.GONE);
                recyclerView3.setVisibility(View.VISIBLE);
                // setNewData swaps the whole data set, dropping rows from earlier pages.
                adapter3.setNewData(data.getList());
            }else {//数据不为空且不为第一页
                // Rows are appended one by one after those already shown.
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter3.addData(data.getList().get(i));//适配器方法
                }
            }
            // Re-enables load-more so the next scroll to the end can request another page, unless
            // the page came back empty.
            if (data.getList().isEmpty()) {
                adapter3.loadMoreEnd();
            } else {
                adapter3.loadMoreComplete();
            }
        }else {
            // On page 1 the list is cleared, the no-data text is shown and the RecyclerView is
            // hidden. On later pages the rows already shown stay.
            if (page==1){
                adapter3.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
                recyclerView3.setVisibility(View.GONE);
            }
            // In both cases loadMoreEnd puts the footer in its end state, so no further page is
            // requested.
            adapter3.loadMoreEnd();
        }
    }

    @Override
    public void loadMyVillageDetailsComplete(MyVillageDetailsBean data) {

    }

    @Override
    public void loadVillageTuanListData(CommunityGroupApplicantEntityListBean data, String message) {

    }

    @Override
    public void loadSuccessFollow(String message) {

    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete(String message) {

    }

    @Override
    public void loadFailure(String message) {

    }

    @Override
    public void loadFailureDialog(String message) {
        // A network error on a later page takes the page back and lets a tap on the footer retry.
        if (page > 1) {
            page--;
            adapter3.loadMoreFail();
        }
    }
}
