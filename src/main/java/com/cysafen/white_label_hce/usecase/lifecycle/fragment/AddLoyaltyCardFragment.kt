/*
 * Lets the user pick a loyalty brand from an autocomplete search field, or choose scanning
 * directly, and then navigates to the scan screen with the chosen brand id. The brand list comes
 * from the hosting LifeCycleActivity's loyaltyBrandViewModel, and each emission builds a
 * LoyaltyAutocompleteAdapter from the non-empty brand names and installs the item-click handler. A
 * selection is resolved from its name back to a brand id and passed to addANewLoyaltyCard, which
 * packs it into a Bundle under "loyaltyBrandId", with -1 meaning no brand. The search layout's end
 * icon switches between a clearing cross and a loupe as the text changes.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.databinding.FragmentAddLoyaltyCardBinding
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.manageSoftKeyboard
import unnamed.LoyaltyAutocompleteAdapter
import java.util.Timer
import java.util.TimerTask

class AddLoyaltyCardFragment : Fragment() {

    /**
     * Assigned in onCreateView, and every other member reads it, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentAddLoyaltyCardBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddLoyaltyCardBinding.inflate(
            inflater,
            container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarSettings.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.buttonAddFromCamera.setOnClickListener {
            addANewLoyaltyCard()
        }

        setupInputSearchField()
    }

    override fun onResume() {
        super.onResume()
        // Reopens the suggestion list only when the field already holds at least two characters;
        // for example, text "ab" (count 2) reopens it, while "a" leaves it closed.
        if (binding.inputSearchField.text.count() >= 2) {
            // if we are showing words already filled
            binding.inputSearchField.showDropDown()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        manageSoftKeyboard(binding.inputSearchField)
    }

    private fun setupInputSearchField() {
        // The cast requires the host to be LifeCycleActivity, and observing with the activity as
        // lifecycle owner runs the callback on each brand-list emission.
        activity?.let { fragmentActivity ->
            (fragmentActivity as LifeCycleActivity).loyaltyBrandViewModel
                .getAllLoyaltyBrands()
                .observe(fragmentActivity) { listOfLoyalties ->

                    // Prepare Brand Names
                    val brandNames =
                        listOfLoyalties.filter { !it.name.isNullOrEmpty() }.mapNotNull { it.name }

                    activity?.runOnUiThread {
                        // Auto complete
                        val adapter = LoyaltyAutocompleteAdapter(
                            binding.root.context, R.layout.item_loyalty_autocomplete,
                            brandNames
                        )
                        binding.inputSearchField.setAdapter(adapter)
                        updateIconOnTextChange()

                        binding.inputSearchField.setOnItemClickListener { _, _, i, _ ->
                            activity?.currentFocus?.let { manageSoftKeyboard(it) }
                            binding.inputSearchField.dismissDropDown()
                            val value: String? = adapter.getItem(i)
                            // The clicked item is compared with the localized scan entry text, and
                            // equality means the user chose to scan without a brand.
                            if (value != getStringFromContext(
                                    context,
                                    R.string.add_loyalty_list_scan_item
                                )
                            ) {
                                // Redirect on Brand
                                val brandId = listOfLoyalties.firstOrNull { it.name == value }
                                // The name is matched against the brands and the first brand with
                                // that name wins. If no brand matches or its id is null, the click
                                // navigates nowhere; otherwise navigation runs after a 500 ms
                                // Timer delay.
                                brandId?.id?.let { cardProviderId ->
                                    Timer().schedule(object : TimerTask() {
                                        override fun run() {
                                            addANewLoyaltyCard(cardProviderId)
                                        }
                                    }, 500)
                                }
                            } else {
                                // Navigates with the default id -1, then empties the field so the
                                // scan entry text does not stay in it.
                                addANewLoyaltyCard()
                                binding.inputSearchField.text.clear()
                            }
                        }
                    }
                }
        }
    }

    private fun updateIconOnTextChange() {
        binding.inputSearchField.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // A non-empty field shows a cross whose click clears the text. Clearing fires this
                // watcher again with empty text, which restores the loupe and a no-op click.
                if (!text.isNullOrEmpty()) {
                    // show cross
                    binding.inputSearch.setEndIconOnClickListener { binding.inputSearchField.text.clear() }
                    binding.inputSearch.endIconDrawable =
                        context?.let {
                            AppCompatResources.getDrawable(
                                it,
                                R.drawable.ic_cancel
                            )
                        }
                } else {
                    binding.inputSearch.setEndIconOnClickListener {}
                    binding.inputSearch.endIconDrawable =
                        context?.let {
                            AppCompatResources.getDrawable(
                                it,
                                R.drawable.ic_loupe
                            )
                        }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    /**
     * -1 stands for no chosen brand, the same default as
     * ActionAddLoyaltyFragmentToScanLoyaltyFragment, and the key "loyaltyBrandId" is the one that
     * class writes.
     */
    private fun addANewLoyaltyCard(cardMerchant: Int = -1) {
        val bundleGoTo = Bundle()
        bundleGoTo.putInt("loyaltyBrandId", cardMerchant)
        (activity as LifeCycleActivity).runNavigationActionFromFragmentWithBundle(
            this,
            NavigationAction.ADD_LOYALTY_TO_SCAN_LOYALTY,
            bundleGoTo
        )
    }
}
