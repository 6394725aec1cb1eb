/*
 * Chainable builders for AppBarScrollContainer. Each one delegates to the container or its appBar
 * and returns the same instance.
 */
@file:JvmName("AppBarScrollContainerKt")

package app.mad.libs.uicomponents.layout

import androidx.annotation.StringRes

fun AppBarScrollContainer.withTitle(title: String): AppBarScrollContainer {
    this.setTitle(title)
    return this
}

fun AppBarScrollContainer.withRightButton(
    title: String,
    shown: Boolean = true
): AppBarScrollContainer {
    this.appBar.setRightActionButton(title, shown)
    return this
}

fun AppBarScrollContainer.withTitle(
    @StringRes titleRef: Int
): AppBarScrollContainer {
    // getString throws Resources.NotFoundException for an id that is not a string resource.
    val title = this.context.getString(titleRef)
    this.setTitle(title)
    return this
}

fun AppBarScrollContainer.withoutLeftIcon(): AppBarScrollContainer {
    this.appBar.hideLeftIcon()
    return this
}
