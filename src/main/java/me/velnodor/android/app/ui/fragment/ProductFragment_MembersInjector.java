package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.ProductFragmentPresenter;
import me.velnodor.android.app.ui.adapter.ProductScreenAdapter;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  /**
   * Each method sets one field directly, with no null check.
   */
  public static void injectProductFragmentPresenter(ProductFragment instance,
      ProductFragmentPresenter mProductPresenter) {
    instance.mProductPresenter = mProductPresenter;
  }

  /**
   * productAdapter must stay non-private and within this package.
   */
  public static void injectProductScreenAdapter(ProductFragment instance,
      ProductScreenAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }
}
