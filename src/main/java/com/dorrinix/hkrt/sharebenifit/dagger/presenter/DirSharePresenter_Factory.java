/*
 * Supplies DirSharePresenter objects. create() returns one shared stateless factory whose get()
 * builds a fresh presenter on each call, and newDirSharePresenter() builds one directly without
 * the factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class DirSharePresenter_Factory implements Factory<DirSharePresenter> {
  private static final DirSharePresenter_Factory INSTANCE = new DirSharePresenter_Factory();

  @Override
  public DirSharePresenter get() {
    return new DirSharePresenter();
  }

  public static DirSharePresenter_Factory create() {
    return INSTANCE;
  }

  public static DirSharePresenter newDirSharePresenter() {
    return new DirSharePresenter();
  }
}
