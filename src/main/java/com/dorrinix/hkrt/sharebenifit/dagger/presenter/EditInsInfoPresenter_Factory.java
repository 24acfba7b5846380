/*
 * Provides EditInsInfoPresenter objects. create() hands back one shared stateless factory whose
 * get() builds a new presenter on every call, and newEditInsInfoPresenter() builds one directly.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class EditInsInfoPresenter_Factory implements Factory<EditInsInfoPresenter> {
  private static final EditInsInfoPresenter_Factory INSTANCE = new EditInsInfoPresenter_Factory();

  @Override
  public EditInsInfoPresenter get() {
    return new EditInsInfoPresenter();
  }

  public static EditInsInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static EditInsInfoPresenter newEditInsInfoPresenter() {
    return new EditInsInfoPresenter();
  }
}
