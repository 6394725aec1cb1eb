/*
 * Function object that builds an AsCustomizableProductInterface from a ResponseReader by
 * delegating to AsCustomizableProductInterface.invoke, so it can be passed where a reader function
 * is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.AsCustomizableProductInterface

internal object AsConfigurableCustomizableProductInterfaceReader :
    Function1<ResponseReader, AsCustomizableProductInterface> {
  override fun invoke(reader: ResponseReader): AsCustomizableProductInterface =
      AsCustomizableProductInterface.invoke(reader)
}
