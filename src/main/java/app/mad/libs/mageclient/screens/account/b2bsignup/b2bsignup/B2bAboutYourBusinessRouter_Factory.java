/*
 * Builds B2bAboutYourBusinessRouter objects for Dagger. get calls newInstance and then the router
 * members injector's static injectCoordinator, so the coordinator only becomes available after the
 * router's constructor has returned.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bAboutYourBusinessRouter_Factory implements Factory<B2bAboutYourBusinessRouter> {
  private final Provider<B2bAboutYourBusinessCoordinator> coordinatorProvider;

  public B2bAboutYourBusinessRouter_Factory(
      Provider<B2bAboutYourBusinessCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public B2bAboutYourBusinessRouter get() {
    B2bAboutYourBusinessRouter instance = newInstance();
    // The provider is queried on every get call, and whether routers share a coordinator depends
    // on that provider.
    B2bAboutYourBusinessRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static B2bAboutYourBusinessRouter_Factory create(
      Provider<B2bAboutYourBusinessCoordinator> coordinatorProvider) {
    return new B2bAboutYourBusinessRouter_Factory(coordinatorProvider);
  }

  public static B2bAboutYourBusinessRouter newInstance() {
    return new B2bAboutYourBusinessRouter();
  }
}
