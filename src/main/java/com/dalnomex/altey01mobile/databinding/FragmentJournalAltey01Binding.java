/*
 * Gives typed, final references to the views of the fragment_journal_altey01 layout and holds
 * three layout variables: Utils, MtDevice and SharedViewModel. Views come in sets sharing a suffix
 * such as OMP or Sign, each with an ExpandableLayout, a ToggleButton and a RecyclerView, and most
 * with a full-load button; a group of progress views sits alongside them. All inflate and bind
 * overloads pass R.layout.fragment_journal_altey01 to ViewDataBinding, which creates the
 * implementing subclass. That subclass looks the views up, hands them to the protected constructor
 * and implements the three abstract setters whose values the getters return.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;
import com.dalnomex.altey01mobile.ui.style.ExpandableLayout;

/**
 * Needed because the shorter convenience overloads below call the deprecated overloads that take a
 * component.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentJournalAltey01Binding extends ViewDataBinding {
  /**
   * There are seven btLoadFullProts buttons, because the Osc set has none. Three suffixes differ
   * from the rest of their set: Event vs elEvents, Mes vs elMess, PrUst vs elUst. Nothing here
   * attaches click listeners to them.
   */
  @NonNull
  public final Button btLoadFullProtsEmergencyShutdown;

  @NonNull
  public final Button btLoadFullProtsEvent;

  @NonNull
  public final Button btLoadFullProtsMes;

  @NonNull
  public final Button btLoadFullProtsOMP;

  @NonNull
  public final Button btLoadFullProtsOverheat;

  @NonNull
  public final Button btLoadFullProtsPrUst;

  @NonNull
  public final Button btLoadFullProtsSign;

  /**
   * There are eight ExpandableLayouts, one per suffix. ExpandableLayout is the app's own view
   * class, so its expand and collapse behaviour is defined there, not in this binding.
   */
  @NonNull
  public final ExpandableLayout elEmergencyShutdown;

  @NonNull
  public final ExpandableLayout elEvents;

  @NonNull
  public final ExpandableLayout elMess;

  @NonNull
  public final ExpandableLayout elOMP;

  @NonNull
  public final ExpandableLayout elOsc;

  @NonNull
  public final ExpandableLayout elOverheat;

  @NonNull
  public final ExpandableLayout elSign;

  @NonNull
  public final ExpandableLayout elUst;

  /**
   * Four suffix sets have an extra LinearLayout (EmergencyShutdown, OMP, OverHeat, Sign). OverHeat
   * is spelled that way here but Overheat in elOverheat and lvOverheat.
   */
  @NonNull
  public final LinearLayout llEmergencyShutdown;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final LinearLayout llOMP;

  @NonNull
  public final LinearLayout llOverHeat;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final LinearLayout llSign;

  /**
   * Despite the lv prefix these are RecyclerViews, not the ListViews that fragment_filelist uses.
   * A RecyclerView draws nothing until it has a LayoutManager and an adapter, and this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView lvEmergencyShutdown;

  @NonNull
  public final RecyclerView lvEvents;

  @NonNull
  public final RecyclerView lvMess;

  @NonNull
  public final RecyclerView lvOMP;

  @NonNull
  public final RecyclerView lvOsc;

  @NonNull
  public final RecyclerView lvOverheat;

  @NonNull
  public final RecyclerView lvSign;

  @NonNull
  public final RecyclerView lvUst;

  /**
   * pbProgressBar1, pbTitle, llLoader, llProgressBar, tvProgressBar and tvCancelDown are plain
   * references; this class shows, hides or updates none of them.
   */
  @NonNull
  public final ProgressBar pbProgressBar1;

  @NonNull
  public final ProgressBar pbTitle;

  /**
   * There are eight ToggleButtons, one per suffix, again spelled OverHeat in tbOverHeat. Nothing
   * in this class ties their checked state to the ExpandableLayouts.
   */
  @NonNull
  public final ToggleButton tbEmergencyShutdown;

  @NonNull
  public final ToggleButton tbEvents;

  @NonNull
  public final ToggleButton tbMess;

  @NonNull
  public final ToggleButton tbOMP;

  @NonNull
  public final ToggleButton tbOsc;

  @NonNull
  public final ToggleButton tbOverHeat;

  @NonNull
  public final ToggleButton tbSign;

  @NonNull
  public final ToggleButton tbUst;

  @NonNull
  public final TextView tvCancelDown;

  @NonNull
  public final TextView tvProgressBar;

  /**
   * The three variables stay null until their setters run, and the getters return whatever was
   * last stored, including null.
   */
  @Bindable
  protected Utils mUtils;

  @Bindable
  protected MtDevice mLaureldevice;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  /**
   * Assigns each view once in parameter order. _localFieldCount goes to ViewDataBinding to size
   * its table of observed fields.
   */
  protected FragmentJournalAltey01Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btLoadFullProtsEmergencyShutdown, Button btLoadFullProtsEvent,
      Button btLoadFullProtsMes, Button btLoadFullProtsOMP, Button btLoadFullProtsOverheat,
      Button btLoadFullProtsPrUst, Button btLoadFullProtsSign,
      ExpandableLayout elEmergencyShutdown, ExpandableLayout elEvents, ExpandableLayout elMess,
      ExpandableLayout elOMP, ExpandableLayout elOsc, ExpandableLayout elOverheat,
      ExpandableLayout elSign, ExpandableLayout elUst, LinearLayout llEmergencyShutdown,
      LinearLayout llLoader, LinearLayout llOMP, LinearLayout llOverHeat,
      LinearLayout llProgressBar, LinearLayout llSign, RecyclerView lvEmergencyShutdown,
      RecyclerView lvEvents, RecyclerView lvMess, RecyclerView lvOMP, RecyclerView lvOsc,
      RecyclerView lvOverheat, RecyclerView lvSign, RecyclerView lvUst,
      ProgressBar pbProgressBar1, ProgressBar pbTitle, ToggleButton tbEmergencyShutdown,
      ToggleButton tbEvents, ToggleButton tbMess, ToggleButton tbOMP, ToggleButton tbOsc,
      ToggleButton tbOverHeat, ToggleButton tbSign, ToggleButton tbUst, TextView tvCancelDown,
      TextView tvProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLoadFullProtsEmergencyShutdown = btLoadFullProtsEmergencyShutdown;
    this.btLoadFullProtsEvent = btLoadFullProtsEvent;
    this.btLoadFullProtsMes = btLoadFullProtsMes;
    this.btLoadFullProtsOMP = btLoadFullProtsOMP;
    this.btLoadFullProtsOverheat = btLoadFullProtsOverheat;
    this.btLoadFullProtsPrUst = btLoadFullProtsPrUst;
    this.btLoadFullProtsSign = btLoadFullProtsSign;
    this.elEmergencyShutdown = elEmergencyShutdown;
    this.elEvents = elEvents;
    this.elMess = elMess;
    this.elOMP = elOMP;
    this.elOsc = elOsc;
    this.elOverheat = elOverheat;
    this.elSign = elSign;
    this.elUst = elUst;
    this.llEmergencyShutdown = llEmergencyShutdown;
    this.llLoader = llLoader;
    this.llOMP = llOMP;
    this.llOverHeat = llOverHeat;
    this.llProgressBar = llProgressBar;
    this.llSign = llSign;
    this.lvEmergencyShutdown = lvEmergencyShutdown;
    this.lvEvents = lvEvents;
    this.lvMess = lvMess;
    this.lvOMP = lvOMP;
    this.lvOsc = lvOsc;
    this.lvOverheat = lvOverheat;
    this.lvSign = lvSign;
    this.lvUst = lvUst;
    this.pbProgressBar1 = pbProgressBar1;
    this.pbTitle = pbTitle;
    this.tbEmergencyShutdown = tbEmergencyShutdown;
    this.tbEvents = tbEvents;
    this.tbMess = tbMess;
    this.tbOMP = tbOMP;
    this.tbOsc = tbOsc;
    this.tbOverHeat = tbOverHeat;
    this.tbSign = tbSign;
    this.tbUst = tbUst;
    this.tvCancelDown = tvCancelDown;
    this.tvProgressBar = tvProgressBar;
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
   * Abstract like the other setters, so whether setting it triggers a rebind is up to the
   * subclass.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was installed. With
   * attachToRoot true, the tree is added to root.
   */
  @NonNull
  public static FragmentJournalAltey01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJournalAltey01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJournalAltey01Binding>inflateInternal(inflater, R.layout.fragment_journal_altey01, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params are not resolved against a container and the
   * caller adds the root view itself.
   */
  @NonNull
  public static FragmentJournalAltey01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJournalAltey01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJournalAltey01Binding>inflateInternal(inflater, R.layout.fragment_journal_altey01, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_journal_altey01.
   */
  public static FragmentJournalAltey01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJournalAltey01Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks the binding class.
    return (FragmentJournalAltey01Binding)bind(component, view, R.layout.fragment_journal_altey01);
  }
}
