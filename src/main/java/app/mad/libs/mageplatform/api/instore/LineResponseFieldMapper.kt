/*
 * Adapts Line.invoke to Apollo's ResponseFieldMapper, so map passes the reader through and returns
 * the built Line typed only as Any.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Line
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object LineResponseFieldMapper : ResponseFieldMapper<Any> {
  override public fun map(responseReader: ResponseReader): Any = Line.invoke(responseReader)
}
