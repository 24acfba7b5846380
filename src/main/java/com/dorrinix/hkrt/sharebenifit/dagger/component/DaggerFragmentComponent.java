/*
 * Implements FragmentComponent by connecting fourteen fragment types to presenters. Each public
 * inject overload forwards to a private injectXxx helper. The helper gets a presenter from that
 * presenter type's factory and passes it, together with the fragment, to
 * BaseMvpFragment_MembersInjector.injectBasePresenter. A component can only be created through the
 * nested Builder, and its build() refuses to run until an AppComponent has been supplied. The
 * component has no fields, so injections share no state and may happen in any order. Injecting the
 * same fragment twice simply repeats the presenter hand-off.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.component;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.module.FragmentModule;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.FourPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.HomePresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.InfoFragmentPresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MessagePresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OldOrderPagePresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OrderPagePresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Page1Presenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Page2Presenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Page3Presenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.PagePresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ThreePresenter_Factory;
import com.dorrinix.hkrt.sharebenifit.fragment.FourFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.HomeFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.MerInfo1Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.MerInfo2Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.MerInfoFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.MessageFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.OldOrderPageFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.OrderPageFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.Page1Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.Page2Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.Page3Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.PageFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.ThreeFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.TwoFragment;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Private, so the only way to get an instance is Builder.build(). None of the builder's contents
   * are read here.
   */
  private DaggerFragmentComponent(Builder builder) {
  }

  /**
   * Starting point for creating the component. Call appComponent(...) on the returned builder
   * before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each inject overload below delegates to its private helper and ignores the fragment it
   * returns. Java chooses the overload from the argument's compile-time type. A fragment held in a
   * variable of a declared supertype therefore takes the path for that declared type.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(TwoFragment twoFragment) {
    injectTwoFragment(twoFragment);
  }

  @Override
  public void inject(ThreeFragment threeFragment) {
    injectThreeFragment(threeFragment);
  }

  @Override
  public void inject(FourFragment fourFragment) {
    injectFourFragment(fourFragment);
  }

  @Override
  public void inject(PageFragment pageFragment) {
    injectPageFragment(pageFragment);
  }

  @Override
  public void inject(Page1Fragment page1Fragment) {
    injectPage1Fragment(page1Fragment);
  }

  @Override
  public void inject(Page2Fragment page2Fragment) {
    injectPage2Fragment(page2Fragment);
  }

  @Override
  public void inject(Page3Fragment page3Fragment) {
    injectPage3Fragment(page3Fragment);
  }

  @Override
  public void inject(OrderPageFragment orderPageFragment) {
    injectOrderPageFragment(orderPageFragment);
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    injectMessageFragment(messageFragment);
  }

  @Override
  public void inject(MerInfo1Fragment merInfo1Fragment) {
    injectMerInfo1Fragment(merInfo1Fragment);
  }

  @Override
  public void inject(MerInfo2Fragment merInfo2Fragment) {
    injectMerInfo2Fragment(merInfo2Fragment);
  }

  @Override
  public void inject(MerInfoFragment merInfoFragment) {
    injectMerInfoFragment(merInfoFragment);
  }

  @Override
  public void inject(OldOrderPageFragment oldOrderPageFragment) {
    injectOldOrderPageFragment(oldOrderPageFragment);
  }

  /**
   * Every helper has the same shape: ask the matching factory for a presenter, give it to the
   * base-fragment injector, and return the same fragment instance it was given.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, HomePresenter_Factory.newHomePresenter());
    return instance;
  }

  private TwoFragment injectTwoFragment(TwoFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, ThreePresenter_Factory.newThreePresenter());
    return instance;
  }

  private ThreeFragment injectThreeFragment(ThreeFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, ThreePresenter_Factory.newThreePresenter());
    return instance;
  }

  private FourFragment injectFourFragment(FourFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, FourPresenter_Factory.newFourPresenter());
    return instance;
  }

  private PageFragment injectPageFragment(PageFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, PagePresenter_Factory.newPagePresenter());
    return instance;
  }

  private Page1Fragment injectPage1Fragment(Page1Fragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, Page1Presenter_Factory.newPage1Presenter());
    return instance;
  }

  private Page2Fragment injectPage2Fragment(Page2Fragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, Page2Presenter_Factory.newPage2Presenter());
    return instance;
  }

  private Page3Fragment injectPage3Fragment(Page3Fragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, Page3Presenter_Factory.newPage3Presenter());
    return instance;
  }

  private OrderPageFragment injectOrderPageFragment(OrderPageFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, OrderPagePresenter_Factory.newOrderPagePresenter());
    return instance;
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, MessagePresenter_Factory.newMessagePresenter());
    return instance;
  }

  /**
   * MerInfo1Fragment, MerInfo2Fragment and MerInfoFragment all get their presenter from
   * InfoFragmentPresenter_Factory. The factory is called once per injection.
   */
  private MerInfo1Fragment injectMerInfo1Fragment(MerInfo1Fragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, InfoFragmentPresenter_Factory.newInfoFragmentPresenter());
    return instance;
  }

  private MerInfo2Fragment injectMerInfo2Fragment(MerInfo2Fragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, InfoFragmentPresenter_Factory.newInfoFragmentPresenter());
    return instance;
  }

  private MerInfoFragment injectMerInfoFragment(MerInfoFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, InfoFragmentPresenter_Factory.newInfoFragmentPresenter());
    return instance;
  }

  private OldOrderPageFragment injectOldOrderPageFragment(OldOrderPageFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, OldOrderPagePresenter_Factory.newOldOrderPagePresenter());
    return instance;
  }

  /**
   * Collects dependencies before the component is built. Its constructor is private, so builders
   * come only from DaggerFragmentComponent.builder().
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) succeeds, and build() checks this field before creating
     * anything.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public FragmentComponent build() {
      // Fails fast if the dependency was never set, throwing IllegalStateException with
      // AppComponent's canonical class name in the message. No component is produced in that case.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only when appComponent is non-null.
      return new DaggerFragmentComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException when the module is null. Otherwise
     * the method returns this same builder.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Null is rejected with a NullPointerException from Preconditions.checkNotNull. After a
     * successful call, build() passes its check. Calling this twice keeps the last value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
