/*
 * Defines the GraphQL query that fetches every gift registry type together with its dynamic
 * attribute metadata, for the Apollo runtime to send and parse. To parse, the runtime calls
 * responseFieldMapper, which builds Data; Data reads the list and hands each element to
 * GiftRegistryType, which in turn hands each metadata entry to Dynamic_attributes_metadatum. The
 * marshaller methods walk the same tree in reverse to write it back out. The query takes no
 * variables, and by default the request body carries the full query text rather than relying on
 * persisted queries.
 */
package app.mad.libs.mageplatform.api.giftregistry

import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetGiftRegistryTypesQuery : Query<GetGiftRegistryTypesQuery.Data, GetGiftRegistryTypesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The operation's data type and wrapped type are both Data, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for response parsing: the runtime passes the root reader here and Data.invoke
   * builds the whole object tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can do the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The defaults are autoPersistQueries = false and withQueryDocument = true, so the body contains
   * the minified QUERY_DOCUMENT.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Both the list and its elements are nullable because the field is declared nullable (true in
   * forList); an absent list stays null rather than becoming empty.
   */
  data class Data(
    val giftRegistryTypes: List<GiftRegistryType?>?
  ) : Operation.Data {
    // Null elements are passed on as null objects, so list positions and length match what was
    // parsed.
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeList(RESPONSE_FIELDS[0], giftRegistryTypes) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }

    companion object {
      /**
       * Reads and writes address fields by index, so the array order must stay in step with invoke
       * and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("giftRegistryTypes", "giftRegistryTypes", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
          giftRegistryTypes = reader.readList(RESPONSE_FIELDS[0]) { reader1 ->
          reader1.readObject { reader2 ->
            GiftRegistryType(reader2)
          }
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * label and uid are non-null; uid is read through the CustomType.ID adapter but kept as a
   * String.
   */
  data class GiftRegistryType(
    val __typename: String = "GiftRegistryType",
    val label: String,
    val uid: String,
    val dynamic_attributes_metadata: List<Dynamic_attributes_metadatum?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], label)
      // The cast holds because index 2 was created with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, uid)
      writer.writeList(RESPONSE_FIELDS[3], dynamic_attributes_metadata) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
    }

    /**
     * Index order here matches the selection order in QUERY_DOCUMENT and the positions used by
     * invoke and marshaller.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("label", "label", null, false, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID,
            null),
        ResponseField.forList("dynamic_attributes_metadata", "dynamic_attributes_metadata", null,
            true, null)
      )

      /**
       * Each !! throws a NullPointerException if the response has null for a field declared
       * non-null, and that aborts parsing of the whole response.
       */
      operator fun invoke(reader: ResponseReader): GiftRegistryType = GiftRegistryType(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          label = reader.readString(RESPONSE_FIELDS[1])!!,
          uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
          dynamic_attributes_metadata = reader.readList(RESPONSE_FIELDS[3]) { reader1 ->
          reader1.readObject { reader2 ->
            Dynamic_attributes_metadatum(reader2)
          }
        }
      )

      fun Mapper(): ResponseFieldMapper<GiftRegistryType> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The __typename default is only used when the class is built by hand; invoke always supplies
   * the value read from the response.
   */
  data class Dynamic_attributes_metadatum(
    val __typename: String = "GiftRegistryDynamicAttributeMetadataInterface",
    val label: String,
    val input_type: String,
    val is_required: Boolean,
    val code: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], label)
      writer.writeString(RESPONSE_FIELDS[2], input_type)
      writer.writeBoolean(RESPONSE_FIELDS[3], is_required)
      // code uses the ID custom type like uid, so it goes through writeCustom and not writeString.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, code)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("label", "label", null, false, null),
        ResponseField.forString("input_type", "input_type", null, false, null),
        ResponseField.forBoolean("is_required", "is_required", null, false, null),
        ResponseField.forCustomType("code", "code", null, false, CustomType.ID, null)
      )

      /**
       * All five fields are required, so a null for any of them, is_required included, fails here
       * through !!.
       */
      operator fun invoke(reader: ResponseReader): Dynamic_attributes_metadatum =
          Dynamic_attributes_metadatum(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          label = reader.readString(RESPONSE_FIELDS[1])!!,
          input_type = reader.readString(RESPONSE_FIELDS[2])!!,
          is_required = reader.readBoolean(RESPONSE_FIELDS[3])!!,
          code = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
      )

      fun Mapper(): ResponseFieldMapper<Dynamic_attributes_metadatum> = ResponseFieldMapper {
            reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and sent when the request body is composed with
     * autoPersistQueries.
     */
    const val OPERATION_ID: String =
        "0941fc1ffba9e469be92ae18f8bd288ff346a4549bb9ea25c628a08e4a6ab26b"

    /**
     * trimMargin strips each line up to the leading '|', then the minifier reduces whitespace, so
     * the text sent and the text matched against OPERATION_ID come from one fixed string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetGiftRegistryTypes {
      |  giftRegistryTypes {
      |    __typename
      |    label
      |    uid
      |    dynamic_attributes_metadata {
      |      __typename
      |      label
      |      input_type
      |      is_required
      |      code
      |    }
      |  }
      |}
      """.trimMargin())

    /**
     * The name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "GetGiftRegistryTypes"
    }
  }
}
