/*
 * Gives each feed widget config the action emitted when it is tapped.
 */
package app.mad.libs.mageclient.shared.feed.widgets

import app.mad.libs.mageclient.shared.content.ContentAction

abstract class WidgetConfig(val action: ContentAction)
