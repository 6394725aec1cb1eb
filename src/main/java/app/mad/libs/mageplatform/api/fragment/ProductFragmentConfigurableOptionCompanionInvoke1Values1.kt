/*
 * Reads one Value element from a configurable option's values list. The element is opened as an
 * object, and its reader is passed to ProductFragmentConfigurableOptionCompanionInvoke1Values11.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentConfigurableOptionCompanionInvoke1Values1 :
    Function1<ResponseReader.ListItemReader, ProductFragment.Value> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Value =
      reader.readObject<ProductFragment.Value>(ProductFragmentConfigurableOptionCompanionInvoke1Values11)
}
