/*
 * Produces CybersourceProcessingRouter objects: get constructs a router with its no-argument
 * constructor, then gives it a coordinator taken from the stored Provider through
 * CybersourceProcessingRouter_MembersInjector.injectCoordinator.
 */
package app.mad.libs.mageclient.screens.bag.processing.cybersource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CybersourceProcessingRouter_Factory implements Factory<CybersourceProcessingRouter> {
  private final Provider<CybersourceProcessingCoordinator> coordinatorProvider;

  public CybersourceProcessingRouter_Factory(
      Provider<CybersourceProcessingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CybersourceProcessingRouter get() {
    CybersourceProcessingRouter instance = newInstance();
    // The coordinator is fetched from its provider on each get call, so routers share a
    // coordinator only if that provider returns the same one.
    CybersourceProcessingRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static CybersourceProcessingRouter_Factory create(
      Provider<CybersourceProcessingCoordinator> coordinatorProvider) {
    return new CybersourceProcessingRouter_Factory(coordinatorProvider);
  }

  public static CybersourceProcessingRouter newInstance() {
    return new CybersourceProcessingRouter();
  }
}
