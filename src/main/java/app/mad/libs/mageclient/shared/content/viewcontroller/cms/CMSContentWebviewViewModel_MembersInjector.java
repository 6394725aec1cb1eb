/*
 * Fills the router, division and contentUseCase fields of an already constructed
 * CMSContentWebviewViewModel. injectMembers reads each of the three Providers once and passes the
 * values to the static setters. CMSContentWebviewViewModel_Factory also calls those setters after
 * construction, so both paths assign the fields in the same order.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller.cms;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebViewRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CMSContentWebviewViewModel_MembersInjector implements MembersInjector<CMSContentWebviewViewModel> {
  private final Provider<ContentWebViewRouter> routerProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<ContentUseCase> contentUseCaseProvider;

  public CMSContentWebviewViewModel_MembersInjector(Provider<ContentWebViewRouter> routerProvider,
      Provider<Division> divisionProvider, Provider<ContentUseCase> contentUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.divisionProvider = divisionProvider;
    this.contentUseCaseProvider = contentUseCaseProvider;
  }

  public static MembersInjector<CMSContentWebviewViewModel> create(
      Provider<ContentWebViewRouter> routerProvider, Provider<Division> divisionProvider,
      Provider<ContentUseCase> contentUseCaseProvider) {
    return new CMSContentWebviewViewModel_MembersInjector(routerProvider, divisionProvider, contentUseCaseProvider);
  }

  /**
   * Repeating this on one view model replaces all three fields with whatever the Providers return
   * at that time.
   */
  @Override
  public void injectMembers(CMSContentWebviewViewModel instance) {
    injectRouter(instance, routerProvider.get());
    injectDivision(instance, divisionProvider.get());
    injectContentUseCase(instance, contentUseCaseProvider.get());
  }

  /**
   * Each static setter assigns straight to the field with no null check, so the fields must be
   * non-private and a null argument is stored unchanged.
   */
  public static void injectRouter(CMSContentWebviewViewModel instance,
      ContentWebViewRouter router) {
    instance.router = router;
  }

  public static void injectDivision(CMSContentWebviewViewModel instance, Division division) {
    instance.division = division;
  }

  /**
   * contentUseCase is the one field this view model receives beyond those set by
   * ContentWebviewViewModel_MembersInjector.
   */
  public static void injectContentUseCase(CMSContentWebviewViewModel instance,
      ContentUseCase contentUseCase) {
    instance.contentUseCase = contentUseCase;
  }
}
