/*
 * Builds TerminalSubPresenter for Dagger; create() returns a shared static factory, and get() or
 * newTerminalSubPresenter() return a new presenter each time, with nothing cached.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class TerminalSubPresenter_Factory implements Factory<TerminalSubPresenter> {
  private static final TerminalSubPresenter_Factory INSTANCE = new TerminalSubPresenter_Factory();

  @Override
  public TerminalSubPresenter get() {
    return new TerminalSubPresenter();
  }

  public static TerminalSubPresenter_Factory create() {
    return INSTANCE;
  }

  public static TerminalSubPresenter newTerminalSubPresenter() {
    return new TerminalSubPresenter();
  }
}
