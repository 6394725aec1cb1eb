/*
 * Assigns the viewModel field of an existing InstalmentCalculatorViewController from the held
 * provider. No factory for the controller is shown, so it is built elsewhere and this injector
 * fills it afterwards.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstalmentCalculatorViewController_MembersInjector implements MembersInjector<InstalmentCalculatorViewController> {
  private final Provider<InstalmentCalculatorViewModel> viewModelProvider;

  public InstalmentCalculatorViewController_MembersInjector(
      Provider<InstalmentCalculatorViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InstalmentCalculatorViewController> create(Provider<InstalmentCalculatorViewModel> viewModelProvider) {
    return new InstalmentCalculatorViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InstalmentCalculatorViewController instance) {
    // A view model is fetched from the provider on every call, replacing any previously stored
    // one.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InstalmentCalculatorViewController instance,
      InstalmentCalculatorViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
