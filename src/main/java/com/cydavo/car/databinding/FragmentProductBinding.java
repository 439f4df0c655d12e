/*
 * Wraps the views of the fragment_product layout: twelve ImageView and twelve TextView references
 * under a ScrollView root. Both inflate overloads end in bind, which checks each required id in a
 * fixed order and either throws naming the first one missing or builds the holder through the
 * private constructor. Fields are final and set only there, so a returned instance never has an
 * unbound view.
 */
package com.cydavo.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavo.car.R;

/**
 * Created only by bind; the constructor is private.
 */
public final class FragmentProductBinding implements ViewBinding {
  /**
   * The ScrollView is the top of the tree and is what getRoot hands back.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields are ordered by name as text, so img10, img11 and img12 come before img1; bind and the
   * constructor use the same order.
   */
  @NonNull
  public final ImageView img10Product;

  @NonNull
  public final ImageView img11Product;

  @NonNull
  public final ImageView img12Product;

  @NonNull
  public final ImageView img1Product;

  @NonNull
  public final ImageView img2Product;

  @NonNull
  public final ImageView img3Product;

  @NonNull
  public final ImageView img4Product;

  @NonNull
  public final ImageView img5Product;

  @NonNull
  public final ImageView img6Product;

  @NonNull
  public final ImageView img7Product;

  @NonNull
  public final ImageView img8Product;

  @NonNull
  public final ImageView img9Product;

  /**
   * The twelve TextView fields follow the same textual order as the images, txt10 through txt12
   * first.
   */
  @NonNull
  public final TextView txt10ProductName;

  @NonNull
  public final TextView txt11ProductName;

  @NonNull
  public final TextView txt12ProductName;

  @NonNull
  public final TextView txt1ProductName;

  @NonNull
  public final TextView txt2ProductName;

  @NonNull
  public final TextView txt3ProductName;

  @NonNull
  public final TextView txt4ProductName;

  @NonNull
  public final TextView txt5ProductName;

  @NonNull
  public final TextView txt6ProductName;

  @NonNull
  public final TextView txt7ProductName;

  @NonNull
  public final TextView txt8ProductName;

  @NonNull
  public final TextView txt9ProductName;

  /**
   * Argument order must match the call in bind exactly; all image arguments and all text arguments
   * share a type, so a swap would still compile.
   */
  private FragmentProductBinding(@NonNull ScrollView rootView, @NonNull ImageView img10Product,
      @NonNull ImageView img11Product, @NonNull ImageView img12Product,
      @NonNull ImageView img1Product, @NonNull ImageView img2Product,
      @NonNull ImageView img3Product, @NonNull ImageView img4Product,
      @NonNull ImageView img5Product, @NonNull ImageView img6Product,
      @NonNull ImageView img7Product, @NonNull ImageView img8Product,
      @NonNull ImageView img9Product, @NonNull TextView txt10ProductName,
      @NonNull TextView txt11ProductName, @NonNull TextView txt12ProductName,
      @NonNull TextView txt1ProductName, @NonNull TextView txt2ProductName,
      @NonNull TextView txt3ProductName, @NonNull TextView txt4ProductName,
      @NonNull TextView txt5ProductName, @NonNull TextView txt6ProductName,
      @NonNull TextView txt7ProductName, @NonNull TextView txt8ProductName,
      @NonNull TextView txt9ProductName) {
    this.rootView = rootView;
    this.img10Product = img10Product;
    this.img11Product = img11Product;
    this.img12Product = img12Product;
    this.img1Product = img1Product;
    this.img2Product = img2Product;
    this.img3Product = img3Product;
    this.img4Product = img4Product;
    this.img5Product = img5Product;
    this.img6Product = img6Product;
    this.img7Product = img7Product;
    this.img8Product = img8Product;
    this.img9Product = img9Product;
    this.txt10ProductName = txt10ProductName;
    this.txt11ProductName = txt11ProductName;
    this.txt12ProductName = txt12ProductName;
    this.txt1ProductName = txt1ProductName;
    this.txt2ProductName = txt2ProductName;
    this.txt3ProductName = txt3ProductName;
    this.txt4ProductName = txt4ProductName;
    this.txt5ProductName = txt5ProductName;
    this.txt6ProductName = txt6ProductName;
    this.txt7ProductName = txt7ProductName;
    this.txt8ProductName = txt8ProductName;
    this.txt9ProductName = txt9ProductName;
  }

