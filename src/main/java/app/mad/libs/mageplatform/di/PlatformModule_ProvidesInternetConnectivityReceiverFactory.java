/*
 * Supplies an InternetConnectivityReceiver built from a Context through
 * PlatformModule.providesInternetConnectivityReceiver. get() resolves the Context and asks the
 * module on every call, with no caching here. The static helper throws a NullPointerException if
 * the module returns null.
 */
package app.mad.libs.mageplatform.di;

import android.content.Context;

import app.mad.libs.mageplatform.util.connectivity.InternetConnectivityReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesInternetConnectivityReceiverFactory implements Factory<InternetConnectivityReceiver> {
  private final PlatformModule module;

  /**
   * Resolved on each get() call, so the receiver is built around whatever Context the provider
   * returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public PlatformModule_ProvidesInternetConnectivityReceiverFactory(PlatformModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InternetConnectivityReceiver get() {
    return providesInternetConnectivityReceiver(module, contextProvider.get());
  }

  public static PlatformModule_ProvidesInternetConnectivityReceiverFactory create(
      PlatformModule module, Provider<Context> contextProvider) {
    return new PlatformModule_ProvidesInternetConnectivityReceiverFactory(module, contextProvider);
  }

  /**
   * Applies the same null check for callers that bypass get().
   */
  public static InternetConnectivityReceiver providesInternetConnectivityReceiver(
      PlatformModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesInternetConnectivityReceiver(context));
  }
}
