/*
 * Every method takes a type string. getListData, getPiaoData and getInfoData are typed to
 * HomePageGoodsNewListBean, MapRedPacketPiaoBean and MapRedPacketInfoBean. getLingData alone uses
 * a raw listener.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.MapRedPacketInfoBean;
import com.valnora.laifucun.bean.MapRedPacketPiaoBean;
import com.valnora.laifucun.loadListener.MapRedPacketListLoadListener;

public interface IMapRedPacketListModel {
    //获取列表数据
    void getListData(String type, MapRedPacketListLoadListener<HomePageGoodsNewListBean> listener);
    //领取红包
    void getLingData(String type, MapRedPacketListLoadListener listener);
    //商家红包票
    void getPiaoData(String type, MapRedPacketListLoadListener<MapRedPacketPiaoBean> listener);
    //商家红包信息
    void getInfoData(String type, MapRedPacketListLoadListener<MapRedPacketInfoBean> listener);}
