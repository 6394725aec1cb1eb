/*
 * Builds a Description1 by passing the reader straight to Description1.invoke, with no field
 * parsing of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Description1
import com.apollographql.apollo.api.internal.ResponseReader

object DescriptionReader : Function1<ResponseReader, Description1> {
  override fun invoke(reader: ResponseReader): Description1 = Description1.invoke(reader)
}
