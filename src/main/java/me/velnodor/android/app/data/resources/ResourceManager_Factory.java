/*
 * Creates a new ResourceManager on each get() call. It wraps the Context that the stored provider
 * returns at that moment.
 */
package me.velnodor.android.app.data.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceManager_Factory implements Factory<ResourceManager> {
  private Provider<Context> contextProvider;

  public ResourceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceManager get() {
    return new ResourceManager(contextProvider.get());
  }
}
