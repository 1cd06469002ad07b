/*
 * Delegates to AdapterModule.provideChangeStatusAdapter on every get(). A null result is rejected
 * with a NullPointerException carrying the non-@Nullable message, so get() never returns null.
 */
package me.velnodor.android.app.di.adapters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.velnodor.android.app.ui.adapter.ChangeStatusAdapter;

public final class AdapterModule_ProvideChangeStatusAdapterFactory implements Factory<ChangeStatusAdapter> {
  private AdapterModule module;

  public AdapterModule_ProvideChangeStatusAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public ChangeStatusAdapter get() {
    return Preconditions.checkNotNull(module.provideChangeStatusAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
