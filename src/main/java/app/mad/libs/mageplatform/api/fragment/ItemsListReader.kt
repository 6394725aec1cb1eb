/*
 * Reads one element of an items list by opening it as an object, so each list entry yields exactly
 * one Item.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemsListReader : Function1<ResponseReader.ListItemReader, GiftRegistryFragment.Item> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GiftRegistryFragment.Item =
      reader.readObject(ItemReader)

  /**
   * Private to this reader, it adapts Item.invoke to the function type that readObject expects.
   */
  private object ItemReader : Function1<ResponseReader, GiftRegistryFragment.Item> {
    public override fun invoke(reader: ResponseReader): GiftRegistryFragment.Item =
        GiftRegistryFragment.Item.invoke(reader)
  }
}
