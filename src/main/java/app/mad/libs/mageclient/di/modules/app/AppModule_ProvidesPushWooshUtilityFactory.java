/*
 * Exposes AppModule.providesPushWooshUtility as a Dagger Factory for PushWooshUtility. Each get()
 * fetches a Context from applicationProvider and hands it, with the module, to the static method.
 * A null result is rejected, and nothing is cached between calls.
 */
package app.mad.libs.mageclient.di.modules.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility;

public final class AppModule_ProvidesPushWooshUtilityFactory implements Factory<PushWooshUtility> {
  private final AppModule module;

  private final Provider<Context> applicationProvider;

  public AppModule_ProvidesPushWooshUtilityFactory(AppModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushWooshUtility get() {
    return providesPushWooshUtility(module, applicationProvider.get());
  }

  public static AppModule_ProvidesPushWooshUtilityFactory create(AppModule module,
      Provider<Context> applicationProvider) {
    return new AppModule_ProvidesPushWooshUtilityFactory(module, applicationProvider);
  }

  public static PushWooshUtility providesPushWooshUtility(AppModule module, Context application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null for this
    // Context.
    return Preconditions.checkNotNullFromProvides(module.providesPushWooshUtility(application));
  }
}
