/*
 * Reads one applied token from an Apollo response reader by delegating to
 * PaymentFragment.Applied_token.invoke, so it can be passed as a function value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AppliedTokenReader : Function1<ResponseReader, PaymentFragment.Applied_token> {
  public override fun invoke(reader: ResponseReader): PaymentFragment.Applied_token =
      PaymentFragment.Applied_token.invoke(reader)
}
