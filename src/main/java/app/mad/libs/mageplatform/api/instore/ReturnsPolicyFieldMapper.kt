/*
 * Lets Apollo build a receipt query ReturnsPolicy from a response reader by delegating straight to
 * ReturnsPolicy's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ReturnsPolicyFieldMapper: ResponseFieldMapper<GetInStoreReceiptsQuery.ReturnsPolicy?> { override fun map(reader: ResponseReader): GetInStoreReceiptsQuery.ReturnsPolicy? = GetInStoreReceiptsQuery.ReturnsPolicy.invoke(reader) }
