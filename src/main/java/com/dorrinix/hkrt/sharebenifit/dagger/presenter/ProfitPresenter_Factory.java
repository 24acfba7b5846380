/*
 * Dagger provider for ProfitPresenter, which has no dependencies: create() returns one shared,
 * stateless factory, while get() and newProfitPresenter() each build a new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class ProfitPresenter_Factory implements Factory<ProfitPresenter> {
  private static final ProfitPresenter_Factory INSTANCE = new ProfitPresenter_Factory();

  @Override
  public ProfitPresenter get() {
    return new ProfitPresenter();
  }

  public static ProfitPresenter_Factory create() {
    return INSTANCE;
  }

  public static ProfitPresenter newProfitPresenter() {
    return new ProfitPresenter();
  }
}
