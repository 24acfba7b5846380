/*
 * Hands TerminalPresenter to Dagger: create() always returns the same factory, while get() and
 * newTerminalPresenter() build a separate presenter on each call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class TerminalPresenter_Factory implements Factory<TerminalPresenter> {
  private static final TerminalPresenter_Factory INSTANCE = new TerminalPresenter_Factory();

  @Override
  public TerminalPresenter get() {
    return new TerminalPresenter();
  }

  public static TerminalPresenter_Factory create() {
    return INSTANCE;
  }

  public static TerminalPresenter newTerminalPresenter() {
    return new TerminalPresenter();
  }
}
