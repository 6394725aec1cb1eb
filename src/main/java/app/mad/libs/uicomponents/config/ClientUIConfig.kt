/*
 * Empty marker type that UIConfigManager stores and looks configs up by.
 */
package app.mad.libs.uicomponents.config

interface ClientUIConfig {

}
