/*
 * Builds ValueAddedServiceRouter objects. Each get returns a new router whose coordinator comes
 * from coordinatorProvider. The coordinator is set only after construction, so the router's
 * constructor cannot use it.
 */
package app.mad.libs.mageclient.screens.account.vas;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValueAddedServiceRouter_Factory implements Factory<ValueAddedServiceRouter> {
  private final Provider<ValueAddedServiceCoordinator> coordinatorProvider;

  public ValueAddedServiceRouter_Factory(
      Provider<ValueAddedServiceCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ValueAddedServiceRouter get() {
    ValueAddedServiceRouter instance = newInstance();
    // The provider is asked on every get, so each router holds the result of exactly one
    // coordinator lookup.
    ValueAddedServiceRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ValueAddedServiceRouter_Factory create(
      Provider<ValueAddedServiceCoordinator> coordinatorProvider) {
    return new ValueAddedServiceRouter_Factory(coordinatorProvider);
  }

  public static ValueAddedServiceRouter newInstance() {
    return new ValueAddedServiceRouter();
  }
}
