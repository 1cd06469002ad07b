/*
 * Sets a SelectionFragment's SelectionPresenter and SelectionScreenAdapter from two providers
 * stored since construction, presenter before adapter.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.SelectionPresenter;
import me.velnodor.android.app.ui.adapter.SelectionScreenAdapter;

public final class SelectionFragment_MembersInjector implements MembersInjector<SelectionFragment> {
  private Provider<SelectionPresenter> selectionPresenterProvider;

  private Provider<SelectionScreenAdapter> selectionScreenAdapterProvider;

  public SelectionFragment_MembersInjector(Provider<SelectionPresenter> selectionPresenterProvider,
      Provider<SelectionScreenAdapter> selectionScreenAdapterProvider) {
    this.selectionPresenterProvider = selectionPresenterProvider;
    this.selectionScreenAdapterProvider = selectionScreenAdapterProvider;
  }

  @Override
  public void injectMembers(SelectionFragment instance) {
    injectSelectionPresenter(instance, selectionPresenterProvider.get());
    // If this provider throws, selectionPresenter has already been replaced and
    // selectionScreenAdapter has not.
    injectSelectionScreenAdapter(instance, selectionScreenAdapterProvider.get());
  }

  public static void injectSelectionPresenter(SelectionFragment instance,
      SelectionPresenter selectionPresenter) {
    instance.selectionPresenter = selectionPresenter;
  }

  /**
   * Public and static, so a caller holding a ready adapter can set the field without a provider.
   * The value is stored as passed.
   */
  public static void injectSelectionScreenAdapter(SelectionFragment instance,
      SelectionScreenAdapter selectionScreenAdapter) {
    instance.selectionScreenAdapter = selectionScreenAdapter;
  }
}
