/*
 * Returns a new DataInteractor for every get() call, built around the IDataRepository that the
 * constructor's provider supplies at that moment.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IDataRepository;

public final class DataInteractor_Factory implements Factory<DataInteractor> {
  private Provider dataRepositoryProvider;

  public DataInteractor_Factory(Provider dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DataInteractor get() {
    return new DataInteractor((IDataRepository) dataRepositoryProvider.get());
  }
}
