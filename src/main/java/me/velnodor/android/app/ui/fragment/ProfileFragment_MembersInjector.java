/*
 * Injects a PostfixTextUtil and a ProfilePresenter into a ProfileFragment, text utility first.
 * Both come from providers stored since construction. create is a shortcut for the constructor,
 * and each field write is exposed as a static helper.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.ProfilePresenter;
import me.velnodor.android.app.utils.PostfixTextUtil;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private Provider<PostfixTextUtil> postfixTextUtilProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  public ProfileFragment_MembersInjector(Provider<PostfixTextUtil> postfixTextUtilProvider,
      Provider<ProfilePresenter> profilePresenterProvider) {
    this.postfixTextUtilProvider = postfixTextUtilProvider;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<PostfixTextUtil> postfixTextUtilProvider,
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new ProfileFragment_MembersInjector(postfixTextUtilProvider, profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPostfixTextUtil(instance, postfixTextUtilProvider.get());
    // Asked only after postfixTextUtil is in place. A failure here leaves that field set and
    // profilePresenter as before.
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  public static void injectPostfixTextUtil(ProfileFragment instance,
      PostfixTextUtil postfixTextUtil) {
    // The utility is stored as provided. Whether fragments share one instance depends on the
    // provider's binding.
    instance.postfixTextUtil = postfixTextUtil;
  }

  public static void injectProfilePresenter(ProfileFragment instance,
      ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }
}
