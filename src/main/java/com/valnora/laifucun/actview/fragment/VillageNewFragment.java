/*
 * Builds a village home screen from two requests made through MyVillageNewVM. One fetches a
 * summary: the user's village, its figures, topics and a ranking of villages. The other fetches a
 * paged list of posts filtered by a type code. The summary fills a header view attached to the
 * post adapter, so the header scrolls with the posts and holds its own ranking list. Tab taps,
 * pull-to-refresh and load-more each set page and type before calling getListData, and
 * loadMyVillageNewListData reads page to decide between replacing and appending. Tapping a post
 * opens a video list or an article screen, depending on the post.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.ImageTextDetailsActivity;
import com.valnora.laifucun.actview.VideoListActivity;
import com.valnora.laifucun.actview.VillageOtherDetailsActivity;
import com.valnora.laifucun.adapter.MyVillageNewHotListAdapter;
import com.valnora.laifucun.adapter.MyVillageNewListAdapter;
import com.valnora.laifucun.bean.MyVillageNewBean;
import com.valnora.laifucun.bean.MyVillageNewListBean;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IMyVillageNewView;
import com.valnora.laifucun.viewmodel.MyVillageNewVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;

/**
 * 新版我的村落
 */
public class VillageNewFragment extends LazyLoadFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IMyVillageNewView {
    MyVillageNewVM mVm;
    /**
     * Village id from the last summary response; it stays null until that response arrives.
     */
    String cun_id;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tv_cun_name, tv_cun_number, tv_hot_number, tv_pai_number, tv_huati_des1, tv_huati_des2, tv_huati_des3, tv_huati_des4, tv_huati_des5, tv_huati_des6,
            tv_huati_des7, tv_huati_des8, tv_huati_des9, tv_hot_cun_more, tv_hot_huati_more, tv_dongtai_title1, tv_dongtai_title2, tv_dongtai_title3, tv_dongtai_title4,
            tv_nodata;

    RecyclerView recyclerView_hot_cun;
    MyVillageNewHotListAdapter hotListAdapter;
    RecyclerView recyclerView_dongtai;
    MyVillageNewListAdapter dtListAdapter;

