/*
 * Extension functions on HomeFragment build and drive the home card carousel. setupCarrousel gets
 * the filtered card list from manageCardListValidity, which moves the default card to the end of
 * the list or shows an error dialog when no card is left. The list then configures a ViewPager2
 * with a CardPagerAdapter that starts on the last page. Page settling and the pre-draw animation
 * both end in manageSwipeCarrouselAction, which stores a default card if none exists, updates the
 * name and payment button, sets the SDK active card and shows the last transaction. The adapter's
 * card art map is written back to LifeCycleActivity.dataCardArts, and the next adapter is built
 * from it.
 */
package com.cysafen.white_label_hce.utils

import android.os.Handler
import android.os.Looper
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.HomeFragment
import com.cysafen.white_label_hce.usecase.lifecycle.viewpager.CardPagerAdapter
import com.cysafen.white_label_hce.usecase.lifecycle.viewpager.ViewPagerExtensions.addVerticalCarouselEffect
import com.cysafen.white_label_hce.usecase.lifecycle.viewpager.ViewPagerExtensions.disableItemClicked
import com.cysafen.white_label_hce.usecase.lifecycle.viewpager.ViewPagerExtensions.hideAllItemExceptOne
import com.cysafen.white_label_hce.utils.UserPreferences.Companion.getDefaultCardDcId
import com.cysafen.white_label_hce.utils.UserPreferences.Companion.setDefaultCardDcId
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

fun HomeFragment.setupCarrousel() {
    val activity = this.activity ?: return
    manageCardListValidity { data ->
        val position = (data.size - 1)
        // runOnUiThread runs the block at once when already on the UI thread, and otherwise posts
        // it there.
        activity.runOnUiThread {
            binding.viewPager.apply {
                addVerticalCarouselEffect(data.size)

                // Manage behaviour when animate TransactionsElements
                doOnPreDraw {
                    // doOnPreDraw fires once, just before the next draw, so the current item is
                    // set by then.
                    manageCarrouselOnPreDraw(binding.viewPager)
                }

                this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // Each scroll state change is forwarded together with the list captured at
                        // setup.
                        homeViewPagerPageScrollStateChanged(data, this@apply, state, activity)
                    }
                })

                // Loading starts disabled; it is turned on by the first idle scroll state when
                // there is more than one card.
                createViewPagerAdapter(data, activity as LifeCycleActivity, this, position, false)
                this.setCurrentItem(position, false)
                managePaymentButton(data)
            }
        }
    }
}

private fun HomeFragment.homeViewPagerPageScrollStateChanged(
    data: List<CardInfo>,
    viewPager2: ViewPager2,
    state: Int,
    activity: FragmentActivity
) {
    (activity as LifeCycleActivity).paymentResultIntent = null
    // paymentResultIntent is cleared on every state change, which lets later swipes show the last
    // transaction again. With one card there is nothing to swipe, so the idle handling is skipped.
    if (state == ViewPager2.SCROLL_STATE_IDLE && data.size > 1) {
        // The cast relies on createViewPagerAdapter having installed a CardPagerAdapter.
        val cardPagerAdapter = viewPager2.adapter as CardPagerAdapter
        cardPagerAdapter.isLoadingAllowed(true)
        manageSwipeCarrouselAction(data[viewPager2.currentItem])
    }
}

private fun HomeFragment.createViewPagerAdapter(
    data: List<CardInfo>,
    activity: LifeCycleActivity,
    viewPager2: ViewPager2,
    position: Int,
    isCarrouselSwipeDown: Boolean
) {
    val cardPagerAdapter =
        CardPagerAdapter(data, activity.dataCardArts, activity, this)
    cardPagerAdapter.setCurrentItemPosition(position)
    cardPagerAdapter.isLoadingAllowed(isCarrouselSwipeDown)

    // The activity keeps the adapter's art map so the next adapter can be built from it.
    activity.dataCardArts = cardPagerAdapter.dataCardArt
    viewPager2.adapter = cardPagerAdapter

    // Applies the card-selection actions to the starting page.
    manageSwipeCarrouselAction(data[position])
}

private fun HomeFragment.manageCarrouselOnPreDraw(viewPager2: ViewPager2) {
    // When coming back with transaction elements hidden, clicks are disabled and only the current
    // card stays visible until the animation starts.
    if (activityViewModel.homeFromTransactionsElementsHidden) {
        viewPager2.disableItemClicked()
        viewPager2.hideAllItemExceptOne(viewPager2.currentItem) {
            animateCarrousel()
        }
    } else {
        animateCarrousel()
    }
}

private fun HomeFragment.animateCarrousel() {
    CoroutineScope(SupervisorJob()).launch {
        binding.viewPager.apply {
            // Get ViewPager adapter
            adapter?.let {
                // Other adapter types are ignored and no animation runs.
                if (it is CardPagerAdapter) {
                    val cardPagerAdapter = it
                    // Animate  transitions
                    animateCarrousel(
                        cardPagerAdapter.data,
                        cardPagerAdapter.dataCardArt
                    ) {
                        // Seamless manage actions when carrousel stops
                        manageSwipeCarrouselAction(
                            cardPagerAdapter.getItem(this.currentItem),
                            true
                        )
                    }
                }
            }
        }
    }
}

