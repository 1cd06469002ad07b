/*
 * Each get() calls AdapterModule.provideCounterAdapter and passes the result through
 * Preconditions.checkNotNull. A null result raises NullPointerException instead of being returned.
 */
package me.velnodor.android.app.di.adapters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.velnodor.android.app.ui.adapter.CounterAdapter;

public final class AdapterModule_ProvideCounterAdapterFactory implements Factory<CounterAdapter> {
  private AdapterModule module;

  public AdapterModule_ProvideCounterAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public CounterAdapter get() {
    return Preconditions.checkNotNull(module.provideCounterAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
