/*
 * Injects the enclosing AnalyticsService into an existing instance of the nested
 * AnalyticsService.AnalyticEventLogger type. injectMembers takes one value from the held Provider
 * and stores it through the static setter. Until that runs, the logger's analyticsService field
 * stays unset.
 */
package app.mad.libs.mageclient.service.analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsService_AnalyticEventLogger_MembersInjector implements MembersInjector<AnalyticsService.AnalyticEventLogger> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AnalyticsService_AnalyticEventLogger_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AnalyticsService.AnalyticEventLogger> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AnalyticsService_AnalyticEventLogger_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AnalyticsService.AnalyticEventLogger instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Writes the logger's field directly, so the field cannot be private. Passing null simply clears
   * it.
   */
  public static void injectAnalyticsService(AnalyticsService.AnalyticEventLogger instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
