/*
 * Wraps an inflated layout with a LinearLayout root and exposes twenty of its children: one
 * EditText, one ImageButton and eighteen TextViews. Both inflate overloads pass the new view to
 * bind. bind looks up the twenty ids one by one in a fixed order and calls the private constructor
 * only after all are found. At the first missing id it breaks out of the labelled block and throws
 * a NullPointerException naming that id, so no partly filled instance is ever returned. Once
 * built, the fields are final and keep the same views for the binding's whole life.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;

public final class FragmentCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only editable view the binding exposes; each of the other exposed children is a
   * TextView except tvBack.
   */
  @NonNull
  public final EditText etCurrency;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * Unlike its tv-prefixed neighbours this field is an ImageButton, so the layout must declare a
   * compatible type for this id or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton tvBack;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDevide;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPlus;

  /**
   * The constructor only stores references and checks nothing; bind is the one path that calls it,
   * and it does so only after every lookup has returned a view.
   */
  private FragmentCalculatorBinding(@NonNull LinearLayout rootView, @NonNull EditText etCurrency,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull ImageButton tvBack,
      @NonNull TextView tvClear, @NonNull TextView tvDevide, @NonNull TextView tvDot,
      @NonNull TextView tvEqual, @NonNull TextView tvMinus, @NonNull TextView tvMultiply,
      @NonNull TextView tvPercentage, @NonNull TextView tvPlus) {
    this.rootView = rootView;
    this.etCurrency = etCurrency;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvBack = tvBack;
    this.tvClear = tvClear;
    this.tvDevide = tvDevide;
    this.tvDot = tvDot;
    this.tvEqual = tvEqual;
    this.tvMinus = tvMinus;
    this.tvMultiply = tvMultiply;
    this.tvPercentage = tvPercentage;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false yields the layout's own root
    // together with layout parameters from that parent; the optional addView below then attaches
    // it.
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in declaration order, from etCurrency through tvPlus, and each one searches
      // the descendants of rootView; the first miss ends the whole sequence.
      EditText etCurrency = ViewBindings.findChildViewById(rootView, R.id.etCurrency);
      if (etCurrency == null) {
        id = R.id.etCurrency;
        break missingId;
      }

      // The ten numbered views are checked in ascending order, so if both tv5 and tv8 are absent
      // the error names only tv5, and tv8 goes unreported until tv5 exists.
      TextView tv0 = ViewBindings.findChildViewById(rootView, R.id.tv0);
      if (tv0 == null) {
        id = R.id.tv0;
        break missingId;
      }

      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }

      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        id = R.id.tv2;
        break missingId;
      }

      TextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv3);
      if (tv3 == null) {
        id = R.id.tv3;
        break missingId;
      }

      TextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv4);
      if (tv4 == null) {
        id = R.id.tv4;
        break missingId;
      }

      TextView tv5 = ViewBindings.findChildViewById(rootView, R.id.tv5);
      if (tv5 == null) {
        id = R.id.tv5;
        break missingId;
      }

      TextView tv6 = ViewBindings.findChildViewById(rootView, R.id.tv6);
      if (tv6 == null) {
        id = R.id.tv6;
        break missingId;
      }

      TextView tv7 = ViewBindings.findChildViewById(rootView, R.id.tv7);
      if (tv7 == null) {
        id = R.id.tv7;
        break missingId;
      }

      TextView tv8 = ViewBindings.findChildViewById(rootView, R.id.tv8);
      if (tv8 == null) {
        id = R.id.tv8;
        break missingId;
      }

      TextView tv9 = ViewBindings.findChildViewById(rootView, R.id.tv9);
      if (tv9 == null) {
        id = R.id.tv9;
        break missingId;
      }

      // findChildViewById is generic, so the check against ImageButton happens at this assignment;
      // a view of an unrelated type under this id throws ClassCastException rather than the
      // missing-view error.
      ImageButton tvBack = ViewBindings.findChildViewById(rootView, R.id.tvBack);
      if (tvBack == null) {
        id = R.id.tvBack;
        break missingId;
      }

      TextView tvClear = ViewBindings.findChildViewById(rootView, R.id.tvClear);
      if (tvClear == null) {
        id = R.id.tvClear;
        break missingId;
      }

      TextView tvDevide = ViewBindings.findChildViewById(rootView, R.id.tvDevide);
      if (tvDevide == null) {
        id = R.id.tvDevide;
        break missingId;
      }

      TextView tvDot = ViewBindings.findChildViewById(rootView, R.id.tvDot);
      if (tvDot == null) {
        id = R.id.tvDot;
        break missingId;
      }

      TextView tvEqual = ViewBindings.findChildViewById(rootView, R.id.tvEqual);
      if (tvEqual == null) {
        id = R.id.tvEqual;
        break missingId;
      }

      TextView tvMinus = ViewBindings.findChildViewById(rootView, R.id.tvMinus);
      if (tvMinus == null) {
        id = R.id.tvMinus;
        break missingId;
      }

      TextView tvMultiply = ViewBindings.findChildViewById(rootView, R.id.tvMultiply);
      if (tvMultiply == null) {
        id = R.id.tvMultiply;
        break missingId;
      }

      TextView tvPercentage = ViewBindings.findChildViewById(rootView, R.id.tvPercentage);
      if (tvPercentage == null) {
        id = R.id.tvPercentage;
        break missingId;
      }

      TextView tvPlus = ViewBindings.findChildViewById(rootView, R.id.tvPlus);
      if (tvPlus == null) {
        id = R.id.tvPlus;
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; most of them are TextViews, so
      // swapping two of them would still compile but would store views in the wrong fields.
      return new FragmentCalculatorBinding((LinearLayout) rootView, etCurrency, tv0, tv1, tv2, tv3,
          tv4, tv5, tv6, tv7, tv8, tv9, tvBack, tvClear, tvDevide, tvDot, tvEqual, tvMinus,
          tvMultiply, tvPercentage, tvPlus);
    }
    // id is set just before each break, so it always refers to the view that was not found;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
