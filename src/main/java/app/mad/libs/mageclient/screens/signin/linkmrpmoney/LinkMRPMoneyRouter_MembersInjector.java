/*
 * Sets the coordinator field of an existing LinkMRPMoneyRouter. The value comes either from the
 * stored provider, through injectMembers, or from a caller, through the static injectCoordinator.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkMRPMoneyRouter_MembersInjector implements MembersInjector<LinkMRPMoneyRouter> {
  private final Provider<LinkMRPMoneyCoordinator> coordinatorProvider;

  public LinkMRPMoneyRouter_MembersInjector(Provider<LinkMRPMoneyCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<LinkMRPMoneyRouter> create(Provider<LinkMRPMoneyCoordinator> coordinatorProvider) {
    return new LinkMRPMoneyRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(LinkMRPMoneyRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * This is a plain assignment with no null check. LinkMRPMoneyRouter_Factory calls it right after
   * construction, so the field is set before a router is returned.
   */
  public static void injectCoordinator(LinkMRPMoneyRouter instance, LinkMRPMoneyCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
