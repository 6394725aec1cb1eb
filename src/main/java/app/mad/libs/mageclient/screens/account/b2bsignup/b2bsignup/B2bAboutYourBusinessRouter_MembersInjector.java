/*
 * Assigns the coordinator field of a router that already exists, from a Dagger Provider.
 * injectMembers reads the provider once per call and delegates to the static injectCoordinator.
 * The router factory uses that same helper after construction, so any change to how the field is
 * set belongs in that one method.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bAboutYourBusinessRouter_MembersInjector implements MembersInjector<B2bAboutYourBusinessRouter> {
  private final Provider<B2bAboutYourBusinessCoordinator> coordinatorProvider;

  public B2bAboutYourBusinessRouter_MembersInjector(
      Provider<B2bAboutYourBusinessCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<B2bAboutYourBusinessRouter> create(
      Provider<B2bAboutYourBusinessCoordinator> coordinatorProvider) {
    return new B2bAboutYourBusinessRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(B2bAboutYourBusinessRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(B2bAboutYourBusinessRouter instance,
      B2bAboutYourBusinessCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
