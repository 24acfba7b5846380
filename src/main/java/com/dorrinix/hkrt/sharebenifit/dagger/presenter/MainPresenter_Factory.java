package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

/**
 * Factory for MainPresenter. It keeps a single shared instance of itself but builds a new
 * presenter on every call.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Holds no state, so one factory instance is enough.
   */
  private static final MainPresenter_Factory INSTANCE = new MainPresenter_Factory();

  @Override
  public MainPresenter get() {
    // A new presenter per call; nothing is shared between them.
    return new MainPresenter();
  }

  public static MainPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Static entry point that skips the factory instance; each call creates a separate presenter.
   */
  public static MainPresenter newMainPresenter() {
    return new MainPresenter();
  }
}