  /**
   * Returns the ScrollView bind received, not a copy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the inflated tree detached.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater only uses parent for layout params; attaching is done
    // explicitly.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      // The view is added before binding, so a bind failure leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 24 required children under rootView and stops at the first absent one.
   */
  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the error code; id then names the view that was not found.
    missingId: {
      // The first lookup is img10Product, so if img10Product and img1Product are both missing,
      // img10Product is the one reported.
      id = R.id.img10Product;
      ImageView img10Product = ViewBindings.findChildViewById(rootView, id);
      if (img10Product == null) {
        break missingId;
      }

      id = R.id.img11Product;
      ImageView img11Product = ViewBindings.findChildViewById(rootView, id);
      if (img11Product == null) {
        break missingId;
      }

      id = R.id.img12Product;
      ImageView img12Product = ViewBindings.findChildViewById(rootView, id);
      if (img12Product == null) {
        break missingId;
      }

      id = R.id.img1Product;
      ImageView img1Product = ViewBindings.findChildViewById(rootView, id);
      if (img1Product == null) {
        break missingId;
      }

      id = R.id.img2Product;
      ImageView img2Product = ViewBindings.findChildViewById(rootView, id);
      if (img2Product == null) {
        break missingId;
      }

      id = R.id.img3Product;
      ImageView img3Product = ViewBindings.findChildViewById(rootView, id);
      if (img3Product == null) {
        break missingId;
      }

      id = R.id.img4Product;
      ImageView img4Product = ViewBindings.findChildViewById(rootView, id);
      if (img4Product == null) {
        break missingId;
      }

      id = R.id.img5Product;
      ImageView img5Product = ViewBindings.findChildViewById(rootView, id);
      if (img5Product == null) {
        break missingId;
      }

      id = R.id.img6Product;
      ImageView img6Product = ViewBindings.findChildViewById(rootView, id);
      if (img6Product == null) {
        break missingId;
      }

      id = R.id.img7Product;
      ImageView img7Product = ViewBindings.findChildViewById(rootView, id);
      if (img7Product == null) {
        break missingId;
      }

      id = R.id.img8Product;
      ImageView img8Product = ViewBindings.findChildViewById(rootView, id);
      if (img8Product == null) {
        break missingId;
      }

      id = R.id.img9Product;
      ImageView img9Product = ViewBindings.findChildViewById(rootView, id);
      if (img9Product == null) {
        break missingId;
      }

      // Text views are checked only after all twelve image views are found.
      id = R.id.txt10ProductName;
      TextView txt10ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt10ProductName == null) {
        break missingId;
      }

      id = R.id.txt11ProductName;
      TextView txt11ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt11ProductName == null) {
        break missingId;
      }

      id = R.id.txt12ProductName;
      TextView txt12ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt12ProductName == null) {
        break missingId;
      }

      id = R.id.txt1ProductName;
      TextView txt1ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt1ProductName == null) {
        break missingId;
      }

      id = R.id.txt2ProductName;
      TextView txt2ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt2ProductName == null) {
        break missingId;
      }

      id = R.id.txt3ProductName;
      TextView txt3ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt3ProductName == null) {
        break missingId;
      }

      id = R.id.txt4ProductName;
      TextView txt4ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt4ProductName == null) {
        break missingId;
      }

      id = R.id.txt5ProductName;
      TextView txt5ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt5ProductName == null) {
        break missingId;
      }

      id = R.id.txt6ProductName;
      TextView txt6ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt6ProductName == null) {
        break missingId;
      }

      id = R.id.txt7ProductName;
      TextView txt7ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt7ProductName == null) {
        break missingId;
      }

      id = R.id.txt8ProductName;
      TextView txt8ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt8ProductName == null) {
        break missingId;
      }

      // Last lookup; past this point all 24 views are non-null.
      id = R.id.txt9ProductName;
      TextView txt9ProductName = ViewBindings.findChildViewById(rootView, id);
      if (txt9ProductName == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the layout root is some other type.
      return new FragmentProductBinding((ScrollView) rootView, img10Product, img11Product,
          img12Product, img1Product, img2Product, img3Product, img4Product, img5Product, img6Product,
          img7Product, img8Product, img9Product, txt10ProductName, txt11ProductName,
          txt12ProductName, txt1ProductName, txt2ProductName, txt3ProductName, txt4ProductName,
          txt5ProductName, txt6ProductName, txt7ProductName, txt8ProductName, txt9ProductName);
    }
    // getResourceName maps the id to its full name, e.g. a missing txt3ProductName gives a name
    // ending in ":id/txt3ProductName".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
