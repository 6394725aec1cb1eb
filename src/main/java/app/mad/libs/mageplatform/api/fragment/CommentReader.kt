/*
 * Function object that builds an OrderFragment.Comment from a reader; CommentListItemReader calls
 * it for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommentReader : Function1<ResponseReader, OrderFragment.Comment> {
  override operator fun invoke(reader: ResponseReader): OrderFragment.Comment =
      OrderFragment.Comment(reader)
}
