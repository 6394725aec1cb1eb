/*
 * Describes a GraphQL mutation that removes one gift registry by its ID, for use with the Apollo
 * Android runtime. An instance carries the registry ID, and its variables object exposes that ID
 * both as a plain map and as a marshaller that writes it as the ID custom scalar. Request bodies
 * are built by OperationRequestBodyComposer from this operation. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data in turn
 * reads the nested RemoveGiftRegistry. Each RESPONSE_FIELDS array must stay in step with
 * QUERY_DOCUMENT, because readers and writers look fields up by index.
 */
package app.mad.libs.mageplatform.api.giftregistry

import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteGiftRegistryMutation(
  val gift_registry_id: String
) : Mutation<DeleteGiftRegistryMutation.Data, DeleteGiftRegistryMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is passed through unchanged, so the wrapped result type and the raw result type are the
   * same.
   */
  override fun wrapData(`data`: DeleteGiftRegistryMutation.Data?): DeleteGiftRegistryMutation.Data? =
      data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<DeleteGiftRegistryMutation.Data> =
      ResponseFieldMapper.invoke { Data(it) }

  /**
   * The field is JVM transient, so Java serialization of this data class skips it and keeps only
   * gift_registry_id; the anonymous object reads that property each time it is asked.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("gift_registry_id", gift_registry_id)
    }

    // The value is written as CustomType.ID, so the scalar type adapters decide its JSON form;
    // this matches the ID! type declared in the query text.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("gift_registry_id", CustomType.ID, gift_registry_id)
    }
  }

  /**
   * All four parse overloads end up here: the ByteString ones copy their bytes into an okio
   * Buffer, and the ones without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<DeleteGiftRegistryMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<DeleteGiftRegistryMutation.Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<DeleteGiftRegistryMutation.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<DeleteGiftRegistryMutation.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The first two overloads always send the full query text with automatic persisted queries
   * turned off, while the third lets the caller set both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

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
   * removeGiftRegistry is nullable because its response field is declared optional (the true
   * argument below), so a null value from the server yields Data(null) rather than a failure.
   */
  data class Data(
    val removeGiftRegistry: RemoveGiftRegistry?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], removeGiftRegistry?.marshaller())
    }

    companion object {
      /**
       * The arguments map tells the reader that giftRegistryUid takes the operation variable
       * gift_registry_id, matching the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("removeGiftRegistry", "removeGiftRegistry",
          mapOf<String, Any>("giftRegistryUid" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "gift_registry_id")), true, null)
      )

      operator fun invoke(reader: ResponseReader): DeleteGiftRegistryMutation.Data =
          DeleteGiftRegistryMutation.Data(
          reader.readObject<RemoveGiftRegistry>(RESPONSE_FIELDS[0]) {
            RemoveGiftRegistry.invoke(it)
          }
          )

      fun Mapper(): ResponseFieldMapper<DeleteGiftRegistryMutation.Data> =
          ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * __typename defaults to RemoveGiftRegistryOutput only for instances built in code; parsed
   * instances take whatever the server sends.
   */
  data class RemoveGiftRegistry(
    val __typename: String = "RemoveGiftRegistryOutput",
    val success: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null)
      )

      /**
       * Both fields are declared non-null, so the !! asserts turn a missing __typename or success
       * into a NullPointerException while parsing.
       */
      operator fun invoke(reader: ResponseReader): DeleteGiftRegistryMutation.RemoveGiftRegistry =
          DeleteGiftRegistryMutation.RemoveGiftRegistry(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1])!!
          )

      fun Mapper(): ResponseFieldMapper<DeleteGiftRegistryMutation.RemoveGiftRegistry> =
          ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "daa6047872594a1316e40ea4a85c08f68b9db526de5fe507129b69610acad483"

    /**
     * The query is minified once, when the companion object loads; trimMargin strips the leading
     * bars, and ${'$'} produces a literal dollar sign in the variable names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation DeleteGiftRegistry(${'$'}gift_registry_id: ID!) {
        |  removeGiftRegistry(giftRegistryUid: ${'$'}gift_registry_id) {
        |    __typename
        |    success
        |  }
        |}
        """.trimMargin())

    /**
     * name() returns this string, which must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteGiftRegistry"
    }
  }
}
