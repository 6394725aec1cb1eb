/*
 * Adapts Scene7 product media to ExoPlayer. Delegation keeps every Scene7Media member except url,
 * which is made non-null. createVideoSource picks the stream URL by media kind and builds a
 * progressive source over HTTP. addErrorListener gives callers a single-lambda way to watch player
 * failures.
 */
package app.mad.libs.mageclient.screens.product.detail.media.data

import android.content.Context
import android.net.Uri

import app.mad.libs.mageclient.util.scene7.Scene7Media
import app.mad.libs.mageclient.util.scene7.Scene7Video
import app.mad.libs.mageclient.util.scene7.Scene7VideoSet

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * A product video as ExoPlayer plays it. Its image calls (url, screenshots) are those of the
 * Scene7 media it wraps; the players are cached under url.
 */
class ExoPlayerVideo(private val media: Scene7Media) : Scene7Media by media {

    /**
     * A null url from the wrapped media becomes an empty string, so this property never returns
     * null.
     */
    override val url: String
        get() = media.url ?: ""

    /**
     * A progressive source for the video's stream. A video set plays its single video. Other media
     * have no stream and give null.
     */
    fun createVideoSource(context: Context, bandwidthMeter: DefaultBandwidthMeter): MediaSource? {
        // Returning from inside the when skips building the data source factories for media that
        // have no stream.
        val videoUrl = when (media) {
            is Scene7Video -> media.getVideoUrl()
            is Scene7VideoSet -> media.scene7Video().getVideoUrl()
            else -> return null
        }
        // The shared bandwidth meter is passed in with the data source, and HTTP fetching uses
        // DefaultHttpDataSource.Factory's default settings.
        val dataSourceFactory = DefaultDataSourceFactory(context, bandwidthMeter, DefaultHttpDataSource.Factory())
        // Progressive rather than adaptive: the URL is fetched as one media file, not as a
        // manifest of segments.
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
    }
}

/**
 * Calls onError with each playback error the player reports.
 */
fun Player.addErrorListener(onError: (ExoPlaybackException) -> Unit) {
    // Each call adds one more listener, so calling it twice delivers each error twice.
    addListener(object : Player.Listener {
        override fun onPlayerError(error: ExoPlaybackException) {
            onError(error)
        }
    })
}
