/*
 * Each get() obtains a LanguageAdapter from AdapterModule.provideLanguageAdapter. A null result
 * throws NullPointerException with the non-@Nullable message instead of reaching the caller.
 */
package me.velnodor.android.app.di.adapters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.velnodor.android.app.ui.adapter.LanguageAdapter;

public final class AdapterModule_ProvideLanguageAdapterFactory implements Factory<LanguageAdapter> {
  private AdapterModule module;

  public AdapterModule_ProvideLanguageAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public LanguageAdapter get() {
    return Preconditions.checkNotNull(module.provideLanguageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
