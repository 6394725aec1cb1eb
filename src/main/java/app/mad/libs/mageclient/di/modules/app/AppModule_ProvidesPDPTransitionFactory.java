/*
 * Wraps AppModule.providesPDPTransition, which takes no arguments, as a Dagger Factory for
 * PDPTransition. Each get() calls the module again.
 */
package app.mad.libs.mageclient.di.modules.app;

import app.mad.libs.mageclient.screens.product.detail.transition.PDPTransition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPDPTransitionFactory implements Factory<PDPTransition> {
  private final AppModule module;

  public AppModule_ProvidesPDPTransitionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PDPTransition get() {
    return providesPDPTransition(module);
  }

  public static AppModule_ProvidesPDPTransitionFactory create(AppModule module) {
    return new AppModule_ProvidesPDPTransitionFactory(module);
  }

  public static PDPTransition providesPDPTransition(AppModule module) {
    // A null transition from the module throws a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(module.providesPDPTransition());
  }
}
