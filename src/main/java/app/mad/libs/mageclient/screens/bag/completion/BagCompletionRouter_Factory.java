/*
 * Builds BagCompletionRouter objects: get() constructs an empty router, then asks the stored
 * provider for a BagCompletionCoordinator and sets it through the router's members injector. The
 * provider is called once per get().
 */
package app.mad.libs.mageclient.screens.bag.completion;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagCompletionRouter_Factory implements Factory<BagCompletionRouter> {
  private final Provider<BagCompletionCoordinator> coordinatorProvider;

  public BagCompletionRouter_Factory(Provider<BagCompletionCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public BagCompletionRouter get() {
    BagCompletionRouter instance = newInstance();
    // If the coordinator provider throws, the new router is dropped and no router is returned.
    BagCompletionRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static BagCompletionRouter_Factory create(
      Provider<BagCompletionCoordinator> coordinatorProvider) {
    return new BagCompletionRouter_Factory(coordinatorProvider);
  }

  /**
   * The router returned here has no coordinator.
   */
  public static BagCompletionRouter newInstance() {
    return new BagCompletionRouter();
  }
}
