/*
 * Sets the contentCoordinator field on a ContentWebviewRouter. injectMembers fetches the
 * coordinator from the provider, while the static injectContentCoordinator performs the bare
 * assignment that ContentWebviewRouter_Factory also calls after construction.
 */
package app.mad.libs.mageclient.shared.content.webview;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentWebviewRouter_MembersInjector implements MembersInjector<ContentWebviewRouter> {
  private final Provider<ContentCoordinator> contentCoordinatorProvider;

  public ContentWebviewRouter_MembersInjector(
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    this.contentCoordinatorProvider = contentCoordinatorProvider;
  }

  public static MembersInjector<ContentWebviewRouter> create(
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    return new ContentWebviewRouter_MembersInjector(contentCoordinatorProvider);
  }

  @Override
  public void injectMembers(ContentWebviewRouter instance) {
    // The provider is called again on every injection, so whether routers share one coordinator
    // depends on how that provider is bound.
    injectContentCoordinator(instance, contentCoordinatorProvider.get());
  }

  public static void injectContentCoordinator(ContentWebviewRouter instance,
      ContentCoordinator contentCoordinator) {
    instance.contentCoordinator = contentCoordinator;
  }
}
