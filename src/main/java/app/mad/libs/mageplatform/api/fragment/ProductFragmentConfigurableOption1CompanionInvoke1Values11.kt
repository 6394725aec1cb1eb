/*
 * Builds a Value2 from the object reader that
 * ProductFragmentConfigurableOption1CompanionInvoke1Values1 supplies for each values list element,
 * using the companion invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentConfigurableOption1CompanionInvoke1Values11 :
    Function1<ResponseReader, ProductFragment.Value2> {
  public override fun invoke(reader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Value2 = ProductFragment.Value2.invoke(reader)
}
