/*
 * Fills two fields of an existing BagCompletionViewController: its BagCompletionViewModelProvider
 * and its AnalyticsService. injectMembers() fetches one of each from the stored providers, view
 * model provider first, and hands them to the static setters.
 */
package app.mad.libs.mageclient.screens.bag.completion;

import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagCompletionViewController_MembersInjector implements MembersInjector<BagCompletionViewController> {
  /**
   * This is a javax Provider that yields BagCompletionViewModelProvider objects. The controller's
   * viewModelProvider field receives the object itself, not this Provider, even though the two
   * share a name.
   */
  private final Provider<BagCompletionViewModelProvider> viewModelProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BagCompletionViewController_MembersInjector(
      Provider<BagCompletionViewModelProvider> viewModelProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<BagCompletionViewController> create(
      Provider<BagCompletionViewModelProvider> viewModelProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BagCompletionViewController_MembersInjector(viewModelProvider, analyticsServiceProvider);
  }

  /**
   * If fetching the view model provider throws, the analytics service is never fetched and both
   * fields stay as they were.
   */
  @Override
  public void injectMembers(BagCompletionViewController instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Stores the object returned by the javax Provider; the controller keeps that one object until
   * it is injected again.
   */
  public static void injectViewModelProvider(BagCompletionViewController instance,
      BagCompletionViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  /**
   * Separate from the AnalyticsService given to the view model provider; whether both receive the
   * same object depends on how the provider is bound.
   */
  public static void injectAnalyticsService(BagCompletionViewController instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
