/*
 * Supplies a VisenzeAPI client built by PlatformModule from the PlatformConfig. get() resolves the
 * config from its Provider and passes it to the static helper. The helper calls providesVisenzeAPI
 * and fails on null, so the module alone decides how the config sets up the client.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.PlatformConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.com.renlenia.visenzeclient.visenze.VisenzeAPI;

public final class PlatformModule_ProvidesVisenzeAPIFactory implements Factory<VisenzeAPI> {
  private final PlatformModule module;

  /**
   * Resolved on each get(), so the client is built from whatever config the Provider currently
   * returns.
   */
  private final Provider<PlatformConfig> platformConfigProvider;

  public PlatformModule_ProvidesVisenzeAPIFactory(PlatformModule module,
      Provider<PlatformConfig> platformConfigProvider) {
    this.module = module;
    this.platformConfigProvider = platformConfigProvider;
  }

  @Override
  public VisenzeAPI get() {
    return providesVisenzeAPI(module, platformConfigProvider.get());
  }

  public static PlatformModule_ProvidesVisenzeAPIFactory create(PlatformModule module,
      Provider<PlatformConfig> platformConfigProvider) {
    return new PlatformModule_ProvidesVisenzeAPIFactory(module, platformConfigProvider);
  }

  public static VisenzeAPI providesVisenzeAPI(PlatformModule instance,
      PlatformConfig platformConfig) {
    // A null client becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesVisenzeAPI(platformConfig));
  }
}
