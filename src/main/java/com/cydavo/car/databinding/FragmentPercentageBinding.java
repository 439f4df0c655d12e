/*
 * Wraps the views of the fragment_percentage layout so callers reach each one through a typed
 * final field instead of repeated id lookups. Both inflate overloads end in bind, which looks up
 * every required child by id, fails on the first one it cannot find, and otherwise passes all of
 * them to the private constructor. Every field is set once in that constructor and never
 * reassigned, so an instance always holds the full set of views or is never created. Callers must
 * get an instance from inflate or bind before touching any field.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;

/**
 * Instances exist only through bind, because the constructor is private and bind is the only code
 * that calls it.
 */
public final class FragmentPercentageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five EditText fields run from here to etValueIncreased; each is found by the R.id of the
   * same name.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBaseValue;

  @NonNull
  public final EditText etPercent;

  @NonNull
  public final EditText etValueDecrease;

  @NonNull
  public final EditText etValueIncreased;

  /**
   * Four FrameLayout references, looked up in bind right after the EditText fields.
   */
  @NonNull
  public final FrameLayout frameAmount;

  @NonNull
  public final FrameLayout frameBaseValue;

  @NonNull
  public final FrameLayout framePercentage;

  @NonNull
  public final FrameLayout frameValueIncreased;

  /**
   * Five ImageView references; bind fails before reaching them if any EditText or FrameLayout is
   * missing.
   */
  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgNewSharePrice;

  @NonNull
  public final ImageView imgPercentChange;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgValueDecrease;

  /**
   * tv0 through tv9 are bound from R.id.tv0 through R.id.tv9 in numeric order, so with several
   * missing the lowest one is reported.
   */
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

  @NonNull
  public final TextView tvAmountLabel;

  /**
   * Declared as ImageButton, not TextView, so only ImageButton and View methods apply here.
   */
  @NonNull
  public final ImageButton tvBack;

  @NonNull
  public final TextView tvBaseValueLabel;

  /**
   * Also an ImageButton; bind looks it up with the ImageButton type.
   */
  @NonNull
  public final ImageButton tvBin;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvNegativeLabel;

  @NonNull
  public final TextView tvPercentageLabel;

  @NonNull
  public final TextView tvPlusMinus;

  @NonNull
  public final TextView tvPositiveLabel;

  /**
   * Stores its arguments without checking them, relying on bind having already rejected any null
   * lookup.
   */
  private FragmentPercentageBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull EditText etBaseValue, @NonNull EditText etPercent, @NonNull EditText etValueDecrease,
      @NonNull EditText etValueIncreased, @NonNull FrameLayout frameAmount,
      @NonNull FrameLayout frameBaseValue, @NonNull FrameLayout framePercentage,
      @NonNull FrameLayout frameValueIncreased, @NonNull ImageView imgChange,
      @NonNull ImageView imgNewSharePrice, @NonNull ImageView imgPercentChange,
      @NonNull ImageView imgShare, @NonNull ImageView imgValueDecrease, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tv9, @NonNull TextView tvAmountLabel, @NonNull ImageButton tvBack,
      @NonNull TextView tvBaseValueLabel, @NonNull ImageButton tvBin, @NonNull TextView tvClear,
      @NonNull TextView tvDot, @NonNull TextView tvNegativeLabel,
      @NonNull TextView tvPercentageLabel, @NonNull TextView tvPlusMinus,
      @NonNull TextView tvPositiveLabel) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etBaseValue = etBaseValue;
    this.etPercent = etPercent;
    this.etValueDecrease = etValueDecrease;
    this.etValueIncreased = etValueIncreased;
    this.frameAmount = frameAmount;
    this.frameBaseValue = frameBaseValue;
    this.framePercentage = framePercentage;
    this.frameValueIncreased = frameValueIncreased;
    this.imgChange = imgChange;
    this.imgNewSharePrice = imgNewSharePrice;
    this.imgPercentChange = imgPercentChange;
    this.imgShare = imgShare;
    this.imgValueDecrease = imgValueDecrease;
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
    this.tvAmountLabel = tvAmountLabel;
    this.tvBack = tvBack;
    this.tvBaseValueLabel = tvBaseValueLabel;
    this.tvBin = tvBin;
    this.tvClear = tvClear;
    this.tvDot = tvDot;
    this.tvNegativeLabel = tvNegativeLabel;
    this.tvPercentageLabel = tvPercentageLabel;
    this.tvPlusMinus = tvPlusMinus;
    this.tvPositiveLabel = tvPositiveLabel;
  }

  /**
   * Returns the layout's top view, which a fragment or activity can hand to the framework as its
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the result is detached and
   * has no parent layout params.
   */
  @NonNull
  public static FragmentPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here; parent is passed only so the root gets layout params
    // that match that parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_percentage, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the view is already added to
      // parent.
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached; the lookups only search below root.
    return bind(root);
  }

  /**
   * Rejects a view tree that lacks any required id, so a layout edit that drops or renames one
   * surfaces here and not later as a null field.
   */
  @NonNull
  public static FragmentPercentageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block and skips the return, so only the code after the block handles
    // a missing view; id always holds the last id tried.
    missingId: {
      id = R.id.etAmount;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent; the result type is inferred from the variable, here EditText.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBaseValue;
      EditText etBaseValue = ViewBindings.findChildViewById(rootView, id);
      if (etBaseValue == null) {
        break missingId;
      }

      id = R.id.etPercent;
      EditText etPercent = ViewBindings.findChildViewById(rootView, id);
      if (etPercent == null) {
        break missingId;
      }

      id = R.id.etValueDecrease;
      EditText etValueDecrease = ViewBindings.findChildViewById(rootView, id);
      if (etValueDecrease == null) {
        break missingId;
      }

      id = R.id.etValueIncreased;
      EditText etValueIncreased = ViewBindings.findChildViewById(rootView, id);
      if (etValueIncreased == null) {
        break missingId;
      }

      id = R.id.frameAmount;
      FrameLayout frameAmount = ViewBindings.findChildViewById(rootView, id);
      if (frameAmount == null) {
        break missingId;
      }

      id = R.id.frameBaseValue;
      FrameLayout frameBaseValue = ViewBindings.findChildViewById(rootView, id);
      if (frameBaseValue == null) {
        break missingId;
      }

      id = R.id.framePercentage;
      FrameLayout framePercentage = ViewBindings.findChildViewById(rootView, id);
      if (framePercentage == null) {
        break missingId;
      }

      id = R.id.frameValueIncreased;
      FrameLayout frameValueIncreased = ViewBindings.findChildViewById(rootView, id);
      if (frameValueIncreased == null) {
        break missingId;
      }

      id = R.id.imgChange;
      ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.imgNewSharePrice;
      ImageView imgNewSharePrice = ViewBindings.findChildViewById(rootView, id);
      if (imgNewSharePrice == null) {
        break missingId;
      }

      id = R.id.imgPercentChange;
      ImageView imgPercentChange = ViewBindings.findChildViewById(rootView, id);
      if (imgPercentChange == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgValueDecrease;
      ImageView imgValueDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgValueDecrease == null) {
        break missingId;
      }

      // The digit views start here; a missing tv0 stops the chain before tv1 is ever looked up.
      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      // Type inference asks for an ImageButton here, matching the field type.
      id = R.id.tvBack;
      ImageButton tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBaseValueLabel;
      TextView tvBaseValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseValueLabel == null) {
        break missingId;
      }

      id = R.id.tvBin;
      ImageButton tvBin = ViewBindings.findChildViewById(rootView, id);
      if (tvBin == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvNegativeLabel;
      TextView tvNegativeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeLabel == null) {
        break missingId;
      }

      id = R.id.tvPercentageLabel;
      TextView tvPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageLabel == null) {
        break missingId;
      }

      id = R.id.tvPlusMinus;
      TextView tvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMinus == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 34 views were found.
      id = R.id.tvPositiveLabel;
      TextView tvPositiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveLabel == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of any other type throws ClassCastException even
      // when every child was found.
      return new FragmentPercentageBinding((LinearLayout) rootView, etAmount, etBaseValue,
          etPercent, etValueDecrease, etValueIncreased, frameAmount, frameBaseValue, framePercentage,
          frameValueIncreased, imgChange, imgNewSharePrice, imgPercentChange, imgShare,
          imgValueDecrease, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvAmountLabel, tvBack,
          tvBaseValueLabel, tvBin, tvClear, tvDot, tvNegativeLabel, tvPercentageLabel, tvPlusMinus,
          tvPositiveLabel);
    }
    // Turns the numeric id into its full resource name, e.g. a missing etPercent leaves id =
    // R.id.etPercent and yields a name ending in ":id/etPercent".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so the message points at the
    // exact missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
