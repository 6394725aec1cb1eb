/*
 * Constructs a BagGuestPromptRouter and then sets its coordinator from a provider. Every get()
 * yields a new router paired with whatever coordinator the provider returns at that moment.
 */
package app.mad.libs.mageclient.screens.bag.guestprompt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagGuestPromptRouter_Factory implements Factory<BagGuestPromptRouter> {
  private final Provider<BagGuestPromptCoordinator> coordinatorProvider;

  public BagGuestPromptRouter_Factory(Provider<BagGuestPromptCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public BagGuestPromptRouter get() {
    BagGuestPromptRouter instance = newInstance();
    BagGuestPromptRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static BagGuestPromptRouter_Factory create(
      Provider<BagGuestPromptCoordinator> coordinatorProvider) {
    return new BagGuestPromptRouter_Factory(coordinatorProvider);
  }

  /**
   * Returns a router with no coordinator set; only get() performs the injection step.
   */
  public static BagGuestPromptRouter newInstance() {
    return new BagGuestPromptRouter();
  }
}
