/*
 * Builds an OrderFragment.Gift_card from a response reader by handing the reader straight to its
 * constructor, with no other work.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Gift_cardMapper : ResponseFieldMapper<OrderFragment.Gift_card> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Gift_card {
    return OrderFragment.Gift_card(responseReader)
  }
}
