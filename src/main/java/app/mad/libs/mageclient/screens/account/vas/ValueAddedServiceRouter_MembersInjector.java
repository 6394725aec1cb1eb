/*
 * Sets the coordinator field of a ValueAddedServiceRouter that already exists. injectMembers pulls
 * the value from its provider. injectCoordinator takes one the caller has resolved, as the router
 * factory does.
 */
package app.mad.libs.mageclient.screens.account.vas;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValueAddedServiceRouter_MembersInjector implements MembersInjector<ValueAddedServiceRouter> {
  private final Provider<ValueAddedServiceCoordinator> coordinatorProvider;

  public ValueAddedServiceRouter_MembersInjector(
      Provider<ValueAddedServiceCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ValueAddedServiceRouter> create(
      Provider<ValueAddedServiceCoordinator> coordinatorProvider) {
    return new ValueAddedServiceRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ValueAddedServiceRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(ValueAddedServiceRouter instance,
      ValueAddedServiceCoordinator coordinator) {
    // This is a plain field assignment, so the router's coordinator field must remain non-private
    // within this package.
    instance.coordinator = coordinator;
  }
}
