/*
 * Base RxJava subscriber that ties a request's life to a BaseView. onStart may show a loading
 * view, onComplete and onError hide it, and onError turns each failure type into a tip, a login
 * redirect, an EventBus post or a dialog. onNext does nothing, so callers subclass it and override
 * onNext to use the data. With no BaseView, every UI step is skipped, including all error
 * handling.
 */
package com.dorrinix.hkrt.sharebenifit.api;

import android.util.Log;

import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava2.HttpException;

public class MySubscriber<T> extends ResourceSubscriber<T> {


    /**
     * Whether to show a loading view on start; it is false unless a constructor sets it.
     */
    private boolean showLoading;
    private BaseView baseView;
    /**
     * Picks the loader: 1 uses showWxLoading, and any other value, including the default 0, uses
     * showLoading.
     */
    private int type;

    public MySubscriber() {
    }

    public MySubscriber(BaseView baseView) {
        super();
        this.baseView = baseView;
    }

    public MySubscriber(BaseView baseView, boolean showLoading) {
        super();
        this.baseView = baseView;
        this.showLoading = showLoading;
    }

    public MySubscriber(BaseView baseView, boolean showLoading, int type) {
        super();
        this.baseView = baseView;
        this.showLoading = showLoading;
        this.type = type;
    }


    @Override
    protected void onStart() {
        // ResourceSubscriber's default onStart requests an unbounded number of items; calling
        // super keeps that, so upstream can emit.
        super.onStart();
        if (baseView != null && showLoading) {
            if (type == 1) {
                baseView.showWxLoading();
            } else {
                baseView.showLoading();
            }

        }
    }

    /**
     * Hides the loader only on success; a stream ends with either this or onError, which hides it
     * on the error path.
     */
    @Override
    public void onComplete() {
        if (baseView != null) {
            baseView.hideLoading();
        }

    }

    @Override
    public void onNext(T t) {


    }

