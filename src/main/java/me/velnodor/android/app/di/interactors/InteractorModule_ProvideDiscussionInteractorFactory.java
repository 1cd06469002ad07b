/*
 * Yields an IDiscussionInteractor by fetching an IDiscussionsRepository from its provider and
 * passing it to InteractorModule.createDiscussionInteractor whenever get() is called; create wraps
 * the constructor as a static method typed as Factory<IDiscussionInteractor>.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IDiscussionsRepository;
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor;

public final class InteractorModule_ProvideDiscussionInteractorFactory
    implements Factory<IDiscussionInteractor> {
  private final InteractorModule module;

  private final Provider<IDiscussionsRepository> discussionsRepositoryProvider;

  public InteractorModule_ProvideDiscussionInteractorFactory(
      InteractorModule module,
      Provider<IDiscussionsRepository> discussionsRepositoryProvider) {
    this.module = module;
    this.discussionsRepositoryProvider = discussionsRepositoryProvider;
  }

  @Override
  public IDiscussionInteractor get() {
    // Both the provider lookup and the module call repeat on every get(); a null interactor from
    // the module is rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createDiscussionInteractor(discussionsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDiscussionInteractor> create(
      InteractorModule module,
      Provider<IDiscussionsRepository> discussionsRepositoryProvider) {
    return new InteractorModule_ProvideDiscussionInteractorFactory(
        module, discussionsRepositoryProvider);
  }
}
