/*
 * Builds BagRootViewModel objects wired to a BagRootRouter, a CurrentDivisionsProvider and a
 * ConnectivityUseCase. get() constructs the view model with no arguments, then fills its three
 * fields in a fixed order through BagRootViewModel_MembersInjector, so the fields stay unset until
 * get() finishes. create() builds the factory, and newInstance() builds a bare view model with no
 * fields injected.
 */
package app.mad.libs.mageclient.screens.bag.summary;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagRootViewModel_Factory implements Factory<BagRootViewModel> {
  private final Provider<BagRootRouter> routerProvider;

  private final Provider<CurrentDivisionsProvider> divisionsProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public BagRootViewModel_Factory(Provider<BagRootRouter> routerProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.divisionsProvider = divisionsProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public BagRootViewModel get() {
    BagRootViewModel instance = newInstance();
    // If routerProvider is BagRootRouter_Factory, this step also obtains a coordinator; a failure
    // here stops get() before the other two providers are asked.
    BagRootViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BagRootViewModel_MembersInjector.injectDivisionsProvider(instance, divisionsProvider.get());
    BagRootViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static BagRootViewModel_Factory create(Provider<BagRootRouter> routerProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new BagRootViewModel_Factory(routerProvider, divisionsProvider, connectivityProvider);
  }

  public static BagRootViewModel newInstance() {
    return new BagRootViewModel();
  }
}
