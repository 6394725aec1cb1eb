/*
 * Supplies CatalogUseCase objects to Dagger from Providers for the products, categories and
 * content repositories plus the Division. Building the factory stores only the Providers. get()
 * resolves each one when it runs and forwards the results to newInstance, which invokes the
 * four-argument constructor.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.mageplatform.repositories.catalog.CategoriesRepository;
import app.mad.libs.mageplatform.repositories.catalog.ProductsRepository;
import app.mad.libs.mageplatform.repositories.content.ContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogUseCase_Factory implements Factory<CatalogUseCase> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * Division comes last here, matching its place in the constructor, unlike CartsUseCase_Factory,
   * where it is the first argument.
   */
  private final Provider<Division> divisionProvider;

  public CatalogUseCase_Factory(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<Division> divisionProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.divisionProvider = divisionProvider;
  }

  @Override
  public CatalogUseCase get() {
    // The four Providers are queried in constructor parameter order, and each get() yields a
    // separate CatalogUseCase.
    return newInstance(productsRepositoryProvider.get(), categoriesRepositoryProvider.get(), contentRepositoryProvider.get(), divisionProvider.get());
  }

  public static CatalogUseCase_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<Division> divisionProvider) {
    return new CatalogUseCase_Factory(productsRepositoryProvider, categoriesRepositoryProvider, contentRepositoryProvider, divisionProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build a CatalogUseCase without going
   * through the Providers.
   */
  public static CatalogUseCase newInstance(ProductsRepository productsRepository,
      CategoriesRepository categoriesRepositor, ContentRepository contentRepository,
      Division division) {
    return new CatalogUseCase(productsRepository, categoriesRepositor, contentRepository, division);
  }
}
