/*
 * Wraps the GenerateOrderPdf GraphQL mutation as an Apollo operation. It holds one order id,
 * supplies the minified mutation text, builds request bodies and turns server JSON into typed
 * results. On the way out, orderId feeds a Variables object, which OperationRequestBodyComposer
 * uses when it composes the body. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data then reads the
 * nested GenerateOrderPDF object field by field, in the index order of each RESPONSE_FIELDS array.
 * The marshallers write those same fields back out in that same order.
 */
package app.mad.libs.mageplatform.api.orders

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
import java.io.IOException

/**
 * The operation's data type and its wrapped type are both Data, so wrapData hands back its
 * argument unchanged. Equality and hashCode come from the primary constructor only, so two
 * instances with the same orderId are equal.
 */
data class GenerateOrderPdfMutation(
    val orderId: String,
) : Mutation<GenerateOrderPdfMutation.Data, GenerateOrderPdfMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    /**
     * All four parse overloads reach this one. The ByteString forms first copy the bytes into a
     * new okio Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
        )

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With these settings the body carries the full query text and automatic persisted queries are
     * turned off; the three-argument overload lets a caller pick both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
            Data.invoke(responseReader)
        }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "orderId" must match the $orderId variable declared in QUERY_DOCUMENT, or the
        // server will not bind the argument.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["orderId"] = orderId
            return result
        }

        // This writes the same single string as valueMap, so the two views of the variables stay
        // in step.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
                writer.writeString("orderId", orderId)
            }
    }

    data class Data(
        val generateOrderPDF: GenerateOrderPDF?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], generateOrderPDF?.marshaller())
            }

        companion object {
            /**
             * The arguments map binds the GraphQL argument order_id to the operation variable
             * orderId. optional = true lets the server return null for the whole object.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "generateOrderPDF",
                    fieldName = "generateOrderPDF",
                    arguments = mapOf("order_id" to mapOf("kind" to "Variable", "variableName" to "orderId")),
                    optional = true,
                    conditions = null
                )
            )

            /**
             * readObject gives null when the field is null. Otherwise it hands a nested reader to
             * GenerateOrderPDF.invoke, so a missing PDF object still yields a Data with
             * generateOrderPDF = null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val generateOrderPDF = reader.readObject<GenerateOrderPDF>(
                    field = RESPONSE_FIELDS[0],
                    block = { reader ->
                        GenerateOrderPDF.invoke(reader)
                    }
                )
                return Data(generateOrderPDF)
            }

            @Suppress("unused")
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
                Data.invoke(reader)
            }
        }
    }

    data class GenerateOrderPDF(
        val __typename: String = "Base64Encoded",
        val base64encoded_pdf: String?,
        val request_details: String?
    ) {
        /**
         * Each write uses the RESPONSE_FIELDS entry at the matching index: 0 is __typename, 1 is
         * the base64 PDF and 2 is request_details.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], base64encoded_pdf)
                writer.writeString(RESPONSE_FIELDS[2], request_details)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "base64encoded_pdf",
                    fieldName = "base64encoded_pdf",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "request_details",
                    fieldName = "request_details",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            operator fun invoke(reader: ResponseReader): GenerateOrderPDF {
                // __typename is declared non-optional, so !! throws NullPointerException if the
                // response lacks it. The other two fields stay nullable, and both may be null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val base64encoded_pdf = reader.readString(RESPONSE_FIELDS[1])
                val request_details = reader.readString(RESPONSE_FIELDS[2])
                return GenerateOrderPDF(__typename, base64encoded_pdf, request_details)
            }

            @Suppress("unused")
            fun Mapper(): ResponseFieldMapper<GenerateOrderPDF> = ResponseFieldMapper.invoke { reader ->
                GenerateOrderPDF.invoke(reader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "01ef2e5a83ff41921f8104952ed16cf8d0ec7192fe38d95c6e1a8b322bc8ae82"

        /**
         * trimMargin removes the leading pipes. ${'$'} produces a literal dollar sign, so $orderId
         * reaches the query text instead of being read as a Kotlin template. minify then compacts
         * the whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
          |mutation GenerateOrderPdf(${'$'}orderId: String!) {
          |  generateOrderPDF(order_id: ${'$'}orderId) {
          |    __typename
          |    base64encoded_pdf
          |    request_details
          |  }
          |}
        """.trimMargin())

        /**
         * This name must match the operation name inside QUERY_DOCUMENT, "mutation
         * GenerateOrderPdf".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GenerateOrderPdf"
        }
    }
}
