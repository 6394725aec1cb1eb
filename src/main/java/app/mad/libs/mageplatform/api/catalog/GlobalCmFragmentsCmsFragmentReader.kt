/*
 * Function object that reads a CmsFragment from a response reader by delegating to CmsFragment's
 * invoke factory.
 */
package app.mad.libs.mageplatform.api.catalog

import app.mad.libs.mageplatform.api.fragment.CmsFragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlobalCmFragmentsCmsFragmentReader : Function1<ResponseReader, CmsFragment> {
  override fun invoke(reader: ResponseReader): CmsFragment = CmsFragment.invoke(reader)
}
