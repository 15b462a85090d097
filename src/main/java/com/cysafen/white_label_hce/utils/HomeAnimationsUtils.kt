/*
 * Moves the home screen between its normal layout, a transactions layout and the payment screen.
 * The transactions transitions pair a horizontal slide of the card pager with a ConstraintSet
 * change. That change is applied under TransitionManager.beginDelayedTransition, so the layout
 * animates over RED_BACK_APPEARANCE_DURATION while the surrounding controls fade out or back in.
 * The payment transitions play two view animations in a chain, with the second loaded from the
 * first's end listener, once for a top group and once for a bottom group of elements. The hide and
 * display helpers set the same elements directly, with no animation, for states reached without a
 * transition.
 */
package com.cysafen.white_label_hce.utils

import android.app.Activity
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.constraintlayout.widget.ConstraintSet

import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.HomeFragment
import com.cysafen.white_label_hce.usecase.lifecycle.viewpager.ViewPagerExtensions.disableItemClicked
import com.cysafen.white_label_hce.usecase.lifecycle.viewpager.ViewPagerExtensions.enableItemClicked
import com.cysafen.white_label_hce.usecase.lifecycle.viewpager.ViewPagerExtensions.hideAllItemExceptOne
import com.cysafen.white_label_hce.usecase.lifecycle.viewpager.ViewPagerExtensions.showAllItem
import com.cysafen.white_label_hce.utils.AnimUtils.fadeIn
import com.cysafen.white_label_hce.utils.AnimUtils.fadeOut
import com.cysafen.white_label_hce.utils.AnimUtils.translateFromOutsideScreen

/**
 * Durations are in milliseconds; at 250 ms the fade-outs end before the 350 ms layout transition
 * they start with.
 */
const val FADE_OUT_DURATION = 250L
const val RED_BACK_APPEARANCE_DURATION = 350L
const val FADE_IN_DURATION = 100L

/**
 * Fraction of screen width the pager slides left; on a 1080 px wide screen the target is -594 px.
 */
const val PARENT_RELATIVE_CARD_TRANSLATION_X = 0.55f

/**
 * The slide and the layout change run inside the callback given to hideAllItemExceptOne, so only
 * the current card is left when they start.
 */
fun HomeFragment.launchTransactionsTransitionAnimationsOut(onCompleted: () -> Unit = {}) {
    binding.apply {
        viewPager.hideAllItemExceptOne(
            viewPager.currentItem
        ) {
            // Runs for the same 350 ms as the layout transition, so the slide and the constraint
            // change move together.
            viewPager.translateFromOutsideScreen(
                0f,
                getCardTranslationXTarget(activity),
                RED_BACK_APPEARANCE_DURATION
            )

            val constraintSet = getHomeTransactionsTouchPointConstraint()

            val transition = AutoTransition()
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    cardName.fadeOut(FADE_OUT_DURATION)
                    homeTransactionItemContainer.fadeOut(FADE_OUT_DURATION)
                    menuCardview.fadeOut(FADE_OUT_DURATION)
                    addCardImgbtn.fadeOut(FADE_OUT_DURATION)
                    paymentBtn.fadeOut(FADE_OUT_DURATION)
                    useCvm.fadeOut(FADE_OUT_DURATION)
                    loyaltyBottomSheet.root.fadeOut(FADE_OUT_DURATION)
                    // Clicks stay disabled until launchTransactionsTransitionAnimationsIn calls
                    // enableItemClicked again.
                    viewPager.disableItemClicked()
                }

                override fun onTransitionEnd(transition: Transition) {
                    onCompleted()
                }

                // onCompleted runs only from onTransitionEnd, so a cancelled transition never
                // reports completion.
                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })

            transition.duration = RED_BACK_APPEARANCE_DURATION
            // beginDelayedTransition must come before applyTo so the constraint change is captured
            // and animated rather than applied in one jump.
            TransitionManager.beginDelayedTransition(homeScreenConstraintLayout, transition)
            constraintSet.applyTo(homeScreenConstraintLayout)
        }
    }
}

/**
 * data and dataCardArt are used only to re-enable item clicks once the layout is back in place.
 */
