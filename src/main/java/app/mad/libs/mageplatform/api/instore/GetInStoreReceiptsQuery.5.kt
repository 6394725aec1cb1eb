package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Uses Operation.Variables because the query document declares no variables.
 */
class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
  data class DocketNumberLine(
    val __typename: String = "DocketNumberLine",
    val header: String?,
    val number: String?
  ) {
    /**
     * Writes the fields in the same order and with the same descriptors used for reading, so a
     * marshalled object reads back into an equal instance.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@DocketNumberLine.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@DocketNumberLine.header)
          writer.writeString(RESPONSE_FIELDS[2], this@DocketNumberLine.number)
        }

    companion object {
      /**
       * Each field's position in this array is the index that the marshaller and invoke use.
       * Reordering the array without updating those indices reads or writes the wrong field.
       * __typename is declared non-optional, and header and number are optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("header", "header", null, true, null), ResponseField.forString("number", "number", null, true, null))

      /**
       * Builds a line from one response object. header and number stay null when the response
       * omits them or sends null.
       */
      operator fun invoke(reader: ResponseReader): DocketNumberLine {
        // __typename is not optional, so the read result is forced with !!. A response without it
        // throws here instead of building a line with a null type name.
        return DocketNumberLine(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            header = reader.readString(RESPONSE_FIELDS[1]),
            number = reader.readString(RESPONSE_FIELDS[2])
        )}

      /**
       * Wraps invoke so Apollo can parse this type from a reader.
       */
      fun Mapper(): ResponseFieldMapper<DocketNumberLine> =
          ResponseFieldMapper { DocketNumberLine(it) }
    }
  }

  /**
   * The document takes no arguments, and every object level selects __typename. The selection for
   * each field read here must stay in the document, or the read finds nothing for it.
   */
  companion object {
    /**
     * The query document to execute on a server to fetch data.
     */
    val QUERY_DOCUMENT: String = "query GetInStoreReceipts {\n" +
        "  docketHistory {\n" +
        "    __typename\n" +
        "    content {\n" +
        "      __typename\n" +
        "      docket {\n" +
        "        __typename\n" +
        "        receipts\n" +
        "        header {\n" +
        "          __typename\n" +
        "          docketNumber {\n" +
        "            __typename\n" +
        "            docketNumberLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              number\n" +
        "            }\n" +
        "          }\n" +
        "          docketDate {\n" +
        "            __typename\n" +
        "            docketDateLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              date\n" +
        "            }\n" +
        "          }\n" +
        "          docketTable {\n" +
        "            __typename\n" +
        "            docketTableLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              table\n" +
        "            }\n" +
        "          }\n" +
        "          docketCover {\n" +
        "            __typename\n" +
        "            docketCoverLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              covers\n" +
        "            }\n" +
        "          }\n" +
        "          docketServer {\n" +
        "            __typename\n" +
        "            docketServerLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              server\n" +
        "            }\n" +
        "          }\n" +
        "          docketAnonymousContent {\n" +
        "            __typename\n" +
        "            docketAnonymousContentLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              content\n" +
        "            }\n" +
        "          }\n" +
        "          docketAnonymousKey {\n" +
        "            __typename\n" +
        "            docketAnonymousKeyLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              key\n" +
        "            }\n" +
        "          }\n" +
        "          docketBarCode {\n" +
        "            __typename\n" +
        "            docketBarCodeLineText\n" +
        "            docketBarCodeLineNumber\n" +
        "          }\n" +
        "        }\n" +
        "        footer {\n" +
        "          __typename\n" +
        "          footerLine\n" +
        "        }\n" +
        "        lines {\n" +
        "          __typename\n" +
        "          docketItemLines {\n" +
        "            __typename\n" +
        "            name\n" +
        "            price\n" +
        "            modifiers {\n" +
        "              __typename\n" +
        "              name\n" +
        "              price\n" +
        "            }\n" +
        "          }\n" +
        "          docketOtherLines {\n" +
        "            __typename\n" +
        "            items\n" +
        "            indent\n" +
        "          }\n" +
        "          docketSubTotalLine {\n" +
        "            __typename\n" +
        "            subTotalLineLeftText\n" +
        "            subTotalLineRightText\n" +
        "          }\n" +
        "          docketSumsLines {\n" +
        "            __typename\n" +
        "            docketSumsLines {\n" +
        "              __typename\n" +
        "              items\n" +
        "              indent\n" +
        "            }\n" +
        "            docketTotal {\n" +
        "              __typename\n" +
        "              totalLeftText\n" +
        "              totalRightText\n" +
        "            }\n" +
        "            docketTips {\n" +
        "              __typename\n" +
        "              docketTipsLineLeftText\n" +
        "              docketTipsLineRightText\n" +
        "            }\n" +
        "            docketChangeDue {\n" +
        "              __typename\n" +
        "              docketChangeDueLineLeftText\n" +
        "              docketChangeDueLineRightText\n" +
        "            }\n" +
        "            login\n" +
        "            logoutLines {\n" +
        "              __typename\n" +
        "              header\n" +
        "              closedLine\n" +
        "              closedDateLine\n" +
        "              thankYouLine\n" +
        "              comeBackLine\n" +
        "            }\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The name must match the operation named in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetInStoreReceipts"
    }
  }

  /**
   * The __typename default differs from the class name. It is only the value used when no response
   * value is passed, and it is written out by marshaller.
   */
  data class DocketContent(
    val __typename: String = "EmailDocketViewModel",
    val docket: Docket?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@DocketContent.__typename)
          // A null docket writes a null object instead of calling a marshaller.
          writer.writeObject(RESPONSE_FIELDS[1], this@DocketContent.docket?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("docket", "docket", null, true, null))

      operator fun invoke(reader: ResponseReader): DocketContent {
        // readObject gives null for a null docket and only calls the Docket reader for a present
        // object.
        return DocketContent(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            docket = reader.readObject<Docket>(RESPONSE_FIELDS[1]) { reader ->
              Docket(reader)
            }
        )}

      fun Mapper(): ResponseFieldMapper<DocketContent> =
          ResponseFieldMapper { DocketContent(it) }
    }
  }

  data class DocketNumber(
    val __typename: String = "DocketNumber",
    val docketNumberLine: DocketNumberLine?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@DocketNumber.__typename)
          // When docketNumberLine is null, the field is written as null.
          writer.writeObject(RESPONSE_FIELDS[1], this@DocketNumber.docketNumberLine?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("docketNumberLine", "docketNumberLine", null, true, null))

      /**
       * As with DocketNumberLine, a missing __typename throws, while a missing docketNumberLine
       * yields null.
       */
      operator fun invoke(reader: ResponseReader): DocketNumber {
        return DocketNumber(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            docketNumberLine = reader.readObject<DocketNumberLine>(RESPONSE_FIELDS[1]) { reader ->
              DocketNumberLine(reader)
            }
        )}

      fun Mapper(): ResponseFieldMapper<DocketNumber> =
          ResponseFieldMapper { DocketNumber(it) }
    }
  }
}
