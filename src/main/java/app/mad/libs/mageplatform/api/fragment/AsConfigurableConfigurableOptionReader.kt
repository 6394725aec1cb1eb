/*
 * Wraps Configurable_option1.invoke as the single-object reader that
 * AsConfigurableConfigurableOptionsReader applies to each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Configurable_option1

internal object AsConfigurableConfigurableOptionReader : Function1<ResponseReader, Configurable_option1> {
  override fun invoke(reader: ResponseReader): Configurable_option1 = Configurable_option1.invoke(reader)
}
