/*
 * Exposes DocketContent.invoke as a Function1 over ResponseReader, so the factory can be passed as
 * a value to read calls.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.DocketContent
import com.apollographql.apollo.api.internal.ResponseReader

internal object DocketContentReader : Function1<ResponseReader, DocketContent> {
  override operator fun invoke(reader: ResponseReader): DocketContent = DocketContent.invoke(reader)
}
