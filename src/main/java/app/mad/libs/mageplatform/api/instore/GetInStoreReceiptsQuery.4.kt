package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {

  companion object {
    /**
     * ${'$'} produces a literal dollar sign, because a bare $ in a raw string would start a Kotlin
     * template. trimMargin() strips each line's leading whitespace up to and including the '|', so
     * the indentation before it is not part of the sent document.
     */
    val QUERY_DOCUMENT: String =
        """query GetInStoreReceipts(${'$'}customerId: Int!, ${'$'}startDate: String!, ${'$'}endDate: String!) {
  |  getInStoreReceipts(customerId: ${'$'}customerId, startDate: ${'$'}startDate, endDate: ${'$'}endDate) {
  |    error
  |    Docket {
  |      __typename
  |      additionalInformation {
  |        __typename
  |        additionalIdCode
  |        getTheBestCode
  |        membershipNo
  |        navAccountNo
  |        optionalAccount
  |        orderNo
  |        orderNoDocket2
  |        transactionNo
  |      }
  |      address {
  |        __typename
  |        adr_Address1
  |        adr_Address2
  |        adr_Address3
  |        adr_Address4
  |        adr_EMailAddress
  |        adr_Person
  |        delivery
  |      }
  |      assistant
  |      countryId
  |      divisionId
  |      divisionName
  |      docketDate
  |      offline
  |      otherInformation {
  |        __typename
  |        allowPostalContact
  |        registeredViaPlus
  |        registeredViaQuad
  |      }
  |      payment {
  |        __typename
  |        At_ServiceCentre
  |        Remarks1
  |        address_Line1
  |      }
  |      postCode
  |      sale {
  |        __typename
  |        lines {
  |          __typename
  |          itemNumber
  |          itemPackageNumber
  |          lineAmount
  |          lineAmountExclVAT
  |          lineAmountInclVAT
  |          lineNumber
  |          lineQuantity
  |          lineType
  |          plusMemberDiscountApplied
  |          styleName
  |          taxAmount
  |          taxPercent
  |          unitPriceInclVAT
  |        }
  |      }
  |      storeManager
  |      telephone
  |      tender {
  |        __typename
  |        tndTermIdRef
  |      }
  |      totalDue {
  |        __typename
  |        flt_Value
  |      }
  |    }
  |  }
  |}""".trimMargin()

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT, "GetInStoreReceipts".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetInStoreReceipts"
    }
  }

  /**
   * __typename defaults to "Docket", so a Docket built by hand needs no type name. invoke() passes
   * the value read from the response instead.
   */
  data class Docket(
    public val __typename: String = "Docket",
    public val additionalInformation: AdditionalInformation?,
    public val address: Address?,
    public val assistant: String?,
    public val countryId: String?,
    public val divisionId: String?,
    public val divisionName: String?,
    public val docketDate: String?,
    public val offline: String?,
    public val otherInformation: OtherInformation?,
    public val payment: Payment?,
    public val postCode: String?,
    public val sale: Sale?,
    public val storeManager: String?,
    public val telephone: String?,
    public val tender: Tender?,
    public val totalDue: TotalDue?,
  ) {
    /**
     * Writes each field at the same index invoke() reads it from. ?.marshaller() turns a null
     * nested object into a null write instead of failing.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], additionalInformation?.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], address?.marshaller())
      it.writeString(RESPONSE_FIELDS[3], assistant)
      it.writeString(RESPONSE_FIELDS[4], countryId)
      it.writeString(RESPONSE_FIELDS[5], divisionId)
      it.writeString(RESPONSE_FIELDS[6], divisionName)
      it.writeString(RESPONSE_FIELDS[7], docketDate)
      it.writeString(RESPONSE_FIELDS[8], offline)
      it.writeObject(RESPONSE_FIELDS[9], otherInformation?.marshaller())
      it.writeObject(RESPONSE_FIELDS[10], payment?.marshaller())
      it.writeString(RESPONSE_FIELDS[11], postCode)
      it.writeObject(RESPONSE_FIELDS[12], sale?.marshaller())
      it.writeString(RESPONSE_FIELDS[13], storeManager)
      it.writeString(RESPONSE_FIELDS[14], telephone)
      it.writeObject(RESPONSE_FIELDS[15], tender?.marshaller())
      it.writeObject(RESPONSE_FIELDS[16], totalDue?.marshaller())
    }

    public companion object {
      /**
       * Each index in this array is shared by marshaller() and invoke(), so adding, removing or
       * reordering an entry shifts every later index and all three must change together. Each
       * entry gives the response name, the field name (identical here), no arguments, an optional
       * flag and no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("additionalInformation", "additionalInformation", null, true, null),
        ResponseField.forObject("address", "address", null, true, null),
        ResponseField.forString("assistant", "assistant", null, true, null),
        ResponseField.forString("countryId", "countryId", null, true, null),
        ResponseField.forString("divisionId", "divisionId", null, true, null),
        ResponseField.forString("divisionName", "divisionName", null, true, null),
        ResponseField.forString("docketDate", "docketDate", null, true, null),
        ResponseField.forString("offline", "offline", null, true, null),
        ResponseField.forObject("otherInformation", "otherInformation", null, true, null),
        ResponseField.forObject("payment", "payment", null, true, null),
        ResponseField.forString("postCode", "postCode", null, true, null),
        ResponseField.forObject("sale", "sale", null, true, null),
        ResponseField.forString("storeManager", "storeManager", null, true, null),
        ResponseField.forString("telephone", "telephone", null, true, null),
        ResponseField.forObject("tender", "tender", null, true, null),
        ResponseField.forObject("totalDue", "totalDue", null, true, null),
      )

      // Reads the fields in the order of RESPONSE_FIELDS; only __typename is required.
      public operator fun invoke(reader: ResponseReader): Docket = reader.run {
        // __typename is the only field marked non-optional. A response without it throws
        // NullPointerException here and no Docket is built.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda runs only for a non-null object, so a null object leaves the property null.
        val additionalInformation = reader.readObject<AdditionalInformation>(RESPONSE_FIELDS[1]) { reader ->
          AdditionalInformation(reader)
        }
        val address = reader.readObject<Address>(RESPONSE_FIELDS[2]) { reader ->
          Address(reader)
        }
        val assistant = reader.readString(RESPONSE_FIELDS[3])
        val countryId = reader.readString(RESPONSE_FIELDS[4])
        val divisionId = reader.readString(RESPONSE_FIELDS[5])
        val divisionName = reader.readString(RESPONSE_FIELDS[6])
        val docketDate = reader.readString(RESPONSE_FIELDS[7])
        val offline = reader.readString(RESPONSE_FIELDS[8])
        val otherInformation = reader.readObject<OtherInformation>(RESPONSE_FIELDS[9]) { reader ->
          OtherInformation(reader)
        }
        val payment = reader.readObject<Payment>(RESPONSE_FIELDS[10]) { reader ->
          Payment(reader)
        }
        val postCode = reader.readString(RESPONSE_FIELDS[11])
        val sale = reader.readObject<Sale>(RESPONSE_FIELDS[12]) { reader ->
          Sale(reader)
        }
        val storeManager = reader.readString(RESPONSE_FIELDS[13])
        val telephone = reader.readString(RESPONSE_FIELDS[14])
        val tender = reader.readObject<Tender>(RESPONSE_FIELDS[15]) { reader ->
          Tender(reader)
        }
        val totalDue = reader.readObject<TotalDue>(RESPONSE_FIELDS[16]) { reader ->
          TotalDue(reader)
        }

        Docket(
          __typename = __typename,
          additionalInformation = additionalInformation,
          address = address,
          assistant = assistant,
          countryId = countryId,
          divisionId = divisionId,
          divisionName = divisionName,
          docketDate = docketDate,
          offline = offline,
          otherInformation = otherInformation,
          payment = payment,
          postCode = postCode,
          sale = sale,
          storeManager = storeManager,
          telephone = telephone,
          tender = tender,
          totalDue = totalDue
        )
      }

      /**
       * Adapts invoke() to the ResponseFieldMapper interface that Apollo uses to parse a Docket.
       */
      public fun Mapper(): ResponseFieldMapper<Docket> = ResponseFieldMapper() { reader ->
        invoke(reader)
      }
    }
  }
}
