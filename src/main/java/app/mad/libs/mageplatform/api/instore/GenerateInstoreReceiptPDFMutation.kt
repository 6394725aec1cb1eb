/*
 * Defines a GraphQL mutation, run through the Apollo client, that asks the server to build a
 * receipt PDF for one docket id and reads back an optional base64 string and optional request
 * details. The mutation object supplies the query text, its single `docketId` variable and its
 * operation name. `composeRequestBody` turns these into the request body. Every `parse` overload
 * ends in `SimpleOperationResponseParser`, which uses `responseFieldMapper` to build `Data`, and
 * `Data` in turn builds the nested `GenerateInvoicePDF`. Each `marshaller` works the other way,
 * writing fields in the order set by its `RESPONSE_FIELDS` array.
 */
package app.mad.libs.mageplatform.api.instore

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The mutation's only state is `docketId`, so two instances with the same id compare equal as data
 * classes.
 */
data class GenerateInstoreReceiptPDFMutation(val docketId: Int): Mutation<GenerateInstoreReceiptPDFMutation.Data, GenerateInstoreReceiptPDFMutation.Data, Operation.Variables> { 
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // The key must match the `$docketId` name declared in `QUERY_DOCUMENT`, or the server
            // would not bind the argument.
            val map = LinkedHashMap<String, Any?>()
            map["docketId"] = this@GenerateInstoreReceiptPDFMutation.docketId
            return map
        }
        
        // The value is written as an Int, matching the non-null `Int!` type declared in the query.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer -> 
            writer.writeInt("docketId", this@GenerateInstoreReceiptPDFMutation.docketId)
        }
    }
    override fun queryDocument(): String = QUERY_DOCUMENT
    
    /**
     * The wrapped type and the data type are both `Data`, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    
    override fun variables(): Operation.Variables = variables
    
    override fun name(): OperationName = OPERATION_NAME
    
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    
    /**
     * Passes `autoPersistQueries` false and `withQueryDocument` true, so the full query text is
     * sent and no persisted-query flow is used.
     */
    override  fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    
    override  fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    
    override  fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    
    override fun operationId(): String = OPERATION_ID
    
    data class Data(
        val generateInvoicePDF: GenerateInvoicePDF?
    ): Operation.Data { 
        /**
         * When `generateInvoicePDF` is null, a null marshaller is passed, so the field is written
         * as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> 
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.generateInvoicePDF?.marshaller())
        }
        companion object {
            /**
             * The argument map binds the field's `docket_id` argument to the `docketId` variable.
             * The `true` marks the field nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("generateInvoicePDF", "generateInvoicePDF", mapOf<String, Any?>(
				"docket_id" to mapOf<String, Any?>(
				"kind" to "Variable", 
				"variableName" to "docketId"
				)
			), true, null))
            /**
             * `readObject` yields null when the response field is null, and `Data` keeps that
             * null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                generateInvoicePDF = reader.readObject<GenerateInvoicePDF>(RESPONSE_FIELDS[0]) { reader -> GenerateInvoicePDF.invoke(reader) }
            )
            
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }
    
    /**
     * `__typename` defaults to "Base64Encoded" for instances built in code.
     */
    data class GenerateInvoicePDF(
        val __typename: String = "Base64Encoded",
        val base64encoded_pdf: String?,
        val request_details: String?
    ) { 
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> 
            writer.writeString(RESPONSE_FIELDS[0], this@GenerateInvoicePDF.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@GenerateInvoicePDF.base64encoded_pdf)
            writer.writeString(RESPONSE_FIELDS[2], this@GenerateInvoicePDF.request_details)
        }
        companion object {
            /**
             * Only `__typename` is declared non-null (`false`). The PDF string and the request
             * details may both be absent.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forString("base64encoded_pdf", "base64encoded_pdf", null, true, null), 
            ResponseField.forString("request_details", "request_details", null, true, null))
            operator fun invoke(reader: ResponseReader): GenerateInvoicePDF = GenerateInvoicePDF(
                __typename = reader.readString(RESPONSE_FIELDS[0]) !!, 
                base64encoded_pdf = reader.readString(RESPONSE_FIELDS[1]), 
                request_details = reader.readString(RESPONSE_FIELDS[2])
            )
            
            fun Mapper(): ResponseFieldMapper<GenerateInvoicePDF> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }
    
    companion object {
        const val OPERATION_ID: String = "4b88999d882dfb3b4fe3e95ec3506e5a5d431ef3a7c95c124c9627b3f9451ed7"
        
        /**
         * In the raw string, `${'$'}` inserts a literal dollar sign, and `trimMargin` strips the
         * leading `|` characters. `minify` then compacts the whitespace before the text is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation GenerateInstoreReceiptPDF(${'$'}docketId: Int!) {
          |  generateInvoicePDF(docket_id: ${'$'}docketId) {
          |    __typename
          |    base64encoded_pdf
          |    request_details
          |  }
          |}
          """.trimMargin()
        )
        
        /**
         * This name must equal the name in the mutation text of `QUERY_DOCUMENT`.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GenerateInstoreReceiptPDF"
        }
    }
}
