/*
 * Declares the fragment-scoped component, which installs FragmentModule and depends on
 * AppComponent. A fragment calls the inject overload for its own class to receive its presenter,
 * and DaggerFragmentComponent implements every overload. To support a new fragment type, declare
 * an overload here; the implementing class must then provide it.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.component;

import com.dorrinix.hkrt.sharebenifit.dagger.module.FragmentModule;
import com.dorrinix.hkrt.sharebenifit.dagger.scope.FragmentScope;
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

import dagger.Component;

/**
 * Because AppComponent is listed as a dependency, a builder must be given an AppComponent instance
 * before the component can be built.
 */
@FragmentScope
@Component(modules = {FragmentModule.class}, dependencies = {AppComponent.class})
public interface FragmentComponent {
    // There is one overload per concrete fragment class. The call site's compile-time argument
    // type decides which overload runs.
    void inject(HomeFragment fragment);

    void inject(TwoFragment fragment);

    void inject(ThreeFragment fragment);

    void inject(FourFragment fragment);

    void inject(PageFragment fragment);

    void inject(Page1Fragment fragment);

    void inject(Page2Fragment fragment);

    void inject(Page3Fragment fragment);

    void inject(OrderPageFragment fragment);

    void inject(MessageFragment fragment);

    void inject(MerInfo1Fragment fragment);

    void inject(MerInfo2Fragment fragment);

    void inject(MerInfoFragment fragment);

    void inject(OldOrderPageFragment fragment);
}
