/*
 * Yields a MustMatchPresenter straight from MustMatchModule.createMustMatchPresenter, which takes
 * no dependencies.
 */
package me.velnodor.android.app.di.mustmatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.velnodor.android.app.presentation.presenter.MustMatchPresenter;

public final class MustMatchModule_ProvideMathcPresenterFactory implements Factory<MustMatchPresenter> {
  private final MustMatchModule module;

  public MustMatchModule_ProvideMathcPresenterFactory(MustMatchModule module) {
    this.module = module;
  }

  @Override
  public MustMatchPresenter get() {
    // Each get() calls the module again rather than reusing an earlier presenter, and a null
    // return throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.createMustMatchPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MustMatchPresenter> create(MustMatchModule module) {
    return new MustMatchModule_ProvideMathcPresenterFactory(module);
  }
}
