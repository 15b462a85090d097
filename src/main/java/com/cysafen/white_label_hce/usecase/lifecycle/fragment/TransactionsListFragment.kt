/*
 * Shows a swipeable card carousel on top and the selected card's transaction history below it. The
 * carousel's list is rotated so that the card clicked earlier, held in the shared activity view
 * model, is shown first. Each page selection loads that card's history through SDKManager, sorts
 * it newest first and caches it per dcId, so a card is fetched at most once per fragment instance.
 * A card click or back action scrolls the carousel back to page 0 before navigating up, using a
 * flag that the page callback reads.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.databinding.FragmentTransactionsListBinding
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.cardcarousel.CarrouselDelegation
import com.cysafen.white_label_hce.usecase.lifecycle.recyclerview.TransactionListAdapter
import com.cysafen.white_label_hce.usecase.lifecycle.viewpager.TransactionsCardPagerAdapter
import com.cysafen.white_label_hce.utils.AnimUtils
import com.cysafen.white_label_hce.utils.getVerifiedTokenLast4Digits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionsListFragment : Fragment(), CarrouselDelegation {

    private lateinit var binding: FragmentTransactionsListBinding
    private val activityViewModel: LifeCycleViewModel by activityViewModels()
    /**
     * Set by onCardClicked when the carousel must first animate back to page 0; the next
     * scroll-state change clears it and navigates up.
     */
    private var isBackReturnRequired = false
    private lateinit var transactionListAdapter: TransactionListAdapter
    /**
     * Holds the sorted history per dcId. Empty results are stored too, so a card with no
     * transactions shows the empty message without a second SDK call.
     */
    private var transactionListByDcId: MutableMap<String, List<Transaction>> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentTransactionsListBinding.inflate(inflater).let {
        binding = it
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTransactionsListCardsAdapter()

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {
            // Looks up the card on the current page and sends it through the same path as a
            // carousel card click.
            onCardClicked((binding.transactionsCardRv.adapter as TransactionsCardPagerAdapter).getItem(binding.transactionsCardRv.currentItem).dcId)
        }

        // The list adapter is built here, before the first load, because displayTransactionHistory
        // submits to transactionListAdapter.
        activityViewModel.cardInfoClicked?.let {
            activity?.let { context ->
                setTransactionListUI(context, it.getVerifiedTokenLast4Digits())
            }
            getTransactionList(it.dcId)
        }
    }

    private fun initTransactionsListCardsAdapter() {
        activity?.let { fragmentActivity ->
            var viewPagerItemList = activityViewModel.viewPagerItemList
            val dcId = activityViewModel.cardInfoClicked?.dcId
            if (dcId != null) {
                viewPagerItemList = listStartingBySelectedCard(viewPagerItemList, dcId)
            }

            binding.transactionsCardRv.run {
                adapter = TransactionsCardPagerAdapter(
                    viewPagerItemList,
                    activityViewModel.viewPagerItemCardArtList,
                    this@TransactionsListFragment,
                    fragmentActivity,
                    activityViewModel.cardPageWidth
                )
                registerOnPageChangeCallback(getOnPageChangeCallbackObject())
                setNextPageVisibleOnEdgesOfTheViewPager(this)
            }
        }
    }

    /**
     * Rotates the list so the matching card comes first, for example [A,B,C,D] with C gives
     * startIdx 2 and [C,D,A,B]. If the id is at index 0 the same list is returned. If it is
     * absent, startIdx equals the size and the result is a copy in the original order.
     */
    private fun listStartingBySelectedCard(activeList: List<CardInfo>, activeDcId: String): List<CardInfo> {
        var startIdx = 0
        for (cardInfo in activeList) {
            if (cardInfo.dcId == activeDcId) {
                break
            }
            startIdx += 1
        }
        if (startIdx > 0) {
            return activeList.subList(startIdx, activeList.size).toList() + activeList.subList(0, startIdx).toList()
        }
        return activeList
    }

    private fun getOnPageChangeCallbackObject() = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            // The flag is read at the first state change after the animated scroll to page 0
            // starts, so navigation up happens then and only once.
            if (isBackReturnRequired) {
                isBackReturnRequired = false
                activity?.run {
                    findNavController(R.id.lifecycle_nav_host_fragment).navigateUp()
                }
            }
            super.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val adapter = binding.transactionsCardRv.adapter as TransactionsCardPagerAdapter
            // Each newly selected card loads its own history, from the cache when it is present.
            val dcId = adapter.getItem(position).dcId
            getTransactionList(dcId)
        }
    }

    private fun setTransactionListUI(context: Context, tokenLast4Digits: String) {
        // tokenLast4Digits is captured once, when this adapter is built, and goes with every
        // transaction opened from the list.
        transactionListAdapter = TransactionListAdapter(context) {
            val bundle = Bundle()
            bundle.putParcelable("transactionDetails", it)
            bundle.putString("tokenLast4Digits", tokenLast4Digits)
            (activity as LifeCycleActivity).runNavigationActionFromFragmentWithBundle(this, NavigationAction.TRANSACTIONS_GO_TO_TRANSACTION_DETAILS, bundle)
        }
        binding.transactionListRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = transactionListAdapter
            startLayoutAnimation()
        }
    }

    private fun getTransactionList(dcId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // On a cache hit the let block returns a non-null Unit, so the SDK call after the
            // elvis runs only on a cache miss.
            transactionListByDcId[dcId]?.let {
                if (it.isNotEmpty()) displayTransactionHistory(it) else hideTransactionHistory()
            } ?:SDKManager.getTransactionHistory(dcId) { list ->
                val sortedList  = list.sortedByDescending { it.timestamp }
                transactionListByDcId[dcId] = sortedList
                if (sortedList.isNotEmpty()) {
                    displayTransactionHistory(sortedList)
                } else {
                    hideTransactionHistory()
                }
            }
        }
    }

    private fun hideTransactionHistory() {
        CoroutineScope(Dispatchers.Main).launch {
            binding.transactionsScrollview.visibility = View.GONE
            binding.noTransactionsTv.visibility = View.VISIBLE
        }
    }

    private fun displayTransactionHistory(transactionList: List<Transaction>) {
        CoroutineScope(Dispatchers.Main).launch {
            // The views switch in submitList's commit callback, after the adapter has applied the
            // new list, so the list does not appear before its contents.
            transactionListAdapter.submitList(transactionList) {
                binding.noTransactionsTv.visibility = View.GONE
                binding.transactionsScrollview.visibility = View.VISIBLE
            }
        }
    }

    private fun setNextPageVisibleOnEdgesOfTheViewPager(viewPager: ViewPager2) {
        // Keeping one page on each side laid out lets the shifted neighbouring cards show at the
        // edges of the current card.
        viewPager.offscreenPageLimit = 1
        viewPager.setPageTransformer { page, _ ->
            page.translationX =
                -AnimUtils.getTransactionsCarrouselMargin(activity)
        }
    }

    /**
     * The parameters are ignored. Away from page 0 it animates to page 0 and leaves the navigation
     * to the page callback. On page 0 it navigates up at once.
     */
    override fun onCardClicked(itemClickedDcId: String, data: List<CardInfo>?, dataCardArt: Map<String, String?>?, cardViewWidth: Int?) {
        if (binding.transactionsCardRv.currentItem != 0) {
            binding.transactionsCardRv.setCurrentItem(0, true)
            isBackReturnRequired = true
        } else {
            activity?.run {
                findNavController(R.id.lifecycle_nav_host_fragment).navigateUp()
            }
        }
    }
}
