/*
 * Assigns a B2bCardDeliveryCoordinator to the coordinator field of a B2bCardDeliveryRouter that
 * already exists.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bCardDeliveryRouter_MembersInjector
    implements MembersInjector<B2bCardDeliveryRouter> {
  private final Provider<B2bCardDeliveryCoordinator> coordinatorProvider;

  public B2bCardDeliveryRouter_MembersInjector(
      Provider<B2bCardDeliveryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<B2bCardDeliveryRouter> create(
      Provider<B2bCardDeliveryCoordinator> coordinatorProvider) {
    return new B2bCardDeliveryRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(B2bCardDeliveryRouter instance) {
    // Serves routers created elsewhere that only need the field filled; the static
    // injectCoordinator() below is shared with the router factory, so both paths write the same
    // field the same way, with no null check.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(B2bCardDeliveryRouter instance,
      B2bCardDeliveryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
