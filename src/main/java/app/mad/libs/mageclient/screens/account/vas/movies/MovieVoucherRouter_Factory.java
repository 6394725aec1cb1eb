/*
 * Builds MovieVoucherRouter objects: get() calls the no-argument constructor, then stores a
 * coordinator taken from coordinatorProvider into the new router through
 * MovieVoucherRouter_MembersInjector.
 */
package app.mad.libs.mageclient.screens.account.vas.movies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieVoucherRouter_Factory implements Factory<MovieVoucherRouter> {
  private final Provider<MovieVoucherCoordinator> coordinatorProvider;

  public MovieVoucherRouter_Factory(Provider<MovieVoucherCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MovieVoucherRouter get() {
    MovieVoucherRouter instance = newInstance();
    // coordinatorProvider.get() is asked once per get() call, so each router receives whatever
    // instance that provider hands out at that moment.
    MovieVoucherRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static MovieVoucherRouter_Factory create(Provider<MovieVoucherCoordinator> coordinatorProvider) {
    return new MovieVoucherRouter_Factory(coordinatorProvider);
  }

  public static MovieVoucherRouter newInstance() {
    return new MovieVoucherRouter();
  }
}
