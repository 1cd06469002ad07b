/*
 * Injects an adapter and a presenter into a ChangeStatusShowFragment, reading two providers stored
 * since construction. The adapter goes in before the presenter. Each value goes through a static
 * helper that writes one package-visible field.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.ChangeStatusShowPresenter;
import me.velnodor.android.app.ui.adapter.ChangeStatusAdapter;

public final class ChangeStatusShowFragment_MembersInjector implements MembersInjector<ChangeStatusShowFragment> {
  private Provider<ChangeStatusAdapter> changeStatusAdapterProvider;

  private Provider<ChangeStatusShowPresenter> changeStatusPresenterProvider;

  public ChangeStatusShowFragment_MembersInjector(
      Provider<ChangeStatusAdapter> changeStatusAdapterProvider,
      Provider<ChangeStatusShowPresenter> changeStatusPresenterProvider) {
    this.changeStatusAdapterProvider = changeStatusAdapterProvider;
    this.changeStatusPresenterProvider = changeStatusPresenterProvider;
  }

  @Override
  public void injectMembers(ChangeStatusShowFragment instance) {
    // If the presenter provider throws after this line, the adapter has already been stored.
    injectChangeStatusAdapter(instance, changeStatusAdapterProvider.get());
    injectChangeStatusShowPresenter(instance, changeStatusPresenterProvider.get());
  }

  public static void injectChangeStatusAdapter(ChangeStatusShowFragment instance,
      ChangeStatusAdapter changeStatusAdapter) {
    instance.changeStatusAdapter = changeStatusAdapter;
  }

  /**
   * Despite the helper's name, the value goes into the field called changeStatusPresenter, which
   * must be able to hold a ChangeStatusShowPresenter.
   */
  public static void injectChangeStatusShowPresenter(ChangeStatusShowFragment instance,
      ChangeStatusShowPresenter changeStatusPresenter) {
    instance.changeStatusPresenter = changeStatusPresenter;
  }
}
