/*
 * Holds typed references to the views of the fragment_measure_altey01 layout, plus the two
 * bindable values, Utils and MtDevice, that the layout's expressions can use. The static inflate
 * and bind methods are the entry points. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads, which hand the layout id to ViewDataBinding
 * and cast the binding it returns. The constructor receives every view already found in the
 * inflated tree and keeps each one in a final field, so callers reach views through these fields.
 * Storing the bindable values is left to a concrete subclass; this class only exposes their
 * current values.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.style.ExpandableLayout;

public abstract class FragmentMeasureAltey01Binding extends ViewDataBinding {
  /**
   * The view fields are nine ExpandableLayout, nine RecyclerView, ten ToggleButton, two
   * RadioButton and one NestedScrollView. Each is marked non-null and is fixed once the binding
   * exists.
   */
  @NonNull
  public final ExpandableLayout elAISs;

  @NonNull
  public final ExpandableLayout elAOSs;

  /**
   * Typed as a ToggleButton, unlike the other fields starting with el, which are ExpandableLayout.
   */
  @NonNull
  public final ToggleButton elAOSsShowAll;

  @NonNull
  public final ExpandableLayout elBFDOSs;

  @NonNull
  public final ExpandableLayout elBISs;

  @NonNull
  public final ExpandableLayout elBIs;

  @NonNull
  public final ExpandableLayout elBOSs;

  @NonNull
  public final ExpandableLayout elBOs;

  @NonNull
  public final ExpandableLayout elDiagns;

  @NonNull
  public final ExpandableLayout elSignBOSs;

  @NonNull
  public final RecyclerView lvAISs;

  @NonNull
  public final RecyclerView lvAOSs;

  @NonNull
  public final RecyclerView lvBFDOSs;

  @NonNull
  public final RecyclerView lvBISs;

  @NonNull
  public final RecyclerView lvBIs;

  @NonNull
  public final RecyclerView lvBOSs;

  @NonNull
  public final RecyclerView lvBOs;

  @NonNull
  public final RecyclerView lvDiagns;

  @NonNull
  public final RecyclerView lvSignBOSs;

  @NonNull
  public final NestedScrollView nsMeasure;

  /**
   * Which of the two RadioButtons is checked is not tracked here, so callers read it from the
   * views themselves.
   */
  @NonNull
  public final RadioButton rbPrim;

  @NonNull
  public final RadioButton rbSec;

  @NonNull
  public final ToggleButton tbAISs;

  @NonNull
  public final ToggleButton tbAOSs;

  @NonNull
  public final ToggleButton tbBFDOSs;

  @NonNull
  public final ToggleButton tbBISs;

  @NonNull
  public final ToggleButton tbBIs;

  @NonNull
  public final ToggleButton tbBOSs;

  @NonNull
  public final ToggleButton tbBOs;

  @NonNull
  public final ToggleButton tbDiagns;

  @NonNull
  public final ToggleButton tbSignBOSs;

  /**
   * Both bindable values start as null and are written only through the subclass's setUtils and
   * setLaureldevice. The getters return whatever was last stored, null included.
   */
  @Bindable
  protected Utils mUtils;

  @Bindable
  protected MtDevice mLaureldevice;

  /**
   * Passes the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then takes the views in the order the subclass found them. Many parameters
   * share a type, so a swapped argument would still compile but would put the wrong view in a
   * field.
   */
  protected FragmentMeasureAltey01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableLayout elAISs, ExpandableLayout elAOSs, ToggleButton elAOSsShowAll,
      ExpandableLayout elBFDOSs, ExpandableLayout elBISs, ExpandableLayout elBIs,
      ExpandableLayout elBOSs, ExpandableLayout elBOs, ExpandableLayout elDiagns,
      ExpandableLayout elSignBOSs, RecyclerView lvAISs, RecyclerView lvAOSs,
      RecyclerView lvBFDOSs, RecyclerView lvBISs, RecyclerView lvBIs, RecyclerView lvBOSs,
      RecyclerView lvBOs, RecyclerView lvDiagns, RecyclerView lvSignBOSs,
      NestedScrollView nsMeasure, RadioButton rbPrim, RadioButton rbSec, ToggleButton tbAISs,
      ToggleButton tbAOSs, ToggleButton tbBFDOSs, ToggleButton tbBISs, ToggleButton tbBIs,
      ToggleButton tbBOSs, ToggleButton tbBOs, ToggleButton tbDiagns, ToggleButton tbSignBOSs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elAISs = elAISs;
    this.elAOSs = elAOSs;
    this.elAOSsShowAll = elAOSsShowAll;
    this.elBFDOSs = elBFDOSs;
    this.elBISs = elBISs;
    this.elBIs = elBIs;
    this.elBOSs = elBOSs;
    this.elBOs = elBOs;
    this.elDiagns = elDiagns;
    this.elSignBOSs = elSignBOSs;
    this.lvAISs = lvAISs;
    this.lvAOSs = lvAOSs;
    this.lvBFDOSs = lvBFDOSs;
    this.lvBISs = lvBISs;
    this.lvBIs = lvBIs;
    this.lvBOSs = lvBOSs;
    this.lvBOs = lvBOs;
    this.lvDiagns = lvDiagns;
    this.lvSignBOSs = lvSignBOSs;
    this.nsMeasure = nsMeasure;
    this.rbPrim = rbPrim;
    this.rbSec = rbSec;
    this.tbAISs = tbAISs;
    this.tbAOSs = tbAOSs;
    this.tbBFDOSs = tbBFDOSs;
    this.tbBISs = tbBISs;
    this.tbBIs = tbBIs;
    this.tbBOSs = tbBOSs;
    this.tbBOs = tbBOs;
    this.tbDiagns = tbDiagns;
    this.tbSignBOSs = tbSignBOSs;
  }

  /**
   * Abstract: storing the value and any rebinding it causes belong to the concrete subclass. A
   * null argument is allowed by the annotation.
   */
  public abstract void setUtils(@Nullable Utils Utils1);

  @Nullable
  public Utils getUtils() {
    return mUtils;
  }

  public abstract void setLaureldevice(@Nullable MtDevice Laureldevice);

  @Nullable
  public MtDevice getLaureldevice() {
    return mLaureldevice;
  }

  /**
   * Inflates fragment_measure_altey01 with the default binding component. As with LayoutInflater,
   * when attachToRoot is false the root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMeasureAltey01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeasureAltey01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload below. Both pass the layout id,
    // and ViewDataBinding returns the binding for that layout, which is cast to this type.
    return ViewDataBinding.<FragmentMeasureAltey01Binding>inflateInternal(inflater, R.layout.fragment_measure_altey01, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasureAltey01Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root view is detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeasureAltey01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasureAltey01Binding>inflateInternal(inflater, R.layout.fragment_measure_altey01, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_measure_altey01, using the default component.
   */
  public static FragmentMeasureAltey01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasureAltey01Binding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view is expected to belong
    // to fragment_measure_altey01.
    return (FragmentMeasureAltey01Binding)bind(component, view, R.layout.fragment_measure_altey01);
  }
}
