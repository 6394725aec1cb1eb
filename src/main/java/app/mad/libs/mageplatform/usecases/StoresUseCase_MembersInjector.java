/*
 * Assigns the two repository fields of an existing StoresUseCase. injectMembers pulls one value
 * from each stored provider and routes it through a static setter. StoresUseCase_Factory calls the
 * same setters, so a change to how a field is set needs to happen in only one place. Assignment
 * reaches the fields directly, so they must stay accessible from this package.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.stores.FindInStoreRepository;
import app.mad.libs.mageplatform.repositories.stores.StoresRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoresUseCase_MembersInjector implements MembersInjector<StoresUseCase> {
  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<FindInStoreRepository> findInStoreRepositoryProvider;

  public StoresUseCase_MembersInjector(Provider<StoresRepository> storesRepositoryProvider,
      Provider<FindInStoreRepository> findInStoreRepositoryProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.findInStoreRepositoryProvider = findInStoreRepositoryProvider;
  }

  public static MembersInjector<StoresUseCase> create(
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<FindInStoreRepository> findInStoreRepositoryProvider) {
    return new StoresUseCase_MembersInjector(storesRepositoryProvider, findInStoreRepositoryProvider);
  }

  /**
   * Each call re-reads both providers and replaces whatever the fields held before.
   */
  @Override
  public void injectMembers(StoresUseCase instance) {
    injectStoresRepository(instance, storesRepositoryProvider.get());
    injectFindInStoreRepository(instance, findInStoreRepositoryProvider.get());
  }

  public static void injectStoresRepository(StoresUseCase instance,
      StoresRepository storesRepository) {
    instance.storesRepository = storesRepository;
  }

  /**
   * Stores the argument unchanged, including null.
   */
  public static void injectFindInStoreRepository(StoresUseCase instance,
      FindInStoreRepository findInStoreRepository) {
    instance.findInStoreRepository = findInStoreRepository;
  }
}
