/*
 * Wraps the view tree of the fragment_fixed_out_put layout, a ScrollView at the top, in an object
 * with one final field per required child view. Both inflate overloads end in bind, and bind can
 * also be given a tree that is already inflated. bind looks up the ten children by id in a fixed
 * order and throws at the first one that is absent, so every instance has all fields set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydavo.car.R;

public final class FragmentFixedOutPutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final MaterialButton btnUnLock;

  @NonNull
  public final EditText etInvestedMoney;

  @NonNull
  public final EditText etQuantityToBuy;

  @NonNull
  public final EditText etStockBuyPrice;

  @NonNull
  public final EditText etStockSellPrice;

  @NonNull
  public final EditText etStopLossPrice;

  @NonNull
  public final TextView or;

  /**
   * Holds the child whose id is R.id.root, found inside the tree; it is not rootView, the top of
   * the tree that getRoot returns.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final View vertical;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFixedOutPutBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnGenerate, @NonNull MaterialButton btnUnLock,
      @NonNull EditText etInvestedMoney, @NonNull EditText etQuantityToBuy,
      @NonNull EditText etStockBuyPrice, @NonNull EditText etStockSellPrice,
      @NonNull EditText etStopLossPrice, @NonNull TextView or, @NonNull CardView root,
      @NonNull View vertical) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.btnUnLock = btnUnLock;
    this.etInvestedMoney = etInvestedMoney;
    this.etQuantityToBuy = etQuantityToBuy;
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
  public static FragmentFixedOutPutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixedOutPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so parent only supplies
    // layout params and the next lines do the attaching. When attachToParent is true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fixed_out_put, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixedOutPutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view
    // and later views are never searched. For example, if etQuantityToBuy is missing, three
    // lookups succeed, the fourth returns null, and the message names etQuantityToBuy.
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

      id = R.id.etInvestedMoney;
      EditText etInvestedMoney = ViewBindings.findChildViewById(rootView, id);
      if (etInvestedMoney == null) {
        break missingId;
      }

      id = R.id.etQuantityToBuy;
      EditText etQuantityToBuy = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityToBuy == null) {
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
      CardView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.vertical;
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // The cast assumes the top view is a ScrollView; any other type throws ClassCastException
      // here, even after every child was found.
      return new FragmentFixedOutPutBinding((ScrollView) rootView, btnGenerate, btnUnLock,
          etInvestedMoney, etQuantityToBuy, etStockBuyPrice, etStockSellPrice, etStopLossPrice, or,
          root, vertical);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
