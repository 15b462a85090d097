package com.cysafen.white_label_hce.utils

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.motion.widget.MotionLayout
import com.cysafen.white_label_hce.R

/**
 * View animations shared by the screens: fades, MotionLayout transition callbacks and loops, and
 * the sizes the card carousels and circle animations are placed by.
 */
object AnimUtils {

    private const val DEFAULT_FADE_DURATION = 300L

    /**
     * Makes [view] visible and fades it from transparent to opaque.
     */
    fun fadeIn(view: View, duration: Long = DEFAULT_FADE_DURATION) {
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).setListener(null)
    }

    /**
     * Fades [view] out, then hides it (GONE).
     */
    fun fadeOut(view: View, duration: Long = DEFAULT_FADE_DURATION) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
        }
    }

    /**
     * The same fades called on the view.
     */
    @JvmName("fadeInOn")
    fun View.fadeIn(duration: Long = DEFAULT_FADE_DURATION) = fadeIn(this, duration)

    @JvmName("fadeOutOn")
    fun View.fadeOut(duration: Long = DEFAULT_FADE_DURATION) = fadeOut(this, duration)

    /**
     * Slides the view horizontally from [fromX] (off screen, or where it was moved to) to [toX].
     */
    fun View.translateFromOutsideScreen(fromX: Float, toX: Float, duration: Long) {
        animate().cancel()
        translationX = fromX
        animate().translationX(toX).setDuration(duration).setListener(null)
    }

    /**
     * Runs [onAnimationEnd] each time [animation] ends.
     */
    fun setAnimationListener(animation: Animation, onAnimationEnd: () -> Unit) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation?) = onAnimationEnd()
        })
    }

    /**
     * Sets the transition listener of [motionLayout]; [onTransitionCompleted] runs when a
     * transition reaches its end.
     */
    fun setTransitionListener(
        motionLayout: MotionLayout,
        onTransitionCompleted: () -> Unit
    ) {
        motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) = Unit

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) =
                onTransitionCompleted()

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
        })
    }

    /**
     * Sets this MotionLayout's transition listener: [progressListener] gets each progress change
     * (0 to 1) and [completeListener] runs when a transition completes.
     */
    fun MotionLayout.setTransitionListener(
        progressListener: (progress: Float) -> Unit = {},
        completeListener: () -> Unit = {}
    ) {
        setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) =
                progressListener(progress)

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) = completeListener()

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
        })
    }

    /**
     * Plays the transition of [motionLayout] over and over: each time it completes, it starts
     * again from its start state.
     */
    fun startInfiniteAnimation(motionLayout: MotionLayout) {
        setTransitionListener(motionLayout, onTransitionCompleted = {
            motionLayout.progress = 0f
            motionLayout.transitionToEnd()
        })
        motionLayout.transitionToEnd()
    }

    /**
     * Width of the screen in pixels (0 without an activity).
     */
    fun getScreenWidth(activity: Activity?): Int =
        activity?.resources?.displayMetrics?.widthPixels ?: 0

    /**
     * How far down [root] must move for its bottom to reach the bottom of the screen (never
     * negative).
     */
    fun getCirclesTranslationBottom(activity: Activity, root: View): Int {
        val location = IntArray(2)
        root.getLocationOnScreen(location)
        val screenHeight = activity.resources.displayMetrics.heightPixels
        return (screenHeight - (location[1] + root.height)).coerceAtLeast(0)
    }

    /**
     * The shift of the transactions card carousel's pages: the visible part of the next card plus
     * the margin of the current one (0 without an activity).
     */
    fun getTransactionsCarrouselMargin(activity: Activity?): Float =
        activity?.resources?.let {
            it.getDimension(R.dimen.viewpager_next_item_visible) +
                it.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        } ?: 0f
}
