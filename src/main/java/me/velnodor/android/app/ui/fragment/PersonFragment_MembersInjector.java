/*
 * Gives a PersonFragment its PersonScreenAdapter and PersonPresenter, both taken from providers
 * captured at construction, adapter first.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.PersonPresenter;
import me.velnodor.android.app.ui.adapter.PersonScreenAdapter;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private Provider<PersonScreenAdapter> personAdapterProvider;

  private Provider<PersonPresenter> personPresenterProvider;

  public PersonFragment_MembersInjector(Provider<PersonScreenAdapter> personAdapterProvider,
      Provider<PersonPresenter> personPresenterProvider) {
    this.personAdapterProvider = personAdapterProvider;
    this.personPresenterProvider = personPresenterProvider;
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    injectPersonScreenAdapter(instance, personAdapterProvider.get());
    // Reached only once personAdapter is set. An exception here leaves that field assigned and
    // personPresenter unchanged.
    injectPersonPresenter(instance, personPresenterProvider.get());
  }

  /**
   * The helper is named after the PersonScreenAdapter type, while the field it writes is
   * personAdapter.
   */
  public static void injectPersonScreenAdapter(PersonFragment instance,
      PersonScreenAdapter personAdapter) {
    instance.personAdapter = personAdapter;
  }

  public static void injectPersonPresenter(PersonFragment instance,
      PersonPresenter personPresenter) {
    instance.personPresenter = personPresenter;
  }
}
