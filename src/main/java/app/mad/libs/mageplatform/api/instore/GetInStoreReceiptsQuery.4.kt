/*
 * Holds the GraphQL text and operation name for a query that fetches a customer's in-store
 * receipts, or dockets, between a start date and an end date. The query text is a raw string in
 * which each line begins with a bar, so trimMargin removes the indentation. The operation name
 * object returns the same name that the query text declares.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Typed as an Apollo Query whose response data and wrapped data are both Data, and whose variables
 * use the base Operation.Variables type.
 */
class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {

  companion object {
    /**
     * Needs three non-null variables: customerId as an Int, and startDate and endDate as Strings.
     * The error field is selected next to Docket, and each nested selection also asks for
     * __typename. trimMargin removes everything up to and including the first bar on each line.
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
     * Must match the name after the query keyword in QUERY_DOCUMENT, which is GetInStoreReceipts.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetInStoreReceipts"
    }
  }

  
}
