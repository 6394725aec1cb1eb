/*
 * Creates ContentWebviewViewModel objects with the no-argument constructor, then sets router
 * before division using the static setters of ContentWebviewViewModel_MembersInjector. The router
 * is a ContentWebViewRouter, the type that ContentWebViewRouter_Factory builds in this package.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller;

import app.mad.libs.domain.entities.division.Division;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentWebviewViewModel_Factory implements Factory<ContentWebviewViewModel> {
  private final Provider<ContentWebViewRouter> routerProvider;

  private final Provider<Division> divisionProvider;

  public ContentWebviewViewModel_Factory(Provider<ContentWebViewRouter> routerProvider,
      Provider<Division> divisionProvider) {
    this.routerProvider = routerProvider;
    this.divisionProvider = divisionProvider;
  }

  /**
   * Each call returns a new view model, and the Division is read from divisionProvider at that
   * moment. A view model therefore keeps whatever Division the Provider gave when it was built.
   */
  @Override
  public ContentWebviewViewModel get() {
    ContentWebviewViewModel instance = newInstance();
    ContentWebviewViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ContentWebviewViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    return instance;
  }

  public static ContentWebviewViewModel_Factory create(Provider<ContentWebViewRouter> routerProvider,
      Provider<Division> divisionProvider) {
    return new ContentWebviewViewModel_Factory(routerProvider, divisionProvider);
  }

  public static ContentWebviewViewModel newInstance() {
    return new ContentWebviewViewModel();
  }
}
