/*
 * Writes an EnterUriPresenter, fetched from the provider passed to the constructor, into the
 * mEnterUriPresenter field of each EnterUriFragment it receives.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.EnterUriPresenter;

public final class EnterUriFragment_MembersInjector implements MembersInjector<EnterUriFragment> {
  private Provider<EnterUriPresenter> mEnterUriPresenterProvider;

  public EnterUriFragment_MembersInjector(Provider<EnterUriPresenter> mEnterUriPresenterProvider) {
    this.mEnterUriPresenterProvider = mEnterUriPresenterProvider;
  }

  @Override
  public void injectMembers(EnterUriFragment instance) {
    // Each call does a fresh provider lookup, and the injector itself keeps no presenter.
    injectEnterUriPresenter(instance, mEnterUriPresenterProvider.get());
  }

  public static void injectEnterUriPresenter(EnterUriFragment instance,
      EnterUriPresenter mEnterUriPresenter) {
    instance.mEnterUriPresenter = mEnterUriPresenter;
  }
}
