/*
 * Fills the seventeen use-case fields of a PlatformProvider, one for each domain area from
 * customers to deep linking. The constructor, and create, which only forwards to it, stores one
 * provider per field. injectMembers then calls get() on each provider in a fixed order and passes
 * the result to the matching static inject method, which writes the field directly. The static
 * methods can also be called one at a time to set a single field. None of these methods checks the
 * values it is given, so whatever a provider returns ends up in the field.
 */
package app.mad.libs.mageplatform;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.DeepLinkingUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;
import app.mad.libs.domain.usecases.SearchUseCase;
import app.mad.libs.domain.usecases.StoresUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.domain.usecases.VisualSearchUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatformProvider_MembersInjector implements MembersInjector<PlatformProvider> {
  /**
   * Each field keeps the provider rather than a value, so values are fetched only when
   * injectMembers runs and not when the injector is built.
   */
  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  /**
   * This provider is named cartsFeaturesProvider but yields a CartsUseCase, which goes into the
   * cartsFeatures field on PlatformProvider. Renaming either side also means changing
   * injectCartsFeatures.
   */
  private final Provider<CartsUseCase> cartsFeaturesProvider;

  private final Provider<ValidationUseCase> validationUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<VisualSearchUseCase> visualSearchUseCaseProvider;

  private final Provider<StoresUseCase> storesUseCaseProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<PayInStoreUseCase> payInStoreUseCaseProvider;

  /**
   * conentUseCaseProvider supplies the ContentUseCase that injectConentUseCase writes into the
   * conentUseCase field. The spelling must match the PlatformProvider field for that assignment to
   * compile.
   */
  private final Provider<ContentUseCase> conentUseCaseProvider;

  private final Provider<B2BUseCase> b2bUseCaseProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<BiometricsUseCase> biometricsUseCaseProvider;

  /**
   * This is the last provider in the constructor, in create and in injectMembers. Adding a
   * provider means extending all three and adding a static inject method, keeping the positions
   * aligned.
   */
  private final Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider;

  /**
   * The parameters are positional, but each Provider has a distinct type argument, so passing two
   * of them in swapped order fails to compile rather than filling the wrong fields.
   */
  public PlatformProvider_MembersInjector(Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<CartsUseCase> cartsFeaturesProvider,
      Provider<ValidationUseCase> validationUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<VisualSearchUseCase> visualSearchUseCaseProvider,
      Provider<StoresUseCase> storesUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider,
      Provider<ContentUseCase> conentUseCaseProvider, Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider) {
    // These lines only store references and call no provider, so building the injector creates no
    // use case.
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.cartsFeaturesProvider = cartsFeaturesProvider;
    this.validationUseCaseProvider = validationUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.visualSearchUseCaseProvider = visualSearchUseCaseProvider;
    this.storesUseCaseProvider = storesUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.wishlistUseCaseProvider = wishlistUseCaseProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.payInStoreUseCaseProvider = payInStoreUseCaseProvider;
    this.conentUseCaseProvider = conentUseCaseProvider;
    this.b2bUseCaseProvider = b2bUseCaseProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.biometricsUseCaseProvider = biometricsUseCaseProvider;
    this.deepLinkingUseCaseProvider = deepLinkingUseCaseProvider;
  }

  /**
   * Forwards to the constructor with the same seventeen providers in the same order and adds
   * nothing else, so the two can be used interchangeably.
   */
  public static MembersInjector<PlatformProvider> create(
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<CartsUseCase> cartsFeaturesProvider,
      Provider<ValidationUseCase> validationUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<VisualSearchUseCase> visualSearchUseCaseProvider,
      Provider<StoresUseCase> storesUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider,
      Provider<ContentUseCase> conentUseCaseProvider, Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider) {
    return new PlatformProvider_MembersInjector(customersUseCaseProvider, catalogUseCaseProvider, cartsFeaturesProvider, validationUseCaseProvider, connectivityUseCaseProvider, mrpMoneyUseCaseProvider, visualSearchUseCaseProvider, storesUseCaseProvider, searchUseCaseProvider, wishlistUseCaseProvider, checkoutUseCaseProvider, payInStoreUseCaseProvider, conentUseCaseProvider, b2bUseCaseProvider, giftRegistryUseCaseProvider, biometricsUseCaseProvider, deepLinkingUseCaseProvider);
  }

  /**
   * A provider that returns null passes that null straight into its field, because nothing on this
   * path checks the values.
   */
  @Override
  public void injectMembers(PlatformProvider instance) {
    // The providers are called one after another in this order. If one throws, the fields injected
    // before it keep their new values and the later fields are left as they were.
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    injectCartsFeatures(instance, cartsFeaturesProvider.get());
    injectValidationUseCase(instance, validationUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectVisualSearchUseCase(instance, visualSearchUseCaseProvider.get());
    injectStoresUseCase(instance, storesUseCaseProvider.get());
    injectSearchUseCase(instance, searchUseCaseProvider.get());
    injectWishlistUseCase(instance, wishlistUseCaseProvider.get());
    injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    injectPayInStoreUseCase(instance, payInStoreUseCaseProvider.get());
    injectConentUseCase(instance, conentUseCaseProvider.get());
    injectB2bUseCase(instance, b2bUseCaseProvider.get());
    injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    injectBiometricsUseCase(instance, biometricsUseCaseProvider.get());
    // This call ends the sequence; once it returns, every field passed to the constructor has
    // received one value from its provider during this call.
    injectDeepLinkingUseCase(instance, deepLinkingUseCaseProvider.get());
  }

  /**
   * Each static inject method is a plain field write with no null check, so it overwrites any
   * value set earlier by hand or by a previous injection.
   */
  public static void injectCustomersUseCase(PlatformProvider instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  /**
   * Like the other inject methods, this one touches only its own field, so calling a few of them
   * leaves the remaining fields as they were.
   */
  public static void injectCatalogUseCase(PlatformProvider instance, CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }

  public static void injectCartsFeatures(PlatformProvider instance, CartsUseCase cartsFeatures) {
    instance.cartsFeatures = cartsFeatures;
  }

  public static void injectValidationUseCase(PlatformProvider instance,
      ValidationUseCase validationUseCase) {
    instance.validationUseCase = validationUseCase;
  }

  public static void injectConnectivityUseCase(PlatformProvider instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }

  public static void injectMrpMoneyUseCase(PlatformProvider instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectVisualSearchUseCase(PlatformProvider instance,
      VisualSearchUseCase visualSearchUseCase) {
    instance.visualSearchUseCase = visualSearchUseCase;
  }

  public static void injectStoresUseCase(PlatformProvider instance, StoresUseCase storesUseCase) {
    instance.storesUseCase = storesUseCase;
  }

  public static void injectSearchUseCase(PlatformProvider instance, SearchUseCase searchUseCase) {
    instance.searchUseCase = searchUseCase;
  }

  public static void injectWishlistUseCase(PlatformProvider instance,
      WishlistUseCase wishlistUseCase) {
    instance.wishlistUseCase = wishlistUseCase;
  }

  public static void injectCheckoutUseCase(PlatformProvider instance,
      CheckoutUseCase checkoutUseCase) {
    instance.checkoutUseCase = checkoutUseCase;
  }

  public static void injectPayInStoreUseCase(PlatformProvider instance,
      PayInStoreUseCase payInStoreUseCase) {
    instance.payInStoreUseCase = payInStoreUseCase;
  }

  public static void injectConentUseCase(PlatformProvider instance, ContentUseCase conentUseCase) {
    instance.conentUseCase = conentUseCase;
  }

  public static void injectB2bUseCase(PlatformProvider instance, B2BUseCase b2bUseCase) {
    instance.b2bUseCase = b2bUseCase;
  }

  public static void injectGiftRegistryUseCase(PlatformProvider instance,
      GiftRegistryUseCase giftRegistryUseCase) {
    instance.giftRegistryUseCase = giftRegistryUseCase;
  }

  public static void injectBiometricsUseCase(PlatformProvider instance,
      BiometricsUseCase biometricsUseCase) {
    instance.biometricsUseCase = biometricsUseCase;
  }

  public static void injectDeepLinkingUseCase(PlatformProvider instance,
      DeepLinkingUseCase deepLinkingUseCase) {
    // This field is written last in injectMembers, so in a full injection the deep-linking use
    // case is assigned after all the others.
    instance.deepLinkingUseCase = deepLinkingUseCase;
  }
}
