/*
 * Supplies a ChangeStatusFragment with its ChangeStatusPresenter by reading one provider stored
 * since construction and writing the result straight into the fragment's field.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.ChangeStatusPresenter;

public final class ChangeStatusFragment_MembersInjector implements MembersInjector<ChangeStatusFragment> {
  private Provider<ChangeStatusPresenter> changeStatusPresenterProvider;

  public ChangeStatusFragment_MembersInjector(
      Provider<ChangeStatusPresenter> changeStatusPresenterProvider) {
    this.changeStatusPresenterProvider = changeStatusPresenterProvider;
  }

  @Override
  public void injectMembers(ChangeStatusFragment instance) {
    // Nothing is cached here, so a second call asks the provider again.
    injectChangeStatusPresenter(instance, changeStatusPresenterProvider.get());
  }

  public static void injectChangeStatusPresenter(ChangeStatusFragment instance,
      ChangeStatusPresenter changeStatusPresenter) {
    instance.changeStatusPresenter = changeStatusPresenter;
  }
}
