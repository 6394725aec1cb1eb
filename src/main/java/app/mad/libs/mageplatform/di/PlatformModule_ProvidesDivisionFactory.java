/*
 * Exposes the Division chosen by PlatformModule to the dependency graph. It needs no other inputs,
 * asks the module on every get() call, and turns a null Division into a NullPointerException.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.entities.division.Division;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformModule_ProvidesDivisionFactory implements Factory<Division> {
  private final PlatformModule module;

  public PlatformModule_ProvidesDivisionFactory(PlatformModule module) {
    this.module = module;
  }

  @Override
  public Division get() {
    return providesDivision(module);
  }

  public static PlatformModule_ProvidesDivisionFactory create(PlatformModule module) {
    return new PlatformModule_ProvidesDivisionFactory(module);
  }

  /**
   * The null check also runs for direct callers.
   */
  public static Division providesDivision(PlatformModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDivision());
  }
}
