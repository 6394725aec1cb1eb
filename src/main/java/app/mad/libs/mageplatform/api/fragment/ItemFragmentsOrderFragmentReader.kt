/*
 * Stateless function object that turns a ResponseReader into an OrderFragment by calling
 * OrderFragment's invoke with the same reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemFragmentsOrderFragmentReader : (ResponseReader) -> OrderFragment {
  override operator fun invoke(reader: ResponseReader): OrderFragment = OrderFragment.invoke(reader)
}
