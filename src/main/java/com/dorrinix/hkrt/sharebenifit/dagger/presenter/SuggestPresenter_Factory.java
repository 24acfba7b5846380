/*
 * Supplies SuggestPresenter objects to Dagger: create() returns one shared factory instance, while
 * get() and newSuggestPresenter() each build a fresh presenter through the no-argument
 * constructor.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class SuggestPresenter_Factory implements Factory<SuggestPresenter> {
  private static final SuggestPresenter_Factory INSTANCE = new SuggestPresenter_Factory();

  @Override
  public SuggestPresenter get() {
    return new SuggestPresenter();
  }

  public static SuggestPresenter_Factory create() {
    return INSTANCE;
  }

  public static SuggestPresenter newSuggestPresenter() {
    return new SuggestPresenter();
  }
}
