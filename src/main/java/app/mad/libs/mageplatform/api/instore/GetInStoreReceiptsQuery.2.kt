package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
  /**
   * An implementation of [OperationData][com.apollographql.apollo.api.Operation.Data]
   * that maps directly onto the response data from the operation defined by this class.
   */
  data class Data(
    val getCustomerEmailDocketsFiltered: GetCustomerEmailDocketsFiltered?,
  ) : Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller {
      // When there is no result, null is written for the field instead of an empty object.
      it.writeObject(RESPONSE_FIELDS[0], getCustomerEmailDocketsFiltered?.marshaller())
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getCustomerEmailDocketsFiltered = readObject<GetCustomerEmailDocketsFiltered>(RESPONSE_FIELDS[0]) { reader ->
          GetCustomerEmailDocketsFiltered(reader)
        }
        Data(getCustomerEmailDocketsFiltered)
      }

      /**
       * The GraphQL response adapter for this operation data class.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      /**
       * The "request" argument is sent as six named variable references (startDate, endDate,
       * divisionIds, storeLocationIds, sortField, sortDirection), so renaming one here changes
       * which variable the server reads. The field is nullable, so a null result reads back as a
       * null property.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("getCustomerEmailDocketsFiltered", "getCustomerEmailDocketsFiltered", mapOf("request" to mapOf("startDate" to mapOf("kind" to "Variable", "variableName" to "startDate"), "endDate" to mapOf("kind" to "Variable", "variableName" to "endDate"), "divisionIds" to mapOf("kind" to "Variable", "variableName" to "divisionIds"), "storeLocationIds" to mapOf("kind" to "Variable", "variableName" to "storeLocationIds"), "sortField" to mapOf("kind" to "Variable", "variableName" to "sortField"), "sortDirection" to mapOf("kind" to "Variable", "variableName" to "sortDirection"))), true, null)
      )
    }
  }

  data class AdditionalInformation(
    val __typename: String = "AdditionalInformation",
    val barCode: String?,
    val docketMessage: String?,
    val openAccountMessage: String?,
    val thankYouMessage: String?,
    val returnsPolicy: ReturnsPolicy?,
  ) {
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], barCode)
      it.writeString(RESPONSE_FIELDS[2], docketMessage)
      it.writeString(RESPONSE_FIELDS[3], openAccountMessage)
      it.writeString(RESPONSE_FIELDS[4], thankYouMessage)
      it.writeObject(RESPONSE_FIELDS[5], returnsPolicy?.marshaller())
    }

    companion object {
      operator fun invoke(reader: ResponseReader): AdditionalInformation = reader.run {
        // The field is declared non-null, so a response without __typename fails here with an
        // exception instead of building a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val barCode = readString(RESPONSE_FIELDS[1])
        val docketMessage = readString(RESPONSE_FIELDS[2])
        val openAccountMessage = readString(RESPONSE_FIELDS[3])
        val thankYouMessage = readString(RESPONSE_FIELDS[4])
        val returnsPolicy = readObject<ReturnsPolicy>(RESPONSE_FIELDS[5]) { reader ->
          ReturnsPolicy(reader)
        }
        AdditionalInformation(__typename, barCode, docketMessage, openAccountMessage, thankYouMessage, returnsPolicy)
      }

      /**
       * The GraphQL response adapter for this operation data class.
       */
      fun Mapper(): ResponseFieldMapper<AdditionalInformation> = ResponseFieldMapper { invoke(it) }

      /**
       * The indices used in marshaller() and invoke() point into this array, so reordering or
       * inserting entries must be mirrored in both places.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("barCode", "barCode", null, true, null),
        ResponseField.forString("docketMessage", "docketMessage", null, true, null),
        ResponseField.forString("openAccountMessage", "openAccountMessage", null, true, null),
        ResponseField.forString("thankYouMessage", "thankYouMessage", null, true, null),
        ResponseField.forObject("returnsPolicy", "returnsPolicy", null, true, null)
      )
    }
  }

  data class Address(
    val __typename: String = "Address",
    val addressLine: List<String?>?,
  ) {
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null, and the item writer only runs when the list is present.
      // Null items are passed through unchanged.
      it.writeList(RESPONSE_FIELDS[1], addressLine) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeString(value) } }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Address = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // List items stay nullable: a null entry is kept as null rather than dropped, and a
        // missing list yields null rather than an empty list.
        val addressLine = readList<String>(RESPONSE_FIELDS[1]) { reader ->
          reader.readString()
        }
        Address(__typename, addressLine)
      }

      /**
       * The GraphQL response adapter for this operation data class.
       */
      fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper { invoke(it) }

      /**
       * The entry order matches the [0] and [1] indices used in marshaller() and invoke().
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("addressLine", "addressLine", null, true, null)
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetInStoreReceipts"
    }
  }
}
