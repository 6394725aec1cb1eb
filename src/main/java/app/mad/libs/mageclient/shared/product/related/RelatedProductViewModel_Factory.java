/*
 * Supplies RelatedProductViewModel instances through a single stateless factory object; get() and
 * newInstance() both construct a new view model that needs no dependencies.
 */
package app.mad.libs.mageclient.shared.product.related;

import dagger.internal.Factory;

public final class RelatedProductViewModel_Factory implements Factory<RelatedProductViewModel> {
  @Override
  public RelatedProductViewModel get() {
    return newInstance();
  }

  public static RelatedProductViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelatedProductViewModel newInstance() {
    return new RelatedProductViewModel();
  }

  /**
   * The holder defers creating the shared factory until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final RelatedProductViewModel_Factory INSTANCE = new RelatedProductViewModel_Factory();
  }
}
