/*
 * Supplies TerminlDetailPresenter to Dagger: one static factory comes from create(), and get() or
 * newTerminlDetailPresenter() construct a new presenter on every call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class TerminlDetailPresenter_Factory implements Factory<TerminlDetailPresenter> {
  private static final TerminlDetailPresenter_Factory INSTANCE = new TerminlDetailPresenter_Factory();

  @Override
  public TerminlDetailPresenter get() {
    return new TerminlDetailPresenter();
  }

  public static TerminlDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static TerminlDetailPresenter newTerminlDetailPresenter() {
    return new TerminlDetailPresenter();
  }
}
