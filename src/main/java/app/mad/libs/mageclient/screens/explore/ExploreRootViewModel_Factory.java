/*
 * Assembles an ExploreRootViewModel with four dependencies: its router, a content use case, a
 * current-divisions source and a connectivity use case. get() first constructs the view model with
 * nothing set. It then asks each provider for a value and hands it to the matching static setter
 * of ExploreRootViewModel_MembersInjector, so every call returns a new view model with all four
 * fields set.
 */
package app.mad.libs.mageclient.screens.explore;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreRootViewModel_Factory implements Factory<ExploreRootViewModel> {
  private final Provider<ExploreRootRouter> routerProvider;

  private final Provider<ContentUseCase> contentUseCaseProvider;

  private final Provider<CurrentDivisionsProvider> currentDivisionsProvider;

  /**
   * Supplies the ConnectivityUseCase that is stored in the view model's field named connectivity,
   * not connectivityUseCase.
   */
  private final Provider<ConnectivityUseCase> connectivityProvider;

  public ExploreRootViewModel_Factory(
      Provider<ExploreRootRouter> routerProvider,
      Provider<ContentUseCase> contentUseCaseProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.contentUseCaseProvider = contentUseCaseProvider;
    this.currentDivisionsProvider = currentDivisionsProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ExploreRootViewModel get() {
    ExploreRootViewModel instance = newInstance();
    // The four providers are queried in a fixed order: router, content, divisions, connectivity.
    // An exception from any of them means the half-built view model is never returned.
    ExploreRootViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ExploreRootViewModel_MembersInjector.injectContentUseCase(instance, contentUseCaseProvider.get());
    ExploreRootViewModel_MembersInjector.injectCurrentDivisionsProvider(instance, currentDivisionsProvider.get());
    ExploreRootViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static ExploreRootViewModel_Factory create(
      Provider<ExploreRootRouter> routerProvider,
      Provider<ContentUseCase> contentUseCaseProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new ExploreRootViewModel_Factory(routerProvider, contentUseCaseProvider, currentDivisionsProvider, connectivityProvider);
  }

  public static ExploreRootViewModel newInstance() {
    return new ExploreRootViewModel();
  }
}
