/*
 * One cart item. Gson writes these snake_case property names straight into the request's contents
 * array.
 */
package app.mad.libs.mageclient.util.tikTok

data class Contents (
    val price : Double,
    val quantity : Int,
    val content_id : String,
    val content_name : String,
    val brand : String,
    val content_category : String,
) {

}
