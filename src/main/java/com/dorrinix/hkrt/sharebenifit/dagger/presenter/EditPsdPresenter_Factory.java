/*
 * Supplies EditPsdPresenter objects. create() returns one shared stateless factory whose get()
 * builds a fresh presenter, and newEditPsdPresenter() builds one directly.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class EditPsdPresenter_Factory implements Factory<EditPsdPresenter> {
  private static final EditPsdPresenter_Factory INSTANCE = new EditPsdPresenter_Factory();

  @Override
  public EditPsdPresenter get() {
    return new EditPsdPresenter();
  }

  public static EditPsdPresenter_Factory create() {
    return INSTANCE;
  }

  public static EditPsdPresenter newEditPsdPresenter() {
    return new EditPsdPresenter();
  }
}
