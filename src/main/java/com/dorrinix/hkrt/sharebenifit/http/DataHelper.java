/*
 * Forwards a long set of request methods, each returning a Flowable of HttpResult, to another
 * HttpHelper held in a single field. Every method passes its arguments through unchanged and in
 * the same order, then returns the delegate's Flowable as is. No operators, caching, threading or
 * error mapping are added. Callers therefore see exactly the behaviour of the wrapped helper, and
 * any scheduling or error handling must be attached by the subscriber or live inside the delegate.
 * The only state is the delegate reference, which the constructor sets once and every call reads.
 */
package com.dorrinix.hkrt.sharebenifit.http;

import com.dorrinix.hkrt.sharebenifit.api.HttpResult;
import com.dorrinix.hkrt.sharebenifit.bean.AddCartBean;
import com.dorrinix.hkrt.sharebenifit.bean.AddressBean;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.bean.AliCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.AliTokenBean;
import com.dorrinix.hkrt.sharebenifit.bean.AreaBean;
import com.dorrinix.hkrt.sharebenifit.bean.BankInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.Basebean;
import com.dorrinix.hkrt.sharebenifit.bean.CardListBean;
import com.dorrinix.hkrt.sharebenifit.bean.CardListReq;
import com.dorrinix.hkrt.sharebenifit.bean.CartDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.CheckInsBean;
import com.dorrinix.hkrt.sharebenifit.bean.CityBanksBean;
import com.dorrinix.hkrt.sharebenifit.bean.DateListBean;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.DirDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.DirMerDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.DirMerListBean;
import com.dorrinix.hkrt.sharebenifit.bean.EarningBean;
import com.dorrinix.hkrt.sharebenifit.bean.EarningDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.ErrMessage;
import com.dorrinix.hkrt.sharebenifit.bean.ErrResultBean;
import com.dorrinix.hkrt.sharebenifit.bean.FourBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoTixianBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoodsListBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoosDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.HomeBean;
import com.dorrinix.hkrt.sharebenifit.bean.HuoBoRecordBean;
import com.dorrinix.hkrt.sharebenifit.bean.IdCardBean;
import com.dorrinix.hkrt.sharebenifit.bean.InsBean;
import com.dorrinix.hkrt.sharebenifit.bean.InsInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.InsTeamBean;
import com.dorrinix.hkrt.sharebenifit.bean.IntegralBillBean;
import com.dorrinix.hkrt.sharebenifit.bean.JieSuanBean;
import com.dorrinix.hkrt.sharebenifit.bean.LiceseBean;
import com.dorrinix.hkrt.sharebenifit.bean.LoginBean;
import com.dorrinix.hkrt.sharebenifit.bean.LoginReq;
import com.dorrinix.hkrt.sharebenifit.bean.MccBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerListBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerTerminalDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.MesBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyAdListBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyIntegralBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyOrderListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoticesBean;
import com.dorrinix.hkrt.sharebenifit.bean.OrderDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.ProvincesBankBean;
import com.dorrinix.hkrt.sharebenifit.bean.QueInsBean;
import com.dorrinix.hkrt.sharebenifit.bean.QueryBean;
import com.dorrinix.hkrt.sharebenifit.bean.QueryInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.RateBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SSBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ShirenBean;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.bean.StatusBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubmitCard;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalCanUseActivityBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalManagerBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalQueryDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalSubBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminlBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianRecordBean;
import com.dorrinix.hkrt.sharebenifit.bean.TranDirQueryBean;
import com.dorrinix.hkrt.sharebenifit.bean.TransBean;
import com.dorrinix.hkrt.sharebenifit.bean.UpGradeBean;
import com.dorrinix.hkrt.sharebenifit.bean.UrlBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.req.AddAddressReq;
import com.dorrinix.hkrt.sharebenifit.req.AddBankReq;
import com.dorrinix.hkrt.sharebenifit.req.AddressReq;
import com.dorrinix.hkrt.sharebenifit.req.AgentListReq;
import com.dorrinix.hkrt.sharebenifit.req.AliTicketReq;
import com.dorrinix.hkrt.sharebenifit.req.ApplyIdReq;
import com.dorrinix.hkrt.sharebenifit.req.AreaReq;
import com.dorrinix.hkrt.sharebenifit.req.BankCityReq;
import com.dorrinix.hkrt.sharebenifit.req.BankInfoReq;
import com.dorrinix.hkrt.sharebenifit.req.BankReq;
import com.dorrinix.hkrt.sharebenifit.req.Base64Req;
import com.dorrinix.hkrt.sharebenifit.req.BuildInsReq;
import com.dorrinix.hkrt.sharebenifit.req.CheckIdReq;
import com.dorrinix.hkrt.sharebenifit.req.CheckPayPwdReq;
import com.dorrinix.hkrt.sharebenifit.req.CityBanksReq;
import com.dorrinix.hkrt.sharebenifit.req.DateListReq;
import com.dorrinix.hkrt.sharebenifit.req.DeleteBankReq;
import com.dorrinix.hkrt.sharebenifit.req.DirDetailReq;
import com.dorrinix.hkrt.sharebenifit.req.DirMerListReq;
import com.dorrinix.hkrt.sharebenifit.req.EarningDetailReq;
import com.dorrinix.hkrt.sharebenifit.req.EarningReq;
import com.dorrinix.hkrt.sharebenifit.req.EditInfoReq;
import com.dorrinix.hkrt.sharebenifit.req.EditPsdReq;
import com.dorrinix.hkrt.sharebenifit.req.GoTixianReq;
import com.dorrinix.hkrt.sharebenifit.req.GoodsIdReq;
import com.dorrinix.hkrt.sharebenifit.req.GoodsIds;
import com.dorrinix.hkrt.sharebenifit.req.GoodsListReq;
import com.dorrinix.hkrt.sharebenifit.req.HuaBoReq;
import com.dorrinix.hkrt.sharebenifit.req.HuaInReq;
import com.dorrinix.hkrt.sharebenifit.req.HuaboRecordReq;
import com.dorrinix.hkrt.sharebenifit.req.IdReq;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.IntegralBillReq;
import com.dorrinix.hkrt.sharebenifit.req.KeyReq;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;
import com.dorrinix.hkrt.sharebenifit.req.MerListReq;
import com.dorrinix.hkrt.sharebenifit.req.MesReq;
import com.dorrinix.hkrt.sharebenifit.req.MobileReq;
import com.dorrinix.hkrt.sharebenifit.req.ModifyCartNumReq;
import com.dorrinix.hkrt.sharebenifit.req.MyAreaReq;
import com.dorrinix.hkrt.sharebenifit.req.MyOrderListReq;
import com.dorrinix.hkrt.sharebenifit.req.NewBindCardReq;
import com.dorrinix.hkrt.sharebenifit.req.NoticesReq;
import com.dorrinix.hkrt.sharebenifit.req.OrderNoReq;
import com.dorrinix.hkrt.sharebenifit.req.PageSizeReq;
import com.dorrinix.hkrt.sharebenifit.req.QueInsReq;
import com.dorrinix.hkrt.sharebenifit.req.QueryInfoReq;
import com.dorrinix.hkrt.sharebenifit.req.QueryNumReq;
import com.dorrinix.hkrt.sharebenifit.req.QueryReq;
import com.dorrinix.hkrt.sharebenifit.req.RateReq;
import com.dorrinix.hkrt.sharebenifit.req.ResetPwdReq;
import com.dorrinix.hkrt.sharebenifit.req.ResetpayPwdReq;
import com.dorrinix.hkrt.sharebenifit.req.SendCodeReq;
import com.dorrinix.hkrt.sharebenifit.req.ShopNoPageReq;
import com.dorrinix.hkrt.sharebenifit.req.ShopNoReq;
import com.dorrinix.hkrt.sharebenifit.req.SubOrderReq;
import com.dorrinix.hkrt.sharebenifit.req.SuggestReq;
import com.dorrinix.hkrt.sharebenifit.req.TerminalCallBackBatchReq;
import com.dorrinix.hkrt.sharebenifit.req.TerminalChangeActivityReq;
import com.dorrinix.hkrt.sharebenifit.req.TerminalDetailReq;
import com.dorrinix.hkrt.sharebenifit.req.TerminalReq;
import com.dorrinix.hkrt.sharebenifit.req.TerminalSubReq;
import com.dorrinix.hkrt.sharebenifit.req.TixianRecordReq;
import com.dorrinix.hkrt.sharebenifit.req.TranDirQueryReq;
import com.dorrinix.hkrt.sharebenifit.req.TransReq;
import com.dorrinix.hkrt.sharebenifit.req.UpGradeReq;
import com.dorrinix.hkrt.sharebenifit.req.UpSettleReq;
import com.dorrinix.hkrt.sharebenifit.req.ValiSmsReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import io.reactivex.Flowable;

