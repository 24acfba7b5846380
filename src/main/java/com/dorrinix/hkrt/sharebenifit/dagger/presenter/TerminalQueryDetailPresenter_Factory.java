/*
 * Dagger factory for TerminalQueryDetailPresenter: create() returns one static instance, and both
 * get() and newTerminalQueryDetailPresenter() call the no-argument constructor, so every call
 * yields a distinct presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class TerminalQueryDetailPresenter_Factory implements Factory<TerminalQueryDetailPresenter> {
  private static final TerminalQueryDetailPresenter_Factory INSTANCE = new TerminalQueryDetailPresenter_Factory();

  @Override
  public TerminalQueryDetailPresenter get() {
    return new TerminalQueryDetailPresenter();
  }

  public static TerminalQueryDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static TerminalQueryDetailPresenter newTerminalQueryDetailPresenter() {
    return new TerminalQueryDetailPresenter();
  }
}
