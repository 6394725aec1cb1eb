package app.mad.libs.mageclient.screens.map.findastore

/**
 * Reads the store location ID from the screen parameter, which may be null.
 */
private object FindAStoreViewModelInitialStoreToZoomTo1 : (FindAStoreParameter) -> String? {
    override fun invoke(it: FindAStoreParameter): String? {
        return it.storeLocationID
    }

}
