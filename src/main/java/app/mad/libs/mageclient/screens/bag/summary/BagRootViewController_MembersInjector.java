/*
 * Injects the routerService and viewModel fields of a BagRootViewController that other code has
 * already created. injectMembers pulls one value from each provider and writes the two fields
 * through the static helpers, which callers may also use one field at a time.
 */
package app.mad.libs.mageclient.screens.bag.summary;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagRootViewController_MembersInjector implements MembersInjector<BagRootViewController> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<BagRootViewModel> viewModelProvider;

  public BagRootViewController_MembersInjector(Provider<RouterService> routerServiceProvider,
      Provider<BagRootViewModel> viewModelProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BagRootViewController> create(
      Provider<RouterService> routerServiceProvider, Provider<BagRootViewModel> viewModelProvider) {
    return new BagRootViewController_MembersInjector(routerServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(BagRootViewController instance) {
    // The router service is set before the view model is requested; if obtaining the view model
    // fails, routerService stays assigned and viewModel keeps its previous value.
    injectRouterService(instance, routerServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectRouterService(BagRootViewController instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }

  public static void injectViewModel(BagRootViewController instance, BagRootViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
