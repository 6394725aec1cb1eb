/*
 * Fills the dependency fields of an already constructed MainActivity from seven providers supplied
 * at creation. The providers are held, not resolved, until injectMembers runs. That method pulls
 * one value from each provider and passes it to a static setter that writes the matching activity
 * field directly. Six dependencies are resolved on the spot, while the contextual result manager
 * is wrapped so that its provider is only consulted when the activity first uses it. The static
 * setters can also be called on their own to set a single field.
 */
package app.mad.libs.mageclient;

import app.mad.libs.mageclient.contextual.ContextualResultManager;
import app.mad.libs.mageclient.contextual.activity.ActivityProvider;
import app.mad.libs.mageclient.framework.ui.RouterProvider;
import app.mad.libs.mageclient.service.cart.CartSummaryService;
import app.mad.libs.mageclient.service.deeplink.DeeplinkService;
import app.mad.libs.mageclient.service.remoteconfig.RemoteConfigService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RouterProvider> routerProviderServiceProvider;

  private final Provider<ContextualResultManager> contextualResultManagerProvider;

  private final Provider<ActivityProvider> activityProvider;

  private final Provider<DeeplinkService> deeplinkServiceProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<CartSummaryService> cartSummaryServiceProvider;

  private final Provider<PushWooshUtility> pushWooshUtilityProvider;

  public MainActivity_MembersInjector(Provider<RouterProvider> routerProviderServiceProvider,
      Provider<ContextualResultManager> contextualResultManagerProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<DeeplinkService> deeplinkServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CartSummaryService> cartSummaryServiceProvider,
      Provider<PushWooshUtility> pushWooshUtilityProvider) {
    this.routerProviderServiceProvider = routerProviderServiceProvider;
    this.contextualResultManagerProvider = contextualResultManagerProvider;
    this.activityProvider = activityProvider;
    this.deeplinkServiceProvider = deeplinkServiceProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.cartSummaryServiceProvider = cartSummaryServiceProvider;
    this.pushWooshUtilityProvider = pushWooshUtilityProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, with the seven providers in the same
   * order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<RouterProvider> routerProviderServiceProvider,
      Provider<ContextualResultManager> contextualResultManagerProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<DeeplinkService> deeplinkServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CartSummaryService> cartSummaryServiceProvider,
      Provider<PushWooshUtility> pushWooshUtilityProvider) {
    return new MainActivity_MembersInjector(routerProviderServiceProvider, contextualResultManagerProvider, activityProvider, deeplinkServiceProvider, remoteConfigServiceProvider, cartSummaryServiceProvider, pushWooshUtilityProvider);
  }

  /**
   * Each call resolves values from the providers again, so injecting the same activity twice may
   * give it different objects if a provider does not cache. None of the setters depends on
   * another.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectRouterProviderService(instance, routerProviderServiceProvider.get());
    // DoubleCheck.lazy turns the provider into a Lazy that calls get() at most once, on first use,
    // and then returns the cached value. This means the result manager is not built when the
    // activity is injected.
    injectContextualResultManager(instance, DoubleCheck.lazy(contextualResultManagerProvider));
    injectActivityProvider(instance, activityProvider.get());
    injectDeeplinkService(instance, deeplinkServiceProvider.get());
    injectRemoteConfigService(instance, remoteConfigServiceProvider.get());
    injectCartSummaryService(instance, cartSummaryServiceProvider.get());
    injectPushWooshUtility(instance, pushWooshUtilityProvider.get());
  }

  public static void injectRouterProviderService(MainActivity instance,
      RouterProvider routerProviderService) {
    // The setter writes the field directly, so these MainActivity fields must be non-private and
    // visible within this package. A null argument is stored as it is, without any check.
    instance.routerProviderService = routerProviderService;
  }

  public static void injectContextualResultManager(MainActivity instance,
      Lazy<ContextualResultManager> contextualResultManager) {
    // Stores the Lazy wrapper itself, so the activity must call get() on it to obtain the manager.
    instance.contextualResultManager = contextualResultManager;
  }

  public static void injectActivityProvider(MainActivity instance,
      ActivityProvider activityProvider) {
    instance.activityProvider = activityProvider;
  }

  public static void injectDeeplinkService(MainActivity instance,
      DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }

  public static void injectRemoteConfigService(MainActivity instance,
      RemoteConfigService remoteConfigService) {
    instance.remoteConfigService = remoteConfigService;
  }

  public static void injectCartSummaryService(MainActivity instance,
      CartSummaryService cartSummaryService) {
    instance.cartSummaryService = cartSummaryService;
  }

  public static void injectPushWooshUtility(MainActivity instance,
      PushWooshUtility pushWooshUtility) {
    instance.pushWooshUtility = pushWooshUtility;
  }
}
