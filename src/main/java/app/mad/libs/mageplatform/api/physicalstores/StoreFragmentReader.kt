/*
 * Exposes StoreFragment.invoke as a reader-to-StoreFragment function object, for readers that take
 * a parsing function as an argument.
 */
package app.mad.libs.mageplatform.api.physicalstores

import app.mad.libs.mageplatform.api.fragment.StoreFragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreFragmentReader : Function1<ResponseReader, StoreFragment> {
  override fun invoke(reader: ResponseReader): StoreFragment = StoreFragment.invoke(reader)
}
