/*
 * Binds the fragment_fixed_out_put_details layout, a ScrollView at the top, to fifteen typed
 * fields. The two inflate overloads inflate the layout and hand the result to bind, while bind
 * alone suits a tree built elsewhere. bind searches for each child in declaration order and throws
 * a NullPointerException naming the first missing id, so a built instance never holds a null
 * field.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydavo.car.R;

public final class FragmentFixedOutPutDetailsBinding implements ViewBinding {
  /**
   * The top of the tree as handed to bind, cast to ScrollView there and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final MaterialButton btnUnLock;

  @NonNull
  public final EditText etBuyingFee;

  @NonNull
  public final EditText etEffectiveProfit;

  @NonNull
  public final EditText etInvestedBudget;

  @NonNull
  public final EditText etInvestedMoney;

  @NonNull
  public final EditText etPercentageIncrease;

  @NonNull
  public final EditText etQuantityToBuy;

  @NonNull
  public final EditText etSellingFee;

  @NonNull
  public final EditText etStockBuyPrice;

  @NonNull
  public final EditText etStockSellPrice;

  @NonNull
  public final EditText etStopLossPrice;

  @NonNull
  public final TextView or;

  /**
   * Filled from the id R.id.root, the same constant FragmentFixedOutPutBinding looks up, but here
   * the found view is assigned to a LinearLayout, so a view of another type throws
   * ClassCastException in bind instead of returning null.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View vertical;

  /**
   * Only bind calls this, after confirming each view exists, which is what makes the NonNull marks
   * on the fields hold.
   */
  private FragmentFixedOutPutDetailsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnGenerate, @NonNull MaterialButton btnUnLock,
      @NonNull EditText etBuyingFee, @NonNull EditText etEffectiveProfit,
      @NonNull EditText etInvestedBudget, @NonNull EditText etInvestedMoney,
      @NonNull EditText etPercentageIncrease, @NonNull EditText etQuantityToBuy,
      @NonNull EditText etSellingFee, @NonNull EditText etStockBuyPrice,
      @NonNull EditText etStockSellPrice, @NonNull EditText etStopLossPrice, @NonNull TextView or,
      @NonNull LinearLayout root, @NonNull View vertical) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.btnUnLock = btnUnLock;
    this.etBuyingFee = etBuyingFee;
    this.etEffectiveProfit = etEffectiveProfit;
    this.etInvestedBudget = etInvestedBudget;
    this.etInvestedMoney = etInvestedMoney;
    this.etPercentageIncrease = etPercentageIncrease;
    this.etQuantityToBuy = etQuantityToBuy;
    this.etSellingFee = etSellingFee;
    this.etStockBuyPrice = etStockBuyPrice;
    this.etStockSellPrice = etStockSellPrice;
    this.etStopLossPrice = etStopLossPrice;
    this.or = or;
    this.root = root;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixedOutPutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixedOutPutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attachToRoot stays false and
    // the attaching is done on the next lines. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_fixed_out_put_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFixedOutPutDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that view's id. Lookups run in field order, so if both etSellingFee and etStopLossPrice
    // were missing, only etSellingFee would be reported.
    missingId: {
      id = R.id.btnGenerate;
      MaterialButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnUnLock;
      MaterialButton btnUnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnLock == null) {
        break missingId;
      }

      id = R.id.etBuyingFee;
      EditText etBuyingFee = ViewBindings.findChildViewById(rootView, id);
      if (etBuyingFee == null) {
        break missingId;
      }

      id = R.id.etEffectiveProfit;
      EditText etEffectiveProfit = ViewBindings.findChildViewById(rootView, id);
      if (etEffectiveProfit == null) {
        break missingId;
      }

      id = R.id.etInvestedBudget;
      EditText etInvestedBudget = ViewBindings.findChildViewById(rootView, id);
      if (etInvestedBudget == null) {
        break missingId;
      }

      id = R.id.etInvestedMoney;
      EditText etInvestedMoney = ViewBindings.findChildViewById(rootView, id);
      if (etInvestedMoney == null) {
        break missingId;
      }

      id = R.id.etPercentageIncrease;
      EditText etPercentageIncrease = ViewBindings.findChildViewById(rootView, id);
      if (etPercentageIncrease == null) {
        break missingId;
      }

      id = R.id.etQuantityToBuy;
      EditText etQuantityToBuy = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityToBuy == null) {
        break missingId;
      }

      id = R.id.etSellingFee;
      EditText etSellingFee = ViewBindings.findChildViewById(rootView, id);
      if (etSellingFee == null) {
        break missingId;
      }

      id = R.id.etStockBuyPrice;
      EditText etStockBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (etStockBuyPrice == null) {
        break missingId;
      }

      id = R.id.etStockSellPrice;
      EditText etStockSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (etStockSellPrice == null) {
        break missingId;
      }

      id = R.id.etStopLossPrice;
      EditText etStopLossPrice = ViewBindings.findChildViewById(rootView, id);
      if (etStopLossPrice == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.vertical;
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; a top view that is not a ScrollView
      // throws ClassCastException at this cast.
      return new FragmentFixedOutPutDetailsBinding((ScrollView) rootView, btnGenerate, btnUnLock,
          etBuyingFee, etEffectiveProfit, etInvestedBudget, etInvestedMoney, etPercentageIncrease,
          etQuantityToBuy, etSellingFee, etStockBuyPrice, etStockSellPrice, etStopLossPrice, or,
          root, vertical);
    }
    // getResourceName gives a readable package:type/entry name for the message, using the id left
    // by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
