/*
 * Holds one product event for TikTokApiService: tagAdvancedEvent writes its flat price, quantity
 * and naming fields as a single contents entry, while tagCartEvent sends the contents list
 * instead.
 */
package app.mad.libs.mageclient.util.tikTok

data class AdvancedEvent (
    val event: String,
    val contentId : String = "",
    val contentName : String = "",
    val value : Double = 0.0,
    val price : Double = 0.0,
    val quantity : Int = 0,
    val currency : String = "ZAR",
    val brand : String = "",
    val contentType : String = "product",
    val description : String = "",
    val contents : List<Contents> = listOf(),
    val contentCategory : String = "Fashion"
) {

}
