/*
 * Supplies a MyOrdersViewController with its MyOrdersViewModel by field assignment. The caller
 * constructs the controller and passes it to injectMembers afterwards.
 */
package app.mad.libs.mageclient.screens.account.myorders;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyOrdersViewController_MembersInjector implements MembersInjector<MyOrdersViewController> {
  private final Provider<MyOrdersViewModel> viewModelProvider;

  public MyOrdersViewController_MembersInjector(Provider<MyOrdersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MyOrdersViewController> create(
      Provider<MyOrdersViewModel> viewModelProvider) {
    return new MyOrdersViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MyOrdersViewController instance) {
    // viewModel is set only when injectMembers runs, so controller code that reads it earlier sees
    // whatever the field held before injection.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MyOrdersViewController instance, MyOrdersViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
