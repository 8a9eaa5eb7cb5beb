/*
 * Declares the typed view handles and the Oscil variable for a list row that shows a
 * ProtOscRecord, and leaves the binding logic to a concrete subclass. Instances come from the
 * static inflate methods, which inflate list_item_osc and return its binding, or from bind, which
 * attaches a binding to a view already inflated from that layout. The overloads without a
 * component argument delegate to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.ProtOscRecord;

public abstract class ListItemOscBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton button4;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final LinearLayout llDT;

  @NonNull
  public final ProgressBar pbDownOscill;

  @NonNull
  public final TextView tvDT;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvT;

  /**
   * Read back by getOscil; it stays null until a subclass setter assigns it.
   */
  @Bindable
  protected ProtOscRecord mOscil;

  /**
   * The views arrive already cast from the mapped binding array, and _localFieldCount sizes the
   * superclass's table of observed fields.
   */
  protected ListItemOscBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button4, ConstraintLayout clItem, LinearLayout llDT, ProgressBar pbDownOscill,
      TextView tvDT, TextView tvReason, TextView tvT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button4 = button4;
    this.clItem = clItem;
    this.llDT = llDT;
    this.pbDownOscill = pbDownOscill;
    this.tvDT = tvDT;
    this.tvReason = tvReason;
    this.tvT = tvT;
  }

  public abstract void setOscil(@Nullable ProtOscRecord Oscil);

  @Nullable
  public ProtOscRecord getOscil() {
    return mOscil;
  }

  @NonNull
  public static ListItemOscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemOscBinding>inflateInternal(inflater, R.layout.list_item_osc, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOscBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ListItemOscBinding>inflateInternal(inflater, R.layout.list_item_osc, null, false, component);
  }

  public static ListItemOscBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOscBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets bind create the binding for list_item_osc; the cast assumes view
    // was inflated from that layout.
    return (ListItemOscBinding)bind(component, view, R.layout.list_item_osc);
  }
}
