/*
 * Produces B2bLandingRouter objects: each get() makes a new router, then sets its coordinator
 * field with a value fetched from the coordinator provider at call time.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bLandingRouter_Factory implements Factory<B2bLandingRouter> {
  private final Provider<B2bLandingCoordinator> coordinatorProvider;

  public B2bLandingRouter_Factory(Provider<B2bLandingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public B2bLandingRouter get() {
    B2bLandingRouter instance = newInstance();
    B2bLandingRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  /**
   * create only wraps the provider; no coordinator is requested until get() runs.
   */
  public static B2bLandingRouter_Factory create(Provider<B2bLandingCoordinator> coordinatorProvider) {
    return new B2bLandingRouter_Factory(coordinatorProvider);
  }

  public static B2bLandingRouter newInstance() {
    return new B2bLandingRouter();
  }
}
