/*
 * Sets a StreamingsListFragment's StreamingAdapter and StreamingsPresenter from two providers
 * stored since construction, adapter first. The static create method only calls the constructor
 * with the same argument order. Each field is written by its own static helper, which callers may
 * also use directly.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.StreamingsPresenter;
import me.velnodor.android.app.ui.adapter.StreamingAdapter;

public final class StreamingsListFragment_MembersInjector implements MembersInjector<StreamingsListFragment> {
  private Provider<StreamingAdapter> streamingsAdapterProvider;

  private Provider<StreamingsPresenter> streamingsPresenterProvider;

  public StreamingsListFragment_MembersInjector(
      Provider<StreamingAdapter> streamingsAdapterProvider,
      Provider<StreamingsPresenter> streamingsPresenterProvider) {
    this.streamingsAdapterProvider = streamingsAdapterProvider;
    this.streamingsPresenterProvider = streamingsPresenterProvider;
  }

  public static MembersInjector<StreamingsListFragment> create(
      Provider<StreamingAdapter> streamingsAdapterProvider,
      Provider<StreamingsPresenter> streamingsPresenterProvider) {
    // Each call builds a separate injector around the two given providers, and nothing is cached.
    return new StreamingsListFragment_MembersInjector(streamingsAdapterProvider,
        streamingsPresenterProvider);
  }

  @Override
  public void injectMembers(StreamingsListFragment instance) {
    injectStreamingAdapter(instance, streamingsAdapterProvider.get());
    // Runs after streamingsAdapter is stored, so a failure here leaves that field set.
    injectStreamingsPresenter(instance, streamingsPresenterProvider.get());
  }

  public static void injectStreamingAdapter(StreamingsListFragment instance,
      StreamingAdapter streamingsAdapter) {
    instance.streamingsAdapter = streamingsAdapter;
  }

  public static void injectStreamingsPresenter(StreamingsListFragment instance,
      StreamingsPresenter streamingsPresenter) {
    instance.streamingsPresenter = streamingsPresenter;
  }
}
