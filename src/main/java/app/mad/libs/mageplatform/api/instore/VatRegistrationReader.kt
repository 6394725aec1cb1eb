/*
 * Exposes VatRegistration.invoke as a Function1 over ResponseReader, so the factory can be passed
 * as a value to nested read calls.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.VatRegistration
import com.apollographql.apollo.api.internal.ResponseReader

internal object VatRegistrationReader : Function1<ResponseReader, VatRegistration> {
  override operator fun invoke(reader: ResponseReader): VatRegistration = VatRegistration.invoke(reader)
}
