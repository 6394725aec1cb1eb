/*
 * Defines a GraphQL mutation for the Apollo runtime that sends a CustomerAddressInput as the
 * single variable "input" and turns the reply into typed Kotlin objects. On the way out,
 * composeRequestBody hands this object to OperationRequestBodyComposer, which reads
 * queryDocument(), name() and variables(), whose marshaller writes the input. On the way back,
 * parse feeds the reply bytes to SimpleOperationResponseParser. That parser uses
 * responseFieldMapper() to build Data, which reads CreateCustomerAddress, which in turn reads
 * Region. Each nested type keeps a private RESPONSE_FIELDS array whose positions must match the
 * order of reads in invoke and writes in marshaller, and whose names must match the selection set
 * in QUERY_DOCUMENT.
 */
package app.mad.libs.mageplatform.api.customer

import app.mad.libs.mageplatform.api.type.CountryCodeEnum
import app.mad.libs.mageplatform.api.type.CustomerAddressInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName

/**
 * input is the only constructor property, so the generated equals and hashCode compare only input;
 * the variables object is a body property and takes no part in them.
 */
data class CreateCustomerAddressMutation(val input: CustomerAddressInput) : Mutation<CreateCustomerAddressMutation.Data, CreateCustomerAddressMutation.Data, Operation.Variables> {
    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Returns the same Variables instance on every call, built once when the mutation is
     * constructed.
     */
    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" must match the $input variable declared in QUERY_DOCUMENT, or the server
        // receives an unbound variable.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("input", input)
        }

        // Delegates to CustomerAddressInput's own marshaller, so the nested fields of the input
        // are written by that type and not here.
        override fun marshaller():
        com.apollographql.apollo.api.internal.InputFieldMarshaller = com.apollographql.apollo.api.internal.InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

    /**
     * Root of response reading: the reader positioned at the "data" object is handed to
     * Data.invoke, which walks down to Region.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> =
            com.apollographql.apollo.api.internal.ResponseFieldMapper { CreateCustomerAddressMutation.Data(it)
            }

    /**
     * scalarTypeAdapters convert any custom scalar values while the parser reads the JSON reply
     * through responseFieldMapper().
     */
    override fun parse(source: okio.BufferedSource,
            scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source,
            this, scalarTypeAdapters)

    /**
     * Wraps the ByteString in a fresh okio Buffer so the BufferedSource overload does the actual
     * parsing.
     */
    override fun parse(byteString: okio.ByteString,
            scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString),
            scalarTypeAdapters)

    /**
     * ScalarTypeAdapters.DEFAULT supplies no custom scalar mappings, which is enough here because
     * every field read in this operation is a built-in type.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> =
            parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> =
            parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * false and true mean no automatic persisted query and the full query document in the body;
     * the no-argument overload below uses the same pair.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this,
            false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this,
            false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Callers that pass withQueryDocument false drop the query text, so the server then has to
     * identify the operation from the id returned by operationId().
     */
    override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters
    ): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both the raw and the wrapped data type in the generic parameters, so no
     * conversion is needed and null passes through unchanged.
     */
    override fun wrapData(data: CreateCustomerAddressMutation.Data?): CreateCustomerAddressMutation.Data? = data

    /**
     * The __typename default only applies when a Region is built directly in code; invoke always
     * passes the value read from the reply.
     */
    data class Region(
      val __typename: String = "CustomerAddressRegion",
      val region: String?,
      val region_code: String?
    ) {
        /**
         * Writes the three fields back in RESPONSE_FIELDS order; it is reached from
         * CreateCustomerAddress.marshaller when Data is marshalled.
         */
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], region)
                writer.writeString(RESPONSE_FIELDS[2], region_code)
            }
        }

        companion object {
            /**
             * The fourth argument is the optional flag: __typename is declared non-optional, while
             * region and region_code may be null.
             */
            private val RESPONSE_FIELDS = arrayOf(
              com.apollographql.apollo.api.ResponseField.forString("__typename",
                  "__typename", null, false, null),
              com.apollographql.apollo.api.ResponseField.forString("region", "region", null, true,
                  null),
              com.apollographql.apollo.api.ResponseField.forString("region_code", "region_code",
                  null, true, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
                CreateCustomerAddressMutation.Region = reader.run {
                // The !! makes a reply without __typename fail here with a NullPointerException,
                // matching its non-optional declaration.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val region = readString(RESPONSE_FIELDS[1])
                val region_code = readString(RESPONSE_FIELDS[2])
                CreateCustomerAddressMutation.Region(__typename
                    , region
                    , region_code)
            }

            /**
             * Wraps invoke for callers that expect a ResponseFieldMapper rather than a direct
             * reader call.
             */
            fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Region> =
                    com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Every field except __typename is nullable, and street may also contain null entries, so code
     * reading an address must check each value.
     */
    data class CreateCustomerAddress(
      val __typename: String = "CustomerAddress",
      val id: Int?,
      val firstname: String?,
      val lastname: String?,
      val email: String?,
      val telephone: String?,
      val street: List<String?>?,
      val suburb: String?,
      val city: String?,
      val postcode: String?,
      val region: CreateCustomerAddressMutation.Region?,
      val country_code: CountryCodeEnum?,
      val default_shipping: Boolean?,
      val default_billing: Boolean?,
      val address_label: String?
    ) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], firstname)
                writer.writeString(RESPONSE_FIELDS[3], lastname)
                writer.writeString(RESPONSE_FIELDS[4], email)
                writer.writeString(RESPONSE_FIELDS[5], telephone)
                // When street is null the lambda writes nothing; otherwise every item, nulls
                // included, is passed to writeString in list order.
                writer.writeList(RESPONSE_FIELDS[6], street) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeString(item)
                        }
                    }
                }
                writer.writeString(RESPONSE_FIELDS[7], suburb)
                writer.writeString(RESPONSE_FIELDS[8], city)
                writer.writeString(RESPONSE_FIELDS[9], postcode)
                // A null region passes a null marshaller, which writes the field as null instead
                // of an empty object.
                writer.writeObject(RESPONSE_FIELDS[10], region?.marshaller())
                // The enum is written as its rawValue string, the same form invoke reads back
                // through safeValueOf, so a marshalled address can be read again.
                writer.writeString(RESPONSE_FIELDS[11], country_code?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[12], default_shipping)
                writer.writeBoolean(RESPONSE_FIELDS[13], default_billing)
                writer.writeString(RESPONSE_FIELDS[14], address_label)
            }
        }

        companion object {
            /**
             * Indices 0 to 14 are used by both invoke and marshaller; inserting or reordering an
             * entry means updating every index in both.
             */
            private val RESPONSE_FIELDS = arrayOf(
              com.apollographql.apollo.api.ResponseField.forString("__typename",
                  "__typename", null, false, null),
              com.apollographql.apollo.api.ResponseField.forInt("id", "id", null, true, null),
              com.apollographql.apollo.api.ResponseField.forString("firstname", "firstname", null,
                  true, null),
              com.apollographql.apollo.api.ResponseField.forString("lastname", "lastname", null,
                  true, null),
              com.apollographql.apollo.api.ResponseField.forString("email", "email", null, true,
                  null),
              com.apollographql.apollo.api.ResponseField.forString("telephone", "telephone", null,
                  true, null),
              com.apollographql.apollo.api.ResponseField.forList("street", "street", null, true,
                  null),
              com.apollographql.apollo.api.ResponseField.forString("suburb", "suburb", null, true,
                  null),
              com.apollographql.apollo.api.ResponseField.forString("city", "city", null, true,
                  null),
              com.apollographql.apollo.api.ResponseField.forString("postcode", "postcode", null,
                  true, null),
              com.apollographql.apollo.api.ResponseField.forObject("region", "region", null, true,
                  null),
              com.apollographql.apollo.api.ResponseField.forEnum("country_code", "country_code",
                  null, true, null),
              com.apollographql.apollo.api.ResponseField.forBoolean("default_shipping",
                  "default_shipping", null, true, null),
              com.apollographql.apollo.api.ResponseField.forBoolean("default_billing",
                  "default_billing", null, true, null),
              com.apollographql.apollo.api.ResponseField.forString("address_label",
                  "address_label", null, true, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
                CreateCustomerAddressMutation.CreateCustomerAddress = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readInt(RESPONSE_FIELDS[1])
                val firstname = readString(RESPONSE_FIELDS[2])
                val lastname = readString(RESPONSE_FIELDS[3])
                val email = readString(RESPONSE_FIELDS[4])
                val telephone = readString(RESPONSE_FIELDS[5])
                // Each list element is read as a string, so a null element in the reply stays null
                // in the resulting list.
                val street = readList<String>(RESPONSE_FIELDS[6]) { reader ->
                    reader.readString()
                }
                val suburb = readString(RESPONSE_FIELDS[7])
                val city = readString(RESPONSE_FIELDS[8])
                val postcode = readString(RESPONSE_FIELDS[9])
                // Nested reading is delegated to Region.invoke; if the reply has a null region,
                // the lambda is not used and region is null.
                val region = readObject<CreateCustomerAddressMutation.Region>(RESPONSE_FIELDS[10]) {
                    reader ->
                    CreateCustomerAddressMutation.Region(reader)
                }
                // The let skips safeValueOf for a null code, so a missing country_code stays null
                // instead of being mapped to an enum value.
                val country_code = readString(RESPONSE_FIELDS[11])?.let{ CountryCodeEnum.safeValueOf(it)}
                val default_shipping = readBoolean(RESPONSE_FIELDS[12])
                val default_billing = readBoolean(RESPONSE_FIELDS[13])
                val address_label = readString(RESPONSE_FIELDS[14])
                CreateCustomerAddressMutation.CreateCustomerAddress(__typename
                    , id
                    , firstname
                    , lastname
                    , email
                    , telephone
                    , street
                    , suburb
                    , city
                    , postcode
                    , region
                    , country_code
                    , default_shipping
                    , default_billing
                    , address_label)
            }

            fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<CreateCustomerAddress> =
                    com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Root of the reply: createCustomerAddress is nullable, so a reply whose mutation field is
     * null still parses into a Data holding null.
     */
    data class Data(
      val createCustomerAddress: CreateCustomerAddressMutation.CreateCustomerAddress?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], createCustomerAddress?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map binds the field's input argument to the variable named "input"
             * rather than a literal value, mirroring createCustomerAddress(input: $input) in the
             * query text.
             */
            private val RESPONSE_FIELDS = arrayOf(
              com.apollographql.apollo.api.ResponseField.forObject("createCustomerAddress",
                  "createCustomerAddress", mapOf("input" to mapOf("kind" to "Variable",
                  "variableName" to "input")), true, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
                CreateCustomerAddressMutation.Data = reader.run {
                // Delegates to CreateCustomerAddress.invoke, which in turn reads the nested
                // Region.
                val createCustomerAddress = readObject<CreateCustomerAddressMutation.CreateCustomerAddress>(RESPONSE_FIELDS[0])
                    { reader ->
                    CreateCustomerAddressMutation.CreateCustomerAddress(reader)
                }
                CreateCustomerAddressMutation.Data(createCustomerAddress)
            }

            fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> =
                    com.apollographql.apollo.api.internal.ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId(); composeRequestBody makes it available to the
         * composer alongside the query text.
         */
        const val OPERATION_ID: String =
                "bf76564ea449f7a50c3d1573579ee8d6251f679e19b59085e8792d73a1611088"

        /**
         * minify runs once when the companion is initialised and collapses the whitespace; $input
         * is declared non-null, so every request must carry an input value.
         */
        val QUERY_DOCUMENT: String = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
              """
              |mutation CreateCustomerAddress(${'$'}input: CustomerAddressInput!) {
              |  createCustomerAddress(input: ${'$'}input) {
              |    __typename
              |    id
              |    firstname
              |    lastname
              |    email
              |    telephone
              |    street
              |    suburb
              |    city
              |    postcode
              |    region {
              |      __typename
              |      region
              |      region_code
              |    }
              |    country_code
              |    default_shipping
              |    default_billing
              |    address_label
              |  }
              |}
              """.trimMargin()
            )

        /**
         * The returned name matches the mutation name declared in QUERY_DOCUMENT and is what
         * name() reports for this operation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateCustomerAddress"
        }
    }
}
