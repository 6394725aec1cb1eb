/*
 * Reads one Configurable_option1 per list element: each ListItemReader item is read as a nested
 * object and built by AsConfigurableConfigurableOptionReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Configurable_option1

internal object AsConfigurableConfigurableOptionsReader :
    Function1<ResponseReader.ListItemReader, Configurable_option1> {
  override fun invoke(reader: ResponseReader.ListItemReader): Configurable_option1 =
      reader.readObject<Configurable_option1>(AsConfigurableConfigurableOptionReader)
}
