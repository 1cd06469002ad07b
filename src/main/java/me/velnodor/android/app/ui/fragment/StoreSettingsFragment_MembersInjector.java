/*
 * Fills a StoreSettingsFragment with a StoreAdapter and a StoreSettingsPresenter taken from two
 * providers stored since construction, adapter first.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.StoreSettingsPresenter;
import me.velnodor.android.app.ui.adapter.StoreAdapter;

public final class StoreSettingsFragment_MembersInjector implements MembersInjector<StoreSettingsFragment> {
  private Provider<StoreAdapter> storeAdapterProvider;

  private Provider<StoreSettingsPresenter> storeSettingsPresenterProvider;

  public StoreSettingsFragment_MembersInjector(
      Provider<StoreAdapter> storeAdapterProvider,
      Provider<StoreSettingsPresenter> storeSettingsPresenterProvider) {
    this.storeAdapterProvider = storeAdapterProvider;
    this.storeSettingsPresenterProvider = storeSettingsPresenterProvider;
  }

  @Override
  public void injectMembers(StoreSettingsFragment instance) {
    injectStoreAdapter(instance, storeAdapterProvider.get());
    // Asked only after storeAdapter is set. An exception here leaves the adapter assigned and
    // storeSettingsPresenter unchanged.
    injectStoreSettingsPresenter(instance, storeSettingsPresenterProvider.get());
  }

  /**
   * Public and static, so a caller can set the field with its own adapter without touching the
   * provider.
   */
  public static void injectStoreAdapter(StoreSettingsFragment instance,
      StoreAdapter storeAdapter) {
    instance.storeAdapter = storeAdapter;
  }

  public static void injectStoreSettingsPresenter(StoreSettingsFragment instance,
      StoreSettingsPresenter storeSettingsPresenter) {
    instance.storeSettingsPresenter = storeSettingsPresenter;
  }
}
