/*
 * Sets the viewModelProvider field of an existing RegistrySummaryViewController from a Provider
 * held since construction; this is the only dependency this injector fills.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrySummaryViewController_MembersInjector implements MembersInjector<RegistrySummaryViewController> {
  private final Provider<RegistrySummaryViewModel.RegistrySummaryViewModelProvider> viewModelProvider;

  public RegistrySummaryViewController_MembersInjector(
      Provider<RegistrySummaryViewModel.RegistrySummaryViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegistrySummaryViewController> create(
      Provider<RegistrySummaryViewModel.RegistrySummaryViewModelProvider> viewModelProvider) {
    return new RegistrySummaryViewController_MembersInjector(viewModelProvider);
  }

  /**
   * Calls get() once per injection and assigns the result. The controller does not receive the
   * Provider itself, only the value it returns at that moment.
   */
  @Override
  public void injectMembers(RegistrySummaryViewController instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  /**
   * Direct field write, callable without an injector instance.
   */
  public static void injectViewModelProvider(RegistrySummaryViewController instance,
      RegistrySummaryViewModel.RegistrySummaryViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
