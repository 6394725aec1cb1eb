/*
 * Defines the CreateNewSession GraphQL mutation for the Apollo client. It takes no variables,
 * sends a minified document asking for newSession with the referer "Apps", and gets back one
 * nullable string. Apollo serializes the operation through composeRequestBody, then calls one of
 * the parse overloads, and all of them end in SimpleOperationResponseParser with this operation.
 * That parser gets Data.Mapper from responseFieldMapper and builds Data through the shared
 * RESPONSE_FIELDS descriptor. Data.marshaller writes Data back out through the same descriptor, so
 * reading and writing stay in step.
 */
package za.com.renlenia.nosto.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

class CreateNewSessionMutation : Mutation<CreateNewSessionMutation.Data, CreateNewSessionMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so wrapping returns the argument unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Every other parse overload ends up here, and ScalarTypeAdapters.DEFAULT is used when the
   * caller passes none.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  /**
   * The bytes are wrapped in an okio Buffer so they take the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Both short forms send the full query document with automatic persisted queries off; only the
   * three-argument overload lets the caller choose.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * newSession is nullable because its field is marked optional, so a response that omits it or
   * holds null yields Data(null).
   */
  data class Data(
    val newSession: String?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], newSession)
    }

    companion object {
      /**
       * This array has a single entry. invoke reads index 0 and marshaller writes index 0, so any
       * new field must be read and written at the same index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "newSession",
          fieldName = "newSession",
          arguments = mapOf(
              "referer" to "Apps"
          ),
          optional = true,
          conditions = null
        )
      )

      /**
       * Lets Data(reader) build an instance straight from a ResponseReader, which is how Mapper
       * produces Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
         newSession = reader.readString(RESPONSE_FIELDS[0])
        )
      }

      /**
       * Each call returns a new mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "9af64d10ca324509f3a1a04d43e1dc2ef140584abf3e1b4cb971473a38b82315"

    /**
     * The document is built once, when the companion object initializes. trimMargin removes the
     * bar prefixes, and then minify strips the layout whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation CreateNewSession {
          |  newSession(referer: "Apps")
          |}
          """.trimMargin()
      )

    /**
     * An anonymous object is used so that name() can return the fixed operation name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateNewSession"
    }
  }
}
