/*
 * Fills the viewModelProvider field of a RegistryEditEventViewController created elsewhere.
 * injectMembers asks the held provider for one RegistryEditViewModelProvider on each call and
 * hands it to the static injectViewModelProvider. The setter is public and static, so code holding
 * a provider value can inject the controller without building this injector.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryEditEventViewController_MembersInjector implements MembersInjector<RegistryEditEventViewController> {
  private final Provider<RegistryEditViewModel.RegistryEditViewModelProvider> viewModelProvider;

  public RegistryEditEventViewController_MembersInjector(Provider<RegistryEditViewModel.RegistryEditViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegistryEditEventViewController> create(
      Provider<RegistryEditViewModel.RegistryEditViewModelProvider> viewModelProvider) {
    return new RegistryEditEventViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RegistryEditEventViewController instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  /**
   * Overwrites whatever the controller held before. If injectMembers runs twice on the same
   * controller, it keeps the value the provider returned on the second call. A null argument is
   * stored unchanged.
   */
  public static void injectViewModelProvider(RegistryEditEventViewController instance,
      RegistryEditViewModel.RegistryEditViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
