/*
 * Function object that builds a Description4 from a ResponseReader by delegating to
 * Description4.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Description4

internal object AsBundleDescriptionReader : Function1<ResponseReader, Description4> {
  override fun invoke(reader: ResponseReader): Description4 = Description4.invoke(reader)
}
