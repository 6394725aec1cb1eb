/*
 * Serializes the company-creation input into GraphQL variables by writing each field through
 * Apollo's InputFieldMarshaller. Plain properties are always written. Each Input-wrapped property
 * is written only when defined, so Input.absent() leaves the key out, while a defined Input
 * holding null passes null to the writer. Nested inputs are written by handing their own
 * marshallers to writeObject.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SLCreateCompanyRequest(
  val businessType: Int,
  val cardHolderAddress: Input<SLCompanyLegalAddressInput> = Input.absent(),
  val companyAdmin: SLCompanyAdminInput,
  val companyCardHolder: Input<SLCustomerInput> = Input.absent(),
  val companyEmail: String,
  val companyName: String,
  val legalAddress: SLCompanyLegalAddressInput,
  val legalName: Input<String?> = Input.absent(),
  val preferredCollectionStore: Input<String?> = Input.absent(),
  val preferredShippingMethod: String,
  val vatRegistrationNumber: Input<String?> = Input.absent(),
  val website: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeInt("businessType", businessType)
    // For a defined but null address, the safe call gives writeObject a null marshaller rather
    // than skipping the key.
    if (cardHolderAddress.defined) {
      writer.writeObject("cardHolderAddress", cardHolderAddress.value?.marshaller())
    }
    writer.writeObject("companyAdmin", companyAdmin.marshaller())
    if (companyCardHolder.defined) {
      writer.writeObject("companyCardHolder", companyCardHolder.value?.marshaller())
    }
    writer.writeString("companyEmail", companyEmail)
    writer.writeString("companyName", companyName)
    // legalAddress is required, so its marshaller is always written, unlike cardHolderAddress,
    // which has the same type but is optional.
    writer.writeObject("legalAddress", legalAddress.marshaller())
    if (legalName.defined) {
      writer.writeString("legalName", legalName.value)
    }
    if (preferredCollectionStore.defined) {
      writer.writeString("preferredCollectionStore", preferredCollectionStore.value)
    }
    writer.writeString("preferredShippingMethod", preferredShippingMethod)
    if (vatRegistrationNumber.defined) {
      writer.writeString("vatRegistrationNumber", vatRegistrationNumber.value)
    }
    writer.writeString("website", website)
  }
}
