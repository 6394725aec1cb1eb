/*
 * Base for dashboard filter options; subclasses supply description, and isSelected is mutable so a
 * list can move its selection in place.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters

/**
 * An option of the dashboard's filter lists: its label and whether it is the chosen one. The radio
 * rows show toString(), which is the label.
 */
abstract class BaseFilterType(var isSelected: Boolean) {
    abstract val description: String

    override fun toString(): String = description
}
