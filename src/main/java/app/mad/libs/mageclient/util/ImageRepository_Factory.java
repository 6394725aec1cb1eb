/*
 * Creates an ImageRepository from an Android Context. get() asks the provider for the context each
 * time and passes it to the constructor, so the repository receives its context as a constructor
 * argument rather than through field injection.
 */
package app.mad.libs.mageclient.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageRepository_Factory implements Factory<ImageRepository> {
  private final Provider<Context> contextProvider;

  public ImageRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageRepository get() {
    return newInstance(contextProvider.get());
  }

  public static ImageRepository_Factory create(Provider<Context> contextProvider) {
    return new ImageRepository_Factory(contextProvider);
  }

  public static ImageRepository newInstance(Context context) {
    return new ImageRepository(context);
  }
}
