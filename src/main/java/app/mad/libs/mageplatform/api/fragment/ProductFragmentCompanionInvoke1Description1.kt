/*
 * Wraps ProductFragment.Description.invoke in a singleton Function1, so the description object can
 * be parsed from a ResponseReader as a function value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentCompanionInvoke1Description1 :
    Function1<ResponseReader, ProductFragment.Description> {
  public override fun invoke(reader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Description = ProductFragment.Description.invoke(reader)
}
