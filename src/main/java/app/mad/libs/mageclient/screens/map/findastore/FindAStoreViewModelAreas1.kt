package app.mad.libs.mageclient.screens.map.findastore

/**
 * Trims whitespace from both ends of a string, e.g. "  Sea Point " becomes "Sea Point".
 */
private object FindAStoreViewModelAreas1 : (String) -> String {
    override fun invoke(it: String): String {
        return it.trim()
    }

}