fun HomeFragment.launchTransactionsTransitionAnimationsIn(
    data: List<CardInfo>,
    dataCardArt: Map<String, String?>,
    onCompleted: () -> Unit = {}) {
    binding.apply {
        // Reverses the outgoing slide, from the negative offset back to 0.
        viewPager.translateFromOutsideScreen(
            getCardTranslationXTarget(activity),
            0f,
            RED_BACK_APPEARANCE_DURATION
        )

        val setConstraintTransition = getHomeFromTransactionsConstraint()

        val transition = AutoTransition()

        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            // Unlike the outgoing path, the controls fade in only after the layout has settled;
            // the loyalty sheet is made visible at once with no fade.
            override fun onTransitionEnd(transition: Transition) {
                homeTransactionItemContainer.fadeIn(
                    duration = FADE_IN_DURATION
                )
                homeTransactionItemContainer.fadeIn(
                    duration = FADE_IN_DURATION
                )
                menuCardview.fadeIn(
                    duration = FADE_IN_DURATION
                )
                addCardImgbtn.fadeIn(
                    duration = FADE_IN_DURATION
                )
                paymentBtn.fadeIn(
                    duration = FADE_IN_DURATION
                )
                useCvm.fadeIn(
                    duration = FADE_IN_DURATION
                )
                cardName.fadeIn(
                    duration = FADE_IN_DURATION
                )
                loyaltyBottomSheet.root.isVisible = true


                // Restores the pages hidden by hideAllItemExceptOne before clicks are re-enabled.
                viewPager.showAllItem()
                viewPager.enableItemClicked(this@launchTransactionsTransitionAnimationsIn, data, dataCardArt)
                onCompleted()
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        })


        transition.duration = RED_BACK_APPEARANCE_DURATION
        TransitionManager.beginDelayedTransition(homeScreenConstraintLayout, transition)
        setConstraintTransition.applyTo(homeScreenConstraintLayout)
    }
}

/**
 * Reaches the transactions layout at once: the same constraint set as the animated path, applied
 * with no transition, and the pager is neither translated nor click-disabled here.
 */
fun HomeFragment.hideTransactionsListToHomeElements() {
    binding.apply {
        homeTransactionItemContainer.invisible()
        menuCardview.invisible()
        addCardImgbtn.invisible()
        paymentBtn.invisible()
        useCvm.invisible()
        loyaltyBottomSheet.root.gone()
        cardName.invisible()
    }
    getHomeTransactionsTouchPointConstraint().applyTo(binding.homeScreenConstraintLayout)
}

/**
 * Cloning the live layout keeps every other constraint. The three anchors are cleared first so the
 * old top and bottom links cannot compete with the new ones.
 */
private fun HomeFragment.getHomeTransactionsTouchPointConstraint(): ConstraintSet {
    val constraintSet = ConstraintSet()
    constraintSet.clone(binding.homeScreenConstraintLayout)
    constraintSet.clear(binding.homeRedBackground.id, ConstraintSet.BOTTOM)
    constraintSet.clear(binding.viewPager.id, ConstraintSet.BOTTOM)
    constraintSet.clear(binding.viewPager.id, ConstraintSet.TOP)
    constraintSet.connect(
        binding.homeRedBackground.id,
        ConstraintSet.BOTTOM,
        binding.toolbarPlaceholder.id,
        ConstraintSet.BOTTOM
    )

    // Converts 15 dp to pixels for the current density; at density 2.0 this is 30 px, and toInt
    // truncates any fraction.
    val marginTopDp =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        ).toInt()

    constraintSet.connect(
        binding.viewPager.id,
        ConstraintSet.TOP,
        binding.toolbarPlaceholder.id,
        ConstraintSet.BOTTOM,
        marginTopDp
    )
    constraintSet.connect(
        binding.viewPager.id,
        ConstraintSet.BOTTOM,
        binding.guidelineCardTransitionBottom.id,
        ConstraintSet.BOTTOM
    )
    return constraintSet
}

/**
 * Mirror of the touch-point set: it clears the same three anchors, so switching between the two
 * sets leaves no stale connection behind. The red background goes back to guidelineMiddle, and the
 * pager sits between the carousel guidelines with no margin.
 */
private fun HomeFragment.getHomeFromTransactionsConstraint(): ConstraintSet {
    val setConstraintTransition = ConstraintSet()
    setConstraintTransition.clone(binding.homeScreenConstraintLayout)
    setConstraintTransition.clear(binding.homeRedBackground.id, ConstraintSet.BOTTOM)
    setConstraintTransition.clear(binding.viewPager.id, ConstraintSet.BOTTOM)
    setConstraintTransition.clear(binding.viewPager.id, ConstraintSet.TOP)
    setConstraintTransition.connect(
        binding.homeRedBackground.id,
        ConstraintSet.BOTTOM,
        binding.guidelineMiddle.id,
        ConstraintSet.BOTTOM,
    )

    setConstraintTransition.connect(
        binding.viewPager.id,
        ConstraintSet.TOP,
        binding.guidelineTopCarrousel.id,
        ConstraintSet.TOP
    )
    setConstraintTransition.connect(
        binding.viewPager.id,
        ConstraintSet.BOTTOM,
        binding.guidelineBottom.id,
        ConstraintSet.BOTTOM
    )
    return setConstraintTransition
}

