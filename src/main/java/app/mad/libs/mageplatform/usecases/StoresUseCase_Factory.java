/*
 * Produces StoresUseCase objects through field injection. get constructs an empty StoresUseCase,
 * then fills its stores repository and find-in-store repository fields through the static setters
 * of StoresUseCase_MembersInjector. Both providers are captured when the factory is created and
 * are queried again on every get.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.stores.FindInStoreRepository;
import app.mad.libs.mageplatform.repositories.stores.StoresRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoresUseCase_Factory implements Factory<StoresUseCase> {
  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<FindInStoreRepository> findInStoreRepositoryProvider;

  public StoresUseCase_Factory(Provider<StoresRepository> storesRepositoryProvider,
      Provider<FindInStoreRepository> findInStoreRepositoryProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.findInStoreRepositoryProvider = findInStoreRepositoryProvider;
  }

  @Override
  public StoresUseCase get() {
    // The instance must exist before its fields can be assigned, so construction precedes both
    // inject calls.
    StoresUseCase instance = newInstance();
    StoresUseCase_MembersInjector.injectStoresRepository(instance, storesRepositoryProvider.get());
    StoresUseCase_MembersInjector.injectFindInStoreRepository(instance, findInStoreRepositoryProvider.get());
    return instance;
  }

  public static StoresUseCase_Factory create(
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<FindInStoreRepository> findInStoreRepositoryProvider) {
    return new StoresUseCase_Factory(storesRepositoryProvider, findInStoreRepositoryProvider);
  }

  /**
   * Leaves both repository fields unset; only get returns a fully populated object.
   */
  public static StoresUseCase newInstance() {
    return new StoresUseCase();
  }
}
