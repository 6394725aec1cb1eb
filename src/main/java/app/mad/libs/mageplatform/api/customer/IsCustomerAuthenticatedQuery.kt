/*
 * Defines a GraphQL query that asks the server for the current customer's is_email_authenticated
 * flag, in the form the Apollo runtime expects. The query object supplies a minified document,
 * empty variables, a name and a fixed id. composeRequestBody turns these into a request payload.
 * The parse overloads all end in SimpleOperationResponseParser, which uses responseFieldMapper to
 * build Data and then Customer from a ResponseReader. Both customer and the flag may be null, so
 * callers must handle a missing customer as well as an unknown flag.
 */
package app.mad.libs.mageplatform.api.customer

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

class IsCustomerAuthenticatedQuery : Query<IsCustomerAuthenticatedQuery.Data, IsCustomerAuthenticatedQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Fixed identifier returned by operationId(); the request composer can send it in place of
         * the query text when persisted queries are requested.
         */
        const val OPERATION_ID: String = "b11fbbbd336d3f65a1324635938e6863afb4678c9571091cc386eef099b8ae20"

        /**
         * Minified once when the class loads, so every request sends the same compact text; the
         * field names here must match the RESPONSE_FIELDS entries that Data and Customer read by
         * name.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query IsCustomerAuthenticated {\n"
                        + "  customer {\n"
                        + "    __typename\n"
                        + "    is_email_authenticated\n"
                        + "  }\n"
                        + "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "IsCustomerAuthenticated"
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query takes no arguments, so one instance can serve every request.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The parser calls this mapper to turn the top-level response object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data(responseReader)
        }
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Wraps the bytes in an okio Buffer so byte input goes through the same source-based parser as
     * streamed input.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * This default always includes the query text and never asks for persisted-query handling.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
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

    /**
     * If withQueryDocument is false, the request carries only the operation id, so the server must
     * already recognise it.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data is both the raw and the wrapped result type, so the parsed object is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(
            val customer: Customer?
    ) : Operation.Data {
        companion object {
            /**
             * The true argument marks customer as nullable, so a null customer in the response
             * yields Data with customer = null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("customer", "customer", null, true, null)
            )

            /**
             * Fields are looked up by their position in RESPONSE_FIELDS, and index 0 is customer.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        customer = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                            Customer(reader)
                        }
                )
            }

            /**
             * Builds the same result as invoke, for callers that need a ResponseFieldMapper
             * object.
             */
            fun `Mapper`(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }
        }

        /**
         * A null customer is written as null, which mirrors what invoke reads.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                        RESPONSE_FIELDS[0],
                        customer?.marshaller()
                )
            }
        }
    }

    /**
     * The "Customer" default applies only when an instance is built directly; parsed instances
     * take __typename from the response.
     */
    data class Customer(
            val __typename: String = "Customer",
            val is_email_authenticated: Boolean?
    ) {
        companion object {
            /**
             * __typename is declared non-nullable (false), while is_email_authenticated is
             * nullable (true).
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("is_email_authenticated", "is_email_authenticated", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Customer {
                return Customer(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        is_email_authenticated = reader.readBoolean(RESPONSE_FIELDS[1])
                )
            }

            fun `Mapper`(): ResponseFieldMapper<Customer> {
                return object : ResponseFieldMapper<Customer> {
                    override fun map(responseReader: ResponseReader): Customer {
                        return invoke(responseReader)
                    }
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(
                        field = RESPONSE_FIELDS[0],
                        value = __typename
                )
                // The writes follow the order of RESPONSE_FIELDS, and a null flag is written as
                // null.
                writer.writeBoolean(
                        field = RESPONSE_FIELDS[1],
                        value = is_email_authenticated
                )
            }
        }
    }
}
