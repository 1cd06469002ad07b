/*
 * Sets a LanguageListFragment's LanguageAdapter and LanguageListPresenter, each from a provider
 * stored since construction, adapter first. The static create method just wraps the constructor
 * with the same argument order. Each field write lives in its own public static helper.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.LanguageListPresenter;
import me.velnodor.android.app.ui.adapter.LanguageAdapter;

public final class LanguageListFragment_MembersInjector implements MembersInjector<LanguageListFragment> {
  private Provider<LanguageAdapter> languagesAdapterProvider;

  private Provider<LanguageListPresenter> mLanguageListPresenterProvider;

  public LanguageListFragment_MembersInjector(Provider<LanguageAdapter> languagesAdapterProvider,
      Provider<LanguageListPresenter> mLanguageListPresenterProvider) {
    this.languagesAdapterProvider = languagesAdapterProvider;
    this.mLanguageListPresenterProvider = mLanguageListPresenterProvider;
  }

  public static MembersInjector<LanguageListFragment> create(
      Provider<LanguageAdapter> languagesAdapterProvider,
      Provider<LanguageListPresenter> mLanguageListPresenterProvider) {
    // Creates a new injector on every call around the two given providers, with no caching.
    return new LanguageListFragment_MembersInjector(languagesAdapterProvider, mLanguageListPresenterProvider);
  }

  @Override
  public void injectMembers(LanguageListFragment instance) {
    injectLanguageAdapter(instance, languagesAdapterProvider.get());
    // Runs after the adapter is stored, so a failing presenter lookup still leaves
    // languagesAdapter set.
    injectLanguageListPresenter(instance, mLanguageListPresenterProvider.get());
  }

  public static void injectLanguageAdapter(LanguageListFragment instance,
      LanguageAdapter languagesAdapter) {
    instance.languagesAdapter = languagesAdapter;
  }

  /**
   * Callers that build the presenter themselves can call this directly and skip the provider.
   */
  public static void injectLanguageListPresenter(LanguageListFragment instance,
      LanguageListPresenter mLanguageListPresenter) {
    instance.mLanguageListPresenter = mLanguageListPresenter;
  }
}
