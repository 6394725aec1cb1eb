/*
 * Supplies CartsUseCase objects to Dagger from five Providers: the Division, the cart and settings
 * repositories, the domain-level customers use case and the WishlistUseCase. The factory only
 * stores the Providers. get() resolves all five when it runs and passes them to newInstance, which
 * calls the constructor, so each get() builds a new CartsUseCase.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.mageplatform.repositories.cart.CartRepository;
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartsUseCase_Factory implements Factory<CartsUseCase> {
  private final Provider<Division> divisionProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Written with its full package name because this package has its own CustomersUseCase, which a
   * plain name would refer to; this field needs the domain type instead.
   */
  private final Provider<app.mad.libs.domain.usecases.CustomersUseCase> customersUseCaseProvider;

  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  public CartsUseCase_Factory(Provider<Division> divisionProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<app.mad.libs.domain.usecases.CustomersUseCase> customersUseCaseProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider) {
    this.divisionProvider = divisionProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.wishlistUseCaseProvider = wishlistUseCaseProvider;
  }

  @Override
  public CartsUseCase get() {
    // The Providers are queried left to right in constructor order, from Division to
    // WishlistUseCase. An exception from any of them propagates out, and no instance is built.
    return newInstance(divisionProvider.get(), cartRepositoryProvider.get(), settingsRepositoryProvider.get(), customersUseCaseProvider.get(), wishlistUseCaseProvider.get());
  }

  public static CartsUseCase_Factory create(Provider<Division> divisionProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<app.mad.libs.domain.usecases.CustomersUseCase> customersUseCaseProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider) {
    return new CartsUseCase_Factory(divisionProvider, cartRepositoryProvider, settingsRepositoryProvider, customersUseCaseProvider, wishlistUseCaseProvider);
  }

  public static CartsUseCase newInstance(Division division, CartRepository cartRepository,
      SettingsRepository settingsRepository,
      app.mad.libs.domain.usecases.CustomersUseCase customersUseCase,
      WishlistUseCase wishlistUseCase) {
    return new CartsUseCase(division, cartRepository, settingsRepository, customersUseCase, wishlistUseCase);
  }
}
