/*
 * Injects the guest-prompt view model into a BagGuestPromptViewController that other code
 * constructed, storing it in the bagGuestPromptViewModel field. Each injectMembers call asks the
 * provider again and overwrites that field.
 */
package app.mad.libs.mageclient.screens.bag.guestprompt;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagGuestPromptViewController_MembersInjector implements MembersInjector<BagGuestPromptViewController> {
  private final Provider<BagGuestPromptViewModel> bagGuestPromptViewModelProvider;

  public BagGuestPromptViewController_MembersInjector(
      Provider<BagGuestPromptViewModel> bagGuestPromptViewModelProvider) {
    this.bagGuestPromptViewModelProvider = bagGuestPromptViewModelProvider;
  }

  public static MembersInjector<BagGuestPromptViewController> create(
      Provider<BagGuestPromptViewModel> bagGuestPromptViewModelProvider) {
    return new BagGuestPromptViewController_MembersInjector(bagGuestPromptViewModelProvider);
  }

  @Override
  public void injectMembers(BagGuestPromptViewController instance) {
    // This injector sets only this one field, so once this line returns the controller holds
    // everything this injector provides.
    injectBagGuestPromptViewModel(instance, bagGuestPromptViewModelProvider.get());
  }

  public static void injectBagGuestPromptViewModel(BagGuestPromptViewController instance,
      BagGuestPromptViewModel bagGuestPromptViewModel) {
    instance.bagGuestPromptViewModel = bagGuestPromptViewModel;
  }
}
