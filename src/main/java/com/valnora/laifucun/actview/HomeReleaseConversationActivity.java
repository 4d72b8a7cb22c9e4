/*
 * A topic picker that lists topics from HomeReleaseConversationListVM, searchable by keyword and
 * paged by load-more, and returns the choice to the caller through setResult. Result code "back" =
 * "2" carries the chosen topic in "data1", either a tapped row or a topic just created through the
 * add dialog, whose server reply arrives in loadAddData. Result code "1" comes from the
 * tv_no_location view and carries no topic. The page and keyword fields are shared between the
 * search button, load-more and loadListData, so a search must reset page to 1 before requesting.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.HomeReleaseConversationListAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.HomeReleaseConversationBean;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IHomeReleaseConversationListView;
import com.valnora.laifucun.viewmodel.HomeReleaseConversationListVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.DialogCommentHuati;

public class HomeReleaseConversationActivity extends BaseActivity implements View.OnClickListener, IHomeReleaseConversationListView {

    Button btn_body_left;
    TextView tv_search;
    EditText et_search;
    RecyclerView recyclerView;
    HomeReleaseConversationListAdapter adapter;
    HomeReleaseConversationListVM mVm;
    TextView tv_no_location;
    TextView tv_add;

    /**
     * 1-based page of the last request. loadListData replaces the list on 1 and appends otherwise.
     */
    int page = 1;
    /**
     * Empty until a search is made, so the first load and load-more without a search use an empty
     * keyword.
     */
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_release_conversation);
        setHeadVisibility(View.GONE);
        //获取数据
        try {
            // Relies on mVm having been created by initData before this point, or this call throws
            // NullPointerException.
            mVm.getList(user_id,String.valueOf(page), keyword);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initView() {
        super.initView();
        btn_body_left = (Button) findViewById(R.id.btn_body_left);
        btn_body_left.setOnClickListener(this);

        et_search = (EditText) findViewById(R.id.et_search);

        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        tv_no_location = (TextView) findViewById(R.id.tv_no_location);
        tv_no_location.setOnClickListener(this);

        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new HomeReleaseConversationListVM(mContext, HomeReleaseConversationActivity.this);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        adapter = new HomeReleaseConversationListAdapter(R.layout.item_home_release_conversation_list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row goes back to the caller as "data1", so ListData must stay
                // passable as an Intent extra.
                HomeReleaseConversationListBean.ListData data = (HomeReleaseConversationListBean.ListData) adapter.getData().get(position);
                Intent mIntent = new Intent();
                mIntent.putExtra("back", "2");
                mIntent.putExtra("data1", data);
                // RESULT_OK plus finish hands the choice straight back. The caller tells a picked
                // topic ("2") from no topic ("1") by the "back" extra.
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Bumped before the request so the response is appended. The current keyword
                    // is reused, so load-more stays within the last search.
                    page++;
                    mVm.getList(user_id,String.valueOf(page), keyword);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        }, recyclerView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_body_left:
                finish();
                break;
            case R.id.tv_no_location:
                Intent mIntent = new Intent();
                // Code "1" tells the caller to clear the topic; no data extra is attached.
                mIntent.putExtra("back", "1");
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            case R.id.tv_add:
                //显示一个dialog
                final DialogCommentHuati dialogComment = new DialogCommentHuati(mContext);
                dialogComment.show();
                dialogComment.setOnItemButtonClick(new DialogCommentHuati.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(String edittext_content, View btn) {
                        // The dialog closes before the empty check, so an empty topic dismisses it
                        // and only shows the toast.
                        dialogComment.dismiss();
                        if(TextUtils.isEmpty(edittext_content)){
                            ToastUtils.show(mContext,"话题不能为空");
                            return;
                        }
                        //添加话题
                        try {
                            // The created topic comes back through loadAddData, which finishes
                            // this screen with it.
                            mVm.getAdd(user_id, edittext_content);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;
            case R.id.tv_search:
                // A blank search does nothing, so the previous keyword and list stay as they were.
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    return;
                }else{
                    keyword = et_search.getText().toString().trim();
                    try {
                        // Reset before the request so the search results replace the list instead
                        // of being appended to it.
                        page = 1;
                        mVm.getList(user_id, String.valueOf(page), keyword);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadListData(HomeReleaseConversationListBean data, String message) {
        // Example: page 1 with 8 topics replaces the list and load-more is re-armed. A later empty
        // page leaves the rows and ends paging.
        if(data.getList()!=null&&data.getList().size()>0){
            if (page == 1) {
                adapter.setNewData(data.getList());
            } else {
                for (int i = 0; i < data.getList().size(); i++) {
                    adapter.addData(data.getList().get(i));
                }
            }
            adapter.loadMoreComplete();
        }else{
            if (page == 1) {
                // An empty first page, for example a search with no hits, clears the old rows.
                adapter.setNewData(data.getList());
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadAddData(HomeReleaseConversationBean data, String message) {
        Intent mIntent = new Intent();
        mIntent.putExtra("back", "2");
        // The new topic is returned under the same "back" and "data1" keys as a tapped row, so the
        // caller handles both in one path.
        mIntent.putExtra("data1", data.getInfo());
        setResult(RESULT_OK, mIntent);
        finish();
    }
}
