/*
 * Dagger component scoped to @ActivityScope that performs members injection into the app's
 * activities, one inject method per activity class. It depends on AppComponent, so besides
 * ActivityModule's bindings it can only use what AppComponent exposes through provision methods,
 * here the DataHelper. An instance is built with the AppComponent supplied, and each activity
 * passes itself to its matching inject method, after which its @Inject fields are filled.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.component;

import com.dorrinix.hkrt.sharebenifit.MainActivity;
import com.dorrinix.hkrt.sharebenifit.activity.AboutUsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.AddAdressActivity;
import com.dorrinix.hkrt.sharebenifit.activity.AdressListActivity;
import com.dorrinix.hkrt.sharebenifit.activity.ChangBankActivity;
import com.dorrinix.hkrt.sharebenifit.activity.City1Activity;
import com.dorrinix.hkrt.sharebenifit.activity.City2Activity;
import com.dorrinix.hkrt.sharebenifit.activity.CityActivity;
import com.dorrinix.hkrt.sharebenifit.activity.DateTerminalActivity;
import com.dorrinix.hkrt.sharebenifit.activity.DirDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.DirMerActivity;
import com.dorrinix.hkrt.sharebenifit.activity.DirMerDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.DirProfitActivity;
import com.dorrinix.hkrt.sharebenifit.activity.EarningDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.EditInsInfoActivity;
import com.dorrinix.hkrt.sharebenifit.activity.EditPsdActivity;
import com.dorrinix.hkrt.sharebenifit.activity.ForgetPayPsdActivity;
import com.dorrinix.hkrt.sharebenifit.activity.H5PayDemoActivity;
import com.dorrinix.hkrt.sharebenifit.activity.HuaboActivity;
import com.dorrinix.hkrt.sharebenifit.activity.InsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.IntegralActivity;
import com.dorrinix.hkrt.sharebenifit.activity.IntegralBillActivity;
import com.dorrinix.hkrt.sharebenifit.activity.JIaoYiActivity;
import com.dorrinix.hkrt.sharebenifit.activity.ListActivity;
import com.dorrinix.hkrt.sharebenifit.activity.LoginActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyBankCardActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyMessageActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyOrderActivity;
import com.dorrinix.hkrt.sharebenifit.activity.NewInsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.OldOrderActivity;
import com.dorrinix.hkrt.sharebenifit.activity.OrderDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayPsdActivity;
import com.dorrinix.hkrt.sharebenifit.activity.ProfitActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SeleAreaActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SeletctInsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.StartActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SuggestActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalGuanActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalQueryDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalSubActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TixianActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TixianDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TixianRecordActivity;
import com.dorrinix.hkrt.sharebenifit.dagger.module.ActivityModule;
import com.dorrinix.hkrt.sharebenifit.dagger.scope.ActivityScope;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBank1Activity;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBank2Activity;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.BBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.CBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MCCActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MerCertification1Activity;
import com.dorrinix.hkrt.sharebenifit.hai.MerCertification2Activity;
import com.dorrinix.hkrt.sharebenifit.hai.MerCertification3Activity;
import com.dorrinix.hkrt.sharebenifit.hai.MerCertificationActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MerInfoActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MerSearchActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MyAreaActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MyTestActivity;
import com.dorrinix.hkrt.sharebenifit.hai.Personal2Activity;
import com.dorrinix.hkrt.sharebenifit.hai.PersonalActivity;
import com.dorrinix.hkrt.sharebenifit.hai.TerminalDetailActivity;

import dagger.Component;

/**
 * 注意：所有依赖到的都要在此彻底（对应module中的对象）
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(MainActivity mainActivity);

    void inject(AboutUsActivity aboutUsActivity);

    void inject(AddAdressActivity addAdressActivity);

    void inject(AdressListActivity adressListActivity);

    void inject(ChangBankActivity changBankActivity);

    void inject(City1Activity city1Activity);

    void inject(City2Activity city2Activity);

    void inject(CityActivity cityActivity);

    void inject(DateTerminalActivity dateTerminalActivity);

    void inject(DirDetailActivity dirDetailActivity);

    void inject(DirMerActivity dirMerActivity);

    void inject(DirMerDetailActivity dirMerDetailActivity);

    void inject(DirProfitActivity dirProfitActivity);

    void inject(EarningDetailActivity earningDetailActivity);

    void inject(EditInsInfoActivity editInsInfoActivity);

    void inject(EditPsdActivity editPsdActivity);

    void inject(ForgetPayPsdActivity forgetPayPsdActivity);

    void inject(H5PayDemoActivity h5PayDemoActivity);

    void inject(HuaboActivity huaboActivity);

    void inject(InsActivity insActivity);

    void inject(IntegralActivity integralActivity);

    void inject(IntegralBillActivity integralBillActivity);

    void inject(JIaoYiActivity iaoYiActivity);

    void inject(ListActivity listActivity);

    void inject(LoginActivity loginActivity);

    void inject(MyBankCardActivity myBankCardActivity);

    void inject(MyMessageActivity myMessageActivity);

    void inject(MyOrderActivity myOrderActivity);

    void inject(NewInsActivity newInsActivity);

    void inject(OldOrderActivity oldOrderActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(PayActivity payActivity);

    void inject(PayPsdActivity payPsdActivity);

    void inject(ProfitActivity profitActivity);

    void inject(SeleAreaActivity seleAreaActivity);

    void inject(SeletctInsActivity seletctInsActivity);

    /**
     * Injection only writes fields and calls no activity methods, so code that uses the injected
     * values must run after the inject call.
     */
    void inject(StartActivity startActivity);

    void inject(SuggestActivity suggestActivity);

    void inject(TerminalActivity terminalActivity);

    void inject(TerminalGuanActivity terminalGuanActivity);

    void inject(TerminalQueryDetailActivity terminalQueryDetailActivity);

    void inject(TerminalSubActivity terminalSubActivity);

    void inject(TixianActivity tixianActivity);

    void inject(TixianDetailActivity tixianDetailActivity);

    void inject(TixianRecordActivity tixianRecordActivity);

    /**
     * The methods from here on take activities from the hai package; the order of the methods has
     * no effect on injection.
     */
    void inject(AreaBank1Activity areaBank1Activity);

    void inject(AreaBank2Activity areaBank2Activity);

    void inject(AreaBankActivity areaBankActivity);

    void inject(BBankActivity bBankActivity);

    void inject(CBankActivity cBankActivity);

    void inject(MCCActivity mCCActivity);

    void inject(MerCertification1Activity merCertification1Activity);

    void inject(MerCertification2Activity merCertification2Activity);

    void inject(MerCertification3Activity merCertification3Activity);

    /**
     * The overloads differ only by parameter type, so declaring two methods for the same activity
     * class would not compile.
     */
    void inject(MerCertificationActivity merCertificationActivity);

    void inject(MerInfoActivity merInfoActivity);

    void inject(MerSearchActivity merSearchActivity);

    void inject(MyAreaActivity myAreaActivity);

    void inject(MyTestActivity myTestActivity);

    void inject(Personal2Activity personal2Activity);

    void inject(PersonalActivity personalActivity);

    void inject(TerminalDetailActivity terminalDetailActivity);
}
