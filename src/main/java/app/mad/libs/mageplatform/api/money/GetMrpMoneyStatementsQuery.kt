/*
 * Defines a GraphQL query that asks for a credit account statement for one statement date and maps
 * the JSON reply into typed Kotlin objects. The query supplies its minified document, operation
 * id, name and a variables object holding statementDate, and request bodies are composed from
 * these by OperationRequestBodyComposer. On the way back, SimpleOperationResponseParser calls
 * responseFieldMapper to build Data, which reads CreditAccountStatement, which reads each
 * Transaction. Each nested type keeps a RESPONSE_FIELDS array whose indices must line up with the
 * reader calls in invoke and the writer calls in marshaller.
 */
package app.mad.libs.mageplatform.api.money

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * statementDate is sent as the String! variable, and as a data class two queries with the same
 * date compare equal.
 */
data class GetMrpMoneyStatementsQuery(
    val statementDate: String
) : Query<GetMrpMoneyStatementsQuery.Data, GetMrpMoneyStatementsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A fresh map is built on each call with statementDate as its single key.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("statementDate", this@GetMrpMoneyStatementsQuery.statementDate)
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            // The key written here must match $statementDate in QUERY_DOCUMENT, or the server will
            // not bind the variable.
            it.writeString("statementDate", this@GetMrpMoneyStatementsQuery.statementDate)
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * The ByteString overload wraps its bytes in an okio Buffer, and the overloads without
     * adapters pass ScalarTypeAdapters.DEFAULT, so all four parse calls end in this one.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(
        source,
        ScalarTypeAdapters.DEFAULT
    )

    override fun parse(byteString: ByteString): Response<Data> = parse(
        byteString,
        ScalarTypeAdapters.DEFAULT
    )

    /**
     * This overload and the next always send the full query document with automatic persisted
     * queries off; the third overload lets the caller choose both.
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
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    data class Data(
        val creditAccountStatement: CreditAccountStatement?,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // A null creditAccountStatement is written as a null object rather than skipped.
            it.writeObject(RESPONSE_FIELDS[0], creditAccountStatement?.marshaller())
        }

        companion object {
            /**
             * The argument map says the request argument is an object whose statementDate comes
             * from the variable of that name, matching the query document; the true marks the
             * field optional, so a null from the server gives a null creditAccountStatement.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "creditAccountStatement",
                    "creditAccountStatement",
                    mapOf("request" to mapOf("statementDate" to
                            mapOf("kind" to "Variable","variableName" to "statementDate")
                    )),
                    true,
                    null
                )
            )

            /**
             * Reads the single top-level field and hands its nested reader to
             * CreditAccountStatement, which reads the level below in turn.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    creditAccountStatement = reader.readObject(RESPONSE_FIELDS[0]) {
                        CreditAccountStatement(it)
                    }
                )
            }

            fun Mapper() = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * __typename defaults to the server type name, so code building this by hand need only pass
     * transactions.
     */
    data class CreditAccountStatement(
        val __typename: String = "CreditAccountStatementResponse",
        val transactions: List<Transaction?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // A null transactions list writes no items, while null entries inside it are written
            // as null objects.
            it.writeList(RESPONSE_FIELDS[1], transactions) { list, listItemWriter ->
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("transactions", "transactions", null, true, null),
            )

            operator fun invoke(reader: ResponseReader): CreditAccountStatement {
                return CreditAccountStatement(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    transactions = reader.readList(RESPONSE_FIELDS[1]) {
                        it.readObject {
                            Transaction(it)
                        }
                    }
                )
            }

            fun Mapper() = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    data class Transaction(
        val __typename: String = "CreditAccountTransaction",
        val date: String,
        val refNumber: String,
        val description: String,
        val amount: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], date)
            it.writeString(RESPONSE_FIELDS[2], refNumber)
            it.writeString(RESPONSE_FIELDS[3], description)
            it.writeString(RESPONSE_FIELDS[4], amount)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename","__typename",null, false, null),
                ResponseField.forString("date", "date", null, false, null),
                ResponseField.forString("refNumber", "refNumber", null, false, null),
                ResponseField.forString("description", "description", null, false, null),
                ResponseField.forString("amount", "amount", null, false, null)
            )

            /**
             * Every field is declared non-optional and read with !!, so one null value throws
             * NullPointerException instead of giving a partial Transaction; amount is kept as the
             * server's string.
             */
            operator fun invoke(reader: ResponseReader) = Transaction(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                date = reader.readString(RESPONSE_FIELDS[1])!!,
                refNumber = reader.readString(RESPONSE_FIELDS[2])!!,
                description = reader.readString(RESPONSE_FIELDS[3])!!,
                amount = reader.readString(RESPONSE_FIELDS[4])!!
            )

            fun Mapper() = ResponseFieldMapper{ invoke(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId() for every instance, whatever the statementDate.
         */
        const val OPERATION_ID = "0be160ae89b04e4dda0642525e277ea0d78dbfd28c8096e37f1927e35bda802d"

        /**
         * trimMargin strips the | margins before minifying, which happens once when the companion
         * object is initialized; ${'$'} yields a literal dollar sign, since a bare $ would start a
         * Kotlin string template.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """query GetMrpMoneyStatements(${'$'}statementDate: String!) {
            |  creditAccountStatement(request: {statementDate: ${'$'}statementDate}) {
            |    __typename
            |    transactions {
            |      __typename
            |      date
            |      refNumber
            |      description
            |      amount
            |    }
            |  }
            |}""".trimMargin()
        )

        /**
         * The returned name matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "GetMrpMoneyStatements"
        }
    }
}
