/*
 * Wraps ProductListFragment.invoke in a singleton Function1, so a cross-sell product's fragments
 * can parse that fragment from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentCrosssellProductFragmentsCompanionInvoke1ProductListFragment1 :
    Function1<ResponseReader, ProductListFragment> {
  public override fun invoke(reader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductListFragment = ProductListFragment.invoke(reader)
}
