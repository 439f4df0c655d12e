/*
 * Binds the settings screen layout to typed fields. The layout is a ScrollView root holding a save
 * button, a radio group, twelve locale radio buttons, a theme spinner and a text view. Both
 * inflate overloads end in bind. bind looks up every required child by id and passes the results
 * to the private constructor, so a layout missing any expected view fails at creation rather than
 * at first use. An instance holds only these final references, set once, and keeps no other state.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;
import com.cydavo.car.ui.custom.RelativeRadioGroup;

import mehdi.sakout.fancybuttons.FancyButton;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts whatever view it receives to this
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FancyButton applyAndSave;

  @NonNull
  public final RelativeRadioGroup radioGroupLocale;

  /**
   * rbLocale1 through rbLocale12 each map to the id of the same name. Fields, constructor
   * arguments and lookups all list them in text order (1, 10, 11, 12, 2 … 9), so the numeric
   * suffix implies no ordering in this class.
   */
  @NonNull
  public final AppCompatRadioButton rbLocale1;

  @NonNull
  public final AppCompatRadioButton rbLocale10;

  @NonNull
  public final AppCompatRadioButton rbLocale11;

  @NonNull
  public final AppCompatRadioButton rbLocale12;

  @NonNull
  public final AppCompatRadioButton rbLocale2;

  @NonNull
  public final AppCompatRadioButton rbLocale3;

  @NonNull
  public final AppCompatRadioButton rbLocale4;

  @NonNull
  public final AppCompatRadioButton rbLocale5;

  @NonNull
  public final AppCompatRadioButton rbLocale6;

  @NonNull
  public final AppCompatRadioButton rbLocale7;

  @NonNull
  public final AppCompatRadioButton rbLocale8;

  @NonNull
  public final AppCompatRadioButton rbLocale9;

  @NonNull
  public final Spinner spnrTheme;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only way to build an instance, and only after all sixteen child
   * lookups return non-null views. Argument order must match the constructor call in bind one for
   * one, because every button parameter has the same type and a swap would compile silently.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull FancyButton applyAndSave,
      @NonNull RelativeRadioGroup radioGroupLocale, @NonNull AppCompatRadioButton rbLocale1,
      @NonNull AppCompatRadioButton rbLocale10, @NonNull AppCompatRadioButton rbLocale11,
      @NonNull AppCompatRadioButton rbLocale12, @NonNull AppCompatRadioButton rbLocale2,
      @NonNull AppCompatRadioButton rbLocale3, @NonNull AppCompatRadioButton rbLocale4,
      @NonNull AppCompatRadioButton rbLocale5, @NonNull AppCompatRadioButton rbLocale6,
      @NonNull AppCompatRadioButton rbLocale7, @NonNull AppCompatRadioButton rbLocale8,
      @NonNull AppCompatRadioButton rbLocale9, @NonNull Spinner spnrTheme,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.applyAndSave = applyAndSave;
    this.radioGroupLocale = radioGroupLocale;
    this.rbLocale1 = rbLocale1;
    this.rbLocale10 = rbLocale10;
    this.rbLocale11 = rbLocale11;
    this.rbLocale12 = rbLocale12;
    this.rbLocale2 = rbLocale2;
    this.rbLocale3 = rbLocale3;
    this.rbLocale4 = rbLocale4;
    this.rbLocale5 = rbLocale5;
    this.rbLocale6 = rbLocale6;
    this.rbLocale7 = rbLocale7;
    this.rbLocale8 = rbLocale8;
    this.rbLocale9 = rbLocale9;
    this.spnrTheme = spnrTheme;
    this.textView = textView;
  }

  /**
   * Returns the same ScrollView instance on every call. Its covariant return type spares callers a
   * cast from View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve against
   * and the tree is returned detached.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent still supplies
    // layout params, and this call returns the layout root itself. Passing true would make inflate
    // return the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown with
    // the tree already added to the parent.
    return bind(root);
  }

  /**
   * Runs one lookup per field in a fixed order. For example, if spnrTheme is absent, the fifteen
   * earlier lookups succeed, id holds R.id.spnrTheme, and the thrown message names that resource.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.applyAndSave;
      // findChildViewById is generic, so the declared variable type is the cast target. A view of
      // an incompatible class at this id throws ClassCastException here instead of the
      // missing-view error.
      FancyButton applyAndSave = ViewBindings.findChildViewById(rootView, id);
      if (applyAndSave == null) {
        break missingId;
      }

      id = R.id.radioGroupLocale;
      RelativeRadioGroup radioGroupLocale = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLocale == null) {
        break missingId;
      }

      id = R.id.rbLocale1;
      AppCompatRadioButton rbLocale1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale1 == null) {
        break missingId;
      }

      id = R.id.rbLocale10;
      AppCompatRadioButton rbLocale10 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale10 == null) {
        break missingId;
      }

      id = R.id.rbLocale11;
      AppCompatRadioButton rbLocale11 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale11 == null) {
        break missingId;
      }

      id = R.id.rbLocale12;
      AppCompatRadioButton rbLocale12 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale12 == null) {
        break missingId;
      }

      id = R.id.rbLocale2;
      AppCompatRadioButton rbLocale2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale2 == null) {
        break missingId;
      }

      id = R.id.rbLocale3;
      AppCompatRadioButton rbLocale3 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale3 == null) {
        break missingId;
      }

      id = R.id.rbLocale4;
      AppCompatRadioButton rbLocale4 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale4 == null) {
        break missingId;
      }

      id = R.id.rbLocale5;
      AppCompatRadioButton rbLocale5 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale5 == null) {
        break missingId;
      }

      id = R.id.rbLocale6;
      AppCompatRadioButton rbLocale6 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale6 == null) {
        break missingId;
      }

      id = R.id.rbLocale7;
      AppCompatRadioButton rbLocale7 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale7 == null) {
        break missingId;
      }

      id = R.id.rbLocale8;
      AppCompatRadioButton rbLocale8 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale8 == null) {
        break missingId;
      }

      id = R.id.rbLocale9;
      AppCompatRadioButton rbLocale9 = ViewBindings.findChildViewById(rootView, id);
      if (rbLocale9 == null) {
        break missingId;
      }

      id = R.id.spnrTheme;
      Spinner spnrTheme = ViewBindings.findChildViewById(rootView, id);
      if (spnrTheme == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // of the passed tree is not a ScrollView.
      return new FragmentSettingBinding((ScrollView) rootView, applyAndSave, radioGroupLocale,
          rbLocale1, rbLocale10, rbLocale11, rbLocale12, rbLocale2, rbLocale3, rbLocale4, rbLocale5,
          rbLocale6, rbLocale7, rbLocale8, rbLocale9, spnrTheme, textView);
    }
    // Each step assigns id before its lookup, so id still holds the failed one. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
