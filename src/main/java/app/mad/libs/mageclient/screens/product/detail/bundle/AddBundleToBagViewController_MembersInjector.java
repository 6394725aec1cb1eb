/*
 * Supplies an AddBundleToBagViewController with its view model. injectMembers pulls an
 * AddBundleToBagViewModel from the provider given at construction and assigns it through the
 * static injectViewModel. The assignment has no null check and replaces any earlier value, and
 * each repeated call fetches a new value from the provider.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBundleToBagViewController_MembersInjector
    implements MembersInjector<AddBundleToBagViewController> {
  private final Provider<AddBundleToBagViewModel> viewModelProvider;

  public AddBundleToBagViewController_MembersInjector(
      Provider<AddBundleToBagViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddBundleToBagViewController> create(
      Provider<AddBundleToBagViewModel> viewModelProvider) {
    return new AddBundleToBagViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddBundleToBagViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      AddBundleToBagViewController instance, AddBundleToBagViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
