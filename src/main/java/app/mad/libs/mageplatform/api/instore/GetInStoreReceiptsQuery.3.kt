package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Takes no variables, and the raw response type is returned unchanged as the final data type.
 */
class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * No arguments are sent, so every call of this query asks for the same data.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  data class Data(
    val inStoreReceipts: InStoreReceipts?
  ) : Operation.Data

  data class Date(
    val __typename: String = "EmailDocketDateViewModel",
    val value: String?,
    val count: Int?,
    val label: String?
  ) {
    /**
     * Each write uses the field at the same index that invoke reads from, so reordering
     * RESPONSE_FIELDS changes both together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Date.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Date.value)
      writer.writeInt(RESPONSE_FIELDS[2], this@Date.count)
      writer.writeString(RESPONSE_FIELDS[3], this@Date.label)
    }

    companion object {
      /**
       * Only __typename is marked non-optional (false); the other three fields may be null in the
       * response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("value", "value", null, true, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forString("label", "label", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Date = reader.run {
        // The !! throws a NullPointerException if the response lacks __typename, which matches its
        // non-optional flag.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readString(RESPONSE_FIELDS[1])
        val count = readInt(RESPONSE_FIELDS[2])
        val label = readString(RESPONSE_FIELDS[3])
        Date(
          __typename = __typename,
          value = value,
          count = count,
          label = label
        )
      }

      /**
       * A new mapper is built on each call; it only delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Date> = ResponseFieldMapper.invoke { reader ->
        Date.invoke(reader)
      }
    }
  }

  data class DivisionCount(
    val __typename: String = "DivisionCount",
    val divisionId: Int?,
    val divisionName: String?,
    val count: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DivisionCount.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@DivisionCount.divisionId)
      writer.writeString(RESPONSE_FIELDS[2], this@DivisionCount.divisionName)
      writer.writeInt(RESPONSE_FIELDS[3], this@DivisionCount.count)
    }

    companion object {
      /**
       * Indices 0 to 3 here must stay in the same order as the writes in marshaller and the reads
       * in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("divisionId", "divisionId", null, true, null),
        ResponseField.forString("divisionName", "divisionName", null, true, null),
        ResponseField.forInt("count", "count", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): DivisionCount = reader.run {
        // The !! fails fast when __typename is missing; divisionId, divisionName and count stay
        // nullable.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val divisionId = readInt(RESPONSE_FIELDS[1])
        val divisionName = readString(RESPONSE_FIELDS[2])
        val count = readInt(RESPONSE_FIELDS[3])
        DivisionCount(
          __typename = __typename,
          divisionId = divisionId,
          divisionName = divisionName,
          count = count
        )
      }

      fun Mapper(): ResponseFieldMapper<DivisionCount> = ResponseFieldMapper.invoke { reader ->
        DivisionCount.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * trimMargin removes the leading whitespace and the "|" from each line. The first line has no
     * margin marker and is kept as written.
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

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getInStoreReceipts"
    }

    /**
     * Returned by operationId(); it is kept as a fixed value next to QUERY_DOCUMENT.
     */
    private const val OPERATION_ID: String =
        "45b5eb8adb68357560b0f4530640902331658d8e868a161fa068bb88d0a6cf62"
  }
}