    /**
     * Type codes sent with each list request, in tab order: the first title sends "0" and the
     * fourth sends "3".
     */
    static final String TYPE1 = "0", TYPE2 = "1", TYPE3 = "2", TYPE4 = "3";
    /**
     * The first tab's code is used for the initial list request made in initData.
     */
    String type = TYPE1;
    int page = 1;//分页当前页码

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_village_new;
    }

    @Override
    protected void initView(View mView) {

        // The header is inflated apart from the fragment layout, with no parent, so its views are
        // looked up in viewBase rather than mView.
        View viewBase = View.inflate(context, R.layout.fragment_village_new_header, null);
        tv_cun_name = viewBase.findViewById(R.id.tv_cun_name);
        tv_cun_name.setOnClickListener(this);
        tv_cun_number = viewBase.findViewById(R.id.tv_cun_number);
        tv_hot_number = viewBase.findViewById(R.id.tv_hot_number);
        tv_pai_number = viewBase.findViewById(R.id.tv_pai_number);
        tv_huati_des1 = viewBase.findViewById(R.id.tv_huati_des1);
        tv_huati_des2 = viewBase.findViewById(R.id.tv_huati_des2);
        tv_huati_des3 = viewBase.findViewById(R.id.tv_huati_des3);
        tv_huati_des4 = viewBase.findViewById(R.id.tv_huati_des4);
        tv_huati_des5 = viewBase.findViewById(R.id.tv_huati_des5);
        tv_huati_des6 = viewBase.findViewById(R.id.tv_huati_des6);
        tv_huati_des7 = viewBase.findViewById(R.id.tv_huati_des7);
        tv_huati_des8 = viewBase.findViewById(R.id.tv_huati_des8);
        tv_huati_des9 = viewBase.findViewById(R.id.tv_huati_des9);
        tv_hot_cun_more = viewBase.findViewById(R.id.tv_hot_cun_more);
        tv_hot_cun_more.setOnClickListener(this);
        tv_hot_huati_more = viewBase.findViewById(R.id.tv_hot_huati_more);
        tv_hot_huati_more.setOnClickListener(this);
        tv_dongtai_title1 = viewBase.findViewById(R.id.tv_dongtai_title1);
        tv_dongtai_title1.setOnClickListener(this);
        tv_dongtai_title2 = viewBase.findViewById(R.id.tv_dongtai_title2);
        tv_dongtai_title2.setOnClickListener(this);
        tv_dongtai_title3 = viewBase.findViewById(R.id.tv_dongtai_title3);
        tv_dongtai_title3.setOnClickListener(this);
        tv_dongtai_title4 = viewBase.findViewById(R.id.tv_dongtai_title4);
        tv_dongtai_title4.setOnClickListener(this);
        // The ranking list lives inside the header, not in the fragment layout.
        recyclerView_hot_cun = viewBase.findViewById(R.id.recyclerView_hot_cun);
        recyclerView_dongtai = mView.findViewById(R.id.recyclerView_dongtai);
        swipeRefreshLayout = mView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        tv_nodata = mView.findViewById(R.id.tv_nodata);


        //热门村落列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView_hot_cun.setLayoutManager(layoutManager);
        //动态列表
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        recyclerView_dongtai.setLayoutManager(layoutManager1);
        dtListAdapter = new MyVillageNewListAdapter(R.layout.item_my_village_new_dongtai_list);
        dtListAdapter.setLoadMoreView(new CustomLoadMoreView());
        dtListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyVillageNewListBean.ListData data = (MyVillageNewListBean.ListData) adapter.getData().get(position);
                Intent intent;
                // Only the string "1" marks a video; any other value opens the article screen.
                // Both screens receive the article id, and the video list also gets type "4" and
                // the global area id.
                if ("1".equals(data.getIs_video())){//视频
                    intent = new Intent(context, VideoListActivity.class);
                    intent.putExtra("type", "4");
                    intent.putExtra("area_id", MyGlobal.area_id);
                }else {//文章
                    intent = new Intent(context, ImageTextDetailsActivity.class);
                }
                intent.putExtra("article_id", data.getArticle_id());
                startActivity(intent);
            }
        });
        dtListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, so the list handler appends rather
                // than replaces. If the call throws, page is lowered again and load-more is marked failed.
                page++;
                try {
                    mVm.getListData(user_id,String.valueOf(page),type);
                } catch (HttpException e) {
                    e.printStackTrace();
                    page--;
                    dtListAdapter.loadMoreFail();
                }
            }
        }, recyclerView_dongtai);
        recyclerView_dongtai.setAdapter(dtListAdapter);
        // The header becomes the adapter's header row, so it sits above the first post and scrolls
        // with the posts.
        dtListAdapter.addHeaderView(viewBase);
    }

    @Override
    protected void initData() throws NullPointerException {
        context = getActivity();
        mVm = new MyVillageNewVM(context, this);
        // The summary and the first page are requested one after the other, and each response
        // comes back through its own callback. Because both calls share one try block, a throw
        // from the summary request means the list request is never made.
        try {
            mVm.getData(user_id);
            mVm.getListData(user_id,String.valueOf(page),type);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cun_name://村落跳转
                Intent intent = new Intent(context, VillageOtherDetailsActivity.class);
                // If the name is tapped before the summary arrives, cun_id is null and
                // String.valueOf passes the text "null".
                intent.putExtra("cun_id", String.valueOf(cun_id));
                startActivity(intent);
                break;
            case R.id.tv_hot_cun_more:
            case R.id.tv_hot_huati_more:
                break;
            case R.id.tv_dongtai_title1:
                type = TYPE1;
                changeTextView();
                break;
            case R.id.tv_dongtai_title2:
                type = TYPE2;
                changeTextView();
                break;
            case R.id.tv_dongtai_title3:
                type = TYPE3;
                changeTextView();
                break;
            case R.id.tv_dongtai_title4:
                type = TYPE4;
                changeTextView();
                break;
            default:
                break;
        }
    }

    /**
     * Resets all four titles to gray at 12sp, then darkens and enlarges only the title matching
     * type; type "2", for example, highlights the third title. It then reloads from page 1, so the
     * posts of the new tab replace those of the previous tab instead of being appended.
     */
    private void changeTextView(){
        tv_dongtai_title1.setTextColor(context.getResources().getColor(R.color.color_gray_999));
        tv_dongtai_title1.setTextSize(12);
        tv_dongtai_title2.setTextColor(context.getResources().getColor(R.color.color_gray_999));
        tv_dongtai_title2.setTextSize(12);
        tv_dongtai_title3.setTextColor(context.getResources().getColor(R.color.color_gray_999));
        tv_dongtai_title3.setTextSize(12);
        tv_dongtai_title4.setTextColor(context.getResources().getColor(R.color.color_gray_999));
        tv_dongtai_title4.setTextSize(12);
        switch (type){
            case TYPE1:
                tv_dongtai_title1.setTextColor(context.getResources().getColor(R.color.color_gray_333));
                tv_dongtai_title1.setTextSize(14);
                break;
            case TYPE2:
                tv_dongtai_title2.setTextColor(context.getResources().getColor(R.color.color_gray_333));
                tv_dongtai_title2.setTextSize(14);
                break;
            case TYPE3:
                tv_dongtai_title3.setTextColor(context.getResources().getColor(R.color.color_gray_333));
                tv_dongtai_title3.setTextSize(14);
                break;
            case TYPE4:
                tv_dongtai_title4.setTextColor(context.getResources().getColor(R.color.color_gray_333));
                tv_dongtai_title4.setTextSize(14);
                break;
            default:
                break;
        }
        try {
            page = 1;
            mVm.getListData(user_id,String.valueOf(page),type);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {

        // Only the post list is reloaded and the header summary stays as it is. The spinner is
        // stopped in loadMyVillageNewListData when the response arrives.
        try {
            page = 1;
            mVm.getListData(user_id,String.valueOf(page),type);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMyVillageNewData(MyVillageNewBean data, String message) {
        // The village id is kept so that a tap on the village name can open its details.
        cun_id = data.getService().getCun_id();
        tv_cun_name.setText(data.getService().getService_name());
        tv_cun_number.setText(data.getService().getNumber_people());
        tv_hot_number.setText(data.getService().getPopularity());
        tv_pai_number.setText(data.getService().getRanking());
        // The three topic slots are filled only when three or more topics arrive, and topics
        // beyond the third are not shown. With two or fewer, the nine labels keep their previous
        // text.
        if (data.getTalk().size() > 2) {
            tv_huati_des1.setText(data.getTalk().get(0).getName());
            tv_huati_des2.setText(data.getTalk().get(0).getUse_count() + "人参加");
            tv_huati_des3.setText(data.getTalk().get(0).getShow_count() + "人浏览");
            tv_huati_des4.setText(data.getTalk().get(1).getName());
            tv_huati_des5.setText(data.getTalk().get(1).getUse_count() + "人参加");
            tv_huati_des6.setText(data.getTalk().get(1).getShow_count() + "人浏览");
            tv_huati_des7.setText(data.getTalk().get(2).getName());
            tv_huati_des8.setText(data.getTalk().get(2).getUse_count() + "人参加");
            tv_huati_des9.setText(data.getTalk().get(2).getShow_count() + "人浏览");
        }
        // A new ranking adapter is created on every summary response and replaces the previous
        // one.
        hotListAdapter = new MyVillageNewHotListAdapter(R.layout.item_my_village_new_hot_list);
        recyclerView_hot_cun.setAdapter(hotListAdapter);
        hotListAdapter.setNewData(data.getRanking());
    }

    @Override
    public void loadMyVillageNewListData(MyVillageNewListBean data, String message) {
        // The refresh spinner is stopped on every list response, whatever page it is for.
        swipeRefreshLayout.setRefreshing(false);
        // Null and empty lists are treated alike. On page 1 the posts are cleared and the no-data
        // text is shown, while the header remains. On later pages the rows already shown stay.
        if (data.getList()!=null&&data.getList().size()>0){
            tv_nodata.setVisibility(View.GONE);
            if (page==1){
                dtListAdapter.setNewData(data.getList());
            }else {//数据不为空且不为第一页
                for (int i = 0; i < data.getList().size(); i++) {
                    dtListAdapter.addData(data.getList().get(i));//适配器方法
                }
            }
            // loadMoreComplete lets the next scroll to the end request the following page.
            dtListAdapter.loadMoreComplete();
        }else {
            if (page==1){
                dtListAdapter.setNewData(data.getList());
                tv_nodata.setVisibility(View.VISIBLE);
            }
            // An empty or missing page puts the footer in its end state, which stops further
            // load-more requests.
            dtListAdapter.loadMoreEnd();
        }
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

    }
}
