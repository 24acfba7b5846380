/*
 * Dagger factory for MesPresenter. create() returns one shared stateless instance, and get() and
 * newMesPresenter() each build a fresh presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class MesPresenter_Factory implements Factory<MesPresenter> {
  private static final MesPresenter_Factory INSTANCE = new MesPresenter_Factory();

  @Override
  public MesPresenter get() {
    return new MesPresenter();
  }

  public static MesPresenter_Factory create() {
    return INSTANCE;
  }

  public static MesPresenter newMesPresenter() {
    return new MesPresenter();
  }
}
