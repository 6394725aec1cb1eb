/*
 * Chainable builders for AppBarFrameContainer. Each one forwards to the container or its appBar
 * and returns the same instance, so calls can be chained straight after inflate.
 */
@file:JvmName("AppBarFrameContainerKt")

package app.mad.libs.uicomponents.layout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

fun AppBarFrameContainer.withTitle(title: String?): AppBarFrameContainer {
    // A null title leaves whatever title is already set.
    title?.let { this.setTitle(it) }
    return this
}

fun AppBarFrameContainer.withRightButton(
    title: String,
    shown: Boolean = true
): AppBarFrameContainer {
    this.appBar.setRightActionButton(title, shown)
    return this
}

fun AppBarFrameContainer.withMenuButton(
    @DrawableRes drawable: Int
): AppBarFrameContainer {
    this.appBar.setMenuButton(drawable)
    // Setting the drawable alone is not enough; the button is also made visible here.
    this.appBar.showMenuButton()
    return this
}

fun AppBarFrameContainer.withTitle(
    @StringRes titleRef: Int
): AppBarFrameContainer {
    val title = this.context.getString(titleRef)
    this.setTitle(title)
    return this
}

fun AppBarFrameContainer.withoutLeftIcon(): AppBarFrameContainer {
    this.appBar.hideLeftIcon()
    return this
}

fun AppBarFrameContainer.withFilterIcon(): AppBarFrameContainer {
    this.appBar.showFilterIcon(true)
    return this
}
