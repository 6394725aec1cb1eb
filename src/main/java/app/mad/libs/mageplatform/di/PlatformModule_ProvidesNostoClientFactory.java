/*
 * Exposes the NostoClient built by PlatformModule to the dependency graph with no other inputs.
 * Each get() call asks the module again, and a null client causes a NullPointerException.
 */
package app.mad.libs.mageplatform.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.renlenia.com.nosto.NostoClient;

public final class PlatformModule_ProvidesNostoClientFactory implements Factory<NostoClient> {
  private final PlatformModule module;

  public PlatformModule_ProvidesNostoClientFactory(PlatformModule module) {
    this.module = module;
  }

  @Override
  public NostoClient get() {
    return providesNostoClient(module);
  }

  public static PlatformModule_ProvidesNostoClientFactory create(PlatformModule module) {
    return new PlatformModule_ProvidesNostoClientFactory(module);
  }

  /**
   * Checks the module's return value for null before handing it out.
   */
  public static NostoClient providesNostoClient(PlatformModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNostoClient());
  }
}
