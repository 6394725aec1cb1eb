/*
 * Sets the coordinator and contentCoordinator fields on an AccountRouter that already exists.
 * injectMembers takes one value from each provider and hands it to the static inject methods.
 * AccountRouter_Factory calls the same methods. Because the assignment is direct, both fields need
 * package or wider visibility on AccountRouter.
 */
package app.mad.libs.mageclient.screens.account;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountRouter_MembersInjector implements MembersInjector<AccountRouter> {
  private final Provider<AccountCoordinator> coordinatorProvider;

  private final Provider<ContentCoordinator> contentCoordinatorProvider;

  public AccountRouter_MembersInjector(Provider<AccountCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.contentCoordinatorProvider = contentCoordinatorProvider;
  }

  public static MembersInjector<AccountRouter> create(
      Provider<AccountCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    return new AccountRouter_MembersInjector(coordinatorProvider, contentCoordinatorProvider);
  }

  @Override
  public void injectMembers(AccountRouter instance) {

    // The account coordinator is fetched and assigned before the content coordinator; repeated
    // calls overwrite both fields with newly provided values.
    injectCoordinator(instance, coordinatorProvider.get());
    injectContentCoordinator(instance, contentCoordinatorProvider.get());
  }

  /**
   * No null check is made; a null coordinator is stored as given.
   */
  public static void injectCoordinator(AccountRouter instance, AccountCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectContentCoordinator(AccountRouter instance,
      ContentCoordinator contentCoordinator) {
    instance.contentCoordinator = contentCoordinator;
  }
}
