/*
 * Injects four dependencies into an ExploreRootViewModel that already exists: the router, the
 * content use case, the current-divisions provider and the connectivity use case. injectMembers
 * reads one value from each stored provider and passes it to a static setter.
 * ExploreRootViewModel_Factory calls those same setters after construction, so both paths assign
 * the same fields in the same order.
 */
package app.mad.libs.mageclient.screens.explore;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreRootViewModel_MembersInjector implements MembersInjector<ExploreRootViewModel> {
  private final Provider<ExploreRootRouter> routerProvider;

  private final Provider<ContentUseCase> contentUseCaseProvider;

  private final Provider<CurrentDivisionsProvider> currentDivisionsProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public ExploreRootViewModel_MembersInjector(
      Provider<ExploreRootRouter> routerProvider,
      Provider<ContentUseCase> contentUseCaseProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.contentUseCaseProvider = contentUseCaseProvider;
    this.currentDivisionsProvider = currentDivisionsProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<ExploreRootViewModel> create(
      Provider<ExploreRootRouter> routerProvider,
      Provider<ContentUseCase> contentUseCaseProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new ExploreRootViewModel_MembersInjector(routerProvider, contentUseCaseProvider, currentDivisionsProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(ExploreRootViewModel instance) {
    // The order is router, content, divisions, connectivity. A provider that throws stops the run,
    // with the earlier fields already written and the later ones unset.
    injectRouter(instance, routerProvider.get());
    injectContentUseCase(instance, contentUseCaseProvider.get());
    injectCurrentDivisionsProvider(instance, currentDivisionsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(ExploreRootViewModel instance, ExploreRootRouter router) {
    instance.router = router;
  }

  public static void injectContentUseCase(ExploreRootViewModel instance,
      ContentUseCase contentUseCase) {
    instance.contentUseCase = contentUseCase;
  }

  /**
   * Here the field and parameter share the name currentDivisionsProvider. ExploreRootCoordinator,
   * by contrast, holds the same type in a field called activeDivisions.
   */
  public static void injectCurrentDivisionsProvider(ExploreRootViewModel instance,
      CurrentDivisionsProvider currentDivisionsProvider) {
    instance.currentDivisionsProvider = currentDivisionsProvider;
  }

  /**
   * Writes the connectivity field directly; a repeated call replaces the earlier use case.
   */
  public static void injectConnectivity(ExploreRootViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
