/*
 * Each get() call constructs a new TeletypeInteractor around the ITeletypeRepository that the
 * stored provider returns at that time.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.ITeletypeRepository;

public final class TeletypeInteractor_Factory implements Factory<TeletypeInteractor> {
  private Provider teletypeRepositoryProvider;

  public TeletypeInteractor_Factory(Provider teletypeRepositoryProvider) {
    this.teletypeRepositoryProvider = teletypeRepositoryProvider;
  }

  @Override
  public TeletypeInteractor get() {
    return new TeletypeInteractor((ITeletypeRepository) teletypeRepositoryProvider.get());
  }
}
