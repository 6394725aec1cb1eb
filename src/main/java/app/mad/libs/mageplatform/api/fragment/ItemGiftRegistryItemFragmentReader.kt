/*
 * Function-typed reader that builds a GiftRegistryItemFragment from a ResponseReader by delegating
 * directly to that type's invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemGiftRegistryItemFragmentReader : Function1<ResponseReader, GiftRegistryItemFragment> {
  public override fun invoke(reader: ResponseReader): GiftRegistryItemFragment =
      GiftRegistryItemFragment.invoke(reader)
}
