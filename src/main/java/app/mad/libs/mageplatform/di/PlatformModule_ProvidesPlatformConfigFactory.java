/*
 * Supplies the PlatformConfig produced by PlatformModule. It has no dependencies, so get() only
 * forwards the held module to the static helper.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.PlatformConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformModule_ProvidesPlatformConfigFactory implements Factory<PlatformConfig> {
  private final PlatformModule module;

  public PlatformModule_ProvidesPlatformConfigFactory(PlatformModule module) {
    this.module = module;
  }

  @Override
  public PlatformConfig get() {
    // The module method runs again on every get(). Any sharing of one config instance depends on
    // how this factory is used.
    return providesPlatformConfig(module);
  }

  public static PlatformModule_ProvidesPlatformConfigFactory create(PlatformModule module) {
    return new PlatformModule_ProvidesPlatformConfigFactory(module);
  }

  public static PlatformConfig providesPlatformConfig(PlatformModule instance) {
    // A null config raises a NullPointerException here instead of reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providesPlatformConfig());
  }
}
