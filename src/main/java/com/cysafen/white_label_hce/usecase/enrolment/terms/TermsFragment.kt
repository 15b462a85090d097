/*
 * Shows the terms text as Markdown inside a scroll view and enables the accept button only while
 * the user is scrolled to the bottom. When the view is created, it picks the activity-scoped view
 * model that matches the host activity and routes the back button to that view model's back
 * listener. It then loads the text and installs the scroll listener that toggles the button.
 * Accepting writes true under "terms_key" into the previous back-stack entry's saved state and
 * then navigates up, so the screen below can read the result.
 */
package com.cysafen.white_label_hce.usecase.enrolment.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentTermsBinding
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.switchBtnStateUI

class TermsFragment : Fragment() {

    private lateinit var binding: FragmentTermsBinding
    private lateinit var activityViewModel: AbstractSDKViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the host activity, so this screen shares state with the rest
        // of that flow; any other host only gets an ErrorManager built with ACTIVITY_NOT_EXPECTED.
        when(activity) {
            is EnrolmentActivity -> {
                activityViewModel = ViewModelProvider(activity as EnrolmentActivity).get(EnrolmentViewModel::class.java)
            }
            is LifeCycleActivity -> {
                activityViewModel = ViewModelProvider(activity as LifeCycleActivity).get(LifeCycleViewModel::class.java)
            }
            else -> {
                ErrorManager(requireContext(), CustomError.ACTIVITY_NOT_EXPECTED)
            }
        }

        // The back press goes to whichever listener the view model holds at that moment; if its
        // value is null, the press does nothing here.
        BackNavigationDispatcher.onBackPressed(activity, this) {
            (activityViewModel.fragmentBackListener.value)?.backTerms(it)
        }

        binding.termsContentMarkdown.setBackgroundColor(resources.getColor(R.color.principal_font_grey))

        binding.termsContentMarkdown.loadMarkdown(getStringFromContext(context, R.string.terms_content))

        setTermsScrollingEventListener()

        binding.acceptTerms.setOnClickListener {
            goPreviousScreen()
        }
    }

    private fun setTermsScrollingEventListener() {
        // Runs on every scroll change, so the button state follows the position both down and back
        // up.
        binding.termsScrollView.viewTreeObserver.addOnScrollChangedListener {
            val view: View =
                binding.termsScrollView.getChildAt(0)
            // diff is how much content still lies below the visible area. For example, child
            // bottom 2000, view height 800 and scrollY 1200 give 0, which enables the button,
            // while scrollY 1100 gives 100, which keeps it disabled.
            val diff: Int = view.bottom - (binding.termsScrollView.height + binding.termsScrollView.scrollY)
            if (diff <= 0) {
                switchBtnStateUI(true, binding.acceptTerms)
            } else {
                switchBtnStateUI(false, binding.acceptTerms)
            }
        }
    }

    private fun goPreviousScreen() {
        // The flag is stored before navigating up so the previous entry already holds it when it
        // returns; with no previous entry the flag is not stored anywhere.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("terms_key", true)
        findNavController().navigateUp()
    }
}
