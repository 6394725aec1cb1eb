package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {

  data class Tender(
    val __typename: String = "Tender",
    val header: String?,
    val tenderLines: TenderLines?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], header)
      // A null tenderLines passes a null marshaller, so the field is written as null rather than
      // as an empty object.
      writer.writeObject(RESPONSE_FIELDS[2], tenderLines?.marshaller())
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Tender> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      /**
       * Reads and writes go by index in this array, so reordering its entries would pair each
       * value with the wrong response field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("header", "header", null, true, null),
        ResponseField.forObject("tenderLines", "tenderLines", null, true, null)
      )

      /**
       * The !! throws if the response lacks __typename, the one field declared non-nullable
       * (false). header and tenderLines may come back null.
       */
      operator fun invoke(reader: ResponseReader): Tender = Tender(reader.readString(RESPONSE_FIELDS[0]) !!,
          reader.readString(RESPONSE_FIELDS[1]), reader.readObject<TenderLines>(RESPONSE_FIELDS[2]) { reader
          -> TenderLines(reader) })
    }
  }

  data class TenderLine(
    val __typename: String = "TenderLine",
    val tenderType: String?,
    val tenderAmount: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tenderType)
      writer.writeString(RESPONSE_FIELDS[2], tenderAmount)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<TenderLine> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tenderType", "tenderType", null, true, null),
        ResponseField.forString("tenderAmount", "tenderAmount", null, true, null)
      )

      /**
       * __typename must be present, but tenderType and tenderAmount are nullable and are kept as
       * the strings the response sends.
       */
      operator fun invoke(reader: ResponseReader): TenderLine = TenderLine(reader.readString(RESPONSE_FIELDS[0]) !!,
          reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
    }
  }

  data class TenderLines(
    val __typename: String = "TenderLines",
    val tenderLine: List<TenderLine?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The list callback receives the whole list, so each item is written in turn.
      writer.writeList(RESPONSE_FIELDS[1], tenderLine) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<TenderLines> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tenderLine", "tenderLine", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): TenderLines = TenderLines(reader.readString(RESPONSE_FIELDS[0]) !!,
          reader.readList<TenderLine>(RESPONSE_FIELDS[1]) { listItem -> listItem.readObject<TenderLine> {
          reader -> TenderLine(reader) } })
    }
  }

  data class TotalDue(
    val __typename: String = "TotalDue",
    val description: String?,
    val totalValue: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], description)
      writer.writeString(RESPONSE_FIELDS[2], totalValue)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<TotalDue> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("totalValue", "totalValue", null, true, null)
      )

      /**
       * A missing __typename throws here. description and totalValue may be null.
       */
      operator fun invoke(reader: ResponseReader): TotalDue = TotalDue(reader.readString(RESPONSE_FIELDS[0]) !!,
          reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
    }
  }

  data class VatRegistration(
    val __typename: String = "VatRegistration",
    val vatRegistrationLine: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // If vatRegistrationLine is null, the safe call skips the loop and no items are written.
      // Null strings inside the list are written as they are.
      writer.writeList(RESPONSE_FIELDS[1], vatRegistrationLine) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeString(item) } }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<VatRegistration> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("vatRegistrationLine", "vatRegistrationLine", null, true, null)
      )

      /**
       * List items are plain strings, so no nested mapper is needed, unlike tenderLine.
       */
      operator fun invoke(reader: ResponseReader): VatRegistration = VatRegistration(reader.readString(RESPONSE_FIELDS[0]) !!,
          reader.readList<String>(RESPONSE_FIELDS[1]) { listItem -> listItem.readString() })
    }
  }

}
