/*
 * Writes a MustMatchPresenter, taken from one provider, into the mMustMatchPresenter field of a
 * MustMatchFragment.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.MustMatchPresenter;

public final class MustMatchFragment_MembersInjector implements MembersInjector<MustMatchFragment> {
  private Provider<MustMatchPresenter> mMustMatchPresenterProvider;

  public MustMatchFragment_MembersInjector(
      Provider<MustMatchPresenter> mMustMatchPresenterProvider) {
    this.mMustMatchPresenterProvider = mMustMatchPresenterProvider;
  }

  /**
   * Passes the provider through unchanged. A null provider would surface only when injectMembers
   * calls get() on it.
   */
  public static MembersInjector<MustMatchFragment> create(
      Provider<MustMatchPresenter> mMustMatchPresenterProvider) {
    return new MustMatchFragment_MembersInjector(mMustMatchPresenterProvider);
  }

  @Override
  public void injectMembers(MustMatchFragment instance) {
    // Resolves the presenter at injection time, once per call.
    injectMustMatchPresenter(instance, mMustMatchPresenterProvider.get());
  }

  public static void injectMustMatchPresenter(MustMatchFragment instance,
      MustMatchPresenter mMustMatchPresenter) {
    instance.mMustMatchPresenter = mMustMatchPresenter;
  }
}
