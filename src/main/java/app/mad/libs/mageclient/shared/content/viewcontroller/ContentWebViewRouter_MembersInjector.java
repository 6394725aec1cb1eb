/*
 * Fills the coordinator field of an already constructed ContentWebViewRouter. injectMembers reads
 * the Provider, while the static injectCoordinator is the setter that ContentWebViewRouter_Factory
 * uses.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentWebViewRouter_MembersInjector implements MembersInjector<ContentWebViewRouter> {
  private final Provider<ContentCoordinator> coordinatorProvider;

  public ContentWebViewRouter_MembersInjector(Provider<ContentCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ContentWebViewRouter> create(
      Provider<ContentCoordinator> coordinatorProvider) {
    return new ContentWebViewRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ContentWebViewRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private within this package; a null argument is
   * stored as is.
   */
  public static void injectCoordinator(ContentWebViewRouter instance,
      ContentCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
