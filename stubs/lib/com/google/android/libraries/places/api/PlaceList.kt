// Part of the Places stand-in: the places it knows (areas and street addresses), each with the address
// parts the app's address forms read and the map area the store finder moves to.
package com.google.android.libraries.places.api

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.Locale

internal class PlaceRecord(
    val id: String,
    /** ISO 3166 code, as requests name the country. */
    val country: String,
    val streetNumber: String?,
    val route: String?,
    val suburb: String?,
    val city: String,
    val province: String,
    val postalCode: String?,
    latitude: Double,
    longitude: Double,
    /** Half the side of the area's box, in degrees. */
    span: Double
) {
    val countryName: String = Locale("", country).getDisplayCountry(Locale.ENGLISH)
    val primaryText: String = route?.let { listOfNotNull(streetNumber, it).joinToString(" ") } ?: suburb ?: city
    val secondaryText: String =
        listOfNotNull(suburb.takeIf { route != null }, city.takeIf { route != null || suburb != null }, province, countryName)
            .joinToString(", ")
    val fullText: String = "$primaryText, $secondaryText"
    val address: String =
        listOfNotNull(route?.let { primaryText }, suburb, city, postalCode, countryName).joinToString(", ")
    /**
     * A square of plus or minus span degrees around the point, whereas Places viewports come from
     * Google's data and need not be square.
     */
    val viewport = LatLngBounds(LatLng(latitude - span, longitude - span), LatLng(latitude + span, longitude + span))
}

internal object PlaceList {
    private const val STREET = 0.002
    private const val AREA = 0.02
    private const val CITY = 0.15

    val places: List<PlaceRecord> = listOf(
        PlaceRecord("za-johannesburg", "ZA", null, null, null, "Johannesburg", "Gauteng", "2001", -26.2041, 28.0473, CITY),
        PlaceRecord("za-rosebank", "ZA", null, null, "Rosebank", "Johannesburg", "Gauteng", "2196", -26.1452, 28.0436, AREA),
        PlaceRecord("za-sandton", "ZA", null, null, "Sandton", "Johannesburg", "Gauteng", "2196", -26.1076, 28.0567, AREA),
        PlaceRecord("za-soweto", "ZA", null, null, "Soweto", "Johannesburg", "Gauteng", "1804", -26.2485, 27.8540, AREA),
        PlaceRecord("za-pretoria", "ZA", null, null, null, "Pretoria", "Gauteng", "0002", -25.7479, 28.2293, CITY),
        PlaceRecord("za-hatfield", "ZA", null, null, "Hatfield", "Pretoria", "Gauteng", "0083", -25.7487, 28.2380, AREA),
        PlaceRecord("za-cape-town", "ZA", null, null, null, "Cape Town", "Western Cape", "8001", -33.9249, 18.4241, CITY),
        PlaceRecord("za-sea-point", "ZA", null, null, "Sea Point", "Cape Town", "Western Cape", "8005", -33.9150, 18.3870, AREA),
        PlaceRecord("za-claremont", "ZA", null, null, "Claremont", "Cape Town", "Western Cape", "7708", -33.9806, 18.4653, AREA),
        PlaceRecord("za-stellenbosch", "ZA", null, null, null, "Stellenbosch", "Western Cape", "7600", -33.9321, 18.8602, CITY),
        PlaceRecord("za-durban", "ZA", null, null, null, "Durban", "KwaZulu-Natal", "4001", -29.8587, 31.0218, CITY),
        PlaceRecord("za-umhlanga", "ZA", null, null, "Umhlanga", "Durban", "KwaZulu-Natal", "4319", -29.7277, 31.0823, AREA),
        PlaceRecord("za-pietermaritzburg", "ZA", null, null, null, "Pietermaritzburg", "KwaZulu-Natal", "3201", -29.6006, 30.3794, CITY),
        PlaceRecord("za-gqeberha", "ZA", null, null, null, "Gqeberha", "Eastern Cape", "6001", -33.9608, 25.6022, CITY),
        PlaceRecord("za-east-london", "ZA", null, null, null, "East London", "Eastern Cape", "5201", -33.0153, 27.9116, CITY),
        PlaceRecord("za-bloemfontein", "ZA", null, null, null, "Bloemfontein", "Free State", "9301", -29.0852, 26.1596, CITY),
        PlaceRecord("za-polokwane", "ZA", null, null, null, "Polokwane", "Limpopo", "0699", -23.9045, 29.4689, CITY),
        PlaceRecord("za-mbombela", "ZA", null, null, null, "Mbombela", "Mpumalanga", "1200", -25.4753, 30.9694, CITY),
        PlaceRecord("za-kimberley", "ZA", null, null, null, "Kimberley", "Northern Cape", "8301", -28.7282, 24.7499, CITY),
        PlaceRecord("za-rustenburg", "ZA", null, null, null, "Rustenburg", "North West", "0299", -25.6544, 27.2559, CITY),
        PlaceRecord("za-12-oxford-rd", "ZA", "12", "Oxford Road", "Rosebank", "Johannesburg", "Gauteng", "2196", -26.1466, 28.0419, STREET),
        PlaceRecord("za-5-rivonia-rd", "ZA", "5", "Rivonia Road", "Sandton", "Johannesburg", "Gauteng", "2196", -26.1040, 28.0540, STREET),
        PlaceRecord("za-33-burnett-st", "ZA", "33", "Burnett Street", "Hatfield", "Pretoria", "Gauteng", "0083", -25.7484, 28.2371, STREET),
        PlaceRecord("za-80-main-rd", "ZA", "80", "Main Road", "Claremont", "Cape Town", "Western Cape", "7708", -33.9810, 18.4660, STREET),
        PlaceRecord("za-25-regent-rd", "ZA", "25", "Regent Road", "Sea Point", "Cape Town", "Western Cape", "8005", -33.9160, 18.3860, STREET),
        PlaceRecord("za-10-lighthouse-rd", "ZA", "10", "Lighthouse Road", "Umhlanga", "Durban", "KwaZulu-Natal", "4319", -29.7250, 31.0880, STREET),
        PlaceRecord("za-120-florida-rd", "ZA", "120", "Florida Road", "Morningside", "Durban", "KwaZulu-Natal", "4001", -29.8330, 31.0110, STREET),
        PlaceRecord("za-7-nelson-mandela-dr", "ZA", "7", "Nelson Mandela Drive", "Brandwag", "Bloemfontein", "Free State", "9301", -29.1100, 26.1900, STREET),
        PlaceRecord("ke-nairobi", "KE", null, null, null, "Nairobi", "Nairobi County", "00100", -1.2921, 36.8219, CITY),
        PlaceRecord("ke-westlands", "KE", null, null, "Westlands", "Nairobi", "Nairobi County", "00800", -1.2676, 36.8108, AREA),
        PlaceRecord("ke-mombasa", "KE", null, null, null, "Mombasa", "Mombasa County", "80100", -4.0435, 39.6682, CITY),
        PlaceRecord("ke-14-moi-ave", "KE", "14", "Moi Avenue", "Central Business District", "Nairobi", "Nairobi County", "00100", -1.2840, 36.8250, STREET),
        PlaceRecord("na-windhoek", "NA", null, null, null, "Windhoek", "Khomas", "10005", -22.5609, 17.0658, CITY),
        PlaceRecord("bw-gaborone", "BW", null, null, null, "Gaborone", "South-East District", null, -24.6282, 25.9231, CITY)
    )
}
