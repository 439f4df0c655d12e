/*
 * Binds the ten required child views of the fragment_currency_details layout to final fields,
 * using the same flow as the convert binding: inflate builds the tree, bind finds each view by id
 * in a fixed order, and the private constructor stores them. Every id bound here is also bound by
 * FragmentConvertBinding, but each lookup searches only the tree passed to bind.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;

public final class FragmentCurrencyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCurrency;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView rowUpdated;

  @NonNull
  public final TextView tvBuySell;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCurName;

  @NonNull
  public final TextView tvCurValue;

  @NonNull
  public final TextView tvLowHigh;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final RelativeLayout viewStats;

  /**
   * Private; bind calls it only after all ten lookups return non-null, passing them in this
   * parameter order.
   */
  private FragmentCurrencyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCurrency, @NonNull LinearLayout header, @NonNull TextView rowUpdated,
      @NonNull TextView tvBuySell, @NonNull TextView tvChange, @NonNull TextView tvCurName,
      @NonNull TextView tvCurValue, @NonNull TextView tvLowHigh, @NonNull TextView tvVolume,
      @NonNull RelativeLayout viewStats) {
    this.rootView = rootView;
    this.etCurrency = etCurrency;
    this.header = header;
    this.rowUpdated = rowUpdated;
    this.tvBuySell = tvBuySell;
    this.tvChange = tvChange;
    this.tvCurName = tvCurName;
    this.tvCurValue = tvCurValue;
    this.tvLowHigh = tvLowHigh;
    this.tvVolume = tvVolume;
    this.viewStats = viewStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrencyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned. parent, when given, only
    // supplies layout parameters; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_currency_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The return inside makes a break the only way out of this block, leaving id set to the first
    // view found missing.
    missingId: {
      id = R.id.etCurrency;
      // Example: if etCurrency is absent, id is already R.id.etCurrency, the block is left at
      // once, and none of the other nine views is looked up.
      EditText etCurrency = ViewBindings.findChildViewById(rootView, id);
      if (etCurrency == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rowUpdated;
      TextView rowUpdated = ViewBindings.findChildViewById(rootView, id);
      if (rowUpdated == null) {
        break missingId;
      }

      id = R.id.tvBuySell;
      TextView tvBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySell == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCurName;
      TextView tvCurName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurName == null) {
        break missingId;
      }

      id = R.id.tvCurValue;
      TextView tvCurValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurValue == null) {
        break missingId;
      }

      id = R.id.tvLowHigh;
      TextView tvLowHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHigh == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.viewStats;
      RelativeLayout viewStats = ViewBindings.findChildViewById(rootView, id);
      if (viewStats == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups pass, so a root of another class
      // fails here with ClassCastException.
      return new FragmentCurrencyDetailsBinding((LinearLayout) rootView, etCurrency, header,
          rowUpdated, tvBuySell, tvChange, tvCurName, tvCurValue, tvLowHigh, tvVolume, viewStats);
    }
    // Converts the id to its full resource name for the message, so the exception names, e.g.,
    // id/etCurrency rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
