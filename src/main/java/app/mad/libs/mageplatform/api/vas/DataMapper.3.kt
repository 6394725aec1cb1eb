/*
 * Maps a response reader to FetchVoucherCodeQuery.Data by passing the reader straight to the Data
 * constructor, with no state kept between calls.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DataMapper : ResponseFieldMapper<FetchVoucherCodeQuery.Data> {
  override fun map(responseReader: ResponseReader): FetchVoucherCodeQuery.Data =
      FetchVoucherCodeQuery.Data(responseReader)
}
