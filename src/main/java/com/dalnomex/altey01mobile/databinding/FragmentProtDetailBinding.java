/*
 * Declares the views of the fragment_prot_detail layout: a Button, a LinearLayout, a ProgressBar
 * and three TextViews. It also declares four bindable values, ProtCommonRecord, Utils, MtDevice
 * and SharedViewModel, each set by a concrete subclass and read back through plain getters. The
 * inflate and bind overloads without a component supply DataBindingUtil's default and delegate to
 * the deprecated ones. The deprecated ones pass the layout id to ViewDataBinding and cast what it
 * returns.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

public abstract class FragmentProtDetailBinding extends ViewDataBinding {
  /**
   * Views are fixed at construction and arrive in constructor-parameter order. Three of them share
   * the TextView type, so reordering the arguments would swap those views without a compile error.
   */
  @NonNull
  public final Button btnSavePdf;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvCancelDown;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgressBar;

  /**
   * Null until set; only the subclass setters write these four fields.
   */
  @Bindable
  protected ProtCommonRecord mProt;

  @Bindable
  protected Utils mUtils;

  @Bindable
  protected MtDevice mLaureldevice;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  /**
   * The third argument tells ViewDataBinding how many observable local fields the subclass may
   * register.
   */
  protected FragmentProtDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSavePdf, LinearLayout llProgressBar, ProgressBar pbProgressBar,
      TextView tvCancelDown, TextView tvContent, TextView tvProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSavePdf = btnSavePdf;
    this.llProgressBar = llProgressBar;
    this.pbProgressBar = pbProgressBar;
    this.tvCancelDown = tvCancelDown;
    this.tvContent = tvContent;
    this.tvProgressBar = tvProgressBar;
  }

  /**
   * Abstract, so the subclass controls how the value is stored and whether a rebind follows. Null
   * is accepted.
   */
  public abstract void setProt(@Nullable ProtCommonRecord Prot);

  @Nullable
  public ProtCommonRecord getProt() {
    return mProt;
  }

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
   * The subclass decides whether what is shown follows the stored instance.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel SharedViewModel1);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentProtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ends the inflate chain with the fragment_prot_detail layout id. The returned binding is cast
    // to this type.
    return ViewDataBinding.<FragmentProtDetailBinding>inflateInternal(inflater, R.layout.fragment_prot_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached for the caller to attach.
    return ViewDataBinding.<FragmentProtDetailBinding>inflateInternal(inflater, R.layout.fragment_prot_detail, null, false, component);
  }

  public static FragmentProtDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProtDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from fragment_prot_detail for the cast to hold.
    return (FragmentProtDetailBinding)bind(component, view, R.layout.fragment_prot_detail);
  }
}
