/*
 * Supplies SearchUseCase objects by field injection rather than constructor injection. get creates
 * the instance with its no-argument constructor, then writes the search repository, platform
 * config and settings repository into its fields through the static helpers of
 * SearchUseCase_MembersInjector. Until those three writes finish the fields are unset, so the
 * object is incomplete between newInstance and the return of get.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.PlatformConfig;
import app.mad.libs.mageplatform.repositories.search.SearchRepository;
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<PlatformConfig> platformConfigProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SearchUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<PlatformConfig> platformConfigProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.platformConfigProvider = platformConfigProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SearchUseCase get() {
    // Construction has to come first because the injector helpers need an existing object to
    // assign into.
    SearchUseCase instance = newInstance();
    // Each provider is asked once per get call, so every SearchUseCase receives whatever that
    // provider hands out at that moment.
    SearchUseCase_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    SearchUseCase_MembersInjector.injectPlatformConfig(instance, platformConfigProvider.get());
    SearchUseCase_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    return instance;
  }

  public static SearchUseCase_Factory create(Provider<SearchRepository> searchRepositoryProvider,
      Provider<PlatformConfig> platformConfigProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SearchUseCase_Factory(searchRepositoryProvider, platformConfigProvider, settingsRepositoryProvider);
  }

  /**
   * Returns a bare object with none of the three dependencies set; a caller using it directly must
   * inject them itself.
   */
  public static SearchUseCase newInstance() {
    return new SearchUseCase();
  }
}
