/*
 * Reads one element of a comment list as a nested object, delegating its construction to
 * CommentReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommentListItemReader : Function1<ResponseReader.ListItemReader, OrderFragment.Comment> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      OrderFragment.Comment = reader.readObject<OrderFragment.Comment>(CommentReader)
}
