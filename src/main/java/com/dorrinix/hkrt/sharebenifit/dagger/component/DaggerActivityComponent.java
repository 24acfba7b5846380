/*
 * Connects each screen activity listed here to its presenter. Every public inject overload
 * forwards to a private helper of the same name. The helper gets a presenter from a static factory
 * method and passes the activity and presenter to
 * BaseMvpActivity_MembersInjector.injectBasePresenter, then returns the activity. The component
 * holds no fields, so inject calls can be made in any order and repeated. Instances come only from
 * the nested Builder, whose build() fails until an AppComponent is supplied. Several activities
 * share one presenter factory, so changing such a factory affects every activity paired with it
 * below.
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
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.module.ActivityModule;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.AboutPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.AddAdressPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.AdressListPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.BBankPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.BankAreaPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.BillPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.CBankPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Cer2Presenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ChangBankPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.CityPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DateTerminalPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirDetailPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirMerDetailPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirMerPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirProfitPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.EarningDetailPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.EditInsInfoPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.EditPsdPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ForgetPayPsdPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.H5Presenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.HuaboPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.InsPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.IntegralPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ListPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.LoginPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MSearchPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MainPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MccPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MerInfoPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MesPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MyAreaPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MyBankCardPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MyMessagePresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MyOrderPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.NewInsPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OldOrderPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OrderDetailPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.PayPsdPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.PersonalPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ProfitPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.RealPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.SeleAreaPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.SelectInsPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.StartPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.SuggestPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalGuanPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalQueryDetailPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalSubPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminlDetailPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TixianPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TixianRecordPresenter_Factory;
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

import dagger.internal.Preconditions;

/**
 * Implements ActivityComponent with one inject overload per activity class. Java picks the
 * overload at compile time from the argument's declared type, so callers pass the concrete
 * activity type to reach the right helper.
 */
