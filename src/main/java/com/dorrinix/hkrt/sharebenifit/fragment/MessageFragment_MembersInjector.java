/*
 * Dagger members injector for MessageFragment. Each injectMembers call takes a MessagePresenter
 * from the provider and assigns it as basePresenter via BaseMvpFragment_MembersInjector, so it
 * must run before init uses basePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> basePresenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> basePresenterProvider) {
    return new MessageFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
