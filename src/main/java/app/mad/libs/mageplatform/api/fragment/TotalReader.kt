/*
 * Function object that builds an OrderFragment.Total by passing the given reader to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalReader : Function1<ResponseReader, OrderFragment.Total> {
  override operator fun invoke(reader: ResponseReader): OrderFragment.Total =
      OrderFragment.Total(reader)
}