public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Reachable only through Builder.build(), which has already checked that an AppComponent was
   * set. Nothing is copied from the builder, so each component instance has no state of its own.
   */
  private DaggerActivityComponent(Builder builder) {
  }

  /**
   * Construction starts here, for example
   * DaggerActivityComponent.builder().appComponent(app).build(). If appComponent(...) is left out,
   * build() throws instead of returning a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Forwards to the private helper. The helper returns the same activity it was given, and that
   * value is not needed here.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Same pattern as every override below: the public method only delegates, and the presenter
   * choice lives in the private helper.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(ProfitActivity activity) {
    injectProfitActivity(activity);
  }

  /**
   * TerminalActivity has its own presenter factory, separate from the sub, guan, detail and
   * query-detail terminal screens.
   */
  @Override
  public void inject(TerminalActivity activity) {
    injectTerminalActivity(activity);
  }

  @Override
  public void inject(TerminalSubActivity activity) {
    injectTerminalSubActivity(activity);
  }

  @Override
  public void inject(ListActivity activity) {
    injectListActivity(activity);
  }

  @Override
  public void inject(TerminalGuanActivity activity) {
    injectTerminalGuanActivity(activity);
  }

  @Override
  public void inject(HuaboActivity activity) {
    injectHuaboActivity(activity);
  }

  @Override
  public void inject(NewInsActivity activity) {
    injectNewInsActivity(activity);
  }

  /**
   * The activity class name here is spelled SeletctIns, while its helper uses
   * SelectInsPresenter_Factory. Search for both spellings when tracing this screen.
   */
  @Override
  public void inject(SeletctInsActivity activity) {
    injectSeletctInsActivity(activity);
  }

  /**
   * TixianActivity uses TixianPresenter_Factory. The record and detail screens share a different
   * factory.
   */
  @Override
  public void inject(TixianActivity activity) {
    injectTixianActivity(activity);
  }

  @Override
  public void inject(AdressListActivity activity) {
    injectAdressListActivity(activity);
  }

  @Override
  public void inject(ChangBankActivity activity) {
    injectChangBankActivity(activity);
  }

  @Override
  public void inject(AddAdressActivity activity) {
    injectAddAdressActivity(activity);
  }

  @Override
  public void inject(MyMessageActivity activity) {
    injectMyMessageActivity(activity);
  }

  @Override
  public void inject(DirProfitActivity activity) {
    injectDirProfitActivity(activity);
  }

  @Override
  public void inject(EditPsdActivity activity) {
    injectEditPsdActivity(activity);
  }

  @Override
  public void inject(MyBankCardActivity activity) {
    injectMyBankCardActivity(activity);
  }

  @Override
  public void inject(PayPsdActivity activity) {
    injectPayPsdActivity(activity);
  }

  @Override
  public void inject(TixianRecordActivity activity) {
    injectTixianRecordActivity(activity);
  }

  @Override
  public void inject(ForgetPayPsdActivity activity) {
    injectForgetPayPsdActivity(activity);
  }

  @Override
  public void inject(SeleAreaActivity activity) {
    injectSeleAreaActivity(activity);
  }

  @Override
  public void inject(DirMerActivity activity) {
    injectDirMerActivity(activity);
  }

  @Override
  public void inject(DirMerDetailActivity activity) {
    injectDirMerDetailActivity(activity);
  }

  @Override
  public void inject(EditInsInfoActivity activity) {
    injectEditInsInfoActivity(activity);
  }

  @Override
  public void inject(InsActivity activity) {
    injectInsActivity(activity);
  }

  @Override
  public void inject(DateTerminalActivity activity) {
    injectDateTerminalActivity(activity);
  }

  @Override
  public void inject(EarningDetailActivity activity) {
    injectEarningDetailActivity(activity);
  }

  @Override
  public void inject(DirDetailActivity activity) {
    injectDirDetailActivity(activity);
  }

  @Override
  public void inject(MyOrderActivity activity) {
    injectMyOrderActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  /**
   * PayActivity's helper takes its presenter from MesPresenter_Factory, not from a Pay-named
   * factory.
   */
  @Override
  public void inject(PayActivity activity) {
    injectPayActivity(activity);
  }

  @Override
  public void inject(H5PayDemoActivity activity) {
    injectH5PayDemoActivity(activity);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    injectAboutUsActivity(activity);
  }

  @Override
  public void inject(IntegralActivity activity) {
    injectIntegralActivity(activity);
  }

  @Override
  public void inject(IntegralBillActivity activity) {
    injectIntegralBillActivity(activity);
  }

  /**
   * The three city overloads each have their own helper, but all three helpers use
   * CityPresenter_Factory.
   */
  @Override
  public void inject(CityActivity activity) {
    injectCityActivity(activity);
  }

  @Override
  public void inject(City1Activity activity) {
    injectCity1Activity(activity);
  }

  @Override
  public void inject(City2Activity activity) {
    injectCity2Activity(activity);
  }

  /**
   * The four MerCertification overloads below each delegate separately, but every one of them ends
   * up with a Cer2Presenter_Factory presenter.
   */
  @Override
  public void inject(MerCertificationActivity activity) {
    injectMerCertificationActivity(activity);
  }

  @Override
  public void inject(MerCertification1Activity activity) {
    injectMerCertification1Activity(activity);
  }

  @Override
  public void inject(MerCertification2Activity activity) {
    injectMerCertification2Activity(activity);
  }

  @Override
  public void inject(MerCertification3Activity activity) {
    injectMerCertification3Activity(activity);
  }

  @Override
  public void inject(MCCActivity activity) {
    injectMCCActivity(activity);
  }

  @Override
  public void inject(MyAreaActivity activity) {
    injectMyAreaActivity(activity);
  }

  @Override
  public void inject(Personal2Activity activity) {
    injectPersonal2Activity(activity);
  }

  @Override
  public void inject(CBankActivity activity) {
    injectCBankActivity(activity);
  }

  /**
   * AreaBankActivity, AreaBank1Activity and AreaBank2Activity all get their presenter from
   * BankAreaPresenter_Factory.
   */
  @Override
  public void inject(AreaBankActivity activity) {
    injectAreaBankActivity(activity);
  }

  @Override
  public void inject(BBankActivity activity) {
    injectBBankActivity(activity);
  }

  /**
   * PersonalActivity and Personal2Activity do not share a factory. See their helpers for the
   * crossed-over presenter names.
   */
  @Override
  public void inject(PersonalActivity activity) {
    injectPersonalActivity(activity);
  }

  @Override
  public void inject(TerminalDetailActivity activity) {
    injectTerminalDetailActivity(activity);
  }

  @Override
  public void inject(MerInfoActivity activity) {
    injectMerInfoActivity(activity);
  }

  @Override
  public void inject(TerminalQueryDetailActivity activity) {
    injectTerminalQueryDetailActivity(activity);
  }

  @Override
  public void inject(MerSearchActivity activity) {
    injectMerSearchActivity(activity);
  }

  @Override
  public void inject(AreaBank1Activity activity) {
    injectAreaBank1Activity(activity);
  }

  @Override
  public void inject(AreaBank2Activity activity) {
    injectAreaBank2Activity(activity);
  }

  /**
   * MyTestActivity gets its presenter from the same factory as PayActivity and JIaoYiActivity.
   */
  @Override
  public void inject(MyTestActivity activity) {
    injectMyTestActivity(activity);
  }

  @Override
  public void inject(OldOrderActivity activity) {
    injectOldOrderActivity(activity);
  }

  /**
   * TixianDetailActivity reuses the factory of TixianRecordActivity rather than one of its own.
   */
  @Override
  public void inject(TixianDetailActivity activity) {
    injectTixianDetailActivity(activity);
  }

  @Override
  public void inject(SuggestActivity activity) {
    injectSuggestActivity(activity);
  }

  @Override
  public void inject(StartActivity activity) {
    injectStartActivity(activity);
  }

  @Override
  public void inject(JIaoYiActivity activity) {
    injectJIaoYiActivity(activity);
  }

  /**
   * Gets a presenter from MainPresenter_Factory and hands it, with the activity, to the base-class
   * injector. Every helper below has this same two-step shape and differs only in activity type
   * and factory. The instance is returned unchanged.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, MainPresenter_Factory.newMainPresenter());
    return instance;
  }

  /**
   * LoginActivity is paired one-to-one with LoginPresenter_Factory. No other helper in this
   * component uses that factory.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, LoginPresenter_Factory.newLoginPresenter());
    return instance;
  }

  /**
   * ProfitActivity uses ProfitPresenter_Factory. DirProfitActivity further down has its own
   * factory.
   */
  private ProfitActivity injectProfitActivity(ProfitActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, ProfitPresenter_Factory.newProfitPresenter());
    return instance;
  }

  /**
   * TerminalPresenter_Factory is used only for this activity. The other terminal screens each have
   * their own factory.
   */
  private TerminalActivity injectTerminalActivity(TerminalActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, TerminalPresenter_Factory.newTerminalPresenter());
    return instance;
  }

  /**
   * One-to-one pairing with TerminalSubPresenter_Factory.
   */
  private TerminalSubActivity injectTerminalSubActivity(TerminalSubActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, TerminalSubPresenter_Factory.newTerminalSubPresenter());
    return instance;
  }

  /**
   * ListActivity takes its presenter from ListPresenter_Factory.
   */
  private ListActivity injectListActivity(ListActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, ListPresenter_Factory.newListPresenter());
    return instance;
  }

  /**
   * TerminalGuanActivity takes its presenter from TerminalGuanPresenter_Factory.
   */
  private TerminalGuanActivity injectTerminalGuanActivity(TerminalGuanActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, TerminalGuanPresenter_Factory.newTerminalGuanPresenter());
    return instance;
  }

  /**
   * HuaboActivity takes its presenter from HuaboPresenter_Factory.
   */
  private HuaboActivity injectHuaboActivity(HuaboActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, HuaboPresenter_Factory.newHuaboPresenter());
    return instance;
  }

  /**
   * NewInsActivity has its own factory, distinct from the ones used by InsActivity and
   * EditInsInfoActivity.
   */
  private NewInsActivity injectNewInsActivity(NewInsActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, NewInsPresenter_Factory.newNewInsPresenter());
    return instance;
  }

  /**
   * The activity and factory names differ in spelling (SeletctIns and SelectIns). The pairing is
   * still one-to-one.
   */
  private SeletctInsActivity injectSeletctInsActivity(SeletctInsActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, SelectInsPresenter_Factory.newSelectInsPresenter());
    return instance;
  }

  /**
   * TixianActivity gets the TixianPresenter_Factory presenter. Its record and detail screens use
   * TixianRecordPresenter_Factory instead.
   */
  private TixianActivity injectTixianActivity(TixianActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, TixianPresenter_Factory.newTixianPresenter());
    return instance;
  }

  /**
   * AdressListActivity takes its presenter from AdressListPresenter_Factory.
   */
  private AdressListActivity injectAdressListActivity(AdressListActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, AdressListPresenter_Factory.newAdressListPresenter());
    return instance;
  }

  /**
   * ChangBankActivity takes its presenter from ChangBankPresenter_Factory.
   */
  private ChangBankActivity injectChangBankActivity(ChangBankActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, ChangBankPresenter_Factory.newChangBankPresenter());
    return instance;
  }

  /**
   * AddAdressActivity has its own factory, separate from the list screen's.
   */
  private AddAdressActivity injectAddAdressActivity(AddAdressActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, AddAdressPresenter_Factory.newAddAdressPresenter());
    return instance;
  }

  /**
   * MyMessageActivity uses MyMessagePresenter_Factory. PayActivity, MyTestActivity and
   * JIaoYiActivity use the similarly named MesPresenter_Factory instead.
   */
  private MyMessageActivity injectMyMessageActivity(MyMessageActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, MyMessagePresenter_Factory.newMyMessagePresenter());
    return instance;
  }

  /**
   * DirProfitActivity takes its presenter from DirProfitPresenter_Factory.
   */
  private DirProfitActivity injectDirProfitActivity(DirProfitActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, DirProfitPresenter_Factory.newDirProfitPresenter());
    return instance;
  }

  /**
   * EditPsdActivity takes its presenter from EditPsdPresenter_Factory.
   */
  private EditPsdActivity injectEditPsdActivity(EditPsdActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, EditPsdPresenter_Factory.newEditPsdPresenter());
    return instance;
  }

  /**
   * MyBankCardActivity takes its presenter from MyBankCardPresenter_Factory.
   */
  private MyBankCardActivity injectMyBankCardActivity(MyBankCardActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, MyBankCardPresenter_Factory.newMyBankCardPresenter());
    return instance;
  }

  /**
   * PayPsdActivity and ForgetPayPsdActivity use two different factories.
   */
  private PayPsdActivity injectPayPsdActivity(PayPsdActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, PayPsdPresenter_Factory.newPayPsdPresenter());
    return instance;
  }

  /**
   * TixianRecordPresenter_Factory is also used by the TixianDetailActivity helper. A change to
   * that presenter affects both screens.
   */
  private TixianRecordActivity injectTixianRecordActivity(TixianRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, TixianRecordPresenter_Factory.newTixianRecordPresenter());
    return instance;
  }

  /**
   * ForgetPayPsdActivity takes its presenter from ForgetPayPsdPresenter_Factory.
   */
  private ForgetPayPsdActivity injectForgetPayPsdActivity(ForgetPayPsdActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, ForgetPayPsdPresenter_Factory.newForgetPayPsdPresenter());
    return instance;
  }

  /**
   * SeleAreaActivity uses SeleAreaPresenter_Factory, which is separate from the MyArea and
   * BankArea factories.
   */
  private SeleAreaActivity injectSeleAreaActivity(SeleAreaActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, SeleAreaPresenter_Factory.newSeleAreaPresenter());
    return instance;
  }

  /**
   * DirMerActivity and DirMerDetailActivity each have their own factory.
   */
  private DirMerActivity injectDirMerActivity(DirMerActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, DirMerPresenter_Factory.newDirMerPresenter());
    return instance;
  }

  /**
   * DirMerDetailActivity takes its presenter from DirMerDetailPresenter_Factory.
   */
  private DirMerDetailActivity injectDirMerDetailActivity(DirMerDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, DirMerDetailPresenter_Factory.newDirMerDetailPresenter());
    return instance;
  }

  /**
   * EditInsInfoActivity takes its presenter from EditInsInfoPresenter_Factory.
   */
  private EditInsInfoActivity injectEditInsInfoActivity(EditInsInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, EditInsInfoPresenter_Factory.newEditInsInfoPresenter());
    return instance;
  }

  /**
   * InsActivity takes its presenter from InsPresenter_Factory.
   */
  private InsActivity injectInsActivity(InsActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, InsPresenter_Factory.newInsPresenter());
    return instance;
  }

  /**
   * DateTerminalActivity takes its presenter from DateTerminalPresenter_Factory.
   */
  private DateTerminalActivity injectDateTerminalActivity(DateTerminalActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, DateTerminalPresenter_Factory.newDateTerminalPresenter());
    return instance;
  }

  /**
   * EarningDetailActivity takes its presenter from EarningDetailPresenter_Factory.
   */
  private EarningDetailActivity injectEarningDetailActivity(EarningDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, EarningDetailPresenter_Factory.newEarningDetailPresenter());
    return instance;
  }

  /**
   * DirDetailActivity takes its presenter from DirDetailPresenter_Factory.
   */
  private DirDetailActivity injectDirDetailActivity(DirDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, DirDetailPresenter_Factory.newDirDetailPresenter());
    return instance;
  }

  /**
   * MyOrderActivity and OldOrderActivity have separate factories.
   */
  private MyOrderActivity injectMyOrderActivity(MyOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, MyOrderPresenter_Factory.newMyOrderPresenter());
    return instance;
  }

  /**
   * OrderDetailActivity takes its presenter from OrderDetailPresenter_Factory.
   */
  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, OrderDetailPresenter_Factory.newOrderDetailPresenter());
    return instance;
  }

  /**
   * Uses MesPresenter_Factory, the same factory as the MyTestActivity and JIaoYiActivity helpers.
   * All three screens receive that presenter type.
   */
  private PayActivity injectPayActivity(PayActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, MesPresenter_Factory.newMesPresenter());
    return instance;
  }

  /**
   * H5PayDemoActivity is paired with H5Presenter_Factory.
   */
  private H5PayDemoActivity injectH5PayDemoActivity(H5PayDemoActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, H5Presenter_Factory.newH5Presenter());
    return instance;
  }

  /**
   * AboutUsActivity is paired with AboutPresenter_Factory.
   */
  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, AboutPresenter_Factory.newAboutPresenter());
    return instance;
  }

  /**
   * IntegralActivity takes its presenter from IntegralPresenter_Factory.
   */
  private IntegralActivity injectIntegralActivity(IntegralActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, IntegralPresenter_Factory.newIntegralPresenter());
    return instance;
  }

  /**
   * IntegralBillActivity takes its presenter from BillPresenter_Factory, not from the Integral one
   * used just above.
   */
  private IntegralBillActivity injectIntegralBillActivity(IntegralBillActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, BillPresenter_Factory.newBillPresenter());
    return instance;
  }

  /**
   * First of three city helpers that all call CityPresenter_Factory.newCityPresenter(). Each call
   * supplies the presenter for that one activity instance.
   */
  private CityActivity injectCityActivity(CityActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, CityPresenter_Factory.newCityPresenter());
    return instance;
  }

  /**
   * Same factory as CityActivity.
   */
  private City1Activity injectCity1Activity(City1Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, CityPresenter_Factory.newCityPresenter());
    return instance;
  }

  /**
   * Same factory as CityActivity and City1Activity.
   */
  private City2Activity injectCity2Activity(City2Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, CityPresenter_Factory.newCityPresenter());
    return instance;
  }

  /**
   * First of four helpers that all use Cer2Presenter_Factory, for MerCertificationActivity and its
   * numbered variants 1 to 3.
   */
  private MerCertificationActivity injectMerCertificationActivity(MerCertificationActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, Cer2Presenter_Factory.newCer2Presenter());
    return instance;
  }

  /**
   * Shares Cer2Presenter_Factory with the other certification screens.
   */
  private MerCertification1Activity injectMerCertification1Activity(MerCertification1Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, Cer2Presenter_Factory.newCer2Presenter());
    return instance;
  }

  /**
   * Shares Cer2Presenter_Factory with the other certification screens.
   */
  private MerCertification2Activity injectMerCertification2Activity(MerCertification2Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, Cer2Presenter_Factory.newCer2Presenter());
    return instance;
  }

  /**
   * Last of the four Cer2Presenter_Factory users.
   */
  private MerCertification3Activity injectMerCertification3Activity(MerCertification3Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, Cer2Presenter_Factory.newCer2Presenter());
    return instance;
  }

  /**
   * MCCActivity takes its presenter from MccPresenter_Factory.
   */
  private MCCActivity injectMCCActivity(MCCActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, MccPresenter_Factory.newMccPresenter());
    return instance;
  }

  /**
   * MyAreaActivity takes its presenter from MyAreaPresenter_Factory.
   */
  private MyAreaActivity injectMyAreaActivity(MyAreaActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, MyAreaPresenter_Factory.newMyAreaPresenter());
    return instance;
  }

  /**
   * Personal2Activity gets PersonalPresenter_Factory, while PersonalActivity further down gets
   * RealPresenter_Factory.
   */
  private Personal2Activity injectPersonal2Activity(Personal2Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, PersonalPresenter_Factory.newPersonalPresenter());
    return instance;
  }

  /**
   * CBankActivity and BBankActivity use separate factories.
   */
  private CBankActivity injectCBankActivity(CBankActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, CBankPresenter_Factory.newCBankPresenter());
    return instance;
  }

  /**
   * First of three helpers (AreaBank, AreaBank1, AreaBank2) that all call
   * BankAreaPresenter_Factory.
   */
  private AreaBankActivity injectAreaBankActivity(AreaBankActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, BankAreaPresenter_Factory.newBankAreaPresenter());
    return instance;
  }

  /**
   * BBankActivity takes its presenter from BBankPresenter_Factory.
   */
  private BBankActivity injectBBankActivity(BBankActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, BBankPresenter_Factory.newBBankPresenter());
    return instance;
  }

  /**
   * PersonalActivity is paired with RealPresenter_Factory, not PersonalPresenter_Factory.
   */
  private PersonalActivity injectPersonalActivity(PersonalActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, RealPresenter_Factory.newRealPresenter());
    return instance;
  }

  /**
   * TerminalDetailActivity uses TerminlDetailPresenter_Factory. That factory name is spelled
   * differently from the activity name.
   */
  private TerminalDetailActivity injectTerminalDetailActivity(TerminalDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, TerminlDetailPresenter_Factory.newTerminlDetailPresenter());
    return instance;
  }

  /**
   * MerInfoActivity takes its presenter from MerInfoPresenter_Factory.
   */
  private MerInfoActivity injectMerInfoActivity(MerInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, MerInfoPresenter_Factory.newMerInfoPresenter());
    return instance;
  }

  /**
   * TerminalQueryDetailActivity has its own factory, separate from TerminalDetailActivity's.
   */
  private TerminalQueryDetailActivity injectTerminalQueryDetailActivity(TerminalQueryDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, TerminalQueryDetailPresenter_Factory.newTerminalQueryDetailPresenter());
    return instance;
  }

  /**
   * MerSearchActivity is paired with MSearchPresenter_Factory.
   */
  private MerSearchActivity injectMerSearchActivity(MerSearchActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, MSearchPresenter_Factory.newMSearchPresenter());
    return instance;
  }

  /**
   * Shares BankAreaPresenter_Factory with AreaBankActivity and AreaBank2Activity.
   */
  private AreaBank1Activity injectAreaBank1Activity(AreaBank1Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, BankAreaPresenter_Factory.newBankAreaPresenter());
    return instance;
  }

  /**
   * Last of the three BankAreaPresenter_Factory users.
   */
  private AreaBank2Activity injectAreaBank2Activity(AreaBank2Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, BankAreaPresenter_Factory.newBankAreaPresenter());
    return instance;
  }

  /**
   * MyTestActivity takes its presenter from MesPresenter_Factory, like PayActivity and
   * JIaoYiActivity.
   */
  private MyTestActivity injectMyTestActivity(MyTestActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, MesPresenter_Factory.newMesPresenter());
    return instance;
  }

  /**
   * OldOrderActivity takes its presenter from OldOrderPresenter_Factory.
   */
  private OldOrderActivity injectOldOrderActivity(OldOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, OldOrderPresenter_Factory.newOldOrderPresenter());
    return instance;
  }

  /**
   * TixianDetailActivity has no factory of its own and reuses TixianRecordPresenter_Factory.
   */
  private TixianDetailActivity injectTixianDetailActivity(TixianDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, TixianRecordPresenter_Factory.newTixianRecordPresenter());
    return instance;
  }

  /**
   * SuggestActivity takes its presenter from SuggestPresenter_Factory.
   */
  private SuggestActivity injectSuggestActivity(SuggestActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, SuggestPresenter_Factory.newSuggestPresenter());
    return instance;
  }

  /**
   * StartActivity takes its presenter from StartPresenter_Factory.
   */
  private StartActivity injectStartActivity(StartActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, StartPresenter_Factory.newStartPresenter());
    return instance;
  }

  /**
   * Third user of MesPresenter_Factory, after PayActivity and MyTestActivity.
   */
  private JIaoYiActivity injectJIaoYiActivity(JIaoYiActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, MesPresenter_Factory.newMesPresenter());
    return instance;
  }

  /**
   * Collects dependencies before build(). Each setter returns this so calls can be chained.
   * build() does not reset anything, so one builder can produce several components.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called, and build() tests it.
     */
    private AppComponent appComponent;

    /**
     * Private so the only way to get a builder is DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * The one required input is the AppComponent. Once it is set, every call returns a new
     * component.
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        // The message is the AppComponent interface's canonical name followed by " must be set".
        // The exception type is IllegalStateException, because this is a missing setter call
        // rather than a bad argument.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is no longer required.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Still rejects null with a NullPointerException from Dagger's Preconditions.checkNotNull.
      // The argument itself is not stored anywhere.
      Preconditions.checkNotNull(activityModule);
      // Returns the same builder so this call can sit anywhere in a chain.
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once with NullPointerException and never reaches the field.
      // So build() fails only when this setter was never called, and calling it twice keeps the
      // last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      // Returns the same builder so build() can follow in the chain.
      return this;
    }
  }
}