/**
 * swipeToActiveCardRequired is true only on the post-animation path, where the pager may need to
 * move back to the stored default.
 */
private fun HomeFragment.manageSwipeCarrouselAction(
    cardInfo: CardInfo,
    swipeToActiveCardRequired: Boolean = false
) {

    val defaultCardDcId = context?.let { getDefaultCardDcId(it) }
    // If no default is stored yet, the card being shown becomes the default.
    if (defaultCardDcId == null) {
        context?.let { setDefaultCardDcId(it, cardInfo.dcId) }
    }
    if (swipeToActiveCardRequired) {
        this@manageSwipeCarrouselAction.swipeToActiveCard(cardInfo.dcId)
    }
    updateCardNameView(cardInfo)

    // Notify paymentWidgets fragments as necessary
    if (context?.let { getDefaultCardDcId(it) } == cardInfo.dcId) {
        this@manageSwipeCarrouselAction.notifyPaymentWidgets(cardInfo.dcId)
    }

    // Payment is enabled only for INITIALIZED or CL_READY cards.
    this.enablePaymentButton(
        cardInfo.cardStatus == CardStatus.INITIALIZED || cardInfo.cardStatus == CardStatus.CL_READY
    )
    // The active card is set in a coroutine that nobody waits for, so the steps below do not wait
    // for it to finish.
    CoroutineScope(SupervisorJob()).launch {
        SDKManager.setActiveCard(cardInfo.dcId)
    }

    val lifeCycleActivity = (this@manageSwipeCarrouselAction.activity as LifeCycleActivity)
    // While a payment result is pending, it is shown instead of the last transaction.
    if (lifeCycleActivity.paymentResultIntent == null) {
        this@manageSwipeCarrouselAction.displayLastTransaction(
            cardInfo.dcId, cardInfo.getVerifiedTokenLast4Digits()
        )
    }
}

private fun HomeFragment.swipeToActiveCard(cardInfoDcId: String) {
    val mContext = context ?: return
    val selectedCardDcIdFromPref = getDefaultCardDcId(mContext)
    // The pager scrolls smoothly to the stored default card. Nothing happens if that card is
    // absent from the adapter data or has no position.
    if (selectedCardDcIdFromPref != cardInfoDcId) {
        binding.viewPager.let { home: ViewPager2 ->
            (home.adapter as CardPagerAdapter).let { cardPagerAdapter: CardPagerAdapter ->
                val cardInfo = cardPagerAdapter.data.find {
                    it.dcId == selectedCardDcIdFromPref
                }
                cardInfo?.let {
                    cardPagerAdapter.getItemPosition(cardInfo.dcId)?.let { position: Int ->
                        home.setCurrentItem(position, true)
                    }
                }
            }
        }
    }
}

private fun HomeFragment.manageCardListValidity(successAction: (List<CardInfo>) -> Unit = {}) {
    SDKManager.getCardList { data ->
        val activeCardList = CardUtils.filterListCardsByStatus(data)
        // The copy has the same order as activeCardList, so an index found in one is valid in the
        // other.
        val sortedActiveCardList = ArrayList<CardInfo>().apply {
            addAll(activeCardList)
        }

        // Move the default card to the end of the list
        context?.let { mContext ->
            val selectedCardIndex = activeCardList.find {
                it.dcId == (getDefaultCardDcId(mContext))
            }
            selectedCardIndex?.let { default ->
                val defaultPosition = activeCardList.indexOf(default)
                sortedActiveCardList.removeAt(defaultPosition)
                sortedActiveCardList.add(default)
            }
        }

        // With no usable card, the session is recorded with a NO_ACTIVE_CARD reason and the
        // stopped-event dialog is suppressed. The error dialog then offers a restart.
        if (sortedActiveCardList.isEmpty()) {
            context?.let { mContext ->
                TerminateReason.NO_ACTIVE_CARD.apply {
                    ShiftStrategy.getInstance(context = mContext).setLastUserShiftKey(
                        lastActivity = activity.getSimpleActivityName(),
                        lastFragment = "HomeFragment",
                        terminateReason = this@apply
                    )
                    activityViewModel.showErrorDialogIfStoppedEventReceived = false
                    // The dialog is built on the Main dispatcher because it is UI work.
                    CoroutineScope(Dispatchers.Main).launch {
                        ErrorManager(
                            mContext,
                            CustomError.ACTIVE_CARD_NOT_FOUND,
                            primaryAction = {
                                SDKManager.terminateAppAndRestart(mContext, reason = this@apply.reason)
                            }
                        )
                    }
                }
            }
        } else {
            successAction(sortedActiveCardList)
        }
    }
}

private fun HomeFragment.animateCarrousel(
    data: List<CardInfo>,
    dataCardArt: Map<String, String?>,
    onAnimationEnd: () -> Unit = {}
) {

    // The flag is reset before the post, so the transition animation runs only once per return
    // from the transactions screen.
    if (activityViewModel.homeFromTransactionsElementsHidden) {
        activityViewModel.homeFromTransactionsElementsHidden = false
        Handler(Looper.getMainLooper()).post {
            // Animate elements in Home when coming from TransactionsFragment
            launchTransactionsTransitionAnimationsIn(data, dataCardArt) {
                onAnimationEnd()
            }
        }
    } else {
        // Without a pending transition, the end callback runs right away.
        onAnimationEnd()
    }
}
