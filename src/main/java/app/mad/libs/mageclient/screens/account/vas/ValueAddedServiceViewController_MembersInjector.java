/*
 * Writes the viewModel field of a ValueAddedServiceViewController that other code has already
 * constructed. There is no factory for the controller here, so whoever creates it must call
 * injectMembers before the controller uses its model. Each call asks viewModelProvider again.
 */
package app.mad.libs.mageclient.screens.account.vas;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValueAddedServiceViewController_MembersInjector implements MembersInjector<ValueAddedServiceViewController> {
  private final Provider<ValueAddedServiceViewModel> viewModelProvider;

  public ValueAddedServiceViewController_MembersInjector(
      Provider<ValueAddedServiceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ValueAddedServiceViewController> create(
      Provider<ValueAddedServiceViewModel> viewModelProvider) {
    return new ValueAddedServiceViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ValueAddedServiceViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ValueAddedServiceViewController instance,
      ValueAddedServiceViewModel viewModel) {
    // Overwrites any model set earlier.
    instance.viewModel = viewModel;
  }
}
