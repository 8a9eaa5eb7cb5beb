/*
 * Gives typed, final references to the views of the fragment_filelist layout and holds two layout
 * variables, a Utils and an MtDevice. Every static inflate and bind overload passes
 * R.layout.fragment_filelist to ViewDataBinding. The data binding library maps that layout id to
 * the implementing subclass. That subclass's constructor looks the views up and passes them to the
 * protected constructor here. Variables are written through the abstract setters and read back
 * through the getters, which return null until a setter has run.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;

/**
 * Needed because the shorter convenience overloads below call the deprecated overloads that take a
 * component.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentFilelistBinding extends ViewDataBinding {
  /**
   * Nothing in this class attaches listeners to the three btnZip buttons, so the code holding the
   * binding has to wire their clicks.
   */
  @NonNull
  public final Button btnZipDel;

  @NonNull
  public final Button btnZipSelectAll;

  @NonNull
  public final Button btnZipShare;

  @NonNull
  public final TextView laurel;

  /**
   * There are nine ListView fields, each with a like-named TextView further down. The case differs
   * for lvOMP/tvOmp and lvOSC/tvOsc, so use each spelling as it stands.
   */
  @NonNull
  public final ListView lvConfig;

  @NonNull
  public final ListView lvEmergencyShutdown;

  @NonNull
  public final ListView lvEvent;

  @NonNull
  public final ListView lvMes;

  @NonNull
  public final ListView lvOMP;

  @NonNull
  public final ListView lvOSC;

  @NonNull
  public final ListView lvOverheat;

  @NonNull
  public final ListView lvSign;

  @NonNull
  public final ListView lvUst;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvEmergencyShutdown;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvMes;

  @NonNull
  public final TextView tvOmp;

  @NonNull
  public final TextView tvOsc;

  @NonNull
  public final TextView tvOverheat;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUst;

  @NonNull
  public final TextView tvZipSerial;

  /**
   * Stored by the subclass's setUtils and returned by getUtils; it stays null until set.
   */
  @Bindable
  protected Utils mUtils;

  @Bindable
  protected MtDevice mLaureldevice;

  /**
   * Stores each view once. _localFieldCount goes to ViewDataBinding, which uses it to size its
   * table of observed fields; the subclass for this layout passes 0.
   */
  protected FragmentFilelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnZipDel, Button btnZipSelectAll, Button btnZipShare, TextView laurel,
      ListView lvConfig, ListView lvEmergencyShutdown, ListView lvEvent, ListView lvMes,
      ListView lvOMP, ListView lvOSC, ListView lvOverheat, ListView lvSign, ListView lvUst,
      TextView tvConfig, TextView tvEmergencyShutdown, TextView tvEvent, TextView tvMes,
      TextView tvOmp, TextView tvOsc, TextView tvOverheat, TextView tvSign, TextView tvUst,
      TextView tvZipSerial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnZipDel = btnZipDel;
    this.btnZipSelectAll = btnZipSelectAll;
    this.btnZipShare = btnZipShare;
    this.laurel = laurel;
    this.lvConfig = lvConfig;
    this.lvEmergencyShutdown = lvEmergencyShutdown;
    this.lvEvent = lvEvent;
    this.lvMes = lvMes;
    this.lvOMP = lvOMP;
    this.lvOSC = lvOSC;
    this.lvOverheat = lvOverheat;
    this.lvSign = lvSign;
    this.lvUst = lvUst;
    this.tvConfig = tvConfig;
    this.tvEmergencyShutdown = tvEmergencyShutdown;
    this.tvEvent = tvEvent;
    this.tvMes = tvMes;
    this.tvOmp = tvOmp;
    this.tvOsc = tvOsc;
    this.tvOverheat = tvOverheat;
    this.tvSign = tvSign;
    this.tvUst = tvUst;
    this.tvZipSerial = tvZipSerial;
  }

  public abstract void setUtils(@Nullable Utils utils);

  @Nullable
  public Utils getUtils() {
    return mUtils;
  }

  public abstract void setLaureldevice(@Nullable MtDevice laureldevice);

  @Nullable
  public MtDevice getLaureldevice() {
    return mLaureldevice;
  }

  /**
   * The component comes from DataBindingUtil.getDefaultComponent and is null unless one was
   * installed. With attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static FragmentFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilelistBinding>inflateInternal(inflater, R.layout.fragment_filelist, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout params are not resolved against a container, so the caller
   * adds the returned root view itself.
   */
  @NonNull
  public static FragmentFilelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilelistBinding>inflateInternal(inflater, R.layout.fragment_filelist, null, false, component);
  }

  /**
   * For a view already inflated from fragment_filelist without binding, such as one created by a
   * plain LayoutInflater.
   */
  public static FragmentFilelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding class the library creates.
    return (FragmentFilelistBinding)bind(component, view, R.layout.fragment_filelist);
  }
}
