/*
 * Describes a GraphQL read operation for the Apollo runtime, giving it the document text, a fixed
 * operation id and name, and no variables. The runtime parses a response with the mapper from
 * responseFieldMapper into Data, and wrapData returns that Data unchanged. All returned values
 * come from companion constants, so instances hold no state.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both type arguments of Query are Data, so the parsed response is already the result type and
   * passes through as is, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The operation takes no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * inStoreReceipts is nullable, so a response lacking it still yields a Data.
   */
  data class Data(
    val inStoreReceipts: InStoreReceipts?
  ) : Operation.Data

  

  

  companion object {
    /**
     * trimMargin strips each line's leading blanks up to and including the | mark, so the sent
     * text keeps only the indentation written after it.
     */
    val QUERY_DOCUMENT: String = """fragment InStoreDocket on EmailDocket {
      |  dockets {
      |    email
      |    receiptDate
      |    receiptId
      |    receiptTime
      |    receiptTotal
      |    contactLocation {
      |      __typename
      |      id
      |      subscriptionId
      |      titleEnd
      |      titleStart
      |      resellerBrand
      |      relativeServePath
      |    }
      |    contactReseller {
      |      __typename
      |      id
      |      logo
      |      title
      |      relativeServePath
      |    }
      |    division {
      |      __typename
      |      id
      |      title
      |      changeRequestedBy
      |      currentSubscriptionId
      |      division_status
      |      locationId
      |      locationTitle
      |      targetSubscriptionId
      |    }
      |  }
      |  pageInfo {
      |    __typename
      |    hasNextPage
      |    hasPreviousPage
      |    seekId
      |  }
      |  receiptDateList {
      |    __typename
      |    value
      |    count
      |    label
      |  }
      |  divisionList {
      |    __typename
      |    divisionId
      |    divisionName
      |    count
      |  }
      |  resellerList {
      |    __typename
      |    resellerId
      |    resellerName
      |    count
      |  }
      |  contactList {
      |    __typename
      |    contactLocationId
      |    contactLocationTitle
      |    count
      |  }
      |  dateRange {
      |    __typename
      |    endDate
      |    startDate
      |  }
      |}
      |""".trimMargin()

    /**
     * name() always returns getInStoreReceipts, and the query's name() returns this one instance.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getInStoreReceipts"
    }

    /**
     * Constant string returned by operationId(); it does not change when the document text above
     * changes.
     */
    private const val OPERATION_ID: String =
        "45b5eb8adb68357560b0f4530640902331658d8e868a161fa068bb88d0a6cf62"
  }
}
