/*
 * Sets the viewModel field of a ShopRootViewController that is constructed elsewhere, because this
 * injector only fills fields. injectMembers takes a ShopRootViewModel from the held provider, and
 * injectViewModel performs the bare field write.
 */
package app.mad.libs.mageclient.screens.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopRootViewController_MembersInjector implements MembersInjector<ShopRootViewController> {
  private final Provider<ShopRootViewModel> viewModelProvider;

  public ShopRootViewController_MembersInjector(Provider<ShopRootViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ShopRootViewController> create(
      Provider<ShopRootViewModel> viewModelProvider) {
    return new ShopRootViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ShopRootViewController instance) {
    // Each call asks the provider again, so injecting the same controller twice replaces its view
    // model with whatever the provider returns then.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ShopRootViewController instance, ShopRootViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
