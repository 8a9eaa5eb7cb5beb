/*
 * Exposes a LinearLayout and a ListView from the fragment_offline_dev_list layout, plus Utils and
 * MtDevice values that a concrete subclass stores. The inflate and bind overloads without a
 * component supply DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads give the layout id to ViewDataBinding and cast the result to this type.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;

public abstract class FragmentOfflineDevListBinding extends ViewDataBinding {
  /**
   * Both views arrive through the constructor already located in the inflated tree and never
   * change afterwards. Nothing here gives the ListView an adapter, so the caller must supply one.
   */
  @NonNull
  public final LinearLayout idClOfflineDevList;

  @NonNull
  public final ListView lvOfflineDevList;

  /**
   * Null until the subclass setters run. The getters below return the current value unchanged.
   */
  @Bindable
  protected Utils mUtils;

  @Bindable
  protected MtDevice mLaureldevice;

  /**
   * The int is the number of observable local fields the subclass watches. It is handed to
   * ViewDataBinding together with the component and the root.
   */
  protected FragmentOfflineDevListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idClOfflineDevList, ListView lvOfflineDevList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClOfflineDevList = idClOfflineDevList;
    this.lvOfflineDevList = lvOfflineDevList;
  }

  /**
   * Implemented by the subclass, which decides whether a new value causes any rebinding.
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

  @NonNull
  public static FragmentOfflineDevListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers only need the inflater, the parent and the attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfflineDevListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfflineDevListBinding>inflateInternal(inflater, R.layout.fragment_offline_dev_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineDevListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfflineDevListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree comes back unattached.
    return ViewDataBinding.<FragmentOfflineDevListBinding>inflateInternal(inflater, R.layout.fragment_offline_dev_list, null, false, component);
  }

  public static FragmentOfflineDevListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineDevListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, which is expected to come from
    // fragment_offline_dev_list.
    return (FragmentOfflineDevListBinding)bind(component, view, R.layout.fragment_offline_dev_list);
  }
}
