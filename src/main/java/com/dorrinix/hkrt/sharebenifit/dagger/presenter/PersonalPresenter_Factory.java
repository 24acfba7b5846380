/*
 * Provides PersonalPresenter to Dagger. get and newPersonalPresenter each return a new presenter,
 * while create always hands back one shared factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  @Override
  public PersonalPresenter get() {
    return new PersonalPresenter();
  }

  public static PersonalPresenter_Factory create() {
    // The holder class creates that factory on first access, so it is built lazily and
    // thread-safely through JVM class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static PersonalPresenter newPersonalPresenter() {
    return new PersonalPresenter();
  }

  private static final class InstanceHolder {
    static final PersonalPresenter_Factory INSTANCE = new PersonalPresenter_Factory();
  }
}
