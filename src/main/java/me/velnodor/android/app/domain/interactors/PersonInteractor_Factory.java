/*
 * Creates a new PersonInteractor on every get() call, giving it the IPersonRepository that the
 * stored provider returns at that time.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IPersonRepository;

public final class PersonInteractor_Factory implements Factory<PersonInteractor> {
  private Provider personRepositoryProvider;

  public PersonInteractor_Factory(Provider personRepositoryProvider) {
    this.personRepositoryProvider = personRepositoryProvider;
  }

  @Override
  public PersonInteractor get() {
    return new PersonInteractor((IPersonRepository) personRepositoryProvider.get());
  }
}
