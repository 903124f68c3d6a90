/*
 * Supplies the android.app.DownloadManager from AppModule.provideDownloadService, going through
 * the module on every get() with no caching.
 */
package de.selvivo.android;

import android.app.DownloadManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDownloadServiceFactory implements Factory<DownloadManager> {
  private final AppModule module;

  public AppModule_ProvideDownloadServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadService(module);
  }

  public static AppModule_ProvideDownloadServiceFactory create(AppModule module) {
    return new AppModule_ProvideDownloadServiceFactory(module);
  }

  public static DownloadManager provideDownloadService(AppModule instance) {
    // checkNotNull turns a null result into NullPointerException carrying this message, so callers
    // need no null check of their own.
    return Preconditions.checkNotNull(instance.provideDownloadService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
