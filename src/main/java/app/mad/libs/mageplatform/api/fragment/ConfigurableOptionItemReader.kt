/*
 * Exposes ProductFragment.Configurable_option.invoke as a singleton Function1, so it can be passed
 * wherever a ResponseReader-to-object function is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ConfigurableOptionItemReader : Function1<ResponseReader,
    ProductFragment.Configurable_option> {
  override fun invoke(reader: ResponseReader): ProductFragment.Configurable_option =
      ProductFragment.Configurable_option.invoke(reader)
}
