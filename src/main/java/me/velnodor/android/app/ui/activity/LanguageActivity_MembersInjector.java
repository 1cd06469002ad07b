/*
 * Fills LanguageActivity's presenter field on an activity that already exists, reading one
 * presenter from the stored provider and writing it directly into the field.
 */
package me.velnodor.android.app.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.LanguagePresenter;

public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private Provider<LanguagePresenter> mLanguagePresenterProvider;

  public LanguageActivity_MembersInjector(Provider<LanguagePresenter> mLanguagePresenterProvider) {
    this.mLanguagePresenterProvider = mLanguagePresenterProvider;
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    // A new value is pulled from the provider on every call. Injecting the same activity twice
    // overwrites the field with whatever the provider returns the second time.
    injectMLanguagePresenter(instance, mLanguagePresenterProvider.get());
  }

  /**
   * Static, so a caller can set the field with a presenter it already holds and no provider. A
   * null instance throws NullPointerException at the assignment, while a null presenter is stored
   * as is.
   */
  public static void injectMLanguagePresenter(LanguageActivity instance,
      LanguagePresenter mLanguagePresenter) {
    instance.mLanguagePresenter = mLanguagePresenter;
  }
}
