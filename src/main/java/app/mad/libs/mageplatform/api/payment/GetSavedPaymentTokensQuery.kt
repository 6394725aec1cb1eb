/*
 * Holds the GetSavedPaymentTokens GraphQL query for the Apollo client: its text, its request
 * bodies, and the typed objects its response becomes. parse hands the response to
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data builds each
 * GetSavedCustomerToken, and each token reads its SavedCardFragment from the same reader. The
 * marshallers write that tree back out in the same order. There are no variables, so every
 * instance sends the same request.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.SavedCardFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetSavedPaymentTokensQuery : Query<GetSavedPaymentTokensQuery.Data, GetSavedPaymentTokensQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type, so parsed data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * No variables are declared, so the shared empty set is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * All parse overloads end here. The operation is passed so that the parser can call
   * responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer and read through the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads send the full query text without automatic persisted queries. The
   * three-argument overload lets the caller choose.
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
   * getSavedCustomerTokens may be null, and each token in it may also be null, so callers must
   * check both the list and its items.
   */
  data class Data(
    val getSavedCustomerTokens: List<GetSavedCustomerToken?>?
  ) : Operation.Data {
    // A null token is written as a null object via value?.marshaller(). For example, [t, null]
    // writes t's fields and then null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.getSavedCustomerTokens) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("getSavedCustomerTokens", "getSavedCustomerTokens", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // Each list element gets its own reader and becomes one GetSavedCustomerToken.
        val getSavedCustomerTokens = readList<GetSavedCustomerToken>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<GetSavedCustomerToken> { reader ->
            GetSavedCustomerToken(reader)
          }
        }
        Data(
          getSavedCustomerTokens = getSavedCustomerTokens
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The default __typename only matters for hand-built instances, because parsing always supplies
   * the server's value.
   */
  data class GetSavedCustomerToken(
    val __typename: String = "SavedCard",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GetSavedCustomerToken.__typename)
      // The fragment writes its fields to this same writer, so they sit beside __typename in one
      // object and not under a nested key.
      this@GetSavedCustomerToken.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): GetSavedCustomerToken = reader.run {
        // __typename is non-null, so a missing value throws NullPointerException here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is reused because the fragment's fields belong to this same JSON object.
        val fragments = Fragments(reader)
        GetSavedCustomerToken(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<GetSavedCustomerToken> = ResponseFieldMapper.invoke { reader ->
        GetSavedCustomerToken(reader)
      }
    }

    data class Fragments(
      val savedCardFragment: SavedCardFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.savedCardFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes one unreadable card fail the whole parse, instead of leaving a token
          // without its card data.
          val savedCardFragment = readFragment<SavedCardFragment>(RESPONSE_FIELDS[0]) { reader ->
            SavedCardFragment(reader)
          }!!
          Fragments(
            savedCardFragment = savedCardFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "9463cc258a70fc0a2cb649204b3b2aa4f84f26681712e2774f7846d444375c09"

    /**
     * trimMargin strips the '|' markers and minify compacts the whitespace. The fragment
     * definition is sent along because the query spreads SavedCardFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetSavedPaymentTokens {
      |  getSavedCustomerTokens {
      |    __typename
      |    ...SavedCardFragment
      |  }
      |}
      |fragment SavedCardFragment on SavedCard {
      |  __typename
      |  active
      |  expiry
      |  hash
      |  payment_id
      |  additional {
      |    __typename
      |    cc_type
      |    cc_last4
      |    cc_exp_year
      |    cc_exp_month
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSavedPaymentTokens"
    }
  }
}
