/*
 * Defines a GraphQL query for the Apollo client that takes no variables and selects the customer's
 * saved addresses, each with an optional nested region. Requests are built by
 * OperationRequestBodyComposer from the minified QUERY_DOCUMENT, and replies are read by
 * SimpleOperationResponseParser through responseFieldMapper. Reading goes through the nested types
 * in the order Data, Customer, Address, Region, and each type's marshaller writes values back in
 * the same shape. Each nested type keeps a RESPONSE_FIELDS array whose order must match the
 * indices used by its reader and marshaller and the selections in the query text.
 */
package app.mad.libs.mageplatform.api.customer

import app.mad.libs.mageplatform.api.type.CountryCodeEnum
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

/**
 * Uses Data as both the raw and the wrapped result type, so callers receive exactly what the
 * mapper builds; there are no variables to bind.
 */
class CustomerAddressesQuery : Query<CustomerAddressesQuery.Data, CustomerAddressesQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity wrap: whatever the mapper produced, including null, is returned unchanged as the
     * operation result.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * The shared parser reads the JSON reply and hands its data object to responseFieldMapper, so
     * Data.Mapper decides the typed result.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to the default adapters, which is enough because every selected field maps to a
     * built-in scalar or enum.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always inlines the full query text and never asks for persisted-query handling, whatever
     * adapters are supplied.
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
     * Lets the caller decide whether persisted-query handling is requested and whether the
     * document text goes in the body.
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

    /**
     * One saved address; every field except __typename may be null because the server marks them
     * optional.
     */
    data class Address(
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
            val region: Region?,
            val country_code: CountryCodeEnum?,
            val default_shipping: Boolean?,
            val default_billing: Boolean?,
            val address_label: String?
    ) {
        // Writes fields in RESPONSE_FIELDS order, so index 6 must stay street and index 10 must
        // stay region for reads and writes to agree.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], firstname)
            writer.writeString(RESPONSE_FIELDS[3], lastname)
            writer.writeString(RESPONSE_FIELDS[4], email)
            writer.writeString(RESPONSE_FIELDS[5], telephone)
            // A null street list is written as null; null lines inside a non-null list are passed
            // through as null strings.
            writer.writeList(RESPONSE_FIELDS[6], street) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeString(RESPONSE_FIELDS[7], suburb)
            writer.writeString(RESPONSE_FIELDS[8], city)
            writer.writeString(RESPONSE_FIELDS[9], postcode)
            // When region is null no nested marshaller is created and a null object is written.
            writer.writeObject(RESPONSE_FIELDS[10], region?.marshaller())
            // The enum goes out as its rawValue string, which mirrors how the reader turns that
            // string back into CountryCodeEnum.
            writer.writeString(RESPONSE_FIELDS[11], country_code?.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[12], default_shipping)
            writer.writeBoolean(RESPONSE_FIELDS[13], default_billing)
            writer.writeString(RESPONSE_FIELDS[14], address_label)
        }

        companion object {
            /**
             * The fourth argument marks optionality: only __typename is passed false, which is why
             * the reader forces it non-null with !! and leaves every other field nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("firstname", "firstname", null, true, null),
                    ResponseField.forString("lastname", "lastname", null, true, null),
                    ResponseField.forString("email", "email", null, true, null),
                    ResponseField.forString("telephone", "telephone", null, true, null),
                    ResponseField.forList("street", "street", null, true, null),
                    ResponseField.forString("suburb", "suburb", null, true, null),
                    ResponseField.forString("city", "city", null, true, null),
                    ResponseField.forString("postcode", "postcode", null, true, null),
                    ResponseField.forObject("region", "region", null, true, null),
                    ResponseField.forEnum("country_code", "country_code", null, true, null),
                    ResponseField.forBoolean("default_shipping", "default_shipping", null, true, null),
                    ResponseField.forBoolean("default_billing", "default_billing", null, true, null),
                    ResponseField.forString("address_label", "address_label", null, true, null)
            )
            /**
             * A reply missing __typename makes the !! throw a NullPointerException instead of
             * building a partial Address.
             */
            operator fun invoke(reader: ResponseReader): Address {
                return Address(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readInt(RESPONSE_FIELDS[1]),
                        firstname = reader.readString(RESPONSE_FIELDS[2]),
                        lastname = reader.readString(RESPONSE_FIELDS[3]),
                        email = reader.readString(RESPONSE_FIELDS[4]),
                        telephone = reader.readString(RESPONSE_FIELDS[5]),
                        street = reader.readList(RESPONSE_FIELDS[6]) { it.readString() },
                        suburb = reader.readString(RESPONSE_FIELDS[7]),
                        city = reader.readString(RESPONSE_FIELDS[8]),
                        postcode = reader.readString(RESPONSE_FIELDS[9]),
                        region = reader.readObject(RESPONSE_FIELDS[10]) { Region.invoke(it) },
                        country_code = reader.readString(RESPONSE_FIELDS[11])?.let { CountryCodeEnum.safeValueOf(it) },
                        default_shipping = reader.readBoolean(RESPONSE_FIELDS[12]),
                        default_billing = reader.readBoolean(RESPONSE_FIELDS[13]),
                        address_label = reader.readString(RESPONSE_FIELDS[14])
                )
            }

            /**
             * Wraps invoke so callers can pass Address parsing around as a ResponseFieldMapper.
             */
            @Suppress("UNCHECKED_CAST")
            fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper.invoke<Address> { Address.invoke(it) }
        }
    }

    /**
     * The customer object, holding only its typename and an optional list of addresses.
     */
    data class Customer(
            val __typename: String = "Customer",
            val addresses: List<Address?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each address writes itself through its own marshaller; a null entry becomes a null
            // object, so list length and positions are kept.
            writer.writeList(RESPONSE_FIELDS[1], addresses) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("addresses", "addresses", null, true, null)
            )
            /**
             * Each list item is read as a nested object through Address.invoke; a null addresses
             * field yields null rather than an empty list.
             */
            operator fun invoke(reader: ResponseReader): Customer {
                return Customer(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        addresses = reader.readList(RESPONSE_FIELDS[1]) { it.readObject { Address.invoke(it) } }
                )
            }

            /**
             * Wraps invoke so Customer parsing can be handed around as a ResponseFieldMapper.
             */
            @Suppress("UNCHECKED_CAST")
            fun Mapper(): ResponseFieldMapper<Customer> = ResponseFieldMapper.invoke<Customer> { Customer.invoke(it) }
        }
    }

    /**
     * Root of the reply; customer is null whenever the server returns null for it.
     */
    data class Data(
            val customer: Customer?
    ) : Operation.Data {
        /**
         * Writes the root back with the same single field it was read from, delegating the nested
         * object to Customer.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], customer?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("customer", "customer", null, true, null)
            )
            /**
             * Reading starts here and descends into Customer, then Address, then Region, each
             * through its own invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        customer = reader.readObject(RESPONSE_FIELDS[0]) { Customer.invoke(it) }
                )
            }

            /**
             * Returned by responseFieldMapper, so it is the entry point the response parser uses.
             */
            @Suppress("UNCHECKED_CAST")
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { Data.invoke(it) }
        }
    }

    /**
     * Region of an address; name, code and numeric id may each be null independently.
     */
    data class Region(
            val __typename: String = "CustomerAddressRegion",
            val region: String?,
            val region_code: String?,
            val region_id: Int?
    ) {
        /**
         * Writes fields in the same four-slot order as RESPONSE_FIELDS, with region_id as an Int
         * at index 3.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], region)
            writer.writeString(RESPONSE_FIELDS[2], region_code)
            writer.writeInt(RESPONSE_FIELDS[3], region_id)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("region", "region", null, true, null),
                    ResponseField.forString("region_code", "region_code", null, true, null),
                    ResponseField.forInt("region_id", "region_id", null, true, null)
            )
            /**
             * As with the other types, a missing __typename throws at the !! rather than producing
             * a Region.
             */
            operator fun invoke(reader: ResponseReader): Region {
                return Region(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        region = reader.readString(RESPONSE_FIELDS[1]),
                        region_code = reader.readString(RESPONSE_FIELDS[2]),
                        region_id = reader.readInt(RESPONSE_FIELDS[3])
                )
            }

            /**
             * Wraps invoke so Region parsing can be handed around as a ResponseFieldMapper.
             */
            @Suppress("UNCHECKED_CAST")
            fun Mapper(): ResponseFieldMapper<Region> = ResponseFieldMapper.invoke<Region> { Region.invoke(it) }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId(); it is an opaque identifier string and is not
         * derived in this code.
         */
        const val OPERATION_ID: String = "088ecd71f6141526bbba2af5ffc6a9b52fe25d0723ebf7dd2559e6cda9327980"

        /**
         * Minified once when the companion is initialized; every field selected here must keep its
         * RESPONSE_FIELDS entry and index, or readers will look up the wrong names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query CustomerAddresses {
          customer {
            __typename
            addresses {
              __typename
              id
              firstname
              lastname
              email
              telephone
              street
              suburb
              city
              postcode
              region {
                __typename
                region
                region_code
                region_id
              }
              country_code
              default_shipping
              default_billing
              address_label
            }
          }
        }
        """.trimIndent())

        /**
         * Returned by name(); it matches the operation name written in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CustomerAddresses"
        }
    }
}