import java.util.List;

public class DataHelper implements HttpHelper {
    /**
     * Every forwarding method below reads this field. It is assigned only in the constructor and
     * never changed in this class, although it is not declared final.
     */
    private HttpHelper http;

    /**
     * Receives the helper that every call goes to. There is no null check, so a null argument is
     * accepted here and only shows up later as a NullPointerException on the first method call,
     * not at construction.
     */
    public DataHelper(HttpHelper http) {

        this.http = http;
    }


    /**
     * Each method below has this same shape: one call to the delegate with the same argument, and
     * a direct return of its Flowable. Nothing is subscribed here, so whether and when any work
     * begins depends on the returned Flowable and on whoever subscribes to it.
     */
    @Override
    public Flowable<HttpResult<LoginBean>> login(LoginReq req) {
        return http.login(req);
    }

    /**
     * The two String arguments keep their positions, with s first and s1 second. Arguments swapped
     * at a call site are not detected or corrected here.
     */
    @Override
    public Flowable<HttpResult<LoginBean>> login1(String s, String s1) {
        return http.login1(s,s1);
    }

    /**
     * Takes no request object. It is one of five such calls here, together with jiyan, shiren,
     * provinceB and status.
     */
    @Override
    public Flowable<HttpResult<ValiBean>> vali() {
        return http.vali();
    }

