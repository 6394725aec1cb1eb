/*
 * Builds a Product2 from a reader on one object by delegating to Product2's companion invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object Variant1ProductReader : (ResponseReader) -> WishlistFragment.Product2 {
  public override fun invoke(reader: ResponseReader): WishlistFragment.Product2 =
      WishlistFragment.Product2.invoke(reader)
}
