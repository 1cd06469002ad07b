/*
 * Builds a new ErrorInterceptor on each get() call, wiring in whatever IErrorHandler the stored
 * provider returns at that moment.
 */
package me.velnodor.android.app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorInterceptor_Factory implements Factory<ErrorInterceptor> {
  private Provider<IErrorHandler> errorHandlerProvider;

  public ErrorInterceptor_Factory(Provider<IErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ErrorInterceptor get() {
    return new ErrorInterceptor(errorHandlerProvider.get());
  }
}
