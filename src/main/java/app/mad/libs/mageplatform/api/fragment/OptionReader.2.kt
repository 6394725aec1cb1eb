package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Option
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object wrapping Option.invoke so it can be passed wherever a (ResponseReader) -> Option
 * is expected.
 */
internal object OptionReader : (ResponseReader) -> Option {
  override fun invoke(reader: ResponseReader) = Option.invoke(reader)
}
