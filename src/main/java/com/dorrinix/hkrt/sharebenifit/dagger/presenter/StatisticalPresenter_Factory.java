/*
 * Dagger provider for StatisticalPresenter: create() hands out the single static factory, and each
 * get() or newStatisticalPresenter() call returns a new presenter instance.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class StatisticalPresenter_Factory implements Factory<StatisticalPresenter> {
  private static final StatisticalPresenter_Factory INSTANCE = new StatisticalPresenter_Factory();

  @Override
  public StatisticalPresenter get() {
    return new StatisticalPresenter();
  }

  public static StatisticalPresenter_Factory create() {
    return INSTANCE;
  }

  public static StatisticalPresenter newStatisticalPresenter() {
    return new StatisticalPresenter();
  }
}
