/*
 * Binds the views of the fragment_convert layout to typed, final fields so callers can reach each
 * child directly. Both inflate methods inflate the layout and pass its root to bind, which can
 * also be called on a tree inflated elsewhere. bind looks up 44 required child views in a fixed
 * order and hands them, with the root, to the private constructor. If any lookup comes back null,
 * bind throws a NullPointerException naming the first missing id, so a returned instance never
 * holds a null view.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.cydavo.car.R;

public final class FragmentConvertBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; it is not looked up by id and is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btc;

  @NonNull
  public final FrameLayout btcCurrent;

  @NonNull
  public final Chip chipBTC;

  @NonNull
  public final Chip chipCalculator;

  @NonNull
  public final Chip chipDASH;

  @NonNull
  public final Chip chipEOS;

  @NonNull
  public final Chip chipETH;

  /**
   * Found by its own id like each chip; bind checks only that every chip exists in the tree, not
   * that any chip sits inside this group.
   */
  @NonNull
  public final ChipGroup chipGroupCurrentTab;

  @NonNull
  public final Chip chipInfo;

  @NonNull
  public final Chip chipLINK;

  @NonNull
  public final Chip chipLTC;

  @NonNull
  public final Chip chipXMR;

  @NonNull
  public final Chip chipXRP;

  @NonNull
  public final EditText etBTC;

  @NonNull
  public final EditText etBTCCurrent;

  @NonNull
  public final EditText etCurrency;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgQuantity;

  @NonNull
  public final TextView rowUpdated;

  @NonNull
  public final Spinner spnrCrypto;

  @NonNull
  public final TextView tenRaise2;

  @NonNull
  public final TextView tenRaise3;

  /**
   * tv0 through tv9 come from ten separate lookups into ten separate fields with no array, so this
   * class offers no way to reach them by index.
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

  /**
   * Declared as ImageButton, not TextView, so the assignment in bind throws ClassCastException if
   * the view with this id is not an ImageButton, and TextView methods are not available on this
   * field.
   */
  @NonNull
  public final ImageButton tvBack;

  @NonNull
  public final TextView tvBuySell;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCurName;

  @NonNull
  public final TextView tvCurValue;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvLowHigh;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final LinearLayout viewCalculator;

  @NonNull
  public final RelativeLayout viewStats;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there. The argument list in bind must match this parameter order one for one,
   * since many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentConvertBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btc,
      @NonNull FrameLayout btcCurrent, @NonNull Chip chipBTC, @NonNull Chip chipCalculator,
      @NonNull Chip chipDASH, @NonNull Chip chipEOS, @NonNull Chip chipETH,
      @NonNull ChipGroup chipGroupCurrentTab, @NonNull Chip chipInfo, @NonNull Chip chipLINK,
      @NonNull Chip chipLTC, @NonNull Chip chipXMR, @NonNull Chip chipXRP, @NonNull EditText etBTC,
      @NonNull EditText etBTCCurrent, @NonNull EditText etCurrency, @NonNull LinearLayout header,
      @NonNull ImageView imgQuantity, @NonNull TextView rowUpdated, @NonNull Spinner spnrCrypto,
      @NonNull TextView tenRaise2, @NonNull TextView tenRaise3, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tv9, @NonNull ImageButton tvBack, @NonNull TextView tvBuySell,
      @NonNull TextView tvChange, @NonNull TextView tvClear, @NonNull TextView tvCurName,
      @NonNull TextView tvCurValue, @NonNull TextView tvDot, @NonNull TextView tvLowHigh,
      @NonNull TextView tvQuantity, @NonNull TextView tvVolume,
      @NonNull LinearLayout viewCalculator, @NonNull RelativeLayout viewStats) {
    // Plain field copies; no view is read or changed while the binding is built.
    this.rootView = rootView;
    this.btc = btc;
    this.btcCurrent = btcCurrent;
    this.chipBTC = chipBTC;
    this.chipCalculator = chipCalculator;
    this.chipDASH = chipDASH;
    this.chipEOS = chipEOS;
    this.chipETH = chipETH;
    this.chipGroupCurrentTab = chipGroupCurrentTab;
    this.chipInfo = chipInfo;
    this.chipLINK = chipLINK;
    this.chipLTC = chipLTC;
    this.chipXMR = chipXMR;
    this.chipXRP = chipXRP;
    this.etBTC = etBTC;
    this.etBTCCurrent = etBTCCurrent;
    this.etCurrency = etCurrency;
    this.header = header;
    this.imgQuantity = imgQuantity;
    this.rowUpdated = rowUpdated;
    this.spnrCrypto = spnrCrypto;
    this.tenRaise2 = tenRaise2;
    this.tenRaise3 = tenRaise3;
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
    this.tvBuySell = tvBuySell;
    this.tvChange = tvChange;
    this.tvClear = tvClear;
    this.tvCurName = tvCurName;
    this.tvCurValue = tvCurValue;
    this.tvDot = tvDot;
    this.tvLowHigh = tvLowHigh;
    this.tvQuantity = tvQuantity;
    this.tvVolume = tvVolume;
    this.viewCalculator = viewCalculator;
    this.viewStats = viewStats;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, which Java allows as a covariant
   * return, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree is attached nowhere and its root has no parent
   * to resolve its layout parameters against.
   */
  @NonNull
  public static FragmentConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_convert, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent, since it is dereferenced
      // here. Attaching happens before bind, so if bind then throws, the new view is already added
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // id then holds the id of the view that was not found.
    missingId: {
      id = R.id.btc;
      // The lookup's result type follows the declared variable, so a view with this id but of
      // another class throws ClassCastException here instead of the missing-view error; the same
      // holds for every lookup below.
      FrameLayout btc = ViewBindings.findChildViewById(rootView, id);
      if (btc == null) {
        break missingId;
      }

      id = R.id.btcCurrent;
      FrameLayout btcCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btcCurrent == null) {
        break missingId;
      }

      id = R.id.chipBTC;
      Chip chipBTC = ViewBindings.findChildViewById(rootView, id);
      if (chipBTC == null) {
        break missingId;
      }

      id = R.id.chipCalculator;
      Chip chipCalculator = ViewBindings.findChildViewById(rootView, id);
      if (chipCalculator == null) {
        break missingId;
      }

      id = R.id.chipDASH;
      Chip chipDASH = ViewBindings.findChildViewById(rootView, id);
      if (chipDASH == null) {
        break missingId;
      }

      id = R.id.chipEOS;
      Chip chipEOS = ViewBindings.findChildViewById(rootView, id);
      if (chipEOS == null) {
        break missingId;
      }

      id = R.id.chipETH;
      Chip chipETH = ViewBindings.findChildViewById(rootView, id);
      if (chipETH == null) {
        break missingId;
      }

      id = R.id.chipGroupCurrentTab;
      ChipGroup chipGroupCurrentTab = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCurrentTab == null) {
        break missingId;
      }

      id = R.id.chipInfo;
      Chip chipInfo = ViewBindings.findChildViewById(rootView, id);
      if (chipInfo == null) {
        break missingId;
      }

      // Example: if the layout lacks chipLINK, the nine lookups above succeed, id is set to
      // R.id.chipLINK, the null check breaks out, and the lookups from chipLTC onward never run.
      id = R.id.chipLINK;
      Chip chipLINK = ViewBindings.findChildViewById(rootView, id);
      if (chipLINK == null) {
        break missingId;
      }

      id = R.id.chipLTC;
      Chip chipLTC = ViewBindings.findChildViewById(rootView, id);
      if (chipLTC == null) {
        break missingId;
      }

      id = R.id.chipXMR;
      Chip chipXMR = ViewBindings.findChildViewById(rootView, id);
      if (chipXMR == null) {
        break missingId;
      }

      id = R.id.chipXRP;
      Chip chipXRP = ViewBindings.findChildViewById(rootView, id);
      if (chipXRP == null) {
        break missingId;
      }

      id = R.id.etBTC;
      EditText etBTC = ViewBindings.findChildViewById(rootView, id);
      if (etBTC == null) {
        break missingId;
      }

      id = R.id.etBTCCurrent;
      EditText etBTCCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etBTCCurrent == null) {
        break missingId;
      }

      id = R.id.etCurrency;
      EditText etCurrency = ViewBindings.findChildViewById(rootView, id);
      if (etCurrency == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgQuantity;
      ImageView imgQuantity = ViewBindings.findChildViewById(rootView, id);
      if (imgQuantity == null) {
        break missingId;
      }

      id = R.id.rowUpdated;
      TextView rowUpdated = ViewBindings.findChildViewById(rootView, id);
      if (rowUpdated == null) {
        break missingId;
      }

      id = R.id.spnrCrypto;
      Spinner spnrCrypto = ViewBindings.findChildViewById(rootView, id);
      if (spnrCrypto == null) {
        break missingId;
      }

      id = R.id.tenRaise2;
      TextView tenRaise2 = ViewBindings.findChildViewById(rootView, id);
      if (tenRaise2 == null) {
        break missingId;
      }

      id = R.id.tenRaise3;
      TextView tenRaise3 = ViewBindings.findChildViewById(rootView, id);
      if (tenRaise3 == null) {
        break missingId;
      }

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

      id = R.id.tvBack;
      ImageButton tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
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

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvLowHigh;
      TextView tvLowHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHigh == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.viewCalculator;
      LinearLayout viewCalculator = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculator == null) {
        break missingId;
      }

      // Last of the 44 checks; only once it passes is every local known to be non-null.
      id = R.id.viewStats;
      RelativeLayout viewStats = ViewBindings.findChildViewById(rootView, id);
      if (viewStats == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only after all lookups succeed, so a root of
      // another class passes every check above and then fails here with ClassCastException.
      return new FragmentConvertBinding((LinearLayout) rootView, btc, btcCurrent, chipBTC,
          chipCalculator, chipDASH, chipEOS, chipETH, chipGroupCurrentTab, chipInfo, chipLINK,
          chipLTC, chipXMR, chipXRP, etBTC, etBTCCurrent, etCurrency, header, imgQuantity,
          rowUpdated, spnrCrypto, tenRaise2, tenRaise3, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7,
          tv8, tv9, tvBack, tvBuySell, tvChange, tvClear, tvCurName, tvCurValue, tvDot, tvLowHigh,
          tvQuantity, tvVolume, viewCalculator, viewStats);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/chipLINK; if no resource has that id, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers see
    // one exception type for any absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