    /**
     * InfoReq is the request type shared by the most methods here: getInfo, getAliToken, getRsa,
     * myTixian, xuZhi, ins, home, terminalGuan, adddressList, defAddress, adList, level, ying,
     * agreement, shareImgs, myIntegral and rule. One InfoReq instance fits any of them, so only
     * the method name decides which delegate call is made.
     */
    @Override
    public Flowable<HttpResult<FourBean>> getInfo(InfoReq req) {
        return http.getInfo(req);
    }

    /**
     * The result is a List wrapped in HttpResult. Whatever list the delegate yields, including an
     * empty one, reaches the subscriber without any check or copy here.
     */
    @Override
    public Flowable<HttpResult<List<NoticesBean>>> notices(NoticesReq req) {
        return http.notices(req);
    }

    @Override
    public Flowable<HttpResult<AliTokenBean>> getAliToken(InfoReq req) {
        return http.getAliToken(req);
    }

    @Override
    public Flowable<HttpResult<AliCodeBean>> aliCode(AliTicketReq req) {
        return http.aliCode(req);
    }

    /**
     * sendPhoneCode and sendPhoneCodeLogin have identical signatures, taking SendCodeReq and
     * returning SendCodeBean, and bindCard returns the same bean type. The compiler cannot tell
     * these calls apart, so choosing the wrong one at a call site goes unnoticed.
     */
    @Override
    public Flowable<HttpResult<SendCodeBean>> sendPhoneCode(SendCodeReq req) {
        return http.sendPhoneCode(req);
    }

    @Override
    public Flowable<HttpResult<SendCodeBean>> sendPhoneCodeLogin(SendCodeReq req) {
        return http.sendPhoneCodeLogin(req);
    }

    @Override
    public Flowable<HttpResult<ValiSmsBean>> valiSmsCode(ValiSmsReq req) {
        return http.valiSmsCode(req);
    }

    @Override
    public Flowable<HttpResult<Basebean>> resetPwd(ResetPwdReq req) {
        return http.resetPwd(req);
    }

    @Override
    public Flowable<HttpResult<List<CardListBean>>> cardList(CardListReq req) {
        return http.cardList(req);
    }

    @Override
    public Flowable<HttpResult<BankInfoBean>> bankInfo(BankInfoReq req) {
        return http.bankInfo(req);
    }

