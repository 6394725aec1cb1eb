/*
 * Builds a LinkMRPMoneyRouter by constructing it with no arguments and then setting its
 * coordinator field through LinkMRPMoneyRouter_MembersInjector. Each get() creates a new router
 * and asks the coordinator provider once, so whether routers share a coordinator depends on that
 * provider's scope.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkMRPMoneyRouter_Factory implements Factory<LinkMRPMoneyRouter> {
  private final Provider<LinkMRPMoneyCoordinator> coordinatorProvider;

  public LinkMRPMoneyRouter_Factory(Provider<LinkMRPMoneyCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public LinkMRPMoneyRouter get() {
    LinkMRPMoneyRouter instance = newInstance();
    LinkMRPMoneyRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static LinkMRPMoneyRouter_Factory create(Provider<LinkMRPMoneyCoordinator> coordinatorProvider) {
    return new LinkMRPMoneyRouter_Factory(coordinatorProvider);
  }

  public static LinkMRPMoneyRouter newInstance() {
    return new LinkMRPMoneyRouter();
  }
}
