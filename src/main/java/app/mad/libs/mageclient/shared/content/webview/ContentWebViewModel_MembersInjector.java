/*
 * Sets the router field of an existing ContentWebViewModel, the same assignment that
 * ContentWebViewModel_Factory calls right after constructing one.
 */
package app.mad.libs.mageclient.shared.content.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentWebViewModel_MembersInjector implements MembersInjector<ContentWebViewModel> {
  private final Provider<ContentWebviewRouter> routerProvider;

  public ContentWebViewModel_MembersInjector(Provider<ContentWebviewRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ContentWebViewModel> create(
      Provider<ContentWebviewRouter> routerProvider) {
    return new ContentWebViewModel_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(ContentWebViewModel instance) {
    // Each call takes a router from the provider, so injecting the same view model twice can
    // replace its router with whatever the provider returns the second time.
    injectRouter(instance, routerProvider.get());
  }

  /**
   * This writes the field directly, so router must stay visible to this package for the assignment
   * to compile.
   */
  public static void injectRouter(ContentWebViewModel instance, ContentWebviewRouter router) {
    instance.router = router;
  }
}
