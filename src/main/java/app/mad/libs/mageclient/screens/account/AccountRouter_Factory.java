/*
 * Builds AccountRouter objects for Dagger. get creates an empty router, then sets its
 * AccountCoordinator and ContentCoordinator through AccountRouter_MembersInjector's static
 * methods. The coordinator comes from its own provider, which in turn may construct it through
 * AccountCoordinator_Factory.
 */
package app.mad.libs.mageclient.screens.account;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRouter_Factory implements Factory<AccountRouter> {
  private final Provider<AccountCoordinator> coordinatorProvider;

  private final Provider<ContentCoordinator> contentCoordinatorProvider;

  public AccountRouter_Factory(Provider<AccountCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.contentCoordinatorProvider = contentCoordinatorProvider;
  }

  @Override
  public AccountRouter get() {
    // The router is constructed first and receives its coordinators afterward by field assignment,
    // so its constructor sees both fields as null.
    AccountRouter instance = newInstance();
    AccountRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    AccountRouter_MembersInjector.injectContentCoordinator(instance, contentCoordinatorProvider.get());
    return instance;
  }

  public static AccountRouter_Factory create(
      Provider<AccountCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    return new AccountRouter_Factory(coordinatorProvider, contentCoordinatorProvider);
  }

  /**
   * Gives a router with no coordinators set; the caller is responsible for injecting them.
   */
  public static AccountRouter newInstance() {
    return new AccountRouter();
  }
}
