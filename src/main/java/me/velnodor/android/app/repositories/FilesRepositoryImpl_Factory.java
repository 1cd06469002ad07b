/*
 * Builds FilesRepositoryImpl objects from an API service and an Android Context taken from two
 * stored providers during each get() call.
 */
package me.velnodor.android.app.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;

public final class FilesRepositoryImpl_Factory implements Factory<FilesRepositoryImpl> {
  private Provider<MustApiService> apiServiceProvider;

  private Provider<Context> contextProvider;

  public FilesRepositoryImpl_Factory(
      Provider<MustApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FilesRepositoryImpl get() {
    // The API service is fetched before the Context, following left-to-right argument evaluation.
    // Each call yields a new repository.
    return new FilesRepositoryImpl(apiServiceProvider.get(), contextProvider.get());
  }
}
