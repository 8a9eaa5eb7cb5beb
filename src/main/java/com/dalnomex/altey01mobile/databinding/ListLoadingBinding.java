/*
 * Declares four bindable variables for the list_loading layout, namely an event record, a device,
 * a shared view model and journal info, each with a getter and an abstract setter. It offers the
 * same inflate and bind factories as the other row bindings. It keeps no view references, so
 * callers reach the layout only through getRoot.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.JournalInfo;
import com.dalnomex.altey01mobile.base.model.ProtEventRecord;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

public abstract class ListLoadingBinding extends ViewDataBinding {
  /**
   * Each field starts null and is read back only through its getter; assignment is left to the
   * subclass setters, which are reached directly or through setVariable.
   */
  @Bindable
  protected ProtEventRecord mEvent;

  @Bindable
  protected CommonDevice mLaureldevice;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected JournalInfo mJornalInfo;

  /**
   * Takes no view arguments, because the layout exposes no child views; only the root and the
   * local field count reach the superclass.
   */
  protected ListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEvent(@Nullable ProtEventRecord Event);

  @Nullable
  public ProtEventRecord getEvent() {
    return mEvent;
  }

  public abstract void setLaureldevice(@Nullable CommonDevice laureldevice);

  @Nullable
  public CommonDevice getLaureldevice() {
    return mLaureldevice;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setJornalInfo(@Nullable JournalInfo JornalInfo);

  @Nullable
  public JournalInfo getJornalInfo() {
    return mJornalInfo;
  }

  @NonNull
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil's default component and go through the
    // deprecated variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListLoadingBinding>inflateInternal(inflater, R.layout.list_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ListLoadingBinding>inflateInternal(inflater, R.layout.list_loading, null, false, component);
  }

  public static ListLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.list_loading lets bind choose the binding for that layout; the cast assumes
    // view came from it.
    return (ListLoadingBinding)bind(component, view, R.layout.list_loading);
  }
}
