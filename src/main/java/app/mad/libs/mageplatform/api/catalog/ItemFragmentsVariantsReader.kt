/*
 * Function object that builds a Variants fragment from a response reader through Variants.invoke.
 */
package app.mad.libs.mageplatform.api.catalog

import app.mad.libs.mageplatform.api.fragment.Variants

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemFragmentsVariantsReader : Function1<ResponseReader, Variants> {
  override fun invoke(reader: ResponseReader): Variants = Variants.invoke(reader)
}
