/*
 * Shows each entry of a vertically paged short-video list: it fills the author, counts,
 * description, topic, location and shop-badge views of one full-screen item from the InfoData held
 * inside each list element. onCreateViewHolder inflates the item layout, and MyHolderNew looks up
 * every child view once per holder. onBindViewHolder lets the base class bind first, then sets
 * text, icons and visibility and installs a fresh set of click listeners. Every click is passed to
 * the one OnItemBtnClick stored by setItemBtnClick. Follow, like and favorite clicks also flip the
 * item's "1"/"0" flag and change its count locally, but only while a listener is set.
 */
package com.valnora.laifucun.aliyunvideo.view.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.aliyunvideo.net.data.LittleMineVideoInfo;
import com.valnora.laifucun.aliyunvideo.view.video.videolist.BaseVideoListAdapter;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.global.MyGlobal;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * The second type argument is BaseVideoSourceModel, but binding casts each element of the
 * inherited list to LittleMineVideoInfo.VideoListBean, so that is what the list has to contain.
 */
public class LittleVideoListAdapterNew extends BaseVideoListAdapter<LittleVideoListAdapterNew.MyHolderNew, BaseVideoSourceModel>{
    public final static String TAG = LittleVideoListAdapterNew.class.getSimpleName();

    /**
     * Stays null until setItemBtnClick is called. Every click handler checks for null, so with no
     * listener a click does nothing at all, and the local flag and count toggles do not happen
     * either.
     */
    private OnItemBtnClick mItemBtnClick;

    public LittleVideoListAdapterNew(Context context) {
        super(context);
    }

