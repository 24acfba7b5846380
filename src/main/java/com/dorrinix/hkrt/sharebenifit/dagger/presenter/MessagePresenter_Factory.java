/*
 * Dagger factory for MessagePresenter. create() returns one shared stateless instance, while get()
 * and newMessagePresenter() construct a new presenter on each call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private static final MessagePresenter_Factory INSTANCE = new MessagePresenter_Factory();

  @Override
  public MessagePresenter get() {
    return new MessagePresenter();
  }

  public static MessagePresenter_Factory create() {
    return INSTANCE;
  }

  public static MessagePresenter newMessagePresenter() {
    return new MessagePresenter();
  }
}
