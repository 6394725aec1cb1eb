/*
 * Exposes the Context held by PlatformModule to the dependency graph with no other inputs. get()
 * asks the module each time and rejects null with a NullPointerException.
 */
package app.mad.libs.mageplatform.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformModule_ProvidesContextFactory implements Factory<Context> {
  private final PlatformModule module;

  /**
   * Holds only the module, which supplies the Context itself.
   */
  public PlatformModule_ProvidesContextFactory(PlatformModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static PlatformModule_ProvidesContextFactory create(PlatformModule module) {
    return new PlatformModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(PlatformModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
