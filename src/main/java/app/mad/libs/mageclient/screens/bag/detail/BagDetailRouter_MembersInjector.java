/*
 * Sets the coordinator field of an existing BagDetailRouter from a stored provider. injectMembers
 * calls the provider once per call, and the router factory also uses the static injectCoordinator.
 */
package app.mad.libs.mageclient.screens.bag.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagDetailRouter_MembersInjector implements MembersInjector<BagDetailRouter> {
  private final Provider<BagDetailCoordinator> coordinatorProvider;

  public BagDetailRouter_MembersInjector(Provider<BagDetailCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<BagDetailRouter> create(
      Provider<BagDetailCoordinator> coordinatorProvider) {
    return new BagDetailRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(BagDetailRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(BagDetailRouter instance, BagDetailCoordinator coordinator) {
    // This is a direct assignment, so the field must stay visible to this package for the write to
    // compile.
    instance.coordinator = coordinator;
  }
}
