/*
 * Lists the navigation targets that content can request: destinations with no data are singletons,
 * and targets that carry an id or division are classes, so a `when` over ContentAction can be
 * exhaustive and each branch can read its own data.
 */
package app.mad.libs.mageclient.shared.content

import app.mad.libs.domain.entities.division.Division

sealed class ContentAction {
    object ScanToPay: ContentAction()
    object VisualSearch: ContentAction()
    object Browse : ContentAction()
    object Shop : ContentAction()

    class Page(val pageIdentifier: String, val division: Division) : ContentAction()
    class Product(val productId: String, val division: Division) : ContentAction()
    /**
     * Division may be left out here and in CategoryList, and it then falls back to Apparel.
     */
    class Category(val categoryId: String, val division: Division = Division.Apparel) : ContentAction()
    class CategoryList(val categoryId: String, val division: Division = Division.Apparel) : ContentAction()
    class Block(val blockId: String, val division: Division) : ContentAction()
    class BagDetail(val division: Division) : ContentAction()
    class MrpMoney(val action: MrpMoneyContentAction) : ContentAction()
    object BagSummary : ContentAction()
    object None : ContentAction()
}