    /**
     * Returns HttpResult of NoDataBean, as do editPsd, resetPayPsd, deleteBank, checkPayPwd,
     * checkIdReq, buildIns, editIns, huabo, cartDelete, deleteAddress, orderShou, orderCancel,
     * getSubmitCard, huaboIn, terminalCallBack and changeTermianlActivity. Other calls return
     * EmptyBean instead, and the two result types cannot be swapped without changing the
     * interface.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> addBank(AddBankReq req) {
        return http.addBank(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> editPsd(EditPsdReq req) {
        return http.editPsd(req);
    }

    @Override
    public Flowable<HttpResult<RsaBean>> getRsa(InfoReq req) {
        return http.getRsa(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> resetPayPsd(ResetpayPwdReq req) {
        return http.resetPayPsd(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> deleteBank(DeleteBankReq req) {
        return http.deleteBank(req);
    }

    @Override
    public Flowable<HttpResult<TixianRecordBean>> tixianRecord(TixianRecordReq req) {
        return http.tixianRecord(req);
    }

    @Override
    public Flowable<HttpResult<TixianBean>> myTixian(InfoReq req) {
        return http.myTixian(req);
    }

    @Override
    public Flowable<HttpResult<GoTixianBean>> goTixian(GoTixianReq req) {
        return http.goTixian(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> xuZhi(InfoReq req) {
        return http.xuZhi(req);
    }

    /**
     * IdReq is shared by tiXianDetail, dirMerDetail, insInfo, goodsDetail, deleteAddress and
     * ingoodsdetail, and each returns a different result type.
     */
    @Override
    public Flowable<HttpResult<TixianDetailBean>> tiXianDetail(IdReq req) {
        return http.tiXianDetail(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> checkPayPwd(CheckPayPwdReq req) {
        return http.checkPayPwd(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> checkIdReq(CheckIdReq req) {
        return http.checkIdReq(req);
    }

    @Override
    public Flowable<HttpResult<CheckInsBean>> checkIns(MobileReq req) {
        return http.checkIns(req);
    }

    @Override
    public Flowable<HttpResult<List<QueInsBean>>> queIns(QueInsReq req) {
        return http.queIns(req);
    }

    @Override
    public Flowable<HttpResult<AreaBean>> area(AreaReq req) {
        return http.area(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> buildIns(BuildInsReq req) {
        return http.buildIns(req);
    }

    @Override
    public Flowable<HttpResult<InsBean>> ins(InfoReq req) {
        return http.ins(req);
    }

    @Override
    public Flowable<HttpResult<DirMerListBean>> dirMerlist(DirMerListReq req) {
        return http.dirMerlist(req);
    }

    @Override
    public Flowable<HttpResult<TerminlBean>> terminal(TerminalReq req) {
        return http.terminal(req);
    }

    @Override
    public Flowable<HttpResult<DirMerDetailBean>> dirMerDetail(IdReq req) {
        return http.dirMerDetail(req);
    }

    @Override
    public Flowable<HttpResult<InsTeamBean>> insTeamList(AgentListReq req) {
        return http.insTeamList(req);
    }

    @Override
    public Flowable<HttpResult<InsInfoBean>> insInfo(IdReq req) {
        return http.insInfo(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> editIns(EditInfoReq req) {
        return http.editIns(req);
    }

    @Override
    public Flowable<HttpResult<HomeBean>> home(InfoReq req) {
        return http.home(req);
    }

    @Override
    public Flowable<HttpResult<DictBean>> dict(ZiReq req) {
        return http.dict(req);
    }

    @Override
    public Flowable<HttpResult<List<Dict>>> MyDict(ZiReq req) {
        return http.MyDict(req);
    }

    @Override
    public Flowable<HttpResult<TerminalSubBean>> terminalSub(TerminalSubReq req) {
        return http.terminalSub(req);
    }

    @Override
    public Flowable<HttpResult<TerminalManagerBean>> terminalGuan(InfoReq req) {
        return http.terminalGuan(req);
    }

    @Override
    public Flowable<HttpResult<DateListBean>> dateList(DateListReq req) {
        return http.dateList(req);
    }

    @Override
    public Flowable<HttpResult<List<TerminalQueryDetailBean>>> terminalDetail(TerminalDetailReq req) {
        return http.terminalDetail(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> huabo(HuaBoReq req) {
        return http.huabo(req);
    }

    @Override
    public Flowable<HttpResult<List<HuoBoRecordBean>>> huaboRecord(HuaboRecordReq req) {
        return http.huaboRecord(req);
    }

    @Override
    public Flowable<HttpResult<EarningBean>> income(EarningReq req) {
        return http.income(req);
    }

    @Override
    public Flowable<HttpResult<EarningDetailBean>> incomeDetail(EarningDetailReq req) {
        return http.incomeDetail(req);
    }

    /**
     * tranQuery and share share one signature, TransReq to TransBean. tranDirQuery and dirsShare
     * pair the same way, and so do dirDetail and shareDetail. That makes three pairs with
     * identical types, each routed to a different delegate method.
     */
    @Override
    public Flowable<HttpResult<TransBean>> tranQuery(TransReq req) {
        return http.tranQuery(req);
    }

    @Override
    public Flowable<HttpResult<TranDirQueryBean>> tranDirQuery(TranDirQueryReq req) {
        return http.tranDirQuery(req);
    }

    @Override
    public Flowable<HttpResult<DirDetailBean>> dirDetail(DirDetailReq req) {
        return http.dirDetail(req);
    }

    /**
     * goodsList and in_goods both map GoodsListReq to GoodsListBean, and goodsDetail and
     * ingoodsdetail both map IdReq to GoosDetailBean. The type of the result alone does not show
     * which call produced it.
     */
    @Override
    public Flowable<HttpResult<GoodsListBean>> goodsList(GoodsListReq req) {
        return http.goodsList(req);
    }

    @Override
    public Flowable<HttpResult<GoosDetailBean>> goodsDetail(IdReq req) {
        return http.goodsDetail(req);
    }

    @Override
    public Flowable<HttpResult<AddCartBean>> addCart(GoodsIdReq req) {
        return http.addCart(req);
    }

    @Override
    public Flowable<HttpResult<CartDataBean>> cartData(PageSizeReq req) {
        return http.cartData(req);
    }

    /**
     * Returns the nested CartDataBean.ListBean type rather than the whole CartDataBean that
     * cartData yields.
     */
    @Override
    public Flowable<HttpResult<CartDataBean.ListBean>> modify(ModifyCartNumReq req) {
        return http.modify(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> cartDelete(GoodsIds req) {
        return http.cartDelete(req);
    }

    @Override
    public Flowable<HttpResult<AddressListBean>> adddressList(InfoReq req) {
        return http.adddressList(req);
    }

    /**
     * addAddress and defAddress both return AddressListBean.ListBean, the type nested inside the
     * AddressListBean that adddressList returns.
     */
    @Override
    public Flowable<HttpResult<AddressListBean.ListBean>> addAddress(AddAddressReq req) {
        return http.addAddress(req);
    }

    @Override
    public Flowable<HttpResult<AddressBean>> addressDetail(AddressReq req) {
        return http.addressDetail(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> deleteAddress(IdReq req) {
        return http.deleteAddress(req);
    }

    @Override
    public Flowable<HttpResult<AddressListBean.ListBean>> defAddress(InfoReq req) {
        return http.defAddress(req);
    }

    @Override
    public Flowable<HttpResult<MyOrderListBean>> orderList(MyOrderListReq req) {
        return http.orderList(req);
    }

    /**
     * OrderNoReq is the request for orderDetail, orderShou, orderCancel, order2Pay and
     * inOrderDetail.
     */
    @Override
    public Flowable<HttpResult<OrderDetailBean>> orderDetail(OrderNoReq req) {
        return http.orderDetail(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> orderShou(OrderNoReq req) {
        return http.orderShou(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> orderCancel(OrderNoReq req) {
        return http.orderCancel(req);
    }

    /**
     * subOrder, subInOrder and order2Pay all yield SubOrderBean, so code that handles that result
     * can serve all three calls.
     */
    @Override
    public Flowable<HttpResult<SubOrderBean>> subOrder(SubOrderReq req) {
        return http.subOrder(req);
    }

    @Override
    public Flowable<HttpResult<List<MyAdListBean>>> adList(InfoReq req) {
        return http.adList(req);
    }

    @Override
    public Flowable<HttpResult<MesBean>> mes(MesReq req) {
        return http.mes(req);
    }

    @Override
    public Flowable<HttpResult<SubOrderBean>> order2Pay(OrderNoReq req) {
        return http.order2Pay(req);
    }

    @Override
    public Flowable<HttpResult<SendCodeBean>> bindCard(NewBindCardReq req) {
        return http.bindCard(req);
    }

    @Override
    public Flowable<HttpResult<UpGradeBean>> upGrade(UpGradeReq req) {
        return http.upGrade(req);
    }

    @Override
    public Flowable<HttpResult<TransBean>> share(TransReq req) {
        return http.share(req);
    }

    @Override
    public Flowable<HttpResult<TranDirQueryBean>> dirsShare(TranDirQueryReq req) {
        return http.dirsShare(req);
    }

    @Override
    public Flowable<HttpResult<DirDetailBean>> shareDetail(DirDetailReq req) {
        return http.shareDetail(req);
    }

    /**
     * XuZhiBean is the result type of xuZhi, level, ying, agreement, rule and the no-argument
     * jiyan. Five of these take InfoReq, and jiyan takes nothing.
     */
    @Override
    public Flowable<HttpResult<XuZhiBean>> level(InfoReq req) {
        return http.level(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> ying(InfoReq req) {
        return http.ying(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> agreement(InfoReq req) {
        return http.agreement(req);
    }

    @Override
    public Flowable<HttpResult<List<String>>> shareImgs(InfoReq req) {
        return http.shareImgs(req);
    }

    @Override
    public Flowable<HttpResult<GoodsListBean>> in_goods(GoodsListReq req) {
        return http.in_goods(req);
    }

    @Override
    public Flowable<HttpResult<GoosDetailBean>> ingoodsdetail(IdReq req) {
        return http.ingoodsdetail(req);
    }

    @Override
    public Flowable<HttpResult<SubOrderBean>> subInOrder(SubOrderReq req) {
        return http.subInOrder(req);
    }

    @Override
    public Flowable<HttpResult<OrderDetailBean>> inOrderDetail(OrderNoReq req) {
        return http.inOrderDetail(req);
    }

    @Override
    public Flowable<HttpResult<MyIntegralBean>> myIntegral(InfoReq req) {
        return http.myIntegral(req);
    }

    @Override
    public Flowable<HttpResult<IntegralBillBean>> integralBill(IntegralBillReq req) {
        return http.integralBill(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> rule(InfoReq req) {
        return http.rule(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> jiyan() {
        return http.jiyan();
    }

    /**
     * Base64Req is the request for base, idCard, licese and bankCard, and each returns its own
     * bean type: UrlBean, IdCardBean, LiceseBean and BankRecogBean.
     */
    @Override
    public Flowable<HttpResult<UrlBean>> base(Base64Req req) {
        return http.base(req);
    }

    @Override
    public Flowable<HttpResult<IdCardBean>> idCard(Base64Req req) {
        return http.idCard(req);
    }

    @Override
    public Flowable<HttpResult<LiceseBean>> licese(Base64Req req) {
        return http.licese(req);
    }

    @Override
    public Flowable<HttpResult<BankRecogBean>> bankCard(Base64Req req) {
        return http.bankCard(req);
    }

    /**
     * merApply returns SidBean, which is the same type that apply below takes as its request, so
     * the result of one can be passed to the other without conversion. applyDetail in turn returns
     * MerApplyReq, the request type of this method.
     */
    @Override
    public Flowable<HttpResult<SidBean>> merApply(MerApplyReq req) {
        return http.merApply(req);
    }

    @Override
    public Flowable<HttpResult<ShirenBean>> shiren() {
        return http.shiren();
    }

    /**
     * Takes ApplyIdReq, as delApply does, and returns a request type inside HttpResult rather than
     * a bean.
     */
    @Override
    public Flowable<HttpResult<MerApplyReq>> applyDetail(ApplyIdReq req) {
        return http.applyDetail(req);
    }

    @Override
    public Flowable<HttpResult<List<MccBean>>> getMcc(KeyReq req) {
        return http.getMcc(req);
    }

    @Override
    public Flowable<HttpResult<List<MyAreaBean>>> haiArea(MyAreaReq req) {
        return http.haiArea(req);
    }

    @Override
    public Flowable<HttpResult<List<String>>> bank(BankReq req) {
        return http.bank(req);
    }

    /**
     * provinceB, bankCity and bankArea all yield a List of ProvincesBankBean. bankCity and
     * bankArea also share BankCityReq, so their signatures are identical.
     */
    @Override
    public Flowable<HttpResult<List<ProvincesBankBean>>> provinceB() {
        return http.provinceB();
    }

    @Override
    public Flowable<HttpResult<List<ProvincesBankBean>>> bankCity(BankCityReq req) {
        return http.bankCity(req);
    }

    @Override
    public Flowable<HttpResult<List<ProvincesBankBean>>> bankArea(BankCityReq req) {
        return http.bankArea(req);
    }

    @Override
    public Flowable<HttpResult<List<CityBanksBean>>> cityBanks(CityBanksReq req) {
        return http.cityBanks(req);
    }

    /**
     * The request here is SidBean, the result type of merApply, and the reply is EmptyBean.
     */
    @Override
    public Flowable<HttpResult<EmptyBean>> apply(SidBean req) {
        return http.apply(req);
    }

    @Override
    public Flowable<HttpResult<List<StatusBean>>> status() {
        return http.status();
    }

    @Override
    public Flowable<HttpResult<List<MerListBean>>> merList(MerListReq req) {
        return http.merList(req);
    }

    /**
     * merInfo, settle and rate all take ShopNoReq. ss below uses ShopNoPageReq instead.
     */
    @Override
    public Flowable<HttpResult<MerInfoBean>> merInfo(ShopNoReq req) {
        return http.merInfo(req);
    }

    @Override
    public Flowable<HttpResult<JieSuanBean>> settle(ShopNoReq req) {
        return http.settle(req);
    }

    @Override
    public Flowable<HttpResult<RateBean>> rate(ShopNoReq req) {
        return http.rate(req);
    }

    /**
     * Returns a List of SSBean. addTerm and termDetail take SSBean as their request, so an item
     * from this list fits their parameter type directly.
     */
    @Override
    public Flowable<HttpResult<List<SSBean>>> ss(ShopNoPageReq req) {
        return http.ss(req);
    }

    @Override
    public Flowable<HttpResult<ErrResultBean>> getErrMessage(ErrMessage req) {
        return http.getErrMessage(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> getSubmitCard(SubmitCard req) {
        return http.getSubmitCard(req);
    }

    @Override
    public Flowable<HttpResult<EmptyBean>> addTerm(SSBean req) {
        return http.addTerm(req);
    }

    @Override
    public Flowable<HttpResult<MerTerminalDetailBean>> termDetail(SSBean req) {
        return http.termDetail(req);
    }

    @Override
    public Flowable<HttpResult<EmptyBean>> delApply(ApplyIdReq req) {
        return http.delApply(req);
    }

    @Override
    public Flowable<HttpResult<EmptyBean>> upSettle(UpSettleReq req) {
        return http.upSettle(req);
    }

    @Override
    public Flowable<HttpResult<EmptyBean>> upRate(RateReq req) {
        return http.upRate(req);
    }

    @Override
    public Flowable<HttpResult<EmptyBean>> suggest(SuggestReq req) {
        return http.suggest(req);
    }

    /**
     * Unlike most methods here, the payload is a plain String inside HttpResult rather than a
     * bean.
     */
    @Override
    public Flowable<HttpResult<String>> queryNum(QueryNumReq req) {
        return http.queryNum(req);
    }

    @Override
    public Flowable<HttpResult<QueryInfoBean>> queryInfo(QueryInfoReq req) {
        return http.queryInfo(req);
    }

    @Override
    public Flowable<HttpResult<List<QueryBean>>> query(QueryReq req) {
        return http.query(req);
    }

    /**
     * Takes HuaInReq, a different request type from the HuaBoReq that huabo takes, although both
     * return NoDataBean.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> huaboIn(HuaInReq req) {
        return http.huaboIn(req);
    }

    /**
     * Takes TerminalCallBackBatchReq and, like the final method, passes it to the delegate
     * untouched. The result is NoDataBean.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> terminalCallBack(TerminalCallBackBatchReq req) {
        return http.terminalCallBack(req);
    }

    @Override
    public Flowable<HttpResult<List<TerminalCanUseActivityBean>>> queryTermianlActivity(TerminalDetailReq req) {
        return http.queryTermianlActivity(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> changeTermianlActivity(TerminalChangeActivityReq req) {
        return http.changeTermianlActivity(req);
    }
}
