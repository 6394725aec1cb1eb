/*
 * Reads each list element as an Option: the public reader opens the element with readObject, and
 * the private OptionReader builds the Option from its fields through Option.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Option
import com.apollographql.apollo.api.internal.ResponseReader

object OptionsReader : Function1<ResponseReader.ListItemReader, Option> {
  override fun invoke(reader: ResponseReader.ListItemReader): Option = reader.readObject(OptionReader)

  private object OptionReader : Function1<ResponseReader, Option> {
    override fun invoke(reader: ResponseReader): Option = Option.invoke(reader)
  }
}
