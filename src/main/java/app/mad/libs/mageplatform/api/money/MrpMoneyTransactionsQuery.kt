/*
 * Describes one GraphQL query that fetches credit account transactions between two dates, and
 * turns its JSON response into typed Kotlin objects. The query instance carries the two date
 * strings, exposes them as variables, and supplies the query text, operation id and name used to
 * build the request body. Parsing runs from the parse overloads through
 * SimpleOperationResponseParser into Data.invoke, which reads creditAccountTransactions, then
 * CreditAccountTransactions and its Fragments, ending in MrpMoneyTransactionsFragment. The
 * marshaller methods walk the same tree in reverse to write the objects back out.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.fragment.MrpMoneyTransactionsFragment

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * Both date strings are passed through unchanged as the $transactionStartDate and
 * $transactionEndDate variables; this class does not check their format.
 */
data class MrpMoneyTransactionsQuery(val transactionStartDate: String, val
        transactionEndDate: String) : Query<MrpMoneyTransactionsQuery.Data,
        MrpMoneyTransactionsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Returns a new mapper on each call, and each mapper hands the reader straight to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * The other three parse overloads all end up here: a ByteString is first wrapped in a fresh okio
   * Buffer, and a call without adapters uses ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Same as the no-argument version but with caller-supplied adapters: the full query text is
   * always included and automatic persisted queries are turned off.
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

  /**
   * The only variant that lets the caller choose whether to use persisted queries or leave out the
   * query text.
   */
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new mutable map is built on every call, so callers cannot change the query's state through
    // it. Its keys must match the $ variable names in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["transactionStartDate"] = transactionStartDate
      result["transactionEndDate"] = transactionEndDate
      return result
    }

    // Both values are written as strings, which matches the String! types declared in the query.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
          writer.writeString("transactionStartDate", transactionStartDate)
          writer.writeString("transactionEndDate", transactionEndDate)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "b1fbb01ea0779347e9ef281f690f2219cc405994f986992feb493a595294fc49"

    /**
     * Minified once, when the companion object is initialised. The fragment definition is added
     * after the query so that the ...MrpMoneyTransactionsFragment spread inside the same document
     * can be resolved.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query MrpMoneyTransactions(${'$'}transactionStartDate: String!, ${'$'}transactionEndDate: String!) {
        |  creditAccountTransactions(request: {transactionStartDate: ${'$'}transactionStartDate, transactionEndDate: ${'$'}transactionEndDate}) {
        |    __typename
        |    ...MrpMoneyTransactionsFragment
        |  }
        |}
        |fragment MrpMoneyTransactionsFragment on CreditAccountTransactionsResponse {
        |  __typename
        |  transactions {
        |    __typename
        |    date
        |    refNumber
        |    description
        |    amount
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns the same name that appears after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MrpMoneyTransactions"
    }
  }

  /**
   * creditAccountTransactions is nullable because its response field below is declared optional
   * (true), so a null in the JSON produces a Data holding null and does not throw.
   */
  data class Data(
    val creditAccountTransactions: CreditAccountTransactions?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], creditAccountTransactions?.marshaller())
    }

    companion object {
      /**
       * The arguments map records that request.transactionStartDate and request.transactionEndDate
       * are variable references, not literal values, which matches the object literal passed in
       * the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("creditAccountTransactions", "creditAccountTransactions",
              mapOf<String, Any?>(
              "request" to mapOf<String, Any?>(
              "transactionStartDate" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "transactionStartDate"
              ),
              "transactionEndDate" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "transactionEndDate"
              )
              )
              ), true, null)
      )

      /**
       * readObject only calls the nested lambda when the field has a value; the lambda gets a
       * reader for the nested JSON object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val creditAccountTransactions = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          CreditAccountTransactions.invoke(reader)
        }
        return Data(creditAccountTransactions)
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * The default __typename is used only when an instance is built by hand; when parsing, the value
   * read from the response replaces it.
   */
  data class CreditAccountTransactions(
    val __typename: String = "CreditAccountTransactionsResponse",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The order matters: __typename is read first, then the fragment fields are read from the
       * same reader, because they sit in the same JSON object and not a nested one.
       */
      operator fun invoke(reader: ResponseReader): CreditAccountTransactions {
        // !! throws if the response has no __typename, since the field is declared non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return CreditAccountTransactions(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<CreditAccountTransactions> =
          object : ResponseFieldMapper<CreditAccountTransactions> {
        override fun map(responseReader: ResponseReader): CreditAccountTransactions =
            CreditAccountTransactions.invoke(responseReader)
      }
    }

    data class Fragments(
      val mrpMoneyTransactionsFragment: MrpMoneyTransactionsFragment
    ) {
      /**
       * writeFragment writes the fragment's fields into the current object, alongside __typename,
       * and not under a separate key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(mrpMoneyTransactionsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment has no type condition here, so it is always read. !! throws if the reader
          // still returns null for it.
          val mrpMoneyTransactionsFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            MrpMoneyTransactionsFragment.invoke(reader)
          }!!
          return Fragments(mrpMoneyTransactionsFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments =
              Fragments.invoke(responseReader)
        }
      }
    }
  }
}
