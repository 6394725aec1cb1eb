/*
 * Turns a stream of deep-link URL strings into typed content actions. Each URL is logged, shared,
 * then tested by five substring filters, and each match is parsed for an identifier and a
 * division. The results are merged into one stream. A URL that matches several filters yields
 * several actions, and one that matches none yields nothing. The division comes from the URL's
 * division query parameter, or else from the one passed in.
 */
package app.mad.libs.mageclient.shared.content.adapter

import android.net.Uri
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.shared.content.ContentAction
import app.mad.libs.mageclient.shared.content.MrpMoneyContentAction
import io.reactivex.Observable
import timber.log.Timber

object ContentActionAdapter {

    fun adapt(urls: Observable<String>, division: Division): Observable<ContentAction> =
        with(urls) {
            toContentAction(division)
        }

    @Suppress("ComplexMethod")
    fun Observable<String>.toContentAction(division: Division): Observable<ContentAction> {
        // Logging sits before share(), so the five filtered branches below use a single upstream
        // subscription and each URL is logged once, not five times.
        val contentAction = doOnEach { Timber.e("Deep link route: ${it.value}") }.share()

        val categoryActions =
            contentAction
                .filter { it.contains("CATEGORY") }
                .mapIfNotNull { url -> url.split("/").lastOrNull()?.substringBefore("?")?.let { url to it } }.map {
                    with(divisionFromUrl(it.first) ?: division) {
                        // Listing URLs also contain "CATEGORY" and so pass the filter above; this
                        // check picks which of the two actions to build.
                        if (it.first.contains("CATEGORY_LISTING")) {
                            ContentAction.CategoryList(it.second, this)
                        } else {
                            ContentAction.Category(it.second, this)
                        }
                    }
                }

        val productActions =
            contentAction
                .filter { it.contains("PRODUCT") }
                .mapIfNotNull { url ->
                    url.split("/").lastOrNull()?.substringBefore("?")?.let { it to divisionFromUrl(url) }
                }
                .map { ContentAction.Product(it.first, it.second ?: division) }

        val blockActions =
            contentAction
                .filter { it.contains("EXTERNAL//BLOCK") }
                .mapIfNotNull { url ->
                    url.split("/").lastOrNull()?.substringBefore("?")?.let { it to divisionFromUrl(url) }
                }
                .map { ContentAction.Block(it.first, it.second ?: division) }

        val pageActions =
            contentAction
                .filter { it.contains("EXTERNAL//PAGE") }
                .mapIfNotNull { it.substringAfter("PAGE/").substringBefore("?") to divisionFromUrl(it) }
                .map { ContentAction.Page(it.first, it.second ?: division) }

        val mrpMoneyAction = contentAction
            .filter { it.lowercase().contains("mrpmoneyaction-") }.mapIfNotNull {
                MrpMoneyContentAction.fromURL(it)
            }

        val mrpMoneyContentAction = mrpMoneyAction.map { ContentAction.MrpMoney(it) }

        return Observable.mergeArray(
            categoryActions,
            productActions,
            mrpMoneyContentAction,
            blockActions,
            pageActions,
        )
    }

    /**
     * Any exception while parsing is logged and becomes null, so callers fall back to their
     * default division.
     */
    fun divisionFromUrl(url: String): Division? = try {
        Uri.parse(url).getQueryParameter("division")?.let { Division.fromString(it) }
    } catch (e: Exception) {
        Timber.e("Error occured reading division from content url").let { null }
    }
}
