/*
 * Produces the SettingsProvider for the Dagger graph. Each get() reads a Context from its provider
 * and passes it to PlatformModule.providesSettingsProvider. The static method lets the component
 * call the module directly without a factory instance.
 */
package app.mad.libs.mageplatform.di;

import android.content.Context;

import app.mad.libs.mageplatform.repositories.settings.SettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SettingsProvider that PlatformModule builds from the Context.
 */
public final class PlatformModule_ProvidesSettingsProviderFactory implements Factory<SettingsProvider> {
  private final PlatformModule module;

  private final Provider<Context> contextProvider;

  public PlatformModule_ProvidesSettingsProviderFactory(PlatformModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsProvider get() {
    // Nothing is cached here: every get() asks contextProvider again and calls the module again,
    // so any scoping comes from whatever wraps this factory.
    return providesSettingsProvider(module, contextProvider.get());
  }

  public static PlatformModule_ProvidesSettingsProviderFactory create(PlatformModule module,
      Provider<Context> contextProvider) {
    return new PlatformModule_ProvidesSettingsProviderFactory(module, contextProvider);
  }

  public static SettingsProvider providesSettingsProvider(PlatformModule instance,
      Context context) {
    // If the module method returns null, this throws instead of letting null reach the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsProvider(context));
  }
}
