/*
 * Each get() asks AdapterModule.provideStoreAdapter for a StoreAdapter. A null result is turned
 * into a NullPointerException by checkNotNull, so get() never returns null.
 */
package me.velnodor.android.app.di.adapters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.velnodor.android.app.ui.adapter.StoreAdapter;

public final class AdapterModule_StoreAdapterFactory implements Factory<StoreAdapter> {
  private AdapterModule module;

  public AdapterModule_StoreAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public StoreAdapter get() {
    return Preconditions.checkNotNull(module.provideStoreAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
