/*
 * Supplies GiftRegistryUseCase objects to Dagger from a Provider of GiftRegistryRepository and a
 * Provider of Division. get() resolves both when it runs, and newInstance passes them to the
 * constructor, producing a new instance on each call.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.mageplatform.repositories.giftregistry.GiftRegistryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftRegistryUseCase_Factory implements Factory<GiftRegistryUseCase> {
  private final Provider<GiftRegistryRepository> giftRegistryRepositoryProvider;

  private final Provider<Division> divisionProvider;

  public GiftRegistryUseCase_Factory(
      Provider<GiftRegistryRepository> giftRegistryRepositoryProvider,
      Provider<Division> divisionProvider) {
    this.giftRegistryRepositoryProvider = giftRegistryRepositoryProvider;
    this.divisionProvider = divisionProvider;
  }

  @Override
  public GiftRegistryUseCase get() {
    // The repository is resolved before the Division because Java evaluates arguments left to
    // right; this order also matches the constructor's parameters.
    return newInstance(giftRegistryRepositoryProvider.get(), divisionProvider.get());
  }

  public static GiftRegistryUseCase_Factory create(
      Provider<GiftRegistryRepository> giftRegistryRepositoryProvider,
      Provider<Division> divisionProvider) {
    return new GiftRegistryUseCase_Factory(giftRegistryRepositoryProvider, divisionProvider);
  }

  public static GiftRegistryUseCase newInstance(
      GiftRegistryRepository giftRegistryRepository, Division division) {
    return new GiftRegistryUseCase(giftRegistryRepository, division);
  }
}
