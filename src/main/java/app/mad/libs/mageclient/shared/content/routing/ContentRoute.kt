/*
 * Defines the content navigation destinations, each carrying an optional division, and converts a
 * ContentAction into the matching destination. The schema adapter maps action streams through
 * fromContentAction, and the resulting routes are passed on to a router.
 */
package app.mad.libs.mageclient.shared.content.routing

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.shared.content.ContentAction
import app.mad.libs.mageclient.shared.content.MrpMoneyContentAction

/**
 * Sealed, so a when over ContentRoute can be exhaustive. Division is nullable because None,
 * VisualSearch, BagSummary, BagDetail and the CMS routes may be built without one, while Category,
 * CategoryList and Product require one.
 */
sealed class ContentRoute(val division: Division?): Route {

    class None(division: Division? = null): ContentRoute(division)

    class Category(val categoryId: String, division: Division): ContentRoute(division)
    class CategoryList(val categoryId: String, division: Division): ContentRoute(division)
    class Product(val productId: String, division: Division): ContentRoute(division)
    class VisualSearch(division: Division? = null): ContentRoute(division)
    class BagSummary(division: Division? = null): ContentRoute(division)
    class BagDetail(division: Division?): ContentRoute(division)
    class CMSPage(val pageUrl: String, division: Division? = null): ContentRoute(division)
    class CMSBlock(val id: String, division: Division? = null): ContentRoute(division)
    class MrpMoney(val action: MrpMoneyContentAction, division: Division? = null): ContentRoute(division)

    companion object {
        /**
         * VisualSearch and BagSummary drop any division the action has. MrpMoney is always tagged
         * with Division.Money, whatever division the action has. Any other action type falls
         * through to None with a null division.
         */
        fun fromContentAction(action: ContentAction): ContentRoute =
            when (action) {
                is ContentAction.Category -> Category(action.categoryId, action.division)
                is ContentAction.CategoryList -> CategoryList(action.categoryId, action.division)
                is ContentAction.Product -> Product(action.productId, action.division)
                is ContentAction.VisualSearch -> VisualSearch()
                is ContentAction.BagSummary -> BagSummary()
                is ContentAction.BagDetail -> BagDetail(action.division)
                is ContentAction.Page -> CMSPage(action.pageIdentifier, action.division)
                is ContentAction.Block -> CMSBlock(action.blockId, action.division)
                is ContentAction.MrpMoney -> MrpMoney(action.action, Division.Money)
                else -> None()
            }

    }

}
