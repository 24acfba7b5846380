/*
 * Provides TerminalGuanPresenter objects to Dagger through one static factory instance returned by
 * create(); get() and newTerminalGuanPresenter() each construct a new presenter, since the
 * constructor takes no dependencies.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class TerminalGuanPresenter_Factory implements Factory<TerminalGuanPresenter> {
  private static final TerminalGuanPresenter_Factory INSTANCE = new TerminalGuanPresenter_Factory();

  @Override
  public TerminalGuanPresenter get() {
    return new TerminalGuanPresenter();
  }

  public static TerminalGuanPresenter_Factory create() {
    return INSTANCE;
  }

  public static TerminalGuanPresenter newTerminalGuanPresenter() {
    return new TerminalGuanPresenter();
  }
}
