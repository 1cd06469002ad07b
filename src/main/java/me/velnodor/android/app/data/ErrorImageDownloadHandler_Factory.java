/*
 * Returns a new ErrorImageDownloadHandler on each get() through its no-argument constructor. The
 * static INSTANCE holds one shared factory object.
 */
package me.velnodor.android.app.data;

import dagger.internal.Factory;

public final class ErrorImageDownloadHandler_Factory implements Factory<ErrorImageDownloadHandler> {
  private static final ErrorImageDownloadHandler_Factory INSTANCE = new ErrorImageDownloadHandler_Factory();

  @Override
  public ErrorImageDownloadHandler get() {
    return new ErrorImageDownloadHandler();
  }
}
