package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds one Item from an already opened object reader.
 */
internal object ItemReader : Function1<ResponseReader, OrderFragment.Item> {
  override operator fun invoke(reader: ResponseReader): OrderFragment.Item = OrderFragment.Item(reader)
}
