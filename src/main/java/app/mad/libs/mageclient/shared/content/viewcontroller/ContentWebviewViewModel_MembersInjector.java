/*
 * Writes the router and division fields of an existing ContentWebviewViewModel. injectMembers
 * pulls one value from each Provider and passes it to the static setters.
 * ContentWebviewViewModel_Factory also calls those setters after construction, so both routes set
 * router first and division second.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller;

import app.mad.libs.domain.entities.division.Division;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentWebviewViewModel_MembersInjector implements MembersInjector<ContentWebviewViewModel> {
  private final Provider<ContentWebViewRouter> routerProvider;

  private final Provider<Division> divisionProvider;

  public ContentWebviewViewModel_MembersInjector(Provider<ContentWebViewRouter> routerProvider,
      Provider<Division> divisionProvider) {
    this.routerProvider = routerProvider;
    this.divisionProvider = divisionProvider;
  }

  public static MembersInjector<ContentWebviewViewModel> create(
      Provider<ContentWebViewRouter> routerProvider, Provider<Division> divisionProvider) {
    return new ContentWebviewViewModel_MembersInjector(routerProvider, divisionProvider);
  }

  /**
   * Calling this again on the same view model overwrites both fields with fresh Provider results.
   */
  @Override
  public void injectMembers(ContentWebviewViewModel instance) {
    injectRouter(instance, routerProvider.get());
    injectDivision(instance, divisionProvider.get());
  }

  public static void injectRouter(ContentWebviewViewModel instance, ContentWebViewRouter router) {
    instance.router = router;
  }

  /**
   * Stores the given Division without checks, so a null Division is kept as null.
   */
  public static void injectDivision(ContentWebviewViewModel instance, Division division) {
    instance.division = division;
  }
}
