/*
 * Supplies SharedPreferencesProvider objects to Dagger from a Provider of the Android Context.
 * get() fetches a Context when it runs and passes it to newInstance.
 */
package app.mad.libs.mageplatform.repositories.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesProvider_Factory implements Factory<SharedPreferencesProvider> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    // Each call resolves the Context again and constructs a separate SharedPreferencesProvider,
    // because no instance is cached here.
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesProvider_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferencesProvider_Factory(contextProvider);
  }

  public static SharedPreferencesProvider newInstance(Context context) {
    return new SharedPreferencesProvider(context);
  }
}
