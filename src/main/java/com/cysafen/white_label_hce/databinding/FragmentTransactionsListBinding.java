/*
 * Holds typed references to the eleven views of the transactions list layout under a
 * ConstraintLayout root. Among them are four Guidelines, a RecyclerView, a ViewPager2, a
 * NestedScrollView and an appcompat Toolbar. inflate builds the layout and hands its root to bind,
 * which resolves each id in alphabetical order. bind returns a fully populated binding or throws
 * on the first id it cannot find.
 */
package com.cysafen.white_label_hce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cysafen.white_label_hce.R;

public final class FragmentTransactionsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast to ConstraintLayout happens once, in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Guideline fields are required like every other view, so a layout that drops a
   * guideline fails bind even if no code reads that field.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineTestEnd;

  @NonNull
  public final Guideline guidelineTestStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView noTransactionsTv;

  @NonNull
  public final Toolbar toolbarTransactions;

  @NonNull
  public final RecyclerView transactionListRv;

  /**
   * A ViewPager2, not a RecyclerView like transactionListRv; a view of another class with this id
   * fails the typed lookup in bind.
   */
  @NonNull
  public final ViewPager2 transactionsCardRv;

  @NonNull
  public final TextView transactionsFooterTv;

  @NonNull
  public final LinearLayout transactionsLayout;

  @NonNull
  public final NestedScrollView transactionsScrollview;

  /**
   * Arguments follow the same alphabetical id order as the lookups in bind; the four Guideline
   * arguments share a type, so the compiler does not check their order.
   */
  private FragmentTransactionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineTestEnd,
      @NonNull Guideline guidelineTestStart, @NonNull Guideline guidelineTop,
      @NonNull TextView noTransactionsTv, @NonNull Toolbar toolbarTransactions,
      @NonNull RecyclerView transactionListRv, @NonNull ViewPager2 transactionsCardRv,
      @NonNull TextView transactionsFooterTv, @NonNull LinearLayout transactionsLayout,
      @NonNull NestedScrollView transactionsScrollview) {
    this.rootView = rootView;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineTestEnd = guidelineTestEnd;
    this.guidelineTestStart = guidelineTestStart;
    this.guidelineTop = guidelineTop;
    this.noTransactionsTv = noTransactionsTv;
    this.toolbarTransactions = toolbarTransactions;
    this.transactionListRv = transactionListRv;
    this.transactionsCardRv = transactionsCardRv;
    this.transactionsFooterTv = transactionsFooterTv;
    this.transactionsLayout = transactionsLayout;
    this.transactionsScrollview = transactionsScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which keeps the returned View the layout
    // root; a true value requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_transactions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The first null lookup breaks out of this labelled block past the return. For example, if
    // transactions_footer_tv is missing, the first eight lookups succeed and id remains
    // R.id.transactions_footer_tv for the error.
    missingId: {
      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_test_end;
      Guideline guidelineTestEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTestEnd == null) {
        break missingId;
      }

      id = R.id.guideline_test_start;
      Guideline guidelineTestStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTestStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.no_transactions_tv;
      TextView noTransactionsTv = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsTv == null) {
        break missingId;
      }

      id = R.id.toolbar_transactions;
      Toolbar toolbarTransactions = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransactions == null) {
        break missingId;
      }

      id = R.id.transaction_list_rv;
      RecyclerView transactionListRv = ViewBindings.findChildViewById(rootView, id);
      if (transactionListRv == null) {
        break missingId;
      }

      id = R.id.transactions_card_rv;
      // The generic lookup casts its result on assignment, so a view with this id that is not a
      // ViewPager2 throws ClassCastException, not the missing-view error.
      ViewPager2 transactionsCardRv = ViewBindings.findChildViewById(rootView, id);
      if (transactionsCardRv == null) {
        break missingId;
      }

      id = R.id.transactions_footer_tv;
      TextView transactionsFooterTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFooterTv == null) {
        break missingId;
      }

      id = R.id.transactions_layout;
      LinearLayout transactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLayout == null) {
        break missingId;
      }

      id = R.id.transactions_scrollview;
      NestedScrollView transactionsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (transactionsScrollview == null) {
        break missingId;
      }

      // Runs only when all eleven lookups found a view; the root must itself be a
      // ConstraintLayout, or this cast throws.
      return new FragmentTransactionsListBinding((ConstraintLayout) rootView, guidelineMiddle,
          guidelineTestEnd, guidelineTestStart, guidelineTop, noTransactionsTv, toolbarTransactions,
          transactionListRv, transactionsCardRv, transactionsFooterTv, transactionsLayout,
          transactionsScrollview);
    }
    // The message carries the id's full resource name, so the failing id can be found by name in
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
