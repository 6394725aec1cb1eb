/*
 * Builds the GraphQL mutation that links a credit account to an RSA ID number and requests a
 * one-time password of the given type, then parses the reply. Callers construct it with the three
 * inputs, and variables() exposes them both as a map and as a marshaller that writes them into the
 * request. composeRequestBody sends those variables with the minified query document. Every parse
 * overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to build Data,
 * and Data builds CreditAccountLink from the nested object. Reading and writing share the
 * RESPONSE_FIELDS arrays, so the order of those arrays ties the two directions together.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.type.OTPType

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

data class LinkMrpMoneyAccountMutation(
	val rsaIdNumber: String,
	val mrpMoneyAccountNumber: String,
	val otpType: OTPType
) : Mutation<LinkMrpMoneyAccountMutation.Data, LinkMrpMoneyAccountMutation.Data, Operation.Variables> {

	/**
	 * Marked transient so Java serialization of the operation skips it; it reads the constructor
	 * vals directly, so it reflects the values this instance was built with.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {

		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			put("rsaIdNumber", rsaIdNumber)
			put("mrpMoneyAccountNumber", mrpMoneyAccountNumber)
			put("otpType", otpType)
		}

		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
			writer.writeString("rsaIdNumber", rsaIdNumber)
			writer.writeString("mrpMoneyAccountNumber", mrpMoneyAccountNumber)
			// The map keeps the OTPType enum itself, while the request writes its rawValue string,
			// which is what the OTPType! argument in the query receives.
			writer.writeString("otpType", otpType.rawValue)
		}
	}

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun wrapData(data: Data?): Data? = data

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
		Data(reader)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Wraps the bytes in a new okio Buffer and defers to the BufferedSource overload, so both
	 * input forms share one parsing path.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	/**
	 * Equivalent to the three-argument form with autoPersistQueries false and withQueryDocument
	 * true, using the default scalar adapters.
	 */
	override fun composeRequestBody(): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	data class Data(val creditAccountLink: CreditAccountLink?) : Operation.Data {

		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], creditAccountLink?.marshaller())
		}

		companion object {

			/**
			 * The argument map mirrors the query: mrpMoneyAccountNumber is bound to
			 * creditAccount.creditAccountNumber rather than to a field of its own name. The true
			 * flag marks creditAccountLink as optional, matching the nullable property in Data.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
	    ResponseField.forObject(
		    "creditAccountLink",
		    "creditAccountLink",
		    mapOf<String, Any>(
			    "creditAccount" to
				    mapOf<String, Any>(
					    "rsaIdNumber" to
						    mapOf<String, Any>(
							    "kind" to "Variable",
							    "variableName" to "rsaIdNumber"
						    ),
					    "creditAccountNumber" to
						    mapOf<String, Any>(
							    "kind" to "Variable",
							    "variableName" to "mrpMoneyAccountNumber"
						    )
				    ),
			    "otpType" to
				    mapOf<String, Any>(
					    "kind" to "Variable",
					    "variableName" to "otpType"
				    )
		    ),
		    true,
		    null
	    )
    )

			/**
			 * Reads the single object field, delegating the nested fields to CreditAccountLink; a
			 * null field leaves Data holding null.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
					reader.readObject<CreditAccountLink>(RESPONSE_FIELDS[0]) { reader ->
						CreditAccountLink(reader)
					}
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
				LinkMrpMoneyAccountMutation.Data(reader)
			}
		}
	}

	/**
	 * The OTPRef default applies only when the class is built directly; invoke always passes the
	 * __typename read from the response.
	 */
	data class CreditAccountLink(
		val __typename: String = "OTPRef",
		val maskedDestination: String,
		val reference: Int
	) {

		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], maskedDestination)
			writer.writeInt(RESPONSE_FIELDS[2], reference)
		}

		companion object {

			/**
			 * marshaller and invoke both index this array by position, so entries 0, 1 and 2 must
			 * stay __typename, maskedDestination and reference.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
	    ResponseField.forString("__typename", "__typename", null, false, null),
	    ResponseField.forString("maskedDestination", "maskedDestination", null, false, null),
	    ResponseField.forInt("reference", "reference", null, false, null)
    )

			/**
			 * All three fields are declared non-null, and each !! turns a missing value into a
			 * NullPointerException during parsing instead of producing a partly filled object.
			 */
			operator fun invoke(reader: ResponseReader): CreditAccountLink {
				return CreditAccountLink(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1])!!,
					reader.readInt(RESPONSE_FIELDS[2])!!
				)
			}

			fun Mapper(): ResponseFieldMapper<CreditAccountLink> = ResponseFieldMapper { reader ->
				LinkMrpMoneyAccountMutation.CreditAccountLink(reader)
			}
		}
	}

	companion object {

		const val OPERATION_ID: String = "cef0700aed6eb16c8a05ab83dbaa1211f4bf0ec15de3538932c7a00e72099880"

		/**
		 * Minified once when the companion initialises, and returned by queryDocument() for
		 * request bodies that include the document.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation LinkMrpMoneyAccount(\$rsaIdNumber: String!, \$mrpMoneyAccountNumber: String!, \$otpType: OTPType!) {\n  creditAccountLink(creditAccount: {rsaIdNumber: \$rsaIdNumber, creditAccountNumber: \$mrpMoneyAccountNumber}, otpType: \$otpType) {\n    __typename\n    maskedDestination\n    reference\n  }\n}")

		val OPERATION_NAME = object : OperationName {
			override fun name(): String = "LinkMrpMoneyAccount"
		}
	}
}
