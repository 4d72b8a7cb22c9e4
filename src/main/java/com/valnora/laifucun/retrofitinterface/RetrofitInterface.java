package com.valnora.laifucun.retrofitinterface;

import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.ActivityRankingListBean;
import com.valnora.laifucun.bean.AddressDefaultBean;
import com.valnora.laifucun.bean.AddrsListBean;
import com.valnora.laifucun.bean.AddsBean;
import com.valnora.laifucun.bean.AidDisabilityListBean;
import com.valnora.laifucun.bean.ApplicantEntityDcsListBean;
import com.valnora.laifucun.bean.ApplicantEntityInvitationListBean;
import com.valnora.laifucun.bean.ApplicantEntityInvitationProfitListBean;
import com.valnora.laifucun.bean.ApplicantEntityMsgDetailsBean;
import com.valnora.laifucun.bean.ApplicantEntityMsgListBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunInfoBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunMsgBean;
import com.valnora.laifucun.bean.ApplicantEntityMyCunSetInfoBean;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean;
import com.valnora.laifucun.bean.ApplicantEntityProfitListBean1;
import com.valnora.laifucun.bean.BeautifuVillageListBean;
import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.bean.BingCardCityBean;
import com.valnora.laifucun.bean.BuyLimitListBean;
import com.valnora.laifucun.bean.BuyLimitTimeListBean;
import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.bean.CollectGoodsListBean;
import com.valnora.laifucun.bean.CommunityGroupApplicantEntityListBean;
import com.valnora.laifucun.bean.ContentRankingListBean;
import com.valnora.laifucun.bean.ContributionHistoryListBean;
import com.valnora.laifucun.bean.ContributionListBean;
import com.valnora.laifucun.bean.ContributionMyListBean;
import com.valnora.laifucun.bean.ConvenientTelListBean;
import com.valnora.laifucun.bean.ConvenientTelTypeListBean;
import com.valnora.laifucun.bean.CouponCollectionListBean;
import com.valnora.laifucun.bean.CunStationBean;
import com.valnora.laifucun.bean.DaojishiBean;
import com.valnora.laifucun.bean.DongListBean;
import com.valnora.laifucun.bean.FaxianHotArticleBean;
import com.valnora.laifucun.bean.FollowShopListBean;
import com.valnora.laifucun.bean.FudouAreaInfoBean;
import com.valnora.laifucun.bean.FudouGoodsDetailsData;
import com.valnora.laifucun.bean.FudouGoodsNewOrderAddData;
import com.valnora.laifucun.bean.FudouOrderDetailsBean;
import com.valnora.laifucun.bean.FudouOrderListBean;
import com.valnora.laifucun.bean.FudouShopListBean;
import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.bean.GoodsEvaluateListBean;
import com.valnora.laifucun.bean.GoodsNewOrderAddData;
import com.valnora.laifucun.bean.GoodsNewOrderAddWholesaleData;
import com.valnora.laifucun.bean.GoodsNewOrderData;
import com.valnora.laifucun.bean.GoodsNewOrderPayData;
import com.valnora.laifucun.bean.GoodsNewOrderYunData;
import com.valnora.laifucun.bean.GoodsUserListBean;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsData;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsListBean;
import com.valnora.laifucun.bean.GroupBuyingListBean;
import com.valnora.laifucun.bean.GroupBuyingOrderDetailsBean;
import com.valnora.laifucun.bean.GroupBuyingOrderListBean;
import com.valnora.laifucun.bean.GuanListBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.HelpDisabledListBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.HomePageAdvBean;
import com.valnora.laifucun.bean.HomePageBean;
import com.valnora.laifucun.bean.HomePageBean2;
import com.valnora.laifucun.bean.HomePageGoodsListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.bean.HomePageNewsTypeBean;
import com.valnora.laifucun.bean.HomeReleaseConversationBean;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;
import com.valnora.laifucun.bean.ImageTextDetailsGuanliTgTypeListBean;
import com.valnora.laifucun.bean.ImageTextDetailsJubaoMsgListBean;
import com.valnora.laifucun.bean.LocalMerchantsApplyCategoryTypeBean;
import com.valnora.laifucun.bean.LocalMerchantsApplyLabelListBean;
import com.valnora.laifucun.bean.LocalMerchantsListBean;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.bean.MapRedPacketInfoBean;
import com.valnora.laifucun.bean.MapRedPacketPiaoBean;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;
import com.valnora.laifucun.bean.MegaphoneCommentMoreListBean;
import com.valnora.laifucun.bean.MegaphoneDetailsBean;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.MegaphoneReportTypeListBean;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.MineMoreBean;
import com.valnora.laifucun.bean.MyCouponCollectionListBean;
import com.valnora.laifucun.bean.MyIntegralDetailsListBean;
import com.valnora.laifucun.bean.MyIntegralListBean;
import com.valnora.laifucun.bean.MyInvitationListBean;
import com.valnora.laifucun.bean.MyProfitListBean;
import com.valnora.laifucun.bean.MyPromoteBean;
import com.valnora.laifucun.bean.MyRedPackInListBean;
import com.valnora.laifucun.bean.MyRedPackOutListBean;
import com.valnora.laifucun.bean.MyRedPacketInfoBean;
import com.valnora.laifucun.bean.MyRedPacketShareListInfoBean;
import com.valnora.laifucun.bean.MyRedPacketShareListListBean;
import com.valnora.laifucun.bean.MyVillageDetailsBean;
import com.valnora.laifucun.bean.MyVillageNewBean;
import com.valnora.laifucun.bean.MyVillageNewListBean;
import com.valnora.laifucun.bean.MyWalletBean;
import com.valnora.laifucun.bean.NewUserShopBean;
import com.valnora.laifucun.bean.NewsDetailsBean;
import com.valnora.laifucun.bean.NewsDetailsCommentListBean;
import com.valnora.laifucun.bean.OperationCenterQueryListBean;
import com.valnora.laifucun.bean.OptAdListBean;
import com.valnora.laifucun.bean.OptListBean;
import com.valnora.laifucun.bean.OptSearchHistoryListBean;
import com.valnora.laifucun.bean.OptShopClassify2ListBean;
import com.valnora.laifucun.bean.OptShopClassifyListBean;
import com.valnora.laifucun.bean.OrderCountBean;
import com.valnora.laifucun.bean.OrderDetailsBean;
import com.valnora.laifucun.bean.OrderListBean;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.PingListBean;
import com.valnora.laifucun.bean.PostDetailsBean;
import com.valnora.laifucun.bean.PostDetailsCommentBean;
import com.valnora.laifucun.bean.PostDetailsUserListBean;
import com.valnora.laifucun.bean.PreferredStoreBean;
import com.valnora.laifucun.bean.PreferredStoreMyShopBean;
import com.valnora.laifucun.bean.PreferredStoreOrderListBean;
import com.valnora.laifucun.bean.PreferredStoreProfitDetailsBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.RedPacketMapBean;
import com.valnora.laifucun.bean.RedPacketRecordListBean;
import com.valnora.laifucun.bean.RedPacketShareEarnListListBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseSubmitBean;
import com.valnora.laifucun.bean.ReleaseBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.ReleaseInforMationSubmitBean;
import com.valnora.laifucun.bean.RememberFeelingDetailsBean;
import com.valnora.laifucun.bean.RememberFeelingListBean;
import com.valnora.laifucun.bean.RememberFeelingReleaseTypeBean;
import com.valnora.laifucun.bean.ServiceRankingListBean;
import com.valnora.laifucun.bean.ServiceRankingTypeListBean;
import com.valnora.laifucun.bean.SettingPrivacyBean;
import com.valnora.laifucun.bean.SettledInListBean;
import com.valnora.laifucun.bean.ShareBean;
import com.valnora.laifucun.bean.ShopBean;
import com.valnora.laifucun.bean.SignBean;
import com.valnora.laifucun.bean.SignGiftListBean;
import com.valnora.laifucun.bean.SignedBean;
import com.valnora.laifucun.bean.SplashBean;
import com.valnora.laifucun.bean.TankuangBean;
import com.valnora.laifucun.bean.UpdataApkBean;
import com.valnora.laifucun.bean.UserBusinessCardBean;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.UserOtherBean;
import com.valnora.laifucun.bean.UserOtherBean1;
import com.valnora.laifucun.bean.VideoGoodsDetailsData;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.bean.VillageHeadApplyCodeBean;
import com.valnora.laifucun.bean.VillageHeadApplyQueryBean;
import com.valnora.laifucun.bean.VillageListBean;
import com.valnora.laifucun.bean.VillageLocalResidentsBean;
import com.valnora.laifucun.bean.VillageNoticeListBean;
import com.valnora.laifucun.bean.VillageOtherDetailsBean;
import com.valnora.laifucun.bean.VillageOtherListBean;
import com.valnora.laifucun.bean.VillageThingDetailsBean;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;
import com.valnora.laifucun.bean.WholesaleOrderListBean;
import com.valnora.laifucun.bean.WholesaleShopBean;
import com.valnora.laifucun.bean.WithdrawalRecordListBean;
import com.valnora.laifucun.bean.WxLoginBean;
import com.valnora.laifucun.bean.YellowCarPayListBean;
import com.valnora.laifucun.bean.YellowCarPayOrderAddData;
import com.valnora.laifucun.bean.ZanListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RetrofitInterface {

    /**
     * 获取闪屏
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<SplashBean>> getSplashData(@Url String url);

    /**
     * 获取首页相关数据
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomePageBean>> getHomePageData(@Url String url);

    /**
     * 首页第二个接口
     */
    @GET()
    Observable<BaseResData<HomePageBean2>> getHomePage2Data(@Url String url);


    /**
     * 获取引导页
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GuideBean>> getHomePageGuideData(@Url String url);

    /**
     * 获取新闻资讯的类型
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomePageNewsTypeBean>> getHomePageNewsTypeData(@Url String url);

    /**
     * 获取新闻列表数据
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomePageNewsListBean>> getHomePageNewsListData(@Url String url);


    /**
     * 切换新闻
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getLoadData(@Url String url);

    /**
     * 获取新闻详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<NewsDetailsBean>> getNewsDetailsData(@Url String url);

    /**
     * 新闻详情点赞与取消点赞
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getNewsDetailsZanData(@Url String url);

    /**
     * 新闻详情获取评论列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<NewsDetailsCommentListBean>> getNewsDetailsCommentListData(@Url String url);

    /**
     * 新闻详情发表评论
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getNewsDetailsSubmitCommentData(@Url String url);

    /**
     * 首页广告页面
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomePageAdvBean>> getHomePageAdvData(@Url String url);

    /**
     * 检查版本更新
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<UpdataApkBean>> getHomePageUpdataApkData(@Url String url);

    /**
     * 擅长分类
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<OptShopClassifyListBean>> getOptClassifyListData(@Url String url);

    /**
     * 擅长二级分类
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<OptShopClassify2ListBean>> getOptClassify2ListData(@Url String url);

    /**
     * 搜索历史列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<OptSearchHistoryListBean>> getOptHistoryListData(@Url String url);

    /**
     * 擅长列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<OptListBean>> getOptListData(@Url String url);

    /**
     * 擅长广告
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<List<OptAdListBean>>> getOptAdListData(@Url String url);

    /**
     * 登录,获取短信验证码
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getLoginCodeData(@Url String url);

    /**
     * 登录
     * 通过短信验证码
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<LoginBean>> getLoginCodeLoginData(@Url String url);

    /**
     * 登录
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<LoginBean>> getLoginData(@Url String url);

    /**
     * 点赞列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ZanListBean>> getZanListData(@Url String url);


    /**
     * 首页滚动消息 获取
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getNewUserData(@Url String url);

    /**
     * 福豆发放日志专区
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ContributionListBean>> getContributionListData(@Url String url);

    /**
     * 我的贡献
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ContributionMyListBean>> getContributionMyListData(@Url String url);

    /**
     * 内容付费排名
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ContentRankingListBean>> getContentRankingListData(@Url String url);

    /**
     * 内容付费排名历史记录
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ContributionHistoryListBean>> getContentRankingHistoryListData(@Url String url);

    /**
     * 内容付费排名 往期列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ContentRankingListBean>> getContentRankingHisListData(@Url String url);

    /**
     * 活动排行榜
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ActivityRankingListBean>> getActivityRankingListData(@Url String url);

    /**
     * 服务排名
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ServiceRankingListBean>> getServiceRankingListData(@Url String url);

    /**
     * 服务排名分类
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ServiceRankingTypeListBean>> getServiceRankingTypeListData(@Url String url);

    /**
     * 贡献榜
     * 历史记录
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ContributionHistoryListBean>> getContributionHistoryListData(@Url String url);

    /**
     * 获取商品列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomePageGoodsNewListBean>> getGoodsListData(@Url String url);


    /**
     * 获取商品详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsDetailsData>> getGoodsDetailsData(@Url String url);

    /**
     * 团购商品详情
     */

    @GET()
    Observable<BaseResData<GroupBuyingGoodsDetailsData>> getGroupBuyingGoodsDetailsData(@Url String url);

    /**
     * 团购商品详情列表
     */

    @GET()
    Observable<BaseResData<GroupBuyingGoodsDetailsListBean>> getGroupBuyingGoodsDetailsTuanListData(@Url String url);


    /**
     * 团购商品详情列表
     * 最新参团
     */

    @GET()
    Observable<BaseResData<GroupBuyingGoodsDetailsFaceListBean>> getGroupBuyingGoodsDetailsTuanFaceListData(@Url String url);


    /**
     * 获取商品详情分类规格信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsDetailsGGData>> getGoodsDetailsGGData(@Url String url);

    /**
     * 商品详情 收藏
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getGoodsDetailsShoucangData(@Url String url);

    /**
     * 团购商品详情分类规格信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsDetailsGGData>> getGroupBuyingGoodsDetailsGGData(@Url String url);


    /**
     * 获取商品列表评论
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsEvaluateListBean>> getGoodsEvaluateListData(@Url String url);


    /**
     * 提交商品评价
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getGoodsEvaluateData(@Url String url);


    /**
     * 获取地址列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<List<AddrsListBean>>> getAddrsListData(@Url String url);


    /**
     * 获取默认地址
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<AddressDefaultBean>> getAddressDefaultData(@Url String url);

    /**
     * 获取地址信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<AddsBean>> getAddsData(@Url String url);


    /**
     * 提交地址
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitAddrsData(@Url String url);


    /**
     * 设为默认
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitAddrsDefualtData(@Url String url);


    /**
     * 删除地址
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitAddrsDelData(@Url String url);


    /**
     * 获取我的订单列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<List<OrderListBean>>> getOrderListData(@Url String url);

    /**
     * 获取我的订单订单列表不同类型的数量
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<OrderCountBean>> getOrderCountData(@Url String url);

    /**
     * 获取订单详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<OrderDetailsBean>> getOrderDetailsData(@Url String url);

    /**
     * 拼团订单详情
     */

    @GET()
    Observable<BaseResData<GroupBuyingOrderDetailsBean>> getGroupBuyingOrderDetailsData(@Url String url);

    /**
     * 订单物流信息 2
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getOrderDetailsWuliu2Data(@Url String url);

    /**
     * 订单物流信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getOrderDetailsWuliuData(@Url String url);

    /**
     * 获取支付方式
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<PayWayBean>> getPayWayData(@Url String url);

    /**
     * 检查是否设置了支付密码
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getCheckPayPswData(@Url String url);

    /**
     * 点击添加到购物车
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getGoodsDetailsAddCarData(@Url String url);


    /**
     * 购物车列表获取
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<CarListBean>> getCarListData(@Url String url);

    /**
     * 购物车修改数量
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getCarAddNumData(@Url String url);


    /**
     * 购物车删除
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getCarDelData(@Url String url);


    /**
     * 订单列表取消
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getOrderCancelData(@Url String url);

    /**
     * 订单列表确认收货
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getOrderSureData(@Url String url);

    /**
     * 订单列表申请退款
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getOrderApplyBackData(@Url String url);

    /**
     * 生成订单列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsNewOrderData>> getGoodsNewOrderData(@Url String url);

    /**
     * 确认订单获取支付宝信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsNewOrderPayData>> getGoodsNewOrderPayData(@Url String url);

    /**
     * 生成订单
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsNewOrderAddData>> getGoodsNewOrderAddData(@Url String url);


    /**
     * 团购订单确认收货
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getGroupBuyingOrderSureData(@Url String url);


    /**
     * 确认订单获取运费
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsNewOrderYunData>> getOrderYunData(@Url String url);

    /**
     * 团购确认订单获取运费
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsNewOrderYunData>> getOrderGroupBuyingYunData(@Url String url);


    /**
     * 生成批发订单
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsNewOrderAddWholesaleData>> getGoodsNewOrderAddWholesaleData(@Url String url);


    /**
     * 生成团购订单
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsNewOrderAddWholesaleData>> getGoodsNewOrderAddGroupBuyingData(@Url String url);


    /**
     * 批发订单列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<WholesaleOrderListBean>> getWholesaleOrderListData(@Url String url);

    /**
     * 批发店铺列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<WholesaleShopBean>> getWholesaleShopList(@Url String url);

    /**
     * 拼团订单
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GroupBuyingOrderListBean>> getGroupBuyingOrderListData(@Url String url);

    /**
     * 设置支付密码
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getSetPayPsdData(@Url String url);

    /**
     * 支付密码
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getPayPswData(@Url String url);


    /**
     * 忘记支付密码
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getForgetPasswordData(@Url String url);

    /**
     * 获取个人信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MineInforMationBean>> getMineInforMationData(@Url String url);

    /**
     * 获取更多页面
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MineMoreBean>> getMoreData(@Url String url);


    /**
     * 绑定微信
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getBingWxData(@Url String url);

    /**
     * 绑定银行卡
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitBingCardData(@Url String url);


    /**
     * 提交密码
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitPasswordData(@Url String url);

    /**
     * 个人信息数据提交
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitMineInforMationData(@Url String url);

    /**
     * 个人信息 认证提交
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitMineInforMationCertificationData(@Url String url);


    /**
     * 获取文章内容
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<PostDetailsBean>> getPostDetailsData(@Url String url);

    /**
     * 文章详情 / 社群详情点赞取消点赞
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getPostDetailsZanData(@Url String url);

    /**
     * 文章详情 发表评论
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getPostDetailsCommentData(@Url String url);

    /**
     * 文章详情 红包
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getPostDetailsRedPacketData(@Url String url);

    /**
     * 文章详情 用户列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<PostDetailsUserListBean>> getPostDetailsUserListData(@Url String url);


    /**
     * 文章详情
     * 云资讯、
     * 会员、群详情、
     * 发圈  评论记录获取
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<PostDetailsCommentBean>> getPostDetailsCommentListData(@Url String url);

    /**
     * 评论列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<PingListBean>> getPingListData(@Url String url);


    /**
     * 获取精选推荐的集市
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<List<HomePageGoodsNewListBean.ListData>>> getHomePageGoodsListData(@Url String url);

    /**
     * 获取首页商品列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<HomePageGoodsNewListBean>> getHomePageGoodsListData1(@Url String url);


    /**
     * 获取村站信息
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<CunStationBean>> getCunStationData(@Url String url);


    /**
     * 获取活动上架
     *
     * @param url
     * @return
     */


    @GET()
    Observable<BaseResData<HelpDisabledListBean>> getActivityShopListData(@Url String url);

    /**
     * 运营中心申请
     * 提交信息给后台审核
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData> submitOperationCenterApplyData(@Url String url);

    /**
     * 运营中心
     * 查询列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<OperationCenterQueryListBean>> getOperationCenterQueryListData(@Url String url);

    /**
     * 提交村介绍
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitCunIntroductionData(@Url String url);

    /**
     * 获取本地商家列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<LocalMerchantsListBean>> getLocalMerchantsListData(@Url String url);


    /**
     * 获取本地商家分类
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<LocalMerchantsApplyCategoryTypeBean>> getLocalMerchantsApplyCategroyListData(@Url String url);


    /**
     * 获取本地商家标签
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<LocalMerchantsApplyLabelListBean>> getLocalMerchantsApplyLabelListData(@Url String url);


    /**
     * 提交申请
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData> submitLocalMerchantsApplyData(@Url String url);


    /**
     * 支付保障金
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitLocalMerchantsPayData(@Url String url);

    /**
     * 获取我的拼团列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<GroupBuyingListBean>> getGroupBuyingListData(@Url String url);

    /**
     * 用户界面获取地址区域
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<DongListBean>> getDongListData(@Url String url);

    /**
     * 提交便捷电话
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitConvenientTelData(@Url String url);

    /**
     * 便捷电话分类列表获取
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<ConvenientTelTypeListBean>> getConvenientTelTypeListData(@Url String url);

    /**
     * 便捷电话分类列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ConvenientTelListBean>> getConvenientTelListData(@Url String url);

    /**
     * 便捷电话删除
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getConvenientTelDelData(@Url String url);

    /**
     * 社群列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<CommunityGroupApplicantEntityListBean>> getCommunityGroupListData(@Url String url);

    /**
     * 社群 申请人列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<CommunityGroupApplicantEntityListBean>> getCommunityGroupApplicantEntityListData(@Url String url);

    /**
     * 社群 申请人添加
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getCommunityGroupApplicantEntityListAddData(@Url String url);

    /**
     * 社群 删除
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getCommunityGroupDelListData(@Url String url);

    /**
     * 活动支付列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<YellowCarPayListBean>> getYellowCarPayListData(@Url String url);

    /**
     * 生成活动订单
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<YellowCarPayOrderAddData>> getYellowCarPayNewOrderAddData(@Url String url);

    /**
     * 获取角色等级信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ApplicantEntityMyCunInfoBean>> getApplicantEntityMyCunInfo(@Url String url);

    /**
     * 申请人登录 设置
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ApplicantEntityMyCunSetInfoBean>> getApplicantEntityMyCunInfoSet(@Url String url);

    /**
     * 申请人登录 收益 购买
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ApplicantEntityProfitListBean>> getApplicantEntityProfitList(@Url String url);

    /**
     * 申请人登录 收益 经销
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ApplicantEntityProfitListBean1>> getApplicantEntityProfitList1(@Url String url);

    /**
     * 申请人登录 代理信息获取
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ApplicantEntityMyCunMsgBean>> getApplicantEntityMyCunMsg(@Url String url);

    /**
     * 申请人登录 消息列表获取
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ApplicantEntityMsgListBean>> getApplicantEntityMsg(@Url String url);

    /**
     * 申请人登录 查看详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ApplicantEntityMsgDetailsBean>> getApplicantEntityMsgRead(@Url String url);

    /**
     * 申请人登录 设置 提交
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitApplicantEntityMyCunInfoSet(@Url String url);

    /**
     * 申请人登录 D C S
     * 获取列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ApplicantEntityDcsListBean>> getApplicantEntityDcs(@Url String url);

    /**
     * 申请人登录 D C S
     * 申请
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getApplicantEntityDcsApply(@Url String url);

    /**
     * 申请人登录 E
     * 邀请列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ApplicantEntityInvitationListBean>> getApplicantEntityInvitation(@Url String url);

    /**
     * 申请人登录 E
     * 邀请列表
     * 收益
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ApplicantEntityInvitationProfitListBean>> getApplicantEntityInvitationProfit(@Url String url);

    /**
     * 我的邀请
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyInvitationListBean>> getMyInvitation(@Url String url);

    /**
     * 微信登录
     *
     * @param url
     * @return
     */
    @GET()
    Observable<WxLoginBean> getWxLoginData(@Url String url);

    /**
     * 获取推广信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyPromoteBean>> getMyPromoteInfo(@Url String url);

    /**
     * 个人账户
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyWalletBean>> getMyWalletData(@Url String url);

    /**
     * 个人账户 收益列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyProfitListBean>> getMyProfitListData(@Url String url);

    /**
     * 收益 收入
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyRedPackInListBean>> getMyRedPacketInListData(@Url String url);

    /**
     * 收益 支出
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyRedPackOutListBean>> getMyRedPacketOutListData(@Url String url);

    /**
     * 提现 获取用户信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyRedPacketInfoBean>> getMyRedPacketInfoData(@Url String url);

    /**
     * 获取红包配置map
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<RedPacketMapBean>> getRedPacketMapData(@Url String url);


    /**
     * 红包助力 获取文章列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<RedPacketShareReleaseBean>> getRedPacketShareReleaseData(@Url String url);

    /**
     * 红包助力 带文章发布信息提交
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getRedPacketShareReleaseInforMaitonSubmitData(@Url String url);

    /**
     * 红包助力 赞助支付版
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<RedPacketShareReleaseSubmitBean>> getRedPacketShareReleaseSubmitData(@Url String url);

    /**
     * 红包助力 收益列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<RedPacketShareEarnListListBean>> getRedPacketShareEarnListData(@Url String url);

    /**
     * 红包助力 列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyRedPacketShareListListBean>> getRedPacketShareListListData(@Url String url);

    /**
     * 红包助力 列表 用户信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyRedPacketShareListInfoBean>> getRedPacketShareListUserInfoData(@Url String url);

    /**
     * 提现 提交
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitWithdrawalData(@Url String url);

    /**
     * 提现记录列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<WithdrawalRecordListBean>> getWithdrawalRecordListData(@Url String url);


    /**
     * 村长申请
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageHeadApplyCodeBean>> getVillageHeadApplyCodeData(@Url String url);

    /**
     * 村长申请
     * 提交内容
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitVillageHeadApplyData(@Url String url);

    /**
     * 村长申请 查询
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageHeadApplyQueryBean>> getVillageHeadApplyQueryData(@Url String url);


    /**
     * 公告获取
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageNoticeListBean>> getVillageNoticeListData(@Url String url);

    /**
     * 公告发布
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitVillageNoticeData(@Url String url);

    /**
     * 村物获取
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageListBean>> getVillageThingListData(@Url String url);


    /**
     * 村物发布
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitVillageThingRelease(@Url String url);

    /**
     * 村物详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageThingDetailsBean>> getVillageThingDetailsData(@Url String url);

    /**
     * 村物详情点赞与取消点赞
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getVillageThingDetailsZanData(@Url String url);

    /**
     * 村物详情获取评论列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageThingDetailsCommentBean>> getVillageThingDetailsCommentData(@Url String url);

    /**
     * 村物详情发表评论
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getVillageThingDetailsSubmitCommentData(@Url String url);

    /**
     * 其他人村民 详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageOtherDetailsBean>> getVillageOtherDetailsData(@Url String url);

    /**
     * 其他人村民列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageOtherListBean>> getVillageOtherListData(@Url String url);

    /**
     * 本村村民
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageLocalResidentsBean>> getVillageLocalResidentsData(@Url String url);

    /**
     * 本村村民 更多
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageLocalResidentsBean>> getVillageLocalResidentsMoreData(@Url String url);

    /**
     * 美丽乡村列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<BeautifuVillageListBean>> getBeautifulVillageListData(@Url String url);

    /**
     * 设置页面
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<SettingPrivacyBean>> getSettingPrivacyData(@Url String url);

    /**
     * 设置页面 隐私
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getSettingPrivacySubmitData(@Url String url);

    /**
     * 签到活动 活动页面数据
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<SignBean>> getTTSignData(@Url String url);

    /**
     * 签到数据
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<SignedBean>> getSignData(@Url String url);

    /**
     * 签到活动 奖励列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<SignGiftListBean>> getSignGiftListData(@Url String url);

    /**
     * 中奖弹框
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<TankuangBean>> getTankuangData(@Url String url);

    /**
     * 首页 精选推荐文章
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getHomeNewTongchengListData(@Url String url);

    /**
     * 首页 关注的 文章
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getHomeNewGuanzhuListData(@Url String url);

    /**
     * 首页 推荐的 文章
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getHomeNewTuijianListData(@Url String url);

    /**
     * 首页 发现的 视频精选
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getVideoListJingXuanData(@Url String url);

    /**
     * 首页 发现的 视频列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomePageGoodsNewListBean>> getHomeNewFaxianShipinListData(@Url String url);

    /**
     * 首页 发现的 直播列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomePageGoodsNewListBean>> getHomeNewFaxianZhiboListData(@Url String url);

    /**
     * 根据 话题 获取 视频
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getVideoListByIdData(@Url String url);

    /**
     * 首页发布 添加话题
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomeReleaseConversationBean>> getHomeReleaseConversationAddData(@Url String url);

    /**
     * 获取话题列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomeReleaseConversationListBean>> getHomeReleaseConversationListData(@Url String url);

    /**
     * 我的村 列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyVillageNewListBean>> getMyVillageNewListData(@Url String url);

    /**
     * 我的村
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyVillageNewBean>> getMyVillageNewData(@Url String url);

    /**
     * 我的村
     * 详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyVillageDetailsBean>> getMyVillageDetailsData(@Url String url);

    /**
     * 发布信息提交
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ReleaseInforMationSubmitBean>> getReleaseSubmitData(@Url String url);

    /**
     * 发布信息获取支付金额
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ReleaseInforMationPayBean>> getPayData(@Url String url);


    /**
     * 发布文章获取文章类别
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ReleaseBean>> getReleaseClassifyData(@Url String url);


    /**
     * 发布文章,提交
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitRememberFeelingsReleaseData(@Url String url);

    /**
     * 修改文章,提交
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitChangeRememberFeelingsReleaseData(@Url String url);

    /**
     * 文章列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<RememberFeelingListBean>> getRememberFeelingsListData(@Url String url);

    /**
     * 文章详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<RememberFeelingDetailsBean>> getRememberFeelingsDetailsData(@Url String url);

    /**
     * 获取示范村列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageGuanListBean>> getShiFanCunList(@Url String url);


    /**
     * 关注列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GuanListBean>> getGuanListData(@Url String url);


    /**
     * 首页获取发布文章类型
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<RememberFeelingReleaseTypeBean>> getRememberFeelingsReleaseTypeData(@Url String url);

    /**
     * 点击关注
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getGuanShopData(@Url String url);

    /**
     * 助残广告列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<AidDisabilityListBean>> getAidDisabilityAdListData(@Url String url);


    /**
     * 助残列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<List<HomePageNewsListBean.ListBean>>> getAidDisabilityListData(@Url String url);

    /**
     * 视频商品详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VideoGoodsDetailsData>> getVideoGoodsDetailsData(@Url String url);

    /**
     * 视频商品列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomePageGoodsNewListBean>> getVideoGoodsListData(@Url String url);

    /**
     * 图文详情 推广类型列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ImageTextDetailsGuanliTgTypeListBean>> getImageTextDetailsTgTypeData(@Url String url);

    /**
     * 图文详情 店铺信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<PreferredStoreMyShopBean>> getImageTextDetailsShopData(@Url String url);

    /**
     * 图文详情 不喜欢
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getImageTextDetailsNoLikeData(@Url String url);


    /**
     * 图文详情举报 其他页面公用
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getImageTextDetailsGuanliJbData(@Url String url);

    /**
     * 图文详情 管理 推广
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getImageTextDetailsGuanliTgData(@Url String url);

    /**
     * 图文详情 删除评论
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getImageTextDetailsPingDelData(@Url String url);

    /**
     * 图文详情 倒计时
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<DaojishiBean>> getImageTextDetailsDaojishiData(@Url String url);

    /**
     * 图文详情 结束直播
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getImageTextDetailsEndBoData(@Url String url);

    /**
     * 图文详情 话题列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getImageTextDetailsHuatiListData(@Url String url);

    /**
     * 图文管理列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getImageTextGuanliListData(@Url String url);

    /**
     * 点击关注
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getUserFollowData(@Url String url);

    /**
     * 入驻 镇列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<SettledInListBean>> getSettledInZhenListData(@Url String url);


    /**
     * 入驻 村列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<SettledInListBean>> getSettledInCunListData(@Url String url);

    /**
     * 积分列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyIntegralListBean>> getMyIntegralListData(@Url String url);

    /**
     * 积分详情列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyIntegralDetailsListBean>> getMyIntegralDetailsListData(@Url String url);

    /**
     * 获取别人主页面
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<UserOtherBean>> getUserHomePageInfoData(@Url String url);

    /**
     * 获取别人主页面 1
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<UserOtherBean1>> getUserHomePageInfoData1(@Url String url);

    /**
     * 获取用户名片
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<UserBusinessCardBean>> getUserHomePageBusinessCardData(@Url String url);

    /**
     * 根据 用户 获取 文章
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getUserHomePage1ListData(@Url String url);

    /**
     * 获取粉丝列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<UserHomeFansBean>> getUserHomeFansList(@Url String url);

    /**
     * 搜索用户列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<UserHomeFansBean>> getSearchUserList(@Url String url);

    /**
     * 搜索村列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageGuanListBean>> getSearchCunList(@Url String url);

    /**
     * 获取关注的村列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<VillageGuanListBean>> getUserHomeFansCunList(@Url String url);

    /**
     * 删除时光
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData> delRememberFeelingsListData(@Url String url);

    /**
     * 获取我的文章
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getUserHomeDongtaiListData(@Url String url);

    /**
     * 文章收藏点赞列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getListByUserHomeCangZanData(@Url String url);

    /**
     * 文章热度排行
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getListByContentRankingData(@Url String url);

    /**
     * 获取我的视频
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<HomeNewTongchengListBean>> getVideoListByUserHomeDongtaiData(@Url String url);

    /**
     * 首页发现 公用
     * 加载热门文章
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<FaxianHotArticleBean>> getFaxianHotActicleData(@Url String url);

    /**
     * 举报信息列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ImageTextDetailsJubaoMsgListBean>> getMegaphoneJubaoMsgListData(@Url String url);

    /**
     * 大喇叭 点赞
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getMegaphoneZanData(@Url String url);

    /**
     * 大喇叭 评论点赞
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getMegaphoneZanPingData(@Url String url);

    /**
     * 图文详情 分享 公用
     * 文章id，视频ID传值
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<ShareBean>> getShareData(@Url String url);

    /**
     * 图文详情 分享 公用
     * 分享更新
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getShareGxData(@Url String url);

    /**
     * 获取大喇叭列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MegaphoneListBean>> getMegaphoneListData(@Url String url);

    /**
     * 发布大喇叭
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitMegaphoneRelease(@Url String url);

    /**
     * 获取大喇叭类型
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MegaphoneTypeBean>> getMegaphoneListTypeData(@Url String url);

    /**
     * 获取大喇叭详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MegaphoneDetailsBean>> getMegaphoneDetailsData(@Url String url);

    /**
     * 获取大喇叭详情
     * 获取文章id
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MegaphoneDetailsBean>> getMegaphoneDetailsData1(@Url String url);

    /**
     * 获取大喇叭举报类型
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MegaphoneReportTypeListBean>> getMegaphoneReportType(@Url String url);

    /**
     * 大喇叭 提交举报
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitMegaphoneReport(@Url String url);

    /**
     * 大喇叭 发送 图文评论
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getMegaphoneCommentData(@Url String url);

    /**
     * 获取大喇叭评论
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MegaphoneCommentListBean>> getMegaphoneCommentListData(@Url String url);

    /**
     * 大喇叭 图文评论 回复列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MegaphoneCommentListBean>> getMegaphoneCommentByHuifuListData(@Url String url);

    /**
     * 获取大喇叭 评论更多回复
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MegaphoneCommentMoreListBean>> getMegaphoneCommentMoreListData(@Url String url);

    /**
     * 大喇叭 删除
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getMegaphoneDelData(@Url String url);

    /**
     * 发布
     * 村人物发布
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitVillageCharacterRelease(@Url String url);

    /**
     * 领取红包 / 点击头像领取
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getMapRedPacketLingData(@Url String url);

    /**
     * 地图红包飘字
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MapRedPacketPiaoBean>> getMapRedPacketPiaoData(@Url String url);

    /**
     * 地图红包信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MapRedPacketInfoBean>> getMapRedPacketInfoData(@Url String url);

    /**
     * 开通会员
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getKaitongVipData(@Url String url);

    /**
     * 获取银行卡信息
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<BingCardBean>> getBingCardInfoData(@Url String url);


    /**
     * 获取银行卡城市
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<BingCardCityBean>> getBingCardCityListData(@Url String url);


    /**
     * 绑定手机号码
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MineInforMationBean>> submitBingPhoneData(@Url String url);

    /**
     * 绑定手机验证码
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getCodeBingPhoneData(@Url String url);

    /**
     * 获取七牛token
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<QiNiuBean>> getQiNiuTokenData(@Url String url);

    /**
     * 取消收藏
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getUnCollectGoodsData(@Url String url);

    /**
     * 删除足迹商品
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getUnZuGoodsData(@Url String url);

    /**
     * 获取收藏商品列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<CollectGoodsListBean>> getCollectGoodsListData(@Url String url);

    /**
     * 获取足迹商品列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<CollectGoodsListBean>> getZuGoodsListData(@Url String url);

    /**
     * 获取用户商品列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsUserListBean>> getGoodsUserListData(@Url String url);

    /**
     * 获取福豆专区
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<FudouShopListBean>> getFudouAreaShopListData(@Url String url);

    /**
     * 限时抢购列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<BuyLimitListBean>> getBuyLimitListData(@Url String url);
    /**
     * 限时抢购 时间列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<BuyLimitTimeListBean>> getBuyLimitTimeListData(@Url String url);

    /**
     * 限时抢购商品详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<GoodsDetailsData>> getBuyLimitGoodsDetailsData(@Url String url);


    /**
     * 历史红包列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<RedPacketRecordListBean>> getRedPacketRecordListData(@Url String url);


    /**
     * 关注店铺列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<FollowShopListBean>> getFollowShopListData(@Url String url);

    /**
     * 店铺信息
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<ShopBean>> getShopData(@Url String url);

    /**
     * 店铺商品列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<HomePageGoodsNewListBean>> getShopGoodsListData(@Url String url);

    /**
     * 商品分享
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData> getAddGoodsShareData(@Url String url);

    /**
     * 优选店铺列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<PreferredStoreBean>> getPreferredStoreList(@Url String url);

    /**
     * 优选店铺 云仓列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<PreferredStoreBean>> getPreferredStoreCloudList(@Url String url);

    /**
     * 优选商品详情
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<GoodsDetailsData>> getPreferredGoodsDetailsData(@Url String url);

    /**
     * 我的店铺数据
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<PreferredStoreMyShopBean>> getPreferredStoreMyShopList(@Url String url);

    /**
     * 优选店铺 我的店铺设置
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> submitPreferredStoreMyShopSetData(@Url String url);


    /**
     * 优选店铺 删除商品
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getPreferredStoreMyShopDelGoods(@Url String url);

    /**
     * 优选店铺订单
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<PreferredStoreOrderListBean>> getPreferredStoreOrderList(@Url String url);

    /**
     * 优选店铺 收益详情
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<PreferredStoreProfitDetailsBean>> getPreferredStoreProfitDetails(@Url String url);

    /**
     * 引导下单 获取广播
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<List<NewUserShopBean>>> getNewUserShopList(@Url String url);

    /**
     * 优惠卷专区列表
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<CouponCollectionListBean>> getCouponCollectionListData(@Url String url);

    /**
     * 优惠卷专区 使用历史
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<CouponCollectionListBean>> getCouponCollectionHistoryListData(@Url String url);

    /**
     * 领取优惠卷
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData> getCouponCollectionSubmitData(@Url String url);

    /**
     * 获取我的优惠专区
     *
     * @param url
     * @return
     */
    @GET()
    Observable<BaseResData<MyCouponCollectionListBean>> getMyCouponCollectionListData(@Url String url);

    /**
     * 助残列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<HelpDisabledListBean>> getHelpDisabledListData(@Url String url);

    /**
     * 获取 福豆 专区 信息
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<FudouAreaInfoBean>> getFudouAreaInfoData(@Url String url);

    /**
     * 福豆 商品 列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<List<HomePageGoodsListBean>>> getFudouGoodsListData(@Url String url);

    /**
     * 福豆 商品详情
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<FudouGoodsDetailsData>> getFudouGoodsDetailsData(@Url String url);

    /**
     * 店铺详情 福豆 订单 创建
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<FudouGoodsNewOrderAddData>> getFudouGoodsNewOrderAddData(@Url String url);

    /**
     * 店铺详情 福豆 订单 支付（运费）
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData> getPayOrderFudouData(@Url String url);

    /**
     * 店铺详情 福豆 订单 列表
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<FudouOrderListBean>> getFudouOrderListData(@Url String url);

    /**
     * 店铺详情 福豆 订单
     * 订单详情
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData<FudouOrderDetailsBean>> getFudouOrderDetailsData(@Url String url);

    /**
     * 店铺详情 福豆 订单
     * 确认收获
     *
     * @param url
     * @return
     */

    @GET()
    Observable<BaseResData> getFudouOrderSureData(@Url String url);
}
