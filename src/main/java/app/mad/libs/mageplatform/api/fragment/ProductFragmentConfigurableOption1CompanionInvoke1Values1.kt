/*
 * Reads one Value2 element from a configurable option's values list. The element is opened as an
 * object, and its reader is passed to ProductFragmentConfigurableOption1CompanionInvoke1Values11.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentConfigurableOption1CompanionInvoke1Values1 :
    Function1<ResponseReader.ListItemReader, ProductFragment.Value2> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Value2 =
      reader.readObject<ProductFragment.Value2>(ProductFragmentConfigurableOption1CompanionInvoke1Values11)
}
