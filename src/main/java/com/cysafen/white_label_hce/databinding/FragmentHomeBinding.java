/*
 * Gives typed access to the views of the fragment_home layout, whose root is a CoordinatorLayout.
 * Both inflate methods build the view tree and hand its root to bind, which does the real work.
 * bind looks up each required child by resource id, casts the root itself for the field tied to
 * the root's own id, and hands four included layouts to their own binding classes. It either
 * returns a binding with a found view in every field or throws at the first view it cannot find.
 * All fields are final and set once, through the private constructor.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cysafen.white_label_hce.R;

/**
 * Instances come only from bind, since the constructor is private; the inflate overloads also end
 * in bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is the same object as homeFragment, because bind passes the
   * cast rootView for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView addCardImgbtn;

  @NonNull
  public final ConstraintLayout allTransactionsConstraintLayout;

  @NonNull
  public final ImageView allTransactionsDownArrowIv;

  @NonNull
  public final TextView allTransactionsTv;

  @NonNull
  public final AppCompatTextView cardName;

  /**
   * The six guidelines are looked up and checked like any other child, so a layout that lacks one
   * of them makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCardTransitionBottom;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineMiddleVertical;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTopCarrousel;

  @NonNull
  public final CoordinatorLayout homeFragment;

  @NonNull
  public final FrameLayout homeRedBackground;

  @NonNull
  public final ConstraintLayout homeScreenConstraintLayout;

  @NonNull
  public final CardView homeTransactionItemContainer;

  /**
   * Holds a nested binding built from the included layout's root view, so the views inside that
   * include are reached through this object and not as fields here.
   */
  @NonNull
  public final ItemHomeGreetingBinding includeItemHomeGreeting;

  @NonNull
  public final ItemHomePaymentStatusBinding includeItemHomePaymentStatus;

  @NonNull
  public final ItemHomeTransactionStatusBinding includeItemHomeTransactionStatus;

  /**
   * Also a nested binding, built the same way as the three include fields above.
   */
  @NonNull
  public final BottomSheetLoyaltyBinding loyaltyBottomSheet;

  @NonNull
  public final CardView menuCardview;

  @NonNull
  public final AppCompatButton paymentBtn;

  @NonNull
  public final ImageView settingsImgbtn;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View toolbarPlaceholder;

  @NonNull
  public final TextView useCvm;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the values it is given. All lookups and null checks happen in bind before this
   * runs, which is why it checks nothing.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView addCardImgbtn,
      @NonNull ConstraintLayout allTransactionsConstraintLayout,
      @NonNull ImageView allTransactionsDownArrowIv, @NonNull TextView allTransactionsTv,
      @NonNull AppCompatTextView cardName, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineCardTransitionBottom, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineMiddleVertical, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineTopCarrousel, @NonNull CoordinatorLayout homeFragment,
      @NonNull FrameLayout homeRedBackground,
      @NonNull ConstraintLayout homeScreenConstraintLayout,
      @NonNull CardView homeTransactionItemContainer,
      @NonNull ItemHomeGreetingBinding includeItemHomeGreeting,
      @NonNull ItemHomePaymentStatusBinding includeItemHomePaymentStatus,
      @NonNull ItemHomeTransactionStatusBinding includeItemHomeTransactionStatus,
      @NonNull BottomSheetLoyaltyBinding loyaltyBottomSheet, @NonNull CardView menuCardview,
      @NonNull AppCompatButton paymentBtn, @NonNull ImageView settingsImgbtn,
      @NonNull View toolbarPlaceholder, @NonNull TextView useCvm, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addCardImgbtn = addCardImgbtn;
    this.allTransactionsConstraintLayout = allTransactionsConstraintLayout;
    this.allTransactionsDownArrowIv = allTransactionsDownArrowIv;
    this.allTransactionsTv = allTransactionsTv;
    this.cardName = cardName;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCardTransitionBottom = guidelineCardTransitionBottom;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineMiddleVertical = guidelineMiddleVertical;
    this.guidelineTop = guidelineTop;
    this.guidelineTopCarrousel = guidelineTopCarrousel;
    this.homeFragment = homeFragment;
    this.homeRedBackground = homeRedBackground;
    this.homeScreenConstraintLayout = homeScreenConstraintLayout;
    this.homeTransactionItemContainer = homeTransactionItemContainer;
    this.includeItemHomeGreeting = includeItemHomeGreeting;
    this.includeItemHomePaymentStatus = includeItemHomePaymentStatus;
    this.includeItemHomeTransactionStatus = includeItemHomeTransactionStatus;
    this.loyaltyBottomSheet = loyaltyBottomSheet;
    this.menuCardview = menuCardview;
    this.paymentBtn = paymentBtn;
    this.settingsImgbtn = settingsImgbtn;
    this.toolbarPlaceholder = toolbarPlaceholder;
    this.useCvm = useCvm;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, and parent, when given, only supplies layout
    // parameters. If the inflater attached the view itself, it would return parent rather than the
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because this runs after addView, a missing view is reported only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one in this order
      // is named in the exception.
      id = R.id.add_card_imgbtn;
      // findChildViewById searches the descendants of rootView, not rootView itself, which is why
      // the root's own view is taken by a cast below.
      CardView addCardImgbtn = ViewBindings.findChildViewById(rootView, id);
      if (addCardImgbtn == null) {
        break missingId;
      }

      id = R.id.all_transactions_constraint_layout;
      ConstraintLayout allTransactionsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.all_transactions_down_arrow_iv;
      ImageView allTransactionsDownArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsDownArrowIv == null) {
        break missingId;
      }

      id = R.id.all_transactions_tv;
      TextView allTransactionsTv = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsTv == null) {
        break missingId;
      }

      id = R.id.card_name;
      AppCompatTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_card_transition_bottom;
      Guideline guidelineCardTransitionBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardTransitionBottom == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_middle_vertical;
      Guideline guidelineMiddleVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleVertical == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_top_carrousel;
      Guideline guidelineTopCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopCarrousel == null) {
        break missingId;
      }

      // The root needs no lookup, so it is cast and stored, making homeFragment and rootView one
      // object. If the root is not a CoordinatorLayout, a ClassCastException is thrown here
      // instead of the missing-view exception.
      CoordinatorLayout homeFragment = (CoordinatorLayout) rootView;

      id = R.id.home_red_background;
      FrameLayout homeRedBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeRedBackground == null) {
        break missingId;
      }

      id = R.id.home_screen_constraint_layout;
      ConstraintLayout homeScreenConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenConstraintLayout == null) {
        break missingId;
      }

      id = R.id.home_transaction_item_container;
      CardView homeTransactionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTransactionItemContainer == null) {
        break missingId;
      }

      id = R.id.include_item_home_greeting;
      // Found as a plain View because an include contributes its own root view, which is then
      // bound by the included layout's class.
      View includeItemHomeGreeting = ViewBindings.findChildViewById(rootView, id);
      if (includeItemHomeGreeting == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything that nested bind throws leaves this method
      // before the later views are checked.
      ItemHomeGreetingBinding binding_includeItemHomeGreeting = ItemHomeGreetingBinding.bind(includeItemHomeGreeting);

      id = R.id.include_item_home_payment_status;
      View includeItemHomePaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (includeItemHomePaymentStatus == null) {
        break missingId;
      }
      ItemHomePaymentStatusBinding binding_includeItemHomePaymentStatus = ItemHomePaymentStatusBinding.bind(includeItemHomePaymentStatus);

      id = R.id.include_item_home_transaction_status;
      View includeItemHomeTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (includeItemHomeTransactionStatus == null) {
        break missingId;
      }
      ItemHomeTransactionStatusBinding binding_includeItemHomeTransactionStatus = ItemHomeTransactionStatusBinding.bind(includeItemHomeTransactionStatus);

      id = R.id.loyalty_bottom_sheet;
      View loyaltyBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBottomSheet == null) {
        break missingId;
      }
      BottomSheetLoyaltyBinding binding_loyaltyBottomSheet = BottomSheetLoyaltyBinding.bind(loyaltyBottomSheet);

      id = R.id.menu_cardview;
      CardView menuCardview = ViewBindings.findChildViewById(rootView, id);
      if (menuCardview == null) {
        break missingId;
      }

      id = R.id.payment_btn;
      AppCompatButton paymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentBtn == null) {
        break missingId;
      }

      id = R.id.settings_imgbtn;
      ImageView settingsImgbtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsImgbtn == null) {
        break missingId;
      }

      id = R.id.toolbar_placeholder;
      View toolbarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlaceholder == null) {
        break missingId;
      }

      id = R.id.use_cvm;
      TextView useCvm = ViewBindings.findChildViewById(rootView, id);
      if (useCvm == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup. Reaching the return below means every check above passed.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field. This cast cannot fail, because the same
      // cast already succeeded for homeFragment.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, addCardImgbtn,
          allTransactionsConstraintLayout, allTransactionsDownArrowIv, allTransactionsTv, cardName,
          guidelineBottom, guidelineCardTransitionBottom, guidelineMiddle, guidelineMiddleVertical,
          guidelineTop, guidelineTopCarrousel, homeFragment, homeRedBackground,
          homeScreenConstraintLayout, homeTransactionItemContainer, binding_includeItemHomeGreeting,
          binding_includeItemHomePaymentStatus, binding_includeItemHomeTransactionStatus,
          binding_loyaltyBottomSheet, menuCardview, paymentBtn, settingsImgbtn, toolbarPlaceholder,
          useCvm, viewPager);
    }
    // getResourceName gives "package:type/entry", for example
    // "com.cysafen.white_label_hce:id/use_cvm". This names the view that broke the binding.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
