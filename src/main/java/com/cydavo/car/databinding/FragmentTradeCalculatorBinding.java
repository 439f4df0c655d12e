/*
 * Binds a trade calculator form to typed fields. The form holds EditText inputs for budget, buy
 * price, stop loss, wanted profit and three fee fields, two MaterialButtons, a SwitchCompat,
 * several TextViews and a plain View. Both inflate overloads finish in bind, which finds all
 * sixteen children by id and fails on the first one absent, so every field of an instance is
 * non-null. Only references are kept; no values are read or computed here.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydavo.car.R;

public final class FragmentTradeCalculatorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Two MaterialButton fields share this type, so the constructor relies on argument order to tell
   * them apart.
   */
  @NonNull
  public final MaterialButton btnCalculate;

  @NonNull
  public final MaterialButton btnUnLock;

  /**
   * Seven EditText fields follow, and bind passes them in exactly this order.
   */
  @NonNull
  public final EditText etFeePercentage;

  @NonNull
  public final EditText etFeeValueBuy;

  @NonNull
  public final EditText etFeeValueSell;

  @NonNull
  public final EditText etInvestBudget;

  @NonNull
  public final EditText etStockBuyPrice;

  @NonNull
  public final EditText etStopLoss;

  @NonNull
  public final EditText etWantedProfit;

  @NonNull
  public final TextView or;

  /**
   * SwitchCompat is the AppCompat switch, so the layout's view at this id must be of that class or
   * a subclass.
   */
  @NonNull
  public final SwitchCompat switchPercentageFee;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvFeeValueBuy;

  @NonNull
  public final TextView tvFeeValuePrecentage;

  @NonNull
  public final TextView tvFeeValueSell;

  /**
   * Typed as plain View, so bind accepts any widget at this id and callers get only View methods.
   */
  @NonNull
  public final View vertical;

  /**
   * Private, so instances exist only after bind's lookups all succeed. Same-typed neighbours such
   * as the EditTexts mean a reordered argument would compile but bind the wrong view.
   */
  private FragmentTradeCalculatorBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCalculate, @NonNull MaterialButton btnUnLock,
      @NonNull EditText etFeePercentage, @NonNull EditText etFeeValueBuy,
      @NonNull EditText etFeeValueSell, @NonNull EditText etInvestBudget,
      @NonNull EditText etStockBuyPrice, @NonNull EditText etStopLoss,
      @NonNull EditText etWantedProfit, @NonNull TextView or,
      @NonNull SwitchCompat switchPercentageFee, @NonNull TextView textView2,
      @NonNull TextView tvFeeValueBuy, @NonNull TextView tvFeeValuePrecentage,
      @NonNull TextView tvFeeValueSell, @NonNull View vertical) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnUnLock = btnUnLock;
    this.etFeePercentage = etFeePercentage;
    this.etFeeValueBuy = etFeeValueBuy;
    this.etFeeValueSell = etFeeValueSell;
    this.etInvestBudget = etInvestBudget;
    this.etStockBuyPrice = etStockBuyPrice;
    this.etStopLoss = etStopLoss;
    this.etWantedProfit = etWantedProfit;
    this.or = or;
    this.switchPercentageFee = switchPercentageFee;
    this.textView2 = textView2;
    this.tvFeeValueBuy = tvFeeValueBuy;
    this.tvFeeValuePrecentage = tvFeeValuePrecentage;
    this.tvFeeValueSell = tvFeeValueSell;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView stored by the constructor, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentTradeCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects. Adding to the
    // parent happens separately below.
    View root = inflater.inflate(R.layout.fragment_trade_calculator, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs sixteen lookups in field order. For example, if tvFeeValueBuy is missing, the first
   * twelve succeed, id holds R.id.tvFeeValueBuy, and the exception names that resource.
   */
  @NonNull
  public static FragmentTradeCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCalculate;
      MaterialButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnUnLock;
      MaterialButton btnUnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnLock == null) {
        break missingId;
      }

      id = R.id.etFeePercentage;
      EditText etFeePercentage = ViewBindings.findChildViewById(rootView, id);
      if (etFeePercentage == null) {
        break missingId;
      }

      id = R.id.etFeeValueBuy;
      EditText etFeeValueBuy = ViewBindings.findChildViewById(rootView, id);
      if (etFeeValueBuy == null) {
        break missingId;
      }

      id = R.id.etFeeValueSell;
      EditText etFeeValueSell = ViewBindings.findChildViewById(rootView, id);
      if (etFeeValueSell == null) {
        break missingId;
      }

      id = R.id.etInvestBudget;
      EditText etInvestBudget = ViewBindings.findChildViewById(rootView, id);
      if (etInvestBudget == null) {
        break missingId;
      }

      id = R.id.etStockBuyPrice;
      EditText etStockBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (etStockBuyPrice == null) {
        break missingId;
      }

      id = R.id.etStopLoss;
      EditText etStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (etStopLoss == null) {
        break missingId;
      }

      id = R.id.etWantedProfit;
      EditText etWantedProfit = ViewBindings.findChildViewById(rootView, id);
      if (etWantedProfit == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.switchPercentageFee;
      // The generic lookup casts to the declared type, so a view at this id that is not a
      // SwitchCompat throws ClassCastException here rather than the missing-view error.
      SwitchCompat switchPercentageFee = ViewBindings.findChildViewById(rootView, id);
      if (switchPercentageFee == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvFeeValueBuy;
      TextView tvFeeValueBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValueBuy == null) {
        break missingId;
      }

      id = R.id.tvFeeValuePrecentage;
      TextView tvFeeValuePrecentage = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValuePrecentage == null) {
        break missingId;
      }

      id = R.id.tvFeeValueSell;
      TextView tvFeeValueSell = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValueSell == null) {
        break missingId;
      }

      id = R.id.vertical;
      // As the target is plain View, this lookup can fail only by returning null, never by a
      // failed cast.
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root must be a ScrollView or the cast throws
      // ClassCastException.
      return new FragmentTradeCalculatorBinding((ScrollView) rootView, btnCalculate, btnUnLock,
          etFeePercentage, etFeeValueBuy, etFeeValueSell, etInvestBudget, etStockBuyPrice,
          etStopLoss, etWantedProfit, or, switchPercentageFee, textView2, tvFeeValueBuy,
          tvFeeValuePrecentage, tvFeeValueSell, vertical);
    }
    // id still holds the id that was looked up last, which is the missing one. getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
