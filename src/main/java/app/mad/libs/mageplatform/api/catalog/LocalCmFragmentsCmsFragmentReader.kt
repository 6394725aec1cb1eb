/*
 * Reads a CmsFragment for a LocalCm's fragments by passing the given reader straight to
 * CmsFragment.invoke.
 */
package app.mad.libs.mageplatform.api.catalog

import app.mad.libs.mageplatform.api.fragment.CmsFragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LocalCmFragmentsCmsFragmentReader : Function1<ResponseReader, CmsFragment> {
  override fun invoke(reader: ResponseReader): CmsFragment = CmsFragment.invoke(reader)
}
