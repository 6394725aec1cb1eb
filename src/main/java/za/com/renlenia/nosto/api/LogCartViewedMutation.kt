/*
 * Defines a GraphQL mutation, run through the Apollo client library, that sends one string id to
 * update a session with a viewed-page event for "app/cart" and reads back cart-page
 * recommendations. The mutation class provides the minified query document, the operation id and a
 * variables object that exposes the id both as a map and through an input marshaller. Responses
 * are parsed by SimpleOperationResponseParser, given this operation; the top level is mapped
 * through Data.invoke, and each nested class's invoke reads its fields in the order of its
 * RESPONSE_FIELDS array. Each nested class's marshaller writes the same fields back in that same
 * order, which keeps reading and writing in step.
 */
package za.com.renlenia.nosto.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation.Variables
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, two instances with the same id are equal and hash alike, and copy
 * creates a new mutation for another id.
 */
data class LogCartViewedMutation(val id: String) : Mutation<LogCartViewedMutation.Data, LogCartViewedMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the private variables property declared further down; it is built during construction,
   * so it is ready before any method can be called.
   */
  override fun variables(): Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds a new mapper on each call; it does the same as Data.Mapper() and hands the reader
   * straight to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.invoke(responseReader)
      }
    }
  }

  /**
   * Every other parse overload ends up here, so changes to parsing belong in this method.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Copies the bytes into a fresh okio Buffer, so the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT; this operation only has String and object fields.
   */
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text and does not ask for a persisted query.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Lets the caller choose both flags, for example true and false to send only the operation id
   * with no document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is used as both the operation data type and the wrapped type, so no wrapping is needed
   * and the value, null included, is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Both valueMap and the marshaller read the same constructor id, so the two views always agree;
   * the key "id" must match the $id variable in QUERY_DOCUMENT.
   */
  private val variables: Variables = object : Variables() {
    override fun valueMap(): Map<String, Any> {
      // A new map is built on each call, so callers can change it without affecting the mutation.
      val result = mutableMapOf<String, Any>()
      result["id"] = id

      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // The id is non-null and declared String! in the document, so it is always written as a
          // string.
          writer.writeString("id", id)
        }
      }
    }
  }

  /**
   * Root of the response; updateSession is null when the server returns null for that field, since
   * the field is declared optional.
   */
  data class Data(
    val updateSession: UpdateSession?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // A null updateSession passes a null marshaller, so the field is written as null and not
          // left out.
          writer.writeObject(RESPONSE_FIELDS[0], updateSession?.marshaller())
        }
      }
    }

    companion object {
      /**
       * These argument maps repeat the ones in QUERY_DOCUMENT; the id entry refers by name to the
       * "id" variable and is not a literal value.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("updateSession", "updateSession", mapOf<String, Any>(
              "by" to "BY_CID",
              "id" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "id"
              ),
              "params" to mapOf<String, Any>(
                  "event" to mapOf<String, Any>(
                      "type" to "VIEWED_PAGE",
                      "target" to "app/cart"
                  )
              )
          ), true, null)
      )

      /**
       * Reads the single root field and hands the nested reader to UpdateSession.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          updateSession = reader.readObject<UpdateSession>(RESPONSE_FIELDS[0]) { reader ->
             UpdateSession.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
          }
        }
      }
    }
  }

  /**
   * __typename defaults to "Session", so callers who build this by hand only have to supply pages.
   */
  data class UpdateSession(
    val __typename: String = "Session",
    val pages: Pages?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], pages?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pages", "pages", null, true, null)
      )

      /**
       * The !! throws if __typename is missing, which matches its field being declared
       * non-optional with false.
       */
      operator fun invoke(reader: ResponseReader): UpdateSession {
        return UpdateSession(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pages = reader.readObject<Pages>(RESPONSE_FIELDS[1]) { reader ->
             Pages.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<UpdateSession> {
        return object : ResponseFieldMapper<UpdateSession> {
          override fun map(responseReader: ResponseReader): UpdateSession {
            return UpdateSession.invoke(responseReader)
          }
        }
      }
    }
  }

  data class Pages(
    val __typename: String = "PageRequestEntity",
    val forCartPage: List<ForCartPage?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // A null list reaches the lambda as null and forEach is skipped; null elements are
          // written as null objects, so positions in the list are kept.
          writer.writeList(RESPONSE_FIELDS[1], forCartPage) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
        }
      }
    }

    companion object {
      /**
       * The forCartPage arguments are repeated here with their values held as strings, next to the
       * list field that carries them.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("forCartPage", "forCartPage", mapOf<String, Any>(
              "params" to mapOf<String, Any>(
                  "isPreview" to "false",
                  "imageVersion" to "VERSION_8_400_400"
              ),
              "value" to "100.0"
          ), true, null)
      )

      /**
       * Each list element is read as an object, so a null entry in the response becomes a null
       * item and is not dropped.
       */
      operator fun invoke(reader: ResponseReader): Pages {
        return Pages(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          forCartPage = reader.readList<ForCartPage>(RESPONSE_FIELDS[1]) { reader ->
             reader.readObject<ForCartPage> { reader ->
              ForCartPage.invoke(reader)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Pages> {
        return object : ResponseFieldMapper<Pages> {
          override fun map(responseReader: ResponseReader): Pages {
            return Pages.invoke(responseReader)
          }
        }
      }
    }
  }

  /**
   * divId, resultId and primary are all optional, so any of them may be null even when the object
   * is present.
   */
  data class ForCartPage(
    val __typename: String = "RecommenderResult",
    val divId: String?,
    val resultId: String?,
    val primary: List<Primary?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], divId)
          writer.writeString(RESPONSE_FIELDS[2], resultId)
          // Uses the same list handling as Pages: a null list writes nothing inside the lambda,
          // and a null item is written as a null object.
          writer.writeList(RESPONSE_FIELDS[3], primary) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("divId", "divId", null, true, null),
          ResponseField.forString("resultId", "resultId", null, true, null),
          ResponseField.forList("primary", "primary", null, true, null)
      )

      /**
       * Fields are read by index into RESPONSE_FIELDS, so reordering that array changes which
       * reader call fills which property.
       */
      operator fun invoke(reader: ResponseReader): ForCartPage {
        return ForCartPage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          divId = reader.readString(RESPONSE_FIELDS[1]),
          resultId = reader.readString(RESPONSE_FIELDS[2]),
          primary = reader.readList<Primary>(RESPONSE_FIELDS[3]) { reader ->
             reader.readObject<Primary> { reader ->
              Primary.invoke(reader)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<ForCartPage> {
        return object : ResponseFieldMapper<ForCartPage> {
          override fun map(responseReader: ResponseReader): ForCartPage {
            return ForCartPage.invoke(responseReader)
          }
        }
      }
    }
  }

  data class Primary(
    val __typename: String = "RecommendedProduct",
    val productId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], productId)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("productId", "productId", null, true, null)
      )

      /**
       * Only __typename is required; a missing productId becomes null.
       */
      operator fun invoke(reader: ResponseReader): Primary {
        return Primary(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          productId = reader.readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<Primary> {
        return object : ResponseFieldMapper<Primary> {
          override fun map(responseReader: ResponseReader): Primary {
            return Primary.invoke(responseReader)
          }
        }
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "LogCartViewed"
      }
    }

    /**
     * In the raw string, ${'$'} gives a literal dollar sign; trimMargin then strips the "|"
     * prefixes before minify removes extra whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation LogCartViewed(${'$'}id: String!) {
        |  updateSession(by: BY_CID, id: ${'$'}id, params: {event: {type: VIEWED_PAGE, target: "app/cart"}}) {
        |    __typename
        |    pages {
        |      __typename
        |      forCartPage(params: {isPreview: false, imageVersion: VERSION_8_400_400}, value: 100) {
        |        __typename
        |        divId
        |        resultId
        |        primary {
        |          __typename
        |          productId
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Constant id for this query document, returned by operationId(); it is not derived from the
     * document at runtime.
     */
    const val OPERATION_ID: String =
        "b931e89efd581e5593d4dd6796b3874432e9380233f947d3e356cb692881263b"
  }
}
