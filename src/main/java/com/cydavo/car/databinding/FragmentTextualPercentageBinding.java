/*
 * Binds a percentage calculator layout of six numbered rows to typed fields. Each row has three
 * views, mixing editable EditText inputs with a non-editable TextView, and the role given to the
 * TextView varies by row. Rows 1 to 3 make the amount, increased value and decreased value the
 * TextView, while rows 4, 5 and 6 make the percent, percent and base value the TextView. Both
 * inflate overloads end in bind, which checks all eighteen ids before the private constructor
 * runs. The class only holds references and performs no calculation.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;

public final class FragmentTextualPercentageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Row 1's only TextView, unlike the EditText base value and percent that follow.
   */
  @NonNull
  public final TextView cal1Amount;

  @NonNull
  public final EditText cal1BaseValue;

  @NonNull
  public final EditText cal1Percent;

  @NonNull
  public final EditText cal2BaseValue;

  @NonNull
  public final EditText cal2Percent;

  /**
   * Row 2's TextView, alongside the editable base value and percent.
   */
  @NonNull
  public final TextView cal2ValueIncrease;

  @NonNull
  public final EditText cal3BaseValue;

  @NonNull
  public final EditText cal3Percent;

  /**
   * Row 3's TextView, alongside the editable base value and percent.
   */
  @NonNull
  public final TextView cal3ValueDecrease;

  @NonNull
  public final EditText cal4BaseValue;

  /**
   * Row 4 reverses row 2's roles. Percent is the non-editable TextView, while base value and value
   * increase are EditText.
   */
  @NonNull
  public final TextView cal4Percent;

  @NonNull
  public final EditText cal4ValueIncrease;

  @NonNull
  public final EditText cal5Amount;

  @NonNull
  public final EditText cal5BaseValue;

  /**
   * Row 5's TextView is the percent, while amount and base value are EditText.
   */
  @NonNull
  public final TextView cal5Percent;

  @NonNull
  public final EditText cal6Amount;

  /**
   * Row 6's TextView is the base value, while amount and percent are EditText.
   */
  @NonNull
  public final TextView cal6BaseValue;

  @NonNull
  public final EditText cal6Percent;

  /**
   * Private, so instances come only from bind. Because several parameters share a type, argument
   * order must match bind's call exactly, and a swap would still compile.
   */
  private FragmentTextualPercentageBinding(@NonNull ScrollView rootView,
      @NonNull TextView cal1Amount, @NonNull EditText cal1BaseValue,
      @NonNull EditText cal1Percent, @NonNull EditText cal2BaseValue,
      @NonNull EditText cal2Percent, @NonNull TextView cal2ValueIncrease,
      @NonNull EditText cal3BaseValue, @NonNull EditText cal3Percent,
      @NonNull TextView cal3ValueDecrease, @NonNull EditText cal4BaseValue,
      @NonNull TextView cal4Percent, @NonNull EditText cal4ValueIncrease,
      @NonNull EditText cal5Amount, @NonNull EditText cal5BaseValue,
      @NonNull TextView cal5Percent, @NonNull EditText cal6Amount,
      @NonNull TextView cal6BaseValue, @NonNull EditText cal6Percent) {
    this.rootView = rootView;
    this.cal1Amount = cal1Amount;
    this.cal1BaseValue = cal1BaseValue;
    this.cal1Percent = cal1Percent;
    this.cal2BaseValue = cal2BaseValue;
    this.cal2Percent = cal2Percent;
    this.cal2ValueIncrease = cal2ValueIncrease;
    this.cal3BaseValue = cal3BaseValue;
    this.cal3Percent = cal3Percent;
    this.cal3ValueDecrease = cal3ValueDecrease;
    this.cal4BaseValue = cal4BaseValue;
    this.cal4Percent = cal4Percent;
    this.cal4ValueIncrease = cal4ValueIncrease;
    this.cal5Amount = cal5Amount;
    this.cal5BaseValue = cal5BaseValue;
    this.cal5Percent = cal5Percent;
    this.cal6Amount = cal6Amount;
    this.cal6BaseValue = cal6BaseValue;
    this.cal6Percent = cal6Percent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Always returns the ScrollView that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentTextualPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so root layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextualPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so inflate returns the layout
    // root for bind. The parent is used only for layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_textual_percentage, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order, cal1Amount through cal6Percent. For example, if cal4Percent
   * is missing, the first ten lookups succeed, id holds R.id.cal4Percent, and the exception names
   * it.
   */
  @NonNull
  public static FragmentTextualPercentageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cal1Amount;
      TextView cal1Amount = ViewBindings.findChildViewById(rootView, id);
      if (cal1Amount == null) {
        break missingId;
      }

      id = R.id.cal1BaseValue;
      EditText cal1BaseValue = ViewBindings.findChildViewById(rootView, id);
      if (cal1BaseValue == null) {
        break missingId;
      }

      id = R.id.cal1Percent;
      EditText cal1Percent = ViewBindings.findChildViewById(rootView, id);
      if (cal1Percent == null) {
        break missingId;
      }

      id = R.id.cal2BaseValue;
      EditText cal2BaseValue = ViewBindings.findChildViewById(rootView, id);
      if (cal2BaseValue == null) {
        break missingId;
      }

      id = R.id.cal2Percent;
      EditText cal2Percent = ViewBindings.findChildViewById(rootView, id);
      if (cal2Percent == null) {
        break missingId;
      }

      id = R.id.cal2ValueIncrease;
      TextView cal2ValueIncrease = ViewBindings.findChildViewById(rootView, id);
      if (cal2ValueIncrease == null) {
        break missingId;
      }

      id = R.id.cal3BaseValue;
      EditText cal3BaseValue = ViewBindings.findChildViewById(rootView, id);
      if (cal3BaseValue == null) {
        break missingId;
      }

      id = R.id.cal3Percent;
      EditText cal3Percent = ViewBindings.findChildViewById(rootView, id);
      if (cal3Percent == null) {
        break missingId;
      }

      id = R.id.cal3ValueDecrease;
      TextView cal3ValueDecrease = ViewBindings.findChildViewById(rootView, id);
      if (cal3ValueDecrease == null) {
        break missingId;
      }

      id = R.id.cal4BaseValue;
      EditText cal4BaseValue = ViewBindings.findChildViewById(rootView, id);
      if (cal4BaseValue == null) {
        break missingId;
      }

      id = R.id.cal4Percent;
      // The declared TextView type is the cast target of the generic lookup. A view at this id
      // that is not a TextView throws ClassCastException here, not the missing-view error.
      TextView cal4Percent = ViewBindings.findChildViewById(rootView, id);
      if (cal4Percent == null) {
        break missingId;
      }

      id = R.id.cal4ValueIncrease;
      EditText cal4ValueIncrease = ViewBindings.findChildViewById(rootView, id);
      if (cal4ValueIncrease == null) {
        break missingId;
      }

      id = R.id.cal5Amount;
      EditText cal5Amount = ViewBindings.findChildViewById(rootView, id);
      if (cal5Amount == null) {
        break missingId;
      }

      id = R.id.cal5BaseValue;
      EditText cal5BaseValue = ViewBindings.findChildViewById(rootView, id);
      if (cal5BaseValue == null) {
        break missingId;
      }

      id = R.id.cal5Percent;
      TextView cal5Percent = ViewBindings.findChildViewById(rootView, id);
      if (cal5Percent == null) {
        break missingId;
      }

      id = R.id.cal6Amount;
      EditText cal6Amount = ViewBindings.findChildViewById(rootView, id);
      if (cal6Amount == null) {
        break missingId;
      }

      id = R.id.cal6BaseValue;
      TextView cal6BaseValue = ViewBindings.findChildViewById(rootView, id);
      if (cal6BaseValue == null) {
        break missingId;
      }

      id = R.id.cal6Percent;
      EditText cal6Percent = ViewBindings.findChildViewById(rootView, id);
      if (cal6Percent == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null. The cast requires a ScrollView
      // root.
      return new FragmentTextualPercentageBinding((ScrollView) rootView, cal1Amount, cal1BaseValue,
          cal1Percent, cal2BaseValue, cal2Percent, cal2ValueIncrease, cal3BaseValue, cal3Percent,
          cal3ValueDecrease, cal4BaseValue, cal4Percent, cal4ValueIncrease, cal5Amount, cal5BaseValue,
          cal5Percent, cal6Amount, cal6BaseValue, cal6Percent);
    }
    // id was set just before the failed lookup, so it names the missing view. getResourceName
    // converts it to package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