    @Override
    public MyHolderNew onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the item's layout params resolve. Passing false leaves
        // attaching the view to the RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_new, parent, false);
        return new MyHolderNew(inflate);
    }

    /**
     * Stores the given list reference in place of the old one and redraws every visible row. The
     * list is raw, so a wrong element type only fails later, as a ClassCastException in
     * onBindViewHolder.
     */
    public void refreshMsgData(List list){
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyHolderNew holder, int position) {
        // Base binding runs before any of this adapter's overlay views are filled.
        super.onBindViewHolder(holder, position);
        LittleMineVideoInfo.VideoListBean data = (LittleMineVideoInfo.VideoListBean) list.get(position);
        HomeNewTongchengListBean.InfoData item = data.getItem();
        Glide.with(context).load(item.getFace()).into(holder.civ_header);
        holder.tv_body_title.setText(item.getNickname());
        holder.tv_zan_num.setText(item.getZan());
        holder.tv_comment_num.setText(item.getPing_count());
        // Holders are recycled, so all four description views are hidden first. Without this, a
        // row with empty details could keep the previous item's text or expand/collapse toggles.
        holder.tv_des.setVisibility(GONE);
        holder.tv_des1.setVisibility(GONE);
        holder.tv_down.setVisibility(GONE);
        holder.tv_up.setVisibility(GONE);
        // tv_des is the collapsed view and tv_des1 the expanded one; the toggles below swap
        // between them. Both get the same text, and tv_des1's paint is used to measure it.
        if (!TextUtils.isEmpty(item.getDetails())){
            holder.tv_des.setVisibility(VISIBLE);
            holder.tv_des1.setVisibility(VISIBLE);
            holder.tv_des.setText(item.getDetails());
            holder.tv_des1.setText(item.getDetails());
            // Width in pixels of the whole description laid out as one single line.
            float text_with = holder.tv_des1.getPaint().measureText(item.getDetails()); // 得到总长度
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels; // 屏幕宽度
            // Line count is estimated as the text width over the screen width minus 20 px, rounded
            // up. For example, on a 1080 px screen, 2500 px of text gives 2500 / 1060 ≈ 2.36,
            // which rounds to 3 lines, so no expand toggle. 3500 px gives ≈ 3.30, which rounds to
            // 4 lines, so tv_down is shown.
            int tv_width = width - 20;
            float lines_float = text_with / tv_width;
            int lines = (int)Math.ceil(lines_float);
            if(lines > 3){
                holder.tv_down.setVisibility(VISIBLE);
            }
            // Hidden again so every row starts in the collapsed state with only tv_des showing.
            holder.tv_des1.setVisibility(GONE);
        }
        // Listeners are set again on every bind, replacing the ones a recycled holder had.
        // Expanding shows tv_des1 and tv_up and hides tv_des and tv_down.
        holder.tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_up.setVisibility(VISIBLE);
                holder.tv_down.setVisibility(GONE);
                holder.tv_des1.setVisibility(VISIBLE);
                holder.tv_des.setVisibility(GONE);
            }
        });
        // Collapsing is the exact reverse of the expand click.
        holder.tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_up.setVisibility(GONE);
                holder.tv_down.setVisibility(VISIBLE);
                holder.tv_des1.setVisibility(GONE);
                holder.tv_des.setVisibility(VISIBLE);
            }
        });
        // Hides the follow button on the current user's own posts. MyGlobal.user_id must be
        // non-null here, or equals throws.
        if (MyGlobal.user_id.equals(item.getUser_id())){
            holder.iv_guan.setVisibility(GONE);
        }else {
            holder.iv_guan.setVisibility(VISIBLE);
        }
        // Only the string "1" counts as followed. Any other value, including null, shows the
        // not-followed icon. The like and favorite flags below follow the same rule.
        if ("1".equals(item.getIs_guan())){
            holder.iv_guan.setImageResource(R.drawable.icon_image_text_10);
        }else {
            holder.iv_guan.setImageResource(R.drawable.icon_image_text_9);
        }
        if ("1".equals(item.getIs_zan())){
            holder.iv_zan.setBackgroundResource(R.drawable.icon_image_text_17);
        } else {
            holder.iv_zan.setBackgroundResource(R.drawable.icon_image_text_14);
        }
        if ("1".equals(item.getIs_cang())){
            holder.iv_cang.setBackgroundResource(R.drawable.icon_image_text_18);
        } else {
            holder.iv_cang.setBackgroundResource(R.drawable.icon_image_text_15);
        }
        // The favorite and share counts are shown as the raw strings from the item, without
        // parsing.
        holder.tv_cang_num.setText(item.getCang_count());
        holder.tv_share_num.setText(item.getZhaun_count());
        // If both topic and location are empty, all three rows are hidden. Otherwise each row
        // shows only when its own value is present, and ll_other shows only when exactly one of
        // the two is present.
        if (TextUtils.isEmpty(item.getPdizhi()) && TextUtils.isEmpty(item.getName())){
            holder.ll_huati.setVisibility(GONE);
            holder.ll_addr.setVisibility(GONE);
            holder.ll_other.setVisibility(GONE);
        }else {
            if (TextUtils.isEmpty(item.getName())){
                holder.ll_huati.setVisibility(GONE);
            }else {
                holder.ll_huati.setVisibility(VISIBLE);
                holder.tv_huati.setText(item.getName());
            }
            if (TextUtils.isEmpty(item.getPdizhi())){
                holder.ll_addr.setVisibility(GONE);
            }else {
                holder.ll_addr.setVisibility(VISIBLE);
                holder.tv_addr.setText(item.getPdizhi());
            }
            if (!TextUtils.isEmpty(item.getPdizhi()) && !TextUtils.isEmpty(item.getName())){
                holder.ll_other.setVisibility(GONE);
            } else {
                holder.ll_other.setVisibility(VISIBLE);
            }
        }
        // The badge needs is_car equal to "1" and a goods_count other than the exact string "0". A
        // null goods_count still passes this check.
        if ("1".equals(item.getIs_car()) && !"0".equals(item.getGoods_count())){
            holder.rl_yellow_car.setVisibility(VISIBLE);
            holder.tv_yellow_car.setText(item.getGoods_count());
        }else {
            holder.rl_yellow_car.setVisibility(GONE);
        }
        // Each listener captures this bind's item and holder. Because rebinding replaces the
        // listeners, a click always acts on the item the row is showing now.
        holder.civ_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null){
                    mItemBtnClick.onHeaerClick(item);
                }
            }
        });
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null){
                    mItemBtnClick.onShareClick(item);
                }
            }
        });
        // The listener is called while the item still holds the old follow flag. Only then is the
        // flag flipped and the icon redrawn, so the callee sees the state from before the click.
        holder.iv_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null){
                    mItemBtnClick.onGuanClick(item);
                    if ("1".equals(item.getIs_guan())){
                        item.setIs_guan("0");
                    }else {
                        item.setIs_guan("1");
                    }
                    if ("1".equals(item.getIs_guan())){
                        holder.iv_guan.setImageResource(R.drawable.icon_image_text_10);
                    }else {
                        holder.iv_guan.setImageResource(R.drawable.icon_image_text_9);
                    }
                }
            }
        });
        // Flips is_zan and moves zan by one. For example, zan "12" with is_zan "0" becomes is_zan
        // "1" with zan "13". Integer.valueOf throws NumberFormatException if zan is not a
        // whole-number string. The change is written into the item inside the list, so a later
        // rebind shows it.
        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null){
                    mItemBtnClick.onZanClick(item);
                    if ("1".equals(item.getIs_zan())){
                        item.setIs_zan("0");
                        int num = Integer.valueOf(item.getZan());
                        num--;
                        item.setZan(String.valueOf(num));
                    }else {
                        item.setIs_zan("1");
                        int num = Integer.valueOf(item.getZan());
                        num++;
                        item.setZan(String.valueOf(num));
                    }
                    if ("1".equals(item.getIs_zan())){
                        holder.iv_zan.setBackgroundResource(R.drawable.icon_image_text_17);
                    } else {
                        holder.iv_zan.setBackgroundResource(R.drawable.icon_image_text_14);
                    }
                    holder.tv_zan_num.setText(item.getZan());
                }
            }
        });
        // Same toggle as the like click, applied to is_cang and cang_count. The listener again
        // receives the item before the flip.
        holder.ll_cang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null){
                    mItemBtnClick.onCangClick(item);
                    if ("1".equals(item.getIs_cang())){
                        item.setIs_cang("0");
                        int num = Integer.valueOf(item.getCang_count());
                        --num;
                        item.setCang_count(String.valueOf(num));
                    }else {
                        item.setIs_cang("1");
                        int num = Integer.valueOf(item.getCang_count());
                        num++;
                        item.setCang_count(String.valueOf(num));
                    }
                    if ("1".equals(item.getIs_cang())){
                        holder.iv_cang.setBackgroundResource(R.drawable.icon_image_text_18);
                    } else {
                        holder.iv_cang.setBackgroundResource(R.drawable.icon_image_text_15);
                    }
                    holder.tv_cang_num.setText(item.getCang_count());
                }
            }
        });
        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null){
                    mItemBtnClick.onMsgClick(item);
                }
            }
        });
        holder.ll_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null){
                    mItemBtnClick.onAddsClick(item);
                }
            }
        });
        holder.ll_huati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null){
                    mItemBtnClick.onHuatiClick(item);
                }
            }
        });
        holder.rl_yellow_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null){
                    mItemBtnClick.onYellowCarClick(item);
                }
            }
        });

        // The suibian text row is shown only when that field is non-empty. Its click goes to
        // onCunAddsClick, separate from the location row above.
        if (TextUtils.isEmpty(item.getSuibian())){
            holder.ll_adds_lv.setVisibility(GONE);
        }else {
            holder.ll_adds_lv.setVisibility(VISIBLE);
            holder.tv_adds_lv.setText(item.getSuibian());
        }

        holder.ll_adds_lv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null){
                    mItemBtnClick.onCunAddsClick(item);
                }
            }
        });
    }

    /**
     * Holds direct references to every view that binding uses, so findViewById runs only once per
     * holder. The three overrides pass the cover image, the root container and the play icon to
     * the BaseHolder contract.
     */
    public final class MyHolderNew extends BaseVideoListAdapter.BaseHolder {
        private ImageView          thumb;
        public FrameLayout playerView;
        private ViewGroup          mRootView;
        private ImageView          mPlayIconImageView;
        TextView tv_share_num;
        LinearLayout ll_share;
        CircleImageView civ_header;
        TextView tv_body_title;
        LinearLayout ll_user_body;
        ImageView iv_guan;
        TextView tv_des;
        LinearLayout ll_addr;
        LinearLayout ll_huati;
        LinearLayout ll_other;
        TextView tv_addr;
        TextView tv_huati;
        LinearLayout ll_huifu;
        LinearLayout ll_zan;
        ImageView iv_zan;
        TextView tv_zan_num;
        TextView tv_comment_num;
        LinearLayout ll_cang;
        ImageView iv_cang;
        TextView tv_cang_num;
        LinearLayout ll_pinglun;
        RelativeLayout rl_yellow_car;
        TextView tv_yellow_car;
        LinearLayout ll_adds_lv;
        TextView tv_adds_lv;
        TextView tv_des1;
        TextView tv_down;
        TextView tv_up;

        /**
         * Every id has to exist in item_view_pager_new. A missing one leaves its field null, and
         * binding then fails with a NullPointerException.
         */
        MyHolderNew(View itemView) {
            super(itemView);
            Log.d(TAG, "new PlayerManager");

            thumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            ll_adds_lv = (LinearLayout)itemView.findViewById(R.id.ll_adds_lv);
            tv_adds_lv = (TextView) itemView.findViewById(R.id.tv_adds_lv);
            playerView = itemView.findViewById(R.id.player_view);
            mRootView = itemView.findViewById(R.id.root_view);
            mPlayIconImageView = itemView.findViewById(R.id.iv_play_icon);
            tv_share_num = (TextView)itemView.findViewById(R.id.tv_share_num);
            ll_share = (LinearLayout) itemView.findViewById(R.id.ll_share);
            civ_header = (CircleImageView)itemView.findViewById(R.id.civ_header);
            tv_body_title = (TextView)itemView.findViewById(R.id.tv_body_title);
            ll_user_body = (LinearLayout)itemView.findViewById(R.id.ll_user_body);
            iv_guan = (ImageView)itemView.findViewById(R.id.iv_guan);
            tv_des = (TextView)itemView.findViewById(R.id.tv_des);
            ll_addr = (LinearLayout)itemView.findViewById(R.id.ll_addr);
            ll_huati = (LinearLayout)itemView.findViewById(R.id.ll_huati);
            ll_other = (LinearLayout)itemView.findViewById(R.id.ll_other);
            tv_addr = (TextView)itemView.findViewById(R.id.tv_addr);
            tv_huati = (TextView)itemView.findViewById(R.id.tv_huati);
            ll_huifu = (LinearLayout)itemView.findViewById(R.id.ll_huifu);
            ll_zan = (LinearLayout) itemView.findViewById(R.id.ll_zan);
            iv_zan = (ImageView)itemView.findViewById(R.id.iv_zan);
            tv_zan_num = (TextView)itemView.findViewById(R.id.tv_zan_num);
            tv_comment_num = (TextView)itemView.findViewById(R.id.tv_comment_num);
            ll_cang = (LinearLayout) itemView.findViewById(R.id.ll_cang);
            iv_cang = (ImageView)itemView.findViewById(R.id.iv_cang);
            tv_cang_num = (TextView)itemView.findViewById(R.id.tv_cang_num);
            ll_pinglun = (LinearLayout) itemView.findViewById(R.id.ll_pinglun);
            rl_yellow_car = (RelativeLayout) itemView.findViewById(R.id.rl_yellow_car);
            tv_yellow_car = (TextView)itemView.findViewById(R.id.tv_yellow_car);
            tv_des1 = (TextView)itemView.findViewById(R.id.tv_des1);
            tv_down = (TextView)itemView.findViewById(R.id.tv_down);
            tv_up = (TextView)itemView.findViewById(R.id.tv_up);
        }

        @Override
        public ImageView getCoverView() {
            return thumb;
        }

        @Override
        public ViewGroup getContainerView() {
            return mRootView;
        }

        @Override
        public ImageView getPlayIcon() {
            return mPlayIconImageView;
        }
    }

    /**
     * Keeps a single listener, so each call replaces the one before. Passing null turns off all
     * click forwarding and the local toggles.
     */
    public void setItemBtnClick(OnItemBtnClick itemBtnClick){
        mItemBtnClick = itemBtnClick;
    }

    /**
     * The item callbacks get the InfoData of the clicked row. For follow, like and favorite, they
     * are called before the adapter flips the item's flag.
     */
    public interface OnItemBtnClick{
        void onDownloadClick(int position);
        void onHeaerClick(HomeNewTongchengListBean.InfoData item);
        void onShareClick(HomeNewTongchengListBean.InfoData item);
        void onZanClick(HomeNewTongchengListBean.InfoData item);
        void onGuanClick(HomeNewTongchengListBean.InfoData item);
        void onCangClick(HomeNewTongchengListBean.InfoData item);
        void onAddsClick(HomeNewTongchengListBean.InfoData item);
        void onMsgClick(HomeNewTongchengListBean.InfoData item);
        void onHuatiClick(HomeNewTongchengListBean.InfoData item);
        void onYellowCarClick(HomeNewTongchengListBean.InfoData item);
        void onCunAddsClick(HomeNewTongchengListBean.InfoData item);
    }

}
