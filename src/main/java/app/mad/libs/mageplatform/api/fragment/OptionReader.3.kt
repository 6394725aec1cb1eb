package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Option
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds Option from an object reader; OptionsReader calls it once per element.
 */
object OptionReader : Function1<ResponseReader, Option> {
  override fun invoke(reader: ResponseReader): Option = Option.invoke(reader)
}
