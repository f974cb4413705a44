package de.landavel.safes.payment.presentation.ui.payment

import android.content.Context
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

internal class PlayerViewFactory(
    private val player: ExoPlayer?,
) : Function1<Context, StyledPlayerView> {
    /**
     * The player is attached only here, when the view is created, so a later player does not
     * reach this view.
     */
    override fun invoke(context: Context): StyledPlayerView =
        StyledPlayerView(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            this.player = this@PlayerViewFactory.player
            // Zoom fills the view by cropping the video instead of letterboxing it.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = false
        }
}
