/*
 * Exposes the module's current Division as a Dagger factory, with the static method doing the work
 * for both get() and direct callers.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.entities.division.Division;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DivisionModule_ProvidesCurrentDivisionFactory implements Factory<Division> {
  private final DivisionModule module;

  public DivisionModule_ProvidesCurrentDivisionFactory(DivisionModule module) {
    this.module = module;
  }

  @Override
  public Division get() {
    // Re-evaluated on every call, so a module that changes its answer is reflected on the next
    // get().
    return providesCurrentDivision(module);
  }

  public static DivisionModule_ProvidesCurrentDivisionFactory create(DivisionModule module) {
    return new DivisionModule_ProvidesCurrentDivisionFactory(module);
  }

  public static Division providesCurrentDivision(DivisionModule instance) {
    // A null division is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCurrentDivision());
  }
}
