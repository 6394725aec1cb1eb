/*
 * Builds a ContentWebViewModel for Dagger in two steps: it calls the no-argument constructor, then
 * fills the router field through ContentWebViewModel_MembersInjector.
 */
package app.mad.libs.mageclient.shared.content.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentWebViewModel_Factory implements Factory<ContentWebViewModel> {
  private final Provider<ContentWebviewRouter> routerProvider;

  public ContentWebViewModel_Factory(Provider<ContentWebviewRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public ContentWebViewModel get() {
    // Construction and injection are separate steps because the router is a field rather than a
    // constructor argument, so this factory sets it only on the next line.
    ContentWebViewModel instance = newInstance();
    ContentWebViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static ContentWebViewModel_Factory create(Provider<ContentWebviewRouter> routerProvider) {
    return new ContentWebViewModel_Factory(routerProvider);
  }

  public static ContentWebViewModel newInstance() {
    return new ContentWebViewModel();
  }
}
