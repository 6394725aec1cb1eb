/*
 * Fills the three dependency fields of an already built SearchUseCase. injectMembers reads each
 * stored provider and delegates to one static setter per field. SearchUseCase_Factory calls those
 * same setters, so field assignment happens in a single place. The setters write straight into the
 * fields, which requires those fields to be visible within this package.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.PlatformConfig;
import app.mad.libs.mageplatform.repositories.search.SearchRepository;
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUseCase_MembersInjector implements MembersInjector<SearchUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<PlatformConfig> platformConfigProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SearchUseCase_MembersInjector(Provider<SearchRepository> searchRepositoryProvider,
      Provider<PlatformConfig> platformConfigProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.platformConfigProvider = platformConfigProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<SearchUseCase> create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<PlatformConfig> platformConfigProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SearchUseCase_MembersInjector(searchRepositoryProvider, platformConfigProvider, settingsRepositoryProvider);
  }

  /**
   * Serves objects created outside the factory; a second call overwrites all three fields with
   * fresh provider results.
   */
  @Override
  public void injectMembers(SearchUseCase instance) {
    // The order is search repository, platform config, settings repository, the same order the
    // factory uses, so both paths assign fields alike.
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectPlatformConfig(instance, platformConfigProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectSearchRepository(SearchUseCase instance,
      SearchRepository searchRepository) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.searchRepository = searchRepository;
  }

  public static void injectPlatformConfig(SearchUseCase instance, PlatformConfig platformConfig) {
    instance.platformConfig = platformConfig;
  }

  public static void injectSettingsRepository(SearchUseCase instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
