/*
 * Defines a GraphQL query that fetches the credit account statement for one statement date and
 * turns the reply into typed Kotlin objects through the Apollo runtime. The query object supplies
 * its variables, document text and name when a request is composed, and every parse overload ends
 * in SimpleOperationResponseParser, which uses the mappers below. Reading goes top-down: Data
 * reads the nullable creditAccountStatement object, CreditAccountStatement reads __typename, and
 * Fragments hands the same reader to MrpMoneyStatementFragment for the statement fields.
 * Marshallers walk the same tree to write the objects back out.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.fragment.MrpMoneyStatementFragment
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

/**
 * Equality and hashing cover only statementDate, because the variables object is declared in the
 * body rather than in the constructor.
 */
data class MrpMoneyStatementQuery(val statementDate: String) : Query<MrpMoneyStatementQuery.Data, MrpMoneyStatementQuery.Data, Operation.Variables> {
    @Transient
    private val variables = object : Operation.Variables() {
        // Builds a new map on every call, holding the single variable.
        override fun valueMap() = mutableMapOf<String, Any?>().apply {
            put("statementDate", statementDate)
        }

        // The key must match the $statementDate variable declared in QUERY_DOCUMENT, or the server
        // will not bind the value.
        override fun marshaller() = InputFieldMarshaller {
            it.writeString("statementDate", statementDate)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Delegates to Data.invoke, so Data.Mapper() and this mapper read a response the same way.
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so they can be read as a BufferedSource.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Defaults send the full document text and turn off automatic persisted queries.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Data is both the parsed and the exposed type, so it is passed through unchanged.
     */
    override fun wrapData(data: Data?) = data

    /**
     * creditAccountStatement is null when the server returns null for that field.
     */
    data class Data(val creditAccountStatement: CreditAccountStatement?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], creditAccountStatement?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map mirrors the request input object in the document, with
             * statementDate pointing at the variable of that name rather than at a literal value;
             * the true flag marks the field as optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "creditAccountStatement",
                    "creditAccountStatement",
                    mapOf("request" to mapOf(
                        "statementDate" to mapOf("kind" to "Variable", "variableName" to "statementDate"))
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject invokes the nested reader only when the object is present, otherwise it
             * yields null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    creditAccountStatement = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        CreditAccountStatement.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * The default __typename matches the type condition of the fragment in QUERY_DOCUMENT.
     */
    data class CreditAccountStatement(
        val __typename: String = "CreditAccountStatementResponse",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into the same object after __typename, matching how
                // the reader gets them.
                fragments.marshaller().marshal(it)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The !! throws NullPointerException if the reply lacks __typename; Fragments then
             * reads from the same reader position.
             */
            operator fun invoke(reader: ResponseReader): CreditAccountStatement {
                return CreditAccountStatement(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<CreditAccountStatement> {
                return ResponseFieldMapper { responseReader -> invoke(responseReader) }
            }
        }

        /**
         * Holds the statement fields, which are parsed by MrpMoneyStatementFragment rather than by
         * this class.
         */
        data class Fragments(val mrpMoneyStatementFragment: MrpMoneyStatementFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                // writeFragment merges the fragment's fields into the enclosing object instead of
                // nesting them.
                return ResponseFieldMarshaller { it.writeFragment(mrpMoneyStatementFragment.marshaller()) }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The !! turns a null fragment result into a NullPointerException, so a parsed
                 * CreditAccountStatement always carries its fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        mrpMoneyStatementFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            MrpMoneyStatementFragment.invoke(reader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { responseReader -> invoke(responseReader) }
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "495cd725373d59dd18147c252dc8a7af0952ab2ab992385bc9a81379b788579d"

        /**
         * Minified once at class load; the fragment definition is appended after the operation, so
         * the server receives both in one document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query MrpMoneyStatement(\$statementDate: String!) {\n" +
            "  creditAccountStatement(request: {statementDate: \$statementDate}) {\n" +
            "    __typename\n" +
            "    ...MrpMoneyStatementFragment\n" +
            "  }\n" +
            "}" +
            "\nfragment MrpMoneyStatementFragment on CreditAccountStatementResponse {\n" +
            "  __typename\n" +
            "  creditAvailable\n" +
            "  currentInstallment\n" +
            "  arrears\n" +
            "  dueThisMonth\n" +
            "  payByDate\n" +
            "  creditLimit\n" +
            "  transactions {\n" +
            "    __typename\n" +
            "    date\n" +
            "    refNumber\n" +
            "    description\n" +
            "    amount\n" +
            "  }\n" +
            "  statusCode\n" +
            "  statusMessage\n" +
            "}"
        )
        /**
         * Returned by name(); it matches the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MrpMoneyStatement"
        }
    }
}
