/*
 * Hands out FollowUserPresenter instances made by DialogModule.provideFollowUserPresenter from one
 * account interactor. That interactor is drawn from the stored provider on each get().
 */
package me.velnodor.android.app.di.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.presenter.FollowUserPresenter;

public final class DialogModule_ProvideFollowDialogFactory implements Factory<FollowUserPresenter> {
  private final DialogModule module;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  public DialogModule_ProvideFollowDialogFactory(DialogModule module,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.module = module;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public FollowUserPresenter get() {
    // A null presenter from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFollowUserPresenter(accountInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowUserPresenter> create(DialogModule module,
      Provider<IAccountInteractor> accountInteractorProvider) {
    return new DialogModule_ProvideFollowDialogFactory(module, accountInteractorProvider);
  }
}
