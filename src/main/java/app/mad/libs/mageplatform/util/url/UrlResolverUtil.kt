/*
 * Turns absolute http or https URLs into a relative path and returns any other string unchanged.
 */
package app.mad.libs.mageplatform.util.url

object UrlResolverUtil
{
	fun stripMagentoURLIfNecessary(url: String): String
	{
		return when (url.toLowerCase().startsWith("http"))
		{
			true ->
			{
				val components = url.replace("https://", "")
					.replace("http://", "")
					.split("/")

				// Once the scheme is removed, host/a/b splits into three parts and gives b, and
				// one or two parts give an empty string.
				if (components.size < 2) ""
				else components.subList(2, components.lastIndex + 1).joinToString("/")
			}
			false -> url
		}
	}
}
