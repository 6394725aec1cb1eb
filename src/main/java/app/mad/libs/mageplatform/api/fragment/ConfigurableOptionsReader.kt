package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Configurable_option
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element as an object; field parsing is delegated to ConfigurableOptionItemReader.
 */
object ConfigurableOptionsReader : Function1<ResponseReader.ListItemReader, Configurable_option> {
  override fun invoke(reader: ResponseReader.ListItemReader): Configurable_option = reader.readObject(ConfigurableOptionItemReader)
}
