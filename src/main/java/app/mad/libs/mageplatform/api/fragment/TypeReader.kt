/*
 * Function-typed reader that builds a Type from a ResponseReader by delegating directly to
 * Type.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeReader : Function1<ResponseReader, GiftRegistryFragment.Type> {
  public override fun invoke(reader: ResponseReader): GiftRegistryFragment.Type =
      GiftRegistryFragment.Type.invoke(reader)
}
