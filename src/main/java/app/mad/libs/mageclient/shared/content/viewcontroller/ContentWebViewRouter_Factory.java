/*
 * Produces ContentWebViewRouter instances by calling the no-argument constructor and then setting
 * the coordinator field from a ContentCoordinator Provider through
 * ContentWebViewRouter_MembersInjector.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentWebViewRouter_Factory implements Factory<ContentWebViewRouter> {
  private final Provider<ContentCoordinator> coordinatorProvider;

  public ContentWebViewRouter_Factory(Provider<ContentCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Returns a new router per call, with its coordinator taken from coordinatorProvider.get(), so
   * routers share a coordinator only if that Provider hands back the same one.
   */
  @Override
  public ContentWebViewRouter get() {
    ContentWebViewRouter instance = newInstance();
    ContentWebViewRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ContentWebViewRouter_Factory create(
      Provider<ContentCoordinator> coordinatorProvider) {
    return new ContentWebViewRouter_Factory(coordinatorProvider);
  }

  public static ContentWebViewRouter newInstance() {
    return new ContentWebViewRouter();
  }
}
