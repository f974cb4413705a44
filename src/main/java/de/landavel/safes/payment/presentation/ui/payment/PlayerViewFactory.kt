package de.landavel.safes.payment.presentation.ui.payment

import android.content.Context
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

private class PlayerViewFactory(
    private val player: Ref.ObjectRef<ExoPlayer?>,
) : Function1<Context, StyledPlayerView> {
    /**
     * The player is read from the shared reference only here, so a later reassignment of that
     * reference does not reach this view.
     */
    override fun invoke(context: Context): StyledPlayerView =
        StyledPlayerView(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            this.player = this@PlayerViewFactory.player.element
            // Zoom fills the view by cropping the video instead of letterboxing it.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = false
        }
}
