package app.mad.libs.mageclient.framework.viewmodeladapter

/**
 * There is one shared instance, so its dispose bags are shared by every user.
 */
object UnitProxy: ProxyModel<Unit>() {
    override fun bindIn(model: Unit) {

    }

    override fun bindOut() {

    }
}
