/*
 * Builds an OrderFragment.Comment from a response reader by handing the reader straight to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CommentMapper : ResponseFieldMapper<OrderFragment.Comment> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Comment {
    return OrderFragment.Comment(responseReader)
  }
}
