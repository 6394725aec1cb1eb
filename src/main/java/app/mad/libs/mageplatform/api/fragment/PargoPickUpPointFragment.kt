/*
 * Holds one pickup point from a GraphQL response and converts it in both directions. The
 * companion's RESPONSE_FIELDS array is shared by invoke, which reads, and marshaller, which
 * writes. Both address fields by fixed index, so the array order, the FRAGMENT_DEFINITION text and
 * both index lists must stay aligned. Mapper wraps invoke for places that take a
 * ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Properties are non-null exactly where RESPONSE_FIELDS marks the field non-optional. __typename
 * defaults to the type name so callers building one by hand can omit it.
 */
data class PargoPickUpPointFragment(
	val __typename: String = "PargoPickUpPoint",
	val address1: String,
	val address2: String?,
	val business_hours: String?,
	val city: String,
	val latitude: Double,
	val longitude: Double,
	val pargo_point_code: String,
	val phone_number: String?,
	val photo: String?,
	val photo_small: String?,
	val postal_code: String?,
	val province: String?,
	val store_name: String,
	val suburb: String?
) : GraphqlFragment {
	/**
	 * Each property is written at the same index invoke reads it from. For example, latitude goes
	 * to index 5 with writeDouble to match forDouble, and nullable strings such as address2 are
	 * passed on unchanged.
	 */
	override fun marshaller(): ResponseFieldMarshaller {
		return ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this@PargoPickUpPointFragment.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this@PargoPickUpPointFragment.address1)
			writer.writeString(RESPONSE_FIELDS[2], this@PargoPickUpPointFragment.address2)
			writer.writeString(RESPONSE_FIELDS[3], this@PargoPickUpPointFragment.business_hours)
			writer.writeString(RESPONSE_FIELDS[4], this@PargoPickUpPointFragment.city)
			writer.writeDouble(RESPONSE_FIELDS[5], this@PargoPickUpPointFragment.latitude)
			writer.writeDouble(RESPONSE_FIELDS[6], this@PargoPickUpPointFragment.longitude)
			writer.writeString(RESPONSE_FIELDS[7], this@PargoPickUpPointFragment.pargo_point_code)
			writer.writeString(RESPONSE_FIELDS[8], this@PargoPickUpPointFragment.phone_number)
			writer.writeString(RESPONSE_FIELDS[9], this@PargoPickUpPointFragment.photo)
			writer.writeString(RESPONSE_FIELDS[10], this@PargoPickUpPointFragment.photo_small)
			writer.writeString(RESPONSE_FIELDS[11], this@PargoPickUpPointFragment.postal_code)
			writer.writeString(RESPONSE_FIELDS[12], this@PargoPickUpPointFragment.province)
			writer.writeString(RESPONSE_FIELDS[13], this@PargoPickUpPointFragment.store_name)
			writer.writeString(RESPONSE_FIELDS[14], this@PargoPickUpPointFragment.suburb)
		}
	}

	companion object {
		/**
		 * This is the selection text for the fragment, and its field order matches
		 * RESPONSE_FIELDS. Adding a field means changing this text, the array, the constructor,
		 * invoke and marshaller together.
		 */
		val FRAGMENT_DEFINITION: String = "fragment PargoPickUpPointFragment on PargoPickUpPoint {\n" +
				"  __typename\n" +
				"  address1\n" +
				"  address2\n" +
				"  business_hours\n" +
				"  city\n" +
				"  latitude\n" +
				"  longitude\n" +
				"  pargo_point_code\n" +
				"  phone_number\n" +
				"  photo\n" +
				"  photo_small\n" +
				"  postal_code\n" +
				"  province\n" +
				"  store_name\n" +
				"  suburb\n" +
				"}";

		/**
		 * The fourth argument is the optional flag. It is false for the seven fields backed by
		 * non-null properties (__typename, address1, city, latitude, longitude, pargo_point_code,
		 * store_name) and true for the other eight.
		 */
		private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
			ResponseField.forString(
				"__typename",
				"__typename", null, false, null
			), ResponseField.forString("address1", "address1", null, false, null),
			ResponseField.forString("address2", "address2", null, true, null),
			ResponseField.forString("business_hours", "business_hours", null, true, null),
			ResponseField.forString("city", "city", null, false, null),
			ResponseField.forDouble("latitude", "latitude", null, false, null),
			ResponseField.forDouble("longitude", "longitude", null, false, null),
			ResponseField.forString("pargo_point_code", "pargo_point_code", null, false, null),
			ResponseField.forString("phone_number", "phone_number", null, true, null),
			ResponseField.forString("photo", "photo", null, true, null),
			ResponseField.forString("photo_small", "photo_small", null, true, null),
			ResponseField.forString("postal_code", "postal_code", null, true, null),
			ResponseField.forString("province", "province", null, true, null),
			ResponseField.forString("store_name", "store_name", null, false, null),
			ResponseField.forString("suburb", "suburb", null, true, null)
		);

		/**
		 * The !! operator on the seven non-optional reads throws NullPointerException if the
		 * response holds null or lacks the field. The optional reads pass null through into the
		 * nullable properties.
		 */
		operator fun invoke(reader: ResponseReader): PargoPickUpPointFragment {
			return PargoPickUpPointFragment(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				address1 = reader.readString(RESPONSE_FIELDS[1])!!,
				address2 = reader.readString(RESPONSE_FIELDS[2]),
				business_hours = reader.readString(RESPONSE_FIELDS[3]),
				city = reader.readString(RESPONSE_FIELDS[4])!!,
				latitude = reader.readDouble(RESPONSE_FIELDS[5])!!,
				longitude = reader.readDouble(RESPONSE_FIELDS[6])!!,
				pargo_point_code = reader.readString(RESPONSE_FIELDS[7])!!,
				phone_number = reader.readString(RESPONSE_FIELDS[8]),
				photo = reader.readString(RESPONSE_FIELDS[9]),
				photo_small = reader.readString(RESPONSE_FIELDS[10]),
				postal_code = reader.readString(RESPONSE_FIELDS[11]),
				province = reader.readString(RESPONSE_FIELDS[12]),
				store_name = reader.readString(RESPONSE_FIELDS[13])!!,
				suburb = reader.readString(RESPONSE_FIELDS[14])
			)
		}

		/**
		 * Mapper delegates to invoke, so both entry points build the fragment the same way.
		 */
		fun Mapper(): ResponseFieldMapper<PargoPickUpPointFragment> = ResponseFieldMapper { reader ->
			invoke(reader)
		}
	}
}
