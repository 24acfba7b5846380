/*
 * Keeps one shared factory object for CBankPresenter, while get and newCBankPresenter both call
 * the constructor directly. Every call therefore yields a separate presenter, each reading
 * DataHelper anew.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class CBankPresenter_Factory implements Factory<CBankPresenter> {
  private static final CBankPresenter_Factory INSTANCE = new CBankPresenter_Factory();

  @Override
  public CBankPresenter get() {
    return new CBankPresenter();
  }

  public static CBankPresenter_Factory create() {
    return INSTANCE;
  }

  public static CBankPresenter newCBankPresenter() {
    return new CBankPresenter();
  }
}
