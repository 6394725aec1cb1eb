/*
 * Sets the viewModel field of an AppCameraViewController. injectMembers gets an
 * AppCameraCompositeViewModel from the held Provider and passes it to the static injectViewModel,
 * which assigns it.
 */
package app.mad.libs.mageclient.shared.camera;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppCameraViewController_MembersInjector implements MembersInjector<AppCameraViewController> {
  private final Provider<AppCameraCompositeViewModel> viewModelProvider;

  public AppCameraViewController_MembersInjector(
      Provider<AppCameraCompositeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AppCameraViewController> create(
      Provider<AppCameraCompositeViewModel> viewModelProvider) {
    return new AppCameraViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AppCameraViewController instance) {
    // When this Provider is backed by AppCameraCompositeViewModel_Factory, the view model arrives
    // with its three camera view models already set.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AppCameraViewController instance,
      AppCameraCompositeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
