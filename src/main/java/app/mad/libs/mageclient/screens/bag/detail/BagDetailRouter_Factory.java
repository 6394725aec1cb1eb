/*
 * Builds a BagDetailRouter with its no-argument constructor and then sets its coordinator field
 * from a provider. Each get() call therefore constructs a new router and asks the provider for a
 * coordinator again.
 */
package app.mad.libs.mageclient.screens.bag.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagDetailRouter_Factory implements Factory<BagDetailRouter> {
  private final Provider<BagDetailCoordinator> coordinatorProvider;

  public BagDetailRouter_Factory(Provider<BagDetailCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public BagDetailRouter get() {
    BagDetailRouter instance = newInstance();
    // coordinatorProvider.get() is evaluated only after the router exists, so the coordinator is
    // obtained second.
    BagDetailRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static BagDetailRouter_Factory create(
      Provider<BagDetailCoordinator> coordinatorProvider) {
    return new BagDetailRouter_Factory(coordinatorProvider);
  }

  public static BagDetailRouter newInstance() {
    return new BagDetailRouter();
  }
}