    @Override
    public void onError(Throwable e) {
        // Errors are dropped when no view was given, so subscribers built with the no-arg
        // constructor give no feedback at all.
        if (baseView == null) {
            return;
        }

        baseView.hideLoading();
        Log.d("taggg", "onError: " + e.toString());
        // The checks below are separate ifs, not else-ifs. An UnknownHostException is also an
        // IOException, but it matches neither inner branch there, so it gets only this one tip.
        if (e instanceof UnknownHostException) {
            baseView.showTipMsg("网络连接异常,请检查网络");
        }


        if (e instanceof HttpException) {     //   HTTP错误

            int code = ((HttpException) e).code();
            // Only two gateway statuses get a tip: 504 as a network problem and 502 as a server
            // error; other HTTP statuses show nothing.
            switch (code) {

                case 504:
                    baseView.showTipMsg("网络连接异常,请检查网络");
                    baseView.hideLoading();
                    break;

                //  服务器 异常
                case 502:
                    baseView.showTipMsg("服务器异常");
                    baseView.hideLoading();
                    break;
                default:
                    break;
            }
        }
        // Only timeouts and refused connections get their own tips; other IOExceptions fall
        // through silently.
        if (e instanceof IOException) {

            if (e instanceof SocketTimeoutException) {
                baseView.showTipMsg("网络连接超时");
            } else if (e instanceof ConnectException) {
                baseView.showTipMsg("连接异常");
            }
        }

        // MyRxUtils raises these ApiExceptions whenever an envelope code is not "1". The switch
        // compares strings, so each case label must be a constant with a distinct value.
        if (e instanceof ApiException) {

            ApiException ee = (ApiException) e;


            String msg = ee.getMsg();

            switch (ee.getCode()) {

                case HttpCode.SERVER_ERR:   //   服务器错误
                    baseView.showTipMsg("服务器错误");

                    break;
                case HttpCode.SMS_ERR:
                    baseView.showTipMsg(msg);
                    break;


                case HttpCode.MSR_ERR:
                    baseView.showTipMsg("请不要重复获取验证码");
                    break;

                case HttpCode.NO_PHONE:
                    // 需要手机绑定
                    baseView.showTipMsg("需要手机绑定");
                    break;

                case HttpCode.NO_REAL_NAME:
                    baseView.showTipMsg("请先完成实名认证");
                    break;

                // MyRxUtils never raises an ApiException with "1", so this case fires only for
                // ones built elsewhere; it shows the server's msg.
                case HttpCode.SUCCESS:   //  成功
                    baseView.showTipMsg(msg);
                    break;


                case HttpCode.PARAMETER_ERR:
                    baseView.showTipMsg("非法参数");
                    break;
                case HttpCode.PARAMETER_MIS:
                    //  业务验证类错误
                    baseView.showTipMsg(ee.getMsg());
                    break;

                // An invalid token sends the user to login using the application context, while
                // TOKEN_OVERDUE below only shows a tip.
                case HttpCode.TOKEN_ERR:
                    // token 问题去登录
                    baseView.goLogin(MyApplication.mContext);
                    break;
                case HttpCode.PARAMETER_OVERDUE:
                    baseView.showTipMsg(ee.getMsg());
                    break;

                case HttpCode.LACK_PARAMETER:

                    baseView.showTipMsg(ee.getMsg());
                    break;

                case HttpCode.TOKEN_OVERDUE:
                    //  登录过期
                    baseView.showTipMsg("登录过期");
                    break;


                // Reads the "tu" value stored through SPUtils, defaulting to an empty string, and
                // posts it on EventBus as a SizeMessage for a listener to act on.
                case HttpCode.VALI:
                    //   图形验证失败
                    baseView.showTipMsg(msg);
                    //切换验证码
                    String tu = (String) SPUtils.get(MyApplication.mContext, "tu", "");
                    EventBus.getDefault().post(new SizeMessage(tu));

                    break;
                case HttpCode.PWD_ERR:

                    // Posts the PWD_ERR code itself as the SizeMessage payload, so listeners can
                    // tell this case from the captcha one by its content.
                    EventBus.getDefault().post(new SizeMessage(HttpCode.PWD_ERR));
                    baseView.showTipMsg(ee.getMsg());
                    break;

                case HttpCode.BANK_ERR:
                    baseView.showTipMsg(ee.getMsg());
                    break;


                case HttpCode.BANKCARD_ERR:   //银行卡信息错误
                    baseView.showTipMsg(ee.getMsg());
                    break;

                case HttpCode.BIND_ERR:  //已经绑定过
                    baseView.showTipMsg(ee.getMsg());
                    break;

                case HttpCode.NO_ACCOUNT:
                    baseView.showTipMsg("账号不存在");
                    break;

                case HttpCode.ACCOUNT_REGISTRATION:
                    baseView.showTipMsg("设备以注册,无法注册新账号");
                    break;


                case HttpCode.CODE_ERR:
                    baseView.showTipMsg("短信验证码错误");
                    break;

                case HttpCode.ACCOUNT_ERR:
                    // 账号或密码错误
                    baseView.showTipMsg("账号或者密码错误");
                    break;


                case HttpCode.ACCOUNT_F:
                    //  参数为空
                    baseView.showTipMsg("参数为空");
                    break;
                case HttpCode.LOGIN_TW:
                    //  设备已经登陆
                    baseView.showTipMsg("设备注册唯一性错误 ");
                    break;

                // This code has no HttpCode constant; the server's msg is shown as is.
                case "10004":
                    baseView.showTipMsg(ee.getMsg());
                    break;

                case HttpCode.MEPTY:
                    //  账号或密码为空

                    baseView.showTipMsg("账号或者密码不可以为空");
                    break;

                case HttpCode.ACCOUNT_EXISTED:
                    baseView.showTipMsg("账号已存在,无法重新注册");

                    break;

                case HttpCode.PHONE_ERR:
                    baseView.showTipMsg("手机号码错误,或者手机号码为空");
                    break;

                // 40001 shows a fixed busy-system tip rather than the server's msg.
                case HttpCode.ACCOUNT_FAILURE:
                    baseView.showTipMsg("系统繁忙请稍后再试");

                    break;

                case HttpCode.PSD_SHORT:
                    baseView.showTipMsg("密码长度最少6位");
                    break;

                case HttpCode.CODE_TIMEOUT:
                    baseView.showTipMsg("验证码超时");

                    break;

                case HttpCode.PSD_ERR:
                    baseView.showTipMsg("密码错误");

                    break;
                case HttpCode.BUSINESS_FAILURE:   //数据请求失败
                    baseView.showTipMsg(msg);
                    break;
                case HttpCode.API_ERR:   //     接口异常
                    baseView.showTipMsg("服务器异常");

                    break;

                // Opens the view's rate-editing dialog instead of showing a tip.
                case HttpCode.NO_DEF_RATE:
                    baseView.showEditDefRateDialog();

                    break;

                // Any unlisted code produces no feedback, including codes defined in HttpCode such
                // as HEAD_DEVICE_ERR.
                default:
                    break;
            }


        }

    }
}
