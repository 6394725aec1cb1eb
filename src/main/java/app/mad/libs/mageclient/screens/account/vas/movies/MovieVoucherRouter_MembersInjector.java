/*
 * Assigns the coordinator field of a MovieVoucherRouter that already exists. injectMembers fetches
 * the value from its provider, while the static injectCoordinator takes it as an argument and is
 * what MovieVoucherRouter_Factory uses.
 */
package app.mad.libs.mageclient.screens.account.vas.movies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieVoucherRouter_MembersInjector implements MembersInjector<MovieVoucherRouter> {
  private final Provider<MovieVoucherCoordinator> coordinatorProvider;

  public MovieVoucherRouter_MembersInjector(Provider<MovieVoucherCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MovieVoucherRouter> create(
      Provider<MovieVoucherCoordinator> coordinatorProvider) {
    return new MovieVoucherRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MovieVoucherRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Overwrites any coordinator already set, and a null argument is stored as is.
   */
  public static void injectCoordinator(MovieVoucherRouter instance,
      MovieVoucherCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
