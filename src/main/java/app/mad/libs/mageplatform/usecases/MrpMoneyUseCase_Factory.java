/*
 * Supplies MrpMoneyUseCase objects to Dagger from Providers of MrpMoneyRepository and
 * CartRepository. The factory keeps both Providers, and get() resolves them and passes the results
 * to newInstance, which calls the constructor.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.cart.CartRepository;
import app.mad.libs.mageplatform.repositories.mrpmoney.MrpMoneyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyUseCase_Factory implements Factory<MrpMoneyUseCase> {
  private final Provider<MrpMoneyRepository> mrpMoneyRepositoryProvider;

  /**
   * CartRepository is also requested by CartsUseCase_Factory and CheckoutUseCase_Factory. Whether
   * they all receive the same object depends on the binding, since this factory calls the Provider
   * on every get().
   */
  private final Provider<CartRepository> cartRepositoryProvider;

  public MrpMoneyUseCase_Factory(Provider<MrpMoneyRepository> mrpMoneyRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.mrpMoneyRepositoryProvider = mrpMoneyRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public MrpMoneyUseCase get() {
    return newInstance(mrpMoneyRepositoryProvider.get(), cartRepositoryProvider.get());
  }

  public static MrpMoneyUseCase_Factory create(
      Provider<MrpMoneyRepository> mrpMoneyRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new MrpMoneyUseCase_Factory(mrpMoneyRepositoryProvider, cartRepositoryProvider);
  }

  public static MrpMoneyUseCase newInstance(MrpMoneyRepository mrpMoneyRepository,
      CartRepository cartRepository) {
    return new MrpMoneyUseCase(mrpMoneyRepository, cartRepository);
  }
}
