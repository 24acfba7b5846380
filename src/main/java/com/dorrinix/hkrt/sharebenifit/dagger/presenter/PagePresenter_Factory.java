/*
 * Supplies PagePresenter to Dagger. Each get or newPagePresenter call builds a new presenter, and
 * create returns the one shared factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class PagePresenter_Factory implements Factory<PagePresenter> {
  @Override
  public PagePresenter get() {
    return new PagePresenter();
  }

  public static PagePresenter_Factory create() {
    // The holder idiom builds that factory only when create first runs, relying on JVM class
    // initialization for thread safety.
    return InstanceHolder.INSTANCE;
  }

  public static PagePresenter newPagePresenter() {
    return new PagePresenter();
  }

  private static final class InstanceHolder {
    static final PagePresenter_Factory INSTANCE = new PagePresenter_Factory();
  }
}
