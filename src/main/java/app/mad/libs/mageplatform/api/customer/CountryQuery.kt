/*
 * Defines a GraphQL query that fetches one country by an optional string id and turns the JSON
 * reply into typed Kotlin objects. The query object gives the Apollo runtime its minified
 * document, its variables and a fixed operation id. The composeRequestBody overloads build the
 * request from these, and the parse overloads send the reply through responseFieldMapper, which
 * reads the top-level Data and then its nested Country. The marshallers run the other way, writing
 * Data and Country back out through the same RESPONSE_FIELDS descriptors, so those arrays must
 * stay in step with the fields named in the query text.
 */
package app.mad.libs.mageplatform.api.customer

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The id is an Input that is absent by default, and an absent id is left out of the variables
 * entirely rather than sent as null.
 */
public data class CountryQuery(public val id: Input<String> = Input.absent()) : Query<CountryQuery.Data, CountryQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization of the query skips this anonymous variables object.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The "id" key is added only when the input is defined. Input.absent() gives an empty map,
        // while a defined input holding null gives {"id": null}, an explicit null.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply { if (id.defined) put("id", id.value) } as Map<String, Any?>

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                /**
                 * Uses the same defined check as valueMap, so the serialized variables and the
                 * value map always agree.
                 */
                override fun marshal(writer: InputFieldWriter) {
                    if (id.defined) {
                        writer.writeString("id", id.value)
                    }
                }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Reads the top-level response by delegating to Data.invoke, which in turn reads the nested
     * Country.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(reader = responseReader)
        }
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource path does the parsing; the two
     * overloads after this one fill in the default scalar adapters.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query document and turns off automatic persisted queries.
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

    /**
     * Lets the caller choose automatic persisted queries, where OPERATION_ID identifies the query,
     * and whether to send the query text at all.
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

    public override fun operationId(): String = OPERATION_ID

    /**
     * Returns the data unchanged because the query's data type and its wrapped type are both Data.
     */
    public override fun wrapData(data: Data?): Data? = data

    public data class Country(
        public val __typename: String = "Country",
        public val id: String?,
        public val full_name_locale: String?
    ) {
        /**
         * Each write uses the descriptor at the matching index, so reordering RESPONSE_FIELDS
         * changes which value goes under which key.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], full_name_locale)
        }

        public companion object {
            /**
             * Only __typename is marked non-optional, so id and full_name_locale may be null in a
             * valid reply.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("id", "id", null, true, null),
                    ResponseField.forString("full_name_locale", "full_name_locale", null,
                            true, null)
            )

            public operator fun invoke(reader: ResponseReader): Country  {
                // The !! throws a NullPointerException if the reply has no __typename, which
                // enforces the non-optional descriptor.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readString(RESPONSE_FIELDS[1])
                val full_name_locale = reader.readString(RESPONSE_FIELDS[2])
                return Country(
                        __typename = __typename,
                        id = id,
                        full_name_locale = full_name_locale
                )
            }

            @Suppress("FunctionName")
            public fun Mapper(): ResponseFieldMapper<Country> = object : ResponseFieldMapper<Country> {
                override fun map(responseReader: ResponseReader): Country {
                    return Country.invoke(reader = responseReader)
                }
            }
        }
    }

    public data class Data(
        public val country: Country?
    ): Operation.Data {
        /**
         * When country is null, a null marshaller is passed, so the field is written as null.
         */
        public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0], country?.marshaller())
        }

        public companion object {
            /**
             * The argument map binds the field's id argument to the $id query variable, which is
             * how the field is keyed per argument value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("country", "country", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), true,
                            null)
            )

            public operator fun invoke(reader: ResponseReader): Data  {
                // Returns null when the reply's country is null, and the lambda runs only for a
                // present object.
                val country = reader.readObject<Country>(RESPONSE_FIELDS[0]) {
                    reader -> Country.invoke(reader = reader)
                }

                return Data(
                        country = country
                )
            }

            @Suppress("FunctionName")
            public fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return Data.invoke(reader = responseReader)
                }
            }
        }
    }

    public companion object {
        /**
         * Minified once, when the companion is first loaded. Its selected fields must match the
         * Country descriptors.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                query Country(${'$'}id: String) {
                  country(id: ${'$'}id) {
                    __typename
                    id
                    full_name_locale
                  }
                }
                """.trimIndent()
        )

        /**
         * Fixed id returned by operationId(). It is paired with this exact document, so editing
         * QUERY_DOCUMENT without replacing it leaves the two out of step.
         */
        public const val OPERATION_ID: String = "ed5cc6fd725cc1d657ced69ed279a8e6b820b6bb5d5a595abf571b4b00976013"

        /**
         * Matches the operation name "Country" declared in the query text.
         */
        public val OPERATION_NAME: OperationName = object : OperationName{
            override fun name(): String = "Country" }
    }
}
