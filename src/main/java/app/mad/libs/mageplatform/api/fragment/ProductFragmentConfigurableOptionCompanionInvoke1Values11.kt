/*
 * Builds a Value from the object reader that
 * ProductFragmentConfigurableOptionCompanionInvoke1Values1 supplies for each values list element,
 * using the companion invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentConfigurableOptionCompanionInvoke1Values11 :
    Function1<ResponseReader, ProductFragment.Value> {
  public override fun invoke(reader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Value = ProductFragment.Value.invoke(reader)
}
