/*
 * Builds a share link from an (id, base URL) pair: id "7" gives the base URL followed by
 * /giftregistry/view/index/id/7.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

internal object ShareLinkBuilder : (Pair<String, String>) -> String {
  override fun invoke(shareInfo: Pair<String, String>): String {
    val (id, baseUrl) = shareInfo
    return "$baseUrl/giftregistry/view/index/id/$id"
  }

}
