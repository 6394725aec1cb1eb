/*
 * Builds web URLs for CMS pages and blocks from remote config, keeping config values in this
 * singleton's fields after the first read. Page and block URLs share one base URL and a date value
 * fixed when it is first requested, so every URL built in a process carries the same date. Methods
 * take a Context so that the config can be loaded while a kept field is still null.
 */
package app.mad.libs.mageclient.shared.content.webview

import android.content.Context

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.mageclient.util.config.RemoteConfigService

import org.threeten.bp.ZonedDateTime

object ContentURLBuilder {

    private var baseUrl: String? = null
    private var privacyPolicyPageNumber: String? = null
    private var termsPageNumber: String? = null
    private var mrpMoneyHelpUrl: String? = null
    private var currentDate: ZonedDateTime? = null

    private fun getBaseUrl(context: Context): String {
        return baseUrl ?: run {
            RemoteConfigService.getValidDynamicConfig(context).run {
                this@ContentURLBuilder.baseUrl = cmsBaseUrl
                cmsBaseUrl
            }
        }
    }

    // Day and month of the first call, used as the "date" query value of content URLs
    private fun getCurrentDate(): String {
        if (currentDate == null) currentDate = ZonedDateTime.now()
        // For example, the 5th of March gives "5MARCH", since the month prints as its enum name.
        return "${currentDate?.dayOfMonth}${currentDate?.month}"
    }

    fun getPrivacyPolicyUrl(context: Context): String {
        // Inside run the unqualified name resolves to the config's property, so this copies the
        // config value into the object's own field.
        if (privacyPolicyPageNumber == null) RemoteConfigService.getValidDynamicConfig(context).run {
            this@ContentURLBuilder.privacyPolicyPageNumber = privacyPolicyPageNumber
            privacyPolicyPageNumber
        }
        // The !! throws NullPointerException if the field is still null after the config read.
        return urlForPage(context, CMSContent(privacyPolicyPageNumber!!, CMSContent.Type.PAGE))
    }

    fun getTermsUrl(context: Context): String {
        if (termsPageNumber == null) RemoteConfigService.getValidDynamicConfig(context).run {
            this@ContentURLBuilder.termsPageNumber = termsPageNumber
            termsPageNumber
        }
        return urlForPage(context, CMSContent(termsPageNumber!!, CMSContent.Type.PAGE))
    }

    fun getPlaceMtoOrderTermsUrl(context: Context): String {
        // Unlike the other lookups, this block id is read from config on every call and never
        // kept.
        val mtoTermsBlockId = RemoteConfigService.getValidDynamicConfig(context).mtoTermsConditionsBlockId
        return urlForBlock(context, cmsContent = CMSContent(mtoTermsBlockId, CMSContent.Type.BLOCK))
    }

    fun getMrpMoneyHelpUrl(context: Context): String {
        return mrpMoneyHelpUrl ?: run {
            RemoteConfigService.getValidDynamicConfig(context).run {
                this@ContentURLBuilder.mrpMoneyHelpUrl = mrpMoneyHelpUrl
                mrpMoneyHelpUrl
            }
        }
    }

    fun urlForBlock(context: Context, cmsContent: CMSContent): String {
        return "${getBaseUrl(context)}/dynamic/block/${cmsContent.id}?date=${getCurrentDate()}"
    }

    fun urlForPage(context: Context, cmsContent: CMSContent): String {
        return "${getBaseUrl(context)}/dynamic/page/${cmsContent.id}?date=${getCurrentDate()}"
    }

    fun urlForContent(context: Context, content: CMSContent): String {
        // The when covers both types with no else branch, so adding a Type value forces a new
        // branch here.
        return when (content.type) {
            CMSContent.Type.BLOCK -> urlForBlock(context, content)
            CMSContent.Type.PAGE -> urlForPage(context, content)
        }
    }
}
