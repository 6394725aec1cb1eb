/*
 * Creates a ContentWebviewRouter for Dagger. The no-argument constructor runs first, and then the
 * contentCoordinator field is filled from the provider, so every router returned by get() has been
 * given a coordinator value.
 */
package app.mad.libs.mageclient.shared.content.webview;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentWebviewRouter_Factory implements Factory<ContentWebviewRouter> {
  private final Provider<ContentCoordinator> contentCoordinatorProvider;

  public ContentWebviewRouter_Factory(Provider<ContentCoordinator> contentCoordinatorProvider) {
    this.contentCoordinatorProvider = contentCoordinatorProvider;
  }

  @Override
  public ContentWebviewRouter get() {
    ContentWebviewRouter instance = newInstance();
    // The static injector method is called directly rather than through a MembersInjector object,
    // so no injector instance is created for each router.
    ContentWebviewRouter_MembersInjector.injectContentCoordinator(instance, contentCoordinatorProvider.get());
    return instance;
  }

  public static ContentWebviewRouter_Factory create(
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    return new ContentWebviewRouter_Factory(contentCoordinatorProvider);
  }

  public static ContentWebviewRouter newInstance() {
    return new ContentWebviewRouter();
  }
}
