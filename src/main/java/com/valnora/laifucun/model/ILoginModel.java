/*
 * loadLoginWxData, loadLoginCodeData and loadLoginPsdData are typed to LoginBean. loadMyInfoData
 * is typed to MineInforMationBean and loadHomePageGuideData to GuideBean. getLoginCodeData,
 * getWxLoginCodeData and getBingWxData take a raw LoginLoadListener and declare no result bean.
 */
package com.valnora.laifucun.model;

import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.loadListener.LoginLoadListener;

public interface ILoginModel {
    //发送验证码
    void getLoginCodeData(String code, LoginLoadListener listener);
    //个人信息
    void loadMyInfoData(String type, LoginLoadListener<MineInforMationBean> listener);
    //微信登录获取验证码
    void getWxLoginCodeData(String code, LoginLoadListener listener);
    //微信登录
    void loadLoginWxData(String type, LoginLoadListener<LoginBean> listener);
    //手机登录
    void loadLoginCodeData(String code, LoginLoadListener<LoginBean> listener);
    //密码登录
    void loadLoginPsdData(String code, LoginLoadListener<LoginBean> listener);
    //导航数据
    void loadHomePageGuideData(String type, LoginLoadListener<GuideBean> listener);
    //绑定微信
    void getBingWxData(String code, LoginLoadListener listener);
}
