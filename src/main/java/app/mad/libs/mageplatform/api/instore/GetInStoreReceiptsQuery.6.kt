package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
  data class EmailDocketDetailViewModelFiltered(
    public val __typename: String = "EmailDocketDetailViewModelFiltered",
    public val storeLocationId: Int?,
    public val storeLocation: String?,
    public val tillId: Int?,
    public val emailAddress: String?,
    public val saleId: Int?,
    public val emailDocketId: Int?,
    public val reference: String?,
    public val docketContent: DocketContent?
  ) {
    /**
     * Writes the same nine fields invoke reads, so a written value can be read back.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], storeLocationId)
      writer.writeString(RESPONSE_FIELDS[2], storeLocation)
      writer.writeInt(RESPONSE_FIELDS[3], tillId)
      writer.writeString(RESPONSE_FIELDS[4], emailAddress)
      writer.writeInt(RESPONSE_FIELDS[5], saleId)
      writer.writeInt(RESPONSE_FIELDS[6], emailDocketId)
      writer.writeString(RESPONSE_FIELDS[7], reference)
      // A null docketContent passes a null marshaller, which writes the field as null rather than
      // an empty object.
      writer.writeObject(RESPONSE_FIELDS[8], docketContent?.marshaller())
    }

    public companion object {
      /**
       * Each index here is shared by marshaller and invoke, so reordering or inserting an entry
       * shifts every index and must be mirrored in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("storeLocationId", "storeLocationId", null, true, null),
        ResponseField.forString("storeLocation", "storeLocation", null, true, null),
        ResponseField.forInt("tillId", "tillId", null, true, null),
        ResponseField.forString("emailAddress", "emailAddress", null, true, null),
        ResponseField.forInt("saleId", "saleId", null, true, null),
        ResponseField.forInt("emailDocketId", "emailDocketId", null, true, null),
        ResponseField.forString("reference", "reference", null, true, null),
        ResponseField.forObject("docketContent", "docketContent", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): EmailDocketDetailViewModelFiltered {
        // Only __typename is declared non-nullable, so a missing value throws NullPointerException
        // here instead of yielding a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val storeLocationId = reader.readInt(RESPONSE_FIELDS[1])
        val storeLocation = reader.readString(RESPONSE_FIELDS[2])
        val tillId = reader.readInt(RESPONSE_FIELDS[3])
        val emailAddress = reader.readString(RESPONSE_FIELDS[4])
        val saleId = reader.readInt(RESPONSE_FIELDS[5])
        val emailDocketId = reader.readInt(RESPONSE_FIELDS[6])
        val reference = reader.readString(RESPONSE_FIELDS[7])
        // The block runs only for a present object and builds DocketContent from the nested
        // reader; an absent object leaves docketContent null.
        val docketContent = reader.readObject<DocketContent>(RESPONSE_FIELDS[8]) { reader ->
          DocketContent(reader)
        }

        return EmailDocketDetailViewModelFiltered(
          __typename = __typename,
          storeLocationId = storeLocationId,
          storeLocation = storeLocation,
          tillId = tillId,
          emailAddress = emailAddress,
          saleId = saleId,
          emailDocketId = emailDocketId,
          reference = reference,
          docketContent = docketContent
        )
      }

      /**
       * Wraps invoke so callers can pass a ResponseFieldMapper.
       */
      public fun Mapper(): ResponseFieldMapper<EmailDocketDetailViewModelFiltered> =
          ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  public companion object {
    public fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    public fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }
}
