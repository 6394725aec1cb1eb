/*
 * Builds CMSContentWebviewViewModel instances: the no-argument constructor runs first, then
 * router, division and contentUseCase are set in that order through the static setters of
 * CMSContentWebviewViewModel_MembersInjector. The router is the same ContentWebViewRouter type
 * that the plain ContentWebviewViewModel uses. The extra ContentUseCase dependency is what
 * separates this factory from ContentWebviewViewModel_Factory.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller.cms;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebViewRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CMSContentWebviewViewModel_Factory implements Factory<CMSContentWebviewViewModel> {
  private final Provider<ContentWebViewRouter> routerProvider;

  private final Provider<Division> divisionProvider;

  /**
   * Supplies the ContentUseCase that only the CMS variant receives;
   * ContentWebviewViewModel_Factory has no such Provider.
   */
  private final Provider<ContentUseCase> contentUseCaseProvider;

  public CMSContentWebviewViewModel_Factory(Provider<ContentWebViewRouter> routerProvider,
      Provider<Division> divisionProvider, Provider<ContentUseCase> contentUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.divisionProvider = divisionProvider;
    this.contentUseCaseProvider = contentUseCaseProvider;
  }

  /**
   * Returns a new view model on each call, using one value pulled from each of the three Providers
   * at call time.
   */
  @Override
  public CMSContentWebviewViewModel get() {
    CMSContentWebviewViewModel instance = newInstance();
    CMSContentWebviewViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    CMSContentWebviewViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    CMSContentWebviewViewModel_MembersInjector.injectContentUseCase(instance, contentUseCaseProvider.get());
    return instance;
  }

  public static CMSContentWebviewViewModel_Factory create(
      Provider<ContentWebViewRouter> routerProvider, Provider<Division> divisionProvider,
      Provider<ContentUseCase> contentUseCaseProvider) {
    return new CMSContentWebviewViewModel_Factory(routerProvider, divisionProvider, contentUseCaseProvider);
  }

  /**
   * Bare construction: router, division and contentUseCase stay unset until a caller injects them.
   */
  public static CMSContentWebviewViewModel newInstance() {
    return new CMSContentWebviewViewModel();
  }
}
