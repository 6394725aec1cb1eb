/*
 * Shows a product video inside a product detail page, with a screenshot loaded by Glide on top of
 * an ExoPlayer view. updateWithVideo loads the screenshot and then sets up playback for a player
 * taken from a map keyed by video URL, or newly created and added to it. That map is shared by
 * every instance, so a player and its position outlive the view that created it until cleanUp
 * releases them all. Playback starts after a delay when autoplay is on or the player has already
 * advanced; otherwise it waits for a tap on the play button or the screenshot.
 */
package app.mad.libs.mageclient.screens.product.detail.media.items

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.product.detail.media.data.ExoPlayerVideo
import app.mad.libs.mageclient.screens.product.detail.media.data.addErrorListener
import app.mad.libs.mageclient.screens.product.detail.media.data.ProductDetailMedia
import app.mad.libs.mageclient.screens.product.detail.media.data.ProductDetailMedia.ProductDetailVideo
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.scene7.Scene7Media
import app.mad.libs.mageclient.util.scene7.Scene7Video

import com.bumptech.glide.Glide
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

import za.callelix.mrp.util.fadeAndHide

@SuppressLint("ViewConstructor")
@Suppress("DEPRECATION")
class ProductDetailVideoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val screenshotImage: AppCompatImageView by bindView(R.id.product_detail_pager_image_over_video)
    private val videoPlayer: PlayerView by bindView(R.id.product_detail_video_player)
    private val progressLoader: CircularProgressView by bindView(R.id.product_detail_video_progress_view)
    private val playIcon: AppCompatImageView by bindView(R.id.product_detail_video_play_icon)
    private val playButton: FrameLayout by bindView(R.id.product_detail_video_play_button)

    init {
        LayoutInflater.from(context).inflate(R.layout.product_detail_video_content, this, true)

    }

    /**
     * Only ProductDetailVideo data is handled; any other ProductDetailMedia leaves the view as it
     * was.
     */
    fun updateWithVideo(data: ProductDetailMedia) {
        if (data is ProductDetailVideo) {
            setupScreenshotImage(data.video)
            setupVideoPlayback(data)
        }
    }

    private fun setupVideoPlayback(data: ProductDetailVideo) {
        val context = context
        val autoplayVideo = Scene7Video.autoplayVideo(context)
        // A view that already holds this video's player is left as it is, so a repeated update does
        // not start a second playback.
        if (videoPlayer.player == null || videoPlayer.player !== players[data.video.url]) {
            // The old player is detached here, but the new one is attached only when play runs, so
            // until then the view holds no player.
            videoPlayer.player = null
            var player = players[data.video.url]
            if (player == null)
                player = createNewPlayer(context, data.video)
            // Storing the player back under its URL lets any later view for the same video reuse
            // it and resume from its position.
            players[data.video.url] = player
            // A position above zero means this player has played before, for example on a page
            // scrolled back to, so it resumes without waiting for a tap.
            if (autoplayVideo || player.currentPosition > 0) {
                val playerCopy = player
                // The Handler is bound to the calling thread's looper, and play runs there 400 ms
                // later.
                Handler().postDelayed({ play(playerCopy, videoPlayer, screenshotImage, playButton, progressLoader, playIcon) }, 400)
            } else {
                val playerCopy = player
                playButton.setOnClickListener{ play(playerCopy, videoPlayer, screenshotImage, playButton, progressLoader, playIcon) }
                screenshotImage.setOnClickListener{ play(playerCopy, videoPlayer, screenshotImage, playButton, progressLoader, playIcon) }
            }
        }
    }

    private fun play(player: SimpleExoPlayer, playerView: PlayerView, screenshotImage: ImageView, playButton: View, progressView: CircularProgressView, playIcon: ImageView) {
        // A player with a position already has frames to show, so the overlays are hidden at once.
        // A fresh player shows the spinner and hides the overlays only once its first frame
        // renders.
        if (player.currentPosition > 0) {
            playerView.visibility = View.VISIBLE
            playButton.visibility = View.GONE
            screenshotImage.visibility = View.GONE
            progressView.visibility = View.GONE
        } else {
            // Fades the progress spinner up to full opacity while the first frame loads.
            ObjectAnimator.ofFloat(progressView, View.ALPHA, 1f).start()
            playIcon.fadeAndHide(350)

            player.addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    playerView.visibility = View.VISIBLE
                    playButton.fadeAndHide(350)
                    screenshotImage.fadeAndHide(350)
                    progressView.fadeAndHide(350)
                }
            })
            // Playback errors are ignored.
            player.addErrorListener { }
        }
        player.playWhenReady = true
        // Loops the single video endlessly.
        player.repeatMode = Player.REPEAT_MODE_ONE
        playerView.player = player
    }

    private fun setupScreenshotImage(image: Scene7Media) {
        val url = image.url
        Glide.with(this)
                .load(url)
                .into(screenshotImage)
    }

    companion object {
        /**
         * Keyed by video URL and shared by every instance of this view.
         */
        val players: MutableMap<String, SimpleExoPlayer> = ArrayMap()

        /**
         * Releases every cached player and empties the map, so the next update for any URL builds
         * a new player.
         */
        fun cleanUp() {
            players.values.forEach { it.release() }
            players.clear()
        }
    }

    private fun createNewPlayer(context: Context, exoPlayerVideo: ExoPlayerVideo): SimpleExoPlayer {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)

        val player = SimpleExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .build()
        val videoSource = exoPlayerVideo.createVideoSource(context, bandwidthMeter)
        // When no video source is produced, the player is returned without being prepared.
        if (videoSource != null) {
            // Cached players play muted.
            player.volume = 0f
            player.prepare(videoSource)
        }
        return player
    }


}
