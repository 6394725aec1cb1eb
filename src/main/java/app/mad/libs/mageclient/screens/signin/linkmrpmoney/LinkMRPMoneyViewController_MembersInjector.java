/*
 * Completes a LinkMRPMoneyViewController that has already been constructed by setting its
 * viewModel and analyticsService fields. injectMembers asks each provider for one value per call,
 * the view model first and then the analytics service. The two static setters let a caller set
 * either field alone. Whoever creates the controller must run injection before code that reads
 * these fields.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney;

import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkMRPMoneyViewController_MembersInjector implements MembersInjector<LinkMRPMoneyViewController> {
  private final Provider<LinkMRPMoneyViewModel> viewModelProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LinkMRPMoneyViewController_MembersInjector(Provider<LinkMRPMoneyViewModel> viewModelProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<LinkMRPMoneyViewController> create(Provider<LinkMRPMoneyViewModel> viewModelProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new LinkMRPMoneyViewController_MembersInjector(viewModelProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LinkMRPMoneyViewController instance) {
    // A view model is requested on every injection. If this provider is backed by
    // LinkMRPMoneyViewModel_Factory, which makes a new object per get(), injecting twice replaces
    // the view model with a different one.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * This is a direct field write, so a null argument is stored as given.
   */
  public static void injectViewModel(LinkMRPMoneyViewController instance, LinkMRPMoneyViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsService(LinkMRPMoneyViewController instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