/**
 * The result is negative so the pager moves left; its size scales with the screen width given by
 * AnimUtils.
 */
fun getCardTranslationXTarget(activity: Activity?): Float {
    return -((AnimUtils.getScreenWidth(activity)
        .times(PARENT_RELATIVE_CARD_TRANSLATION_X)
        ))
}

/**
 * The top and bottom groups start together. Navigation happens either at once, before the
 * animations, or only when the bottom group's second part ends; the top group's completion is not
 * observed.
 */
fun HomeFragment.launchPaymentTransitionAnimationsOut(
    isFastNavigateRequired: Boolean = false,
    activeCard: String,
) {
    if (isFastNavigateRequired) {
        navigateToPaymentScreen(activeCard)
    }
    launchPaymentTransitionAnimation(
        R.anim.animation_slide_in_top,
        R.anim.animation_screen_out_top,
        true
    )
    launchPaymentTransitionAnimation(
        R.anim.animation_slide_in_bottom,
        R.anim.animation_screen_out_bottom,
        false,
        onAnimationCompleted = {
            if (!isFastNavigateRequired) navigateToPaymentScreen(activeCard)
        }
    )
}

/**
 * Same two-part chain with the reverse animation resources. The flag is cleared only after the
 * bottom group's second part finishes.
 */
fun HomeFragment.launchPaymentTransitionAnimationsIn() {
    launchPaymentTransitionAnimation(
        R.anim.animation_screen_in_top,
        R.anim.animation_slide_out_top,
        true,
        interpolator = AccelerateInterpolator()
    )
    launchPaymentTransitionAnimation(
        R.anim.animation_screen_in_bottom,
        R.anim.animation_slide_out_bottom,
        false,
        onAnimationCompleted = {
            activityViewModel.homeFromPaymentElementsHidden = false
        },
        interpolator = AccelerateInterpolator()
    )
}

/**
 * If the fragment has no context, nothing runs and onAnimationCompleted is never called. The
 * interpolator is set only on the second part, so the first part keeps whatever its resource
 * defines.
 */
private fun HomeFragment.launchPaymentTransitionAnimation(
    firstAnimation: Int,
    secondAnimation: Int,
    isAnimatingTopElements: Boolean,
    onAnimationCompleted: () -> Unit = {},
    interpolator: Interpolator = DecelerateInterpolator()
) {
    context?.let { context ->
        val firstAnimationPart = AnimationUtils.loadAnimation(context, firstAnimation)
        // One Animation instance is shared by every view in the group, so they all move in step.
        animateElements(firstAnimationPart, isAnimatingTopElements)
        AnimUtils.setAnimationListener(firstAnimationPart) {
            val secondAnimationPart = AnimationUtils.loadAnimation(context, secondAnimation).apply {
                this.interpolator = interpolator
            }
            animateElements(secondAnimationPart, isAnimatingTopElements)
            AnimUtils.setAnimationListener(secondAnimationPart) {
                onAnimationCompleted()
            }
        }
    }
}

private fun HomeFragment.animateElements(animation: Animation, isAnimatingTopElements: Boolean) {
    if (isAnimatingTopElements) {
        binding.homeRedBackground.startAnimation(animation)
        binding.homeTransactionItemContainer.startAnimation(animation)
        binding.menuCardview.startAnimation(animation)
        binding.addCardImgbtn.startAnimation(animation)
    } else {
        binding.paymentBtn.startAnimation(animation)
        // The card name is animated only when it is currently visible.
        if(binding.cardName.isVisible) binding.cardName.startAnimation(animation)
        binding.useCvm.startAnimation(animation)
        binding.loyaltyBottomSheet.root.startAnimation(animation)
    }
}

/**
 * With show false every element is hidden. The card name appears only when both arguments are
 * true, so show true with isCardNameVisible false leaves it hidden.
 */
fun HomeFragment.displayPaymentToHomeElements(show: Boolean, isCardNameVisible: Boolean = false) {
    binding.apply {
        homeRedBackground.isVisible = show
        homeTransactionItemContainer.isVisible = show
        menuCardview.isVisible = show
        addCardImgbtn.isVisible = show
        paymentBtn.isVisible = show
        useCvm.isVisible = show
        cardName.isVisible = show && isCardNameVisible
        loyaltyBottomSheet.root.isVisible = show
    }
}
