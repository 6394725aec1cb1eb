/*
 * Reads one element of an Option list: readObject opens the nested object, and the private
 * OptionReader parses it into an Option.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Option
import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionsListItemReader : (ResponseReader.ListItemReader) -> Option {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<Option> {
    OptionReader(it)
  }

  /**
   * Private, so Option parsing from a ResponseReader is reachable only through this list reader.
   */
  private object OptionReader : (ResponseReader) -> Option {
    override fun invoke(reader: ResponseReader) = Option.invoke(reader)
  }
}
