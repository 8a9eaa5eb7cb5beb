/*
 * Binds the journal screen's views to observable counters and flags: per-instance fields of an
 * MtDevice, static reload flags on MtDevice, and static progress state on SharedViewModel. A
 * change arrives through setLaureldevice, invalidateAll or an observable callback routed by
 * onFieldChange; each sets one bit in mDirtyFlags under a lock and a rebind is requested.
 * executeBindings later takes and clears those bits, recomputes only the values whose masks
 * overlap them, re-registers listeners on the observables it reads, and pushes the results to the
 * views. There are eight list sections (Mes, Ust, Sign, Event, EmergencyShutdown, Overheat, OMP,
 * Osc), each with a loaded/total label, an empty-state view, a reload bar and a load-more bar.
 * Seven of the sections also have a load button whose visibility is the inverse of its reload bar.
 */
package com.dalnomex.altey01mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnomex.altey01mobile.BR;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.devices.Conv;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

/**
 * Concrete binding for the journal layout; the buttons, lists, toggles and progress views passed
 * to super, and the mLaureldevice, mSharedViewModel and mUtils fields, belong to
 * FragmentJournalAltey01Binding, while the views that only this class updates are held in the
 * private fields below.
 */
public class FragmentJournalAltey01BindingImpl extends FragmentJournalAltey01Binding {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 45 through 75 of the bindings array; these views are found by id
     * rather than by binding tag and are handed to the superclass constructor unchanged.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Set to null explicitly so the static final field is definitely assigned before use.
        sIncludes = null;
        // Slots 0 through 44 belong to views found by their binding tags, so the id-based slots
        // start at 45 and end at 75, which makes the array 76 long.
        sViewsWithIds = new SparseIntArray();
        // Each Mes, Ust, Sign, Event, EmergencyShutdown, Overheat, OMP and Osc section contributes
        // a toggle (tb), an expandable layout (el) and a list (lv) id, and some also contribute a
        // container (ll).
        sViewsWithIds.put(R.id.tbMess, 45);
        sViewsWithIds.put(R.id.elMess, 46);
        sViewsWithIds.put(R.id.lvMess, 47);
        sViewsWithIds.put(R.id.tbUst, 48);
        sViewsWithIds.put(R.id.elUst, 49);
        sViewsWithIds.put(R.id.lvUst, 50);
        sViewsWithIds.put(R.id.llSign, 51);
        sViewsWithIds.put(R.id.tbSign, 52);
        sViewsWithIds.put(R.id.elSign, 53);
        sViewsWithIds.put(R.id.lvSign, 54);
        sViewsWithIds.put(R.id.tbEvents, 55);
        sViewsWithIds.put(R.id.elEvents, 56);
        sViewsWithIds.put(R.id.lvEvents, 57);
        sViewsWithIds.put(R.id.llEmergencyShutdown, 58);
        sViewsWithIds.put(R.id.tbEmergencyShutdown, 59);
        sViewsWithIds.put(R.id.elEmergencyShutdown, 60);
        sViewsWithIds.put(R.id.lvEmergencyShutdown, 61);
        sViewsWithIds.put(R.id.llOverHeat, 62);
        sViewsWithIds.put(R.id.tbOverHeat, 63);
        sViewsWithIds.put(R.id.elOverheat, 64);
        sViewsWithIds.put(R.id.lvOverheat, 65);
        sViewsWithIds.put(R.id.llOMP, 66);
        sViewsWithIds.put(R.id.tbOMP, 67);
        sViewsWithIds.put(R.id.elOMP, 68);
        sViewsWithIds.put(R.id.lvOMP, 69);
        sViewsWithIds.put(R.id.tbOsc, 70);
        sViewsWithIds.put(R.id.elOsc, 71);
        sViewsWithIds.put(R.id.lvOsc, 72);
        // llLoader, pbTitle and tvCancelDown occupy the last three slots, 73 to 75; the superclass
        // receives slots 73, 74 and 75 as a LinearLayout, a ProgressBar and a TextView.
        sViewsWithIds.put(R.id.llLoader, 73);
        sViewsWithIds.put(R.id.pbTitle, 74);
        sViewsWithIds.put(R.id.tvCancelDown, 75);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shows the Mes "loaded/total " string built in executeBindings, and is rewritten whenever
     * MesCount, MesCountLoaded or the device reference changes.
     */
    @NonNull
    private final android.widget.TextView mesCountText;
    /**
     * The Ust empty-state view; it is visible or hidden according to whether UstCount equals 0,
     * going through Conv.boolToVis.
     */
    @NonNull
    private final android.widget.TextView ustEmptyView;
    @NonNull
    private final android.widget.TextView signCountText;
    /**
     * Gets the visibility derived from the static MtDevice.flagSignReload; btLoadFullProtsSign
     * receives the inverse of that visibility from the same flag.
     */
    @NonNull
    private final android.widget.ProgressBar signReloadBar;
    /**
     * Follows the instance flag laureldevice.flagSignLoadMore, so it changes when a different
     * device is bound, unlike the reload bar.
     */
    @NonNull
    private final android.widget.ProgressBar signLoadMoreBar;
    @NonNull
    private final android.widget.TextView signEmptyView;
    @NonNull
    private final android.widget.TextView eventCountText;
    @NonNull
    private final android.widget.ProgressBar eventReloadBar;
    @NonNull
    private final android.widget.ProgressBar eventLoadMoreBar;
    @NonNull
    private final android.widget.ProgressBar mesReloadBar;
    @NonNull
    private final android.widget.TextView eventEmptyView;
    @NonNull
    private final android.widget.TextView emergencyShutdownCountText;
    @NonNull
    private final android.widget.ProgressBar emergencyShutdownReloadBar;
    @NonNull
    private final android.widget.ProgressBar emergencyShutdownLoadMoreBar;
    @NonNull
    private final android.widget.TextView emergencyShutdownEmptyView;
    @NonNull
    private final android.widget.TextView overheatCountText;
    @NonNull
    private final android.widget.ProgressBar overheatReloadBar;
    @NonNull
    private final android.widget.ProgressBar overheatLoadMoreBar;
    @NonNull
    private final android.widget.TextView overheatEmptyView;
    @NonNull
    private final android.widget.TextView ompCountText;
    @NonNull
    private final android.widget.ProgressBar ompReloadBar;
    @NonNull
    private final android.widget.ProgressBar ompLoadMoreBar;
    @NonNull
    private final android.widget.TextView ompEmptyView;
    @NonNull
    private final android.widget.TextView oscCountText;
    @NonNull
    private final android.widget.ProgressBar oscReloadBar;
    @NonNull
    private final android.widget.ProgressBar oscLoadMoreBar;
    @NonNull
    private final android.widget.TextView oscEmptyView;
    @NonNull
    private final android.widget.ProgressBar mesLoadMoreBar;
    /**
     * Shows the SharedViewModel status text with the percent appended; tvProgressBar from the
     * superclass receives the same string.
     */
    @NonNull
    private final android.widget.TextView progressText;
    /**
     * Material linear indicator whose progress is SharedViewModel.percent and whose visibility is
     * derived from SharedViewModel.progressVis.
     */
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
    @NonNull
    private final android.widget.TextView mesEmptyView;
    @NonNull
    private final android.widget.TextView ustCountText;
    @NonNull
    private final android.widget.ProgressBar ustReloadBar;
    @NonNull
    private final android.widget.ProgressBar ustLoadMoreBar;

    /**
     * Public entry point: mapBindings walks the inflated root, finding 76 views by binding tag or
     * by the id map, before the private constructor receives the result.
     */
    public FragmentJournalAltey01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Chained through this(...) because the mapped array must exist before the super call, and
        // Java allows no statements ahead of super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views, passes the inherited ones to the superclass, then stores the
     * views only this class updates.
     */
    private FragmentJournalAltey01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 34 passed here is the number of observable slots; it matches the local field ids 0
        // through 33 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 34
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[13]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[60]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[56]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[46]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[68]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[71]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[64]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[53]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.ProgressBar) bindings[44]
            , (android.widget.ProgressBar) bindings[74]
            , (android.widget.ToggleButton) bindings[59]
            , (android.widget.ToggleButton) bindings[55]
            , (android.widget.ToggleButton) bindings[45]
            , (android.widget.ToggleButton) bindings[67]
            , (android.widget.ToggleButton) bindings[70]
            , (android.widget.ToggleButton) bindings[63]
            , (android.widget.ToggleButton) bindings[52]
            , (android.widget.ToggleButton) bindings[48]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[43]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving View tags
        // free for the app; this has to come after super, which assigns the inherited fields.
        this.btLoadFullProtsEmergencyShutdown.setTag(null);
        this.btLoadFullProtsEvent.setTag(null);
        this.btLoadFullProtsMes.setTag(null);
        this.btLoadFullProtsOMP.setTag(null);
        this.btLoadFullProtsOverheat.setTag(null);
        this.btLoadFullProtsPrUst.setTag(null);
        this.btLoadFullProtsSign.setTag(null);
        this.llProgressBar.setTag(null);
        // Slot 0 is the layout root; it is cast to ConstraintLayout and kept so its binding tag
        // can be cleared as well.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mesCountText = (android.widget.TextView) bindings[1];
        this.mesCountText.setTag(null);
        this.ustEmptyView = (android.widget.TextView) bindings[10];
        this.ustEmptyView.setTag(null);
        this.signCountText = (android.widget.TextView) bindings[11];
        this.signCountText.setTag(null);
        this.signReloadBar = (android.widget.ProgressBar) bindings[12];
        this.signReloadBar.setTag(null);
        this.signLoadMoreBar = (android.widget.ProgressBar) bindings[14];
        this.signLoadMoreBar.setTag(null);
        this.signEmptyView = (android.widget.TextView) bindings[15];
        this.signEmptyView.setTag(null);
        this.eventCountText = (android.widget.TextView) bindings[16];
        this.eventCountText.setTag(null);
        this.eventReloadBar = (android.widget.ProgressBar) bindings[17];
        this.eventReloadBar.setTag(null);
        this.eventLoadMoreBar = (android.widget.ProgressBar) bindings[19];
        this.eventLoadMoreBar.setTag(null);
        this.mesReloadBar = (android.widget.ProgressBar) bindings[2];
        this.mesReloadBar.setTag(null);
        this.eventEmptyView = (android.widget.TextView) bindings[20];
        this.eventEmptyView.setTag(null);
        this.emergencyShutdownCountText = (android.widget.TextView) bindings[21];
        this.emergencyShutdownCountText.setTag(null);
        this.emergencyShutdownReloadBar = (android.widget.ProgressBar) bindings[22];
        this.emergencyShutdownReloadBar.setTag(null);
        this.emergencyShutdownLoadMoreBar = (android.widget.ProgressBar) bindings[24];
        this.emergencyShutdownLoadMoreBar.setTag(null);
        this.emergencyShutdownEmptyView = (android.widget.TextView) bindings[25];
        this.emergencyShutdownEmptyView.setTag(null);
        this.overheatCountText = (android.widget.TextView) bindings[26];
        this.overheatCountText.setTag(null);
        this.overheatReloadBar = (android.widget.ProgressBar) bindings[27];
        this.overheatReloadBar.setTag(null);
        this.overheatLoadMoreBar = (android.widget.ProgressBar) bindings[29];
        this.overheatLoadMoreBar.setTag(null);
        this.overheatEmptyView = (android.widget.TextView) bindings[30];
        this.overheatEmptyView.setTag(null);
        this.ompCountText = (android.widget.TextView) bindings[31];
        this.ompCountText.setTag(null);
        this.ompReloadBar = (android.widget.ProgressBar) bindings[32];
        this.ompReloadBar.setTag(null);
        this.ompLoadMoreBar = (android.widget.ProgressBar) bindings[34];
        this.ompLoadMoreBar.setTag(null);
        this.ompEmptyView = (android.widget.TextView) bindings[35];
        this.ompEmptyView.setTag(null);
        this.oscCountText = (android.widget.TextView) bindings[36];
        this.oscCountText.setTag(null);
        this.oscReloadBar = (android.widget.ProgressBar) bindings[37];
        this.oscReloadBar.setTag(null);
        this.oscLoadMoreBar = (android.widget.ProgressBar) bindings[38];
        this.oscLoadMoreBar.setTag(null);
        this.oscEmptyView = (android.widget.TextView) bindings[39];
        this.oscEmptyView.setTag(null);
        this.mesLoadMoreBar = (android.widget.ProgressBar) bindings[4];
        this.mesLoadMoreBar.setTag(null);
        this.progressText = (android.widget.TextView) bindings[40];
        this.progressText.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[41];
        this.progressIndicator.setTag(null);
        this.mesEmptyView = (android.widget.TextView) bindings[5];
        this.mesEmptyView.setTag(null);
        this.ustCountText = (android.widget.TextView) bindings[6];
        this.ustCountText.setTag(null);
        this.ustReloadBar = (android.widget.ProgressBar) bindings[7];
        this.ustReloadBar.setTag(null);
        this.ustLoadMoreBar = (android.widget.ProgressBar) bindings[9];
        this.ustLoadMoreBar.setTag(null);
        this.pbProgressBar1.setTag(null);
        this.tvProgressBar.setTag(null);
        // Marks the root view as owned by this binding, so the binding can later be retrieved from
        // the root.
        setRootTag(root);
        // Queues the first full pass; without it the counters, texts and visibilities would keep
        // their layout defaults until some observable changed.
        invalidateAll();
    }

    /**
     * Forces every binding expression to be recomputed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which loses nothing because bit 37 appears in every
                // mask that executeBindings tests, so a full recompute follows; this also replaces
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x2000000000L;
        }
        // Schedules executeBindings instead of running it immediately, so several changes in a row
        // collapse into a single pass.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still due; any set bit counts, because this layout has no child
     * bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that writers use, because the flags can be set from
            // observable callbacks on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the caller knows only a BR id; it dispatches to the typed setter
     * for that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The device variable is the only one of the three whose setter marks bindings dirty and
        // requests a rebind.
        if (BR.laureldevice == variableId) {
            setLaureldevice((com.dalnomex.altey01mobile.communication.devices.MtDevice) variable);
        }
        else if (BR.sharedViewModel == variableId) {
            setSharedViewModel((com.dalnomex.altey01mobile.ui.connect.SharedViewModel) variable);
        }
        else if (BR.Utils == variableId) {
            setUtils((com.dalnomex.altey01mobile.halpers.ui.Utils) variable);
        }
        else {
            // An id that this layout does not declare returns false, so the caller can tell the
            // variable was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the device changes which instance observables the section counters and load-more
     * flags read from.
     */
    @Override
    public void setLaureldevice(@Nullable com.dalnomex.altey01mobile.communication.devices.MtDevice Laureldevice) {
        // Assigned before the dirty bit is set so that a pass started by the bit reads the new
        // device, never the old one.
        this.mLaureldevice = Laureldevice;
        synchronized(this) {
            // Bit 34 is included in every mask guarding a per-device read, so all counters, empty
            // views and load-more bars are recomputed, while the static reload flags and
            // SharedViewModel values are not.
            mDirtyFlags |= 0x400000000L;
        }
        // Lets observers of this binding's laureldevice property hear of the swap, separately from
        // the view refresh.
        notifyPropertyChanged(BR.laureldevice);
        // Without this call the new device would not show until some other change triggered a
        // pass.
        super.requestRebind();
    }
    /**
     * Only stores the reference: executeBindings reads SharedViewModel's static status, percent
     * and progressVis rather than this instance, so no dirty bit is needed.
     */
    @Override
    public void setSharedViewModel(@Nullable com.dalnomex.altey01mobile.ui.connect.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }
    /**
     * Stores the Utils reference only; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setUtils(@Nullable com.dalnomex.altey01mobile.halpers.ui.Utils Utils) {
        this.mUtils = Utils;
    }

    /**
     * Called by the library when a registered observable changes; localFieldId is the slot given
     * to updateRegistration, and a true result schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the observable type that was registered in that slot, for example
        // slot 21 is the ObservableInt SharedViewModel.percent and slot 24 the ObservableBoolean
        // progressVis.
        switch (localFieldId) {
            case 0 :
                return onChangeLaureldeviceFlagOscLoadMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLaureldeviceMesCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeLaureldeviceUstCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeLaureldeviceSignCountLoaded((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeLaureldeviceOscCount((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeLaureldeviceOverheatCount((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeLaureldeviceFlagOscReload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeLaureldeviceEventCount((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeLaureldeviceFlagOverheatReload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeLaureldeviceOverheatCountLoaded((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeLaureldeviceFlagEmergencyShutdownLoadMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeLaureldeviceEventCountLoaded((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeLaureldeviceFlagUstReload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeLaureldeviceFlagEventReload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeLaureldeviceFlagOverheatLoadMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeLaureldeviceFlagMesLoadMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeLaureldeviceFlagMesReload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeLaureldeviceFlagSignLoadMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeLaureldeviceFlagOMPLoadMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeLaureldeviceOMPCountLoaded((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangeLaureldeviceFlagEventLoadMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeSharedViewModelPercent((androidx.databinding.ObservableInt) object, fieldId);
            case 22 :
                return onChangeLaureldeviceFlagSignReload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeLaureldeviceOMPCount((androidx.databinding.ObservableInt) object, fieldId);
            case 24 :
                return onChangeSharedViewModelProgressVis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeLaureldeviceEmergencyShutdownCount((androidx.databinding.ObservableInt) object, fieldId);
            case 26 :
                return onChangeLaureldeviceSignCount((androidx.databinding.ObservableInt) object, fieldId);
            case 27 :
                return onChangeLaureldeviceMesCountLoaded((androidx.databinding.ObservableInt) object, fieldId);
            case 28 :
                return onChangeLaureldeviceOscCountLoaded((androidx.databinding.ObservableInt) object, fieldId);
            case 29 :
                return onChangeLaureldeviceFlagUstLoadMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeLaureldeviceFlagEmergencyShutdownReload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onChangeLaureldeviceFlagOMPReload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return onChangeLaureldeviceEmergencyShutdownCountLoaded((androidx.databinding.ObservableInt) object, fieldId);
            case 33 :
                return onChangeLaureldeviceUstCountLoaded((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot does not dirty anything and does not cause a rebind.
        return false;
    }
    /**
     * Slot 0 handler: marks the Osc load-more visibility for recomputation.
     */
    private boolean onChangeLaureldeviceFlagOscLoadMore(androidx.databinding.ObservableBoolean LaureldeviceFlagOscLoadMore, int fieldId) {
        // ObservableBoolean and ObservableInt report a set() as fieldId 0, meaning the whole value
        // changed; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0 lies in the mask 0x2400000001, so the next pass recomputes only
                // oscLoadMoreBar's visibility among the views.
                mDirtyFlags |= 0x1L;
            }
            // Returning true is what makes the library request the rebind.
            return true;
        }
        return false;
    }
    /**
     * Bit 1 feeds both the Mes label and the Mes empty view; a change in MesCount from 0 to 5, for
     * example, switches the empty view and rewrites the label.
     */
    private boolean onChangeLaureldeviceMesCount(androidx.databinding.ObservableInt LaureldeviceMesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceUstCount(androidx.databinding.ObservableInt LaureldeviceUstCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 is tested only by the Sign label mask 0x2404000008, so a change in SignCountLoaded
     * never touches signEmptyView.
     */
    private boolean onChangeLaureldeviceSignCountLoaded(androidx.databinding.ObservableInt LaureldeviceSignCountLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceOscCount(androidx.databinding.ObservableInt LaureldeviceOscCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceOverheatCount(androidx.databinding.ObservableInt LaureldeviceOverheatCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 listens to the static MtDevice.flagOscReload, so this bit fires no matter which
     * device is bound.
     */
    private boolean onChangeLaureldeviceFlagOscReload(androidx.databinding.ObservableBoolean LaureldeviceFlagOscReload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceEventCount(androidx.databinding.ObservableInt LaureldeviceEventCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagOverheatReload(androidx.databinding.ObservableBoolean LaureldeviceFlagOverheatReload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceOverheatCountLoaded(androidx.databinding.ObservableInt LaureldeviceOverheatCountLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagEmergencyShutdownLoadMore(androidx.databinding.ObservableBoolean LaureldeviceFlagEmergencyShutdownLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceEventCountLoaded(androidx.databinding.ObservableInt LaureldeviceEventCountLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagUstReload(androidx.databinding.ObservableBoolean LaureldeviceFlagUstReload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagEventReload(androidx.databinding.ObservableBoolean LaureldeviceFlagEventReload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagOverheatLoadMore(androidx.databinding.ObservableBoolean LaureldeviceFlagOverheatLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagMesLoadMore(androidx.databinding.ObservableBoolean LaureldeviceFlagMesLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagMesReload(androidx.databinding.ObservableBoolean LaureldeviceFlagMesReload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagSignLoadMore(androidx.databinding.ObservableBoolean LaureldeviceFlagSignLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagOMPLoadMore(androidx.databinding.ObservableBoolean LaureldeviceFlagOMPLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceOMPCountLoaded(androidx.databinding.ObservableInt LaureldeviceOMPCountLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagEventLoadMore(androidx.databinding.ObservableBoolean LaureldeviceFlagEventLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 covers both the percent text and the progress value of progressIndicator and
     * pbProgressBar1.
     */
    private boolean onChangeSharedViewModelPercent(androidx.databinding.ObservableInt sharedViewModelPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagSignReload(androidx.databinding.ObservableBoolean LaureldeviceFlagSignReload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceOMPCount(androidx.databinding.ObservableInt LaureldeviceOMPCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 drives the visibility of both llProgressBar and progressIndicator.
     */
    private boolean onChangeSharedViewModelProgressVis(androidx.databinding.ObservableBoolean sharedViewModelProgressVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceEmergencyShutdownCount(androidx.databinding.ObservableInt LaureldeviceEmergencyShutdownCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceSignCount(androidx.databinding.ObservableInt LaureldeviceSignCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceMesCountLoaded(androidx.databinding.ObservableInt LaureldeviceMesCountLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceOscCountLoaded(androidx.databinding.ObservableInt LaureldeviceOscCountLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagUstLoadMore(androidx.databinding.ObservableBoolean LaureldeviceFlagUstLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagEmergencyShutdownReload(androidx.databinding.ObservableBoolean LaureldeviceFlagEmergencyShutdownReload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceFlagOMPReload(androidx.databinding.ObservableBoolean LaureldeviceFlagOMPReload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 32 and 33 are above the 32-bit range, which is why the flags are a long and these
     * literals carry the L suffix.
     */
    private boolean onChangeLaureldeviceEmergencyShutdownCountLoaded(androidx.databinding.ObservableInt LaureldeviceEmergencyShutdownCountLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceUstCountLoaded(androidx.databinding.ObservableInt LaureldeviceUstCountLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending pass: it derives every value that needs it, then applies those values to
     * the views, with both phases guarded by the same bit masks.
     */
    @Override
    protected void executeBindings() {
        // Copied and cleared under the lock, so a change that arrives during this pass sets a
        // fresh bit and leads to another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one device, even if setLaureldevice runs
        // while it is in progress.
        MtDevice laureldevice = mLaureldevice;
        // The locals keep their zero or null defaults when their block is skipped; that is
        // harmless because every view write is guarded by the same mask as the matching
        // computation.
        java.lang.String sharedViewModelProgressString = null;
        int sharedViewModelPercentGet = 0;
        java.lang.String mesCountString = null;
        int mesEmptyVisibility = 0;
        java.lang.String ustCountString = null;
        int ustEmptyVisibility = 0;
        java.lang.String signCountString = null;
        int signEmptyVisibility = 0;
        java.lang.String oscCountString = null;
        int oscEmptyVisibility = 0;
        java.lang.String overheatCountString = null;
        int overheatEmptyVisibility = 0;
        java.lang.String eventCountString = null;
        int eventEmptyVisibility = 0;
        java.lang.String ompCountString = null;
        int ompEmptyVisibility = 0;
        java.lang.String emergencyShutdownCountString = null;
        int emergencyShutdownEmptyVisibility = 0;
        int oscLoadMoreVisibility = 0;
        int emergencyShutdownLoadMoreVisibility = 0;
        int overheatLoadMoreVisibility = 0;
        int mesLoadMoreVisibility = 0;
        int signLoadMoreVisibility = 0;
        int ompLoadMoreVisibility = 0;
        int eventLoadMoreVisibility = 0;
        int ustLoadMoreVisibility = 0;
        int oscReloadVisibility = 0;
        int overheatReloadVisibility = 0;
        int overheatReloadVisibilityInverse = 0;
        int ustReloadVisibility = 0;
        int ustReloadVisibilityInverse = 0;
        int eventReloadVisibility = 0;
        int eventReloadVisibilityInverse = 0;
        int mesReloadVisibility = 0;
        int mesReloadVisibilityInverse = 0;
        int signReloadVisibility = 0;
        int signReloadVisibilityInverse = 0;
        int sharedViewModelProgressVisibility = 0;
        int emergencyShutdownReloadVisibility = 0;
        int emergencyShutdownReloadVisibilityInverse = 0;
        int ompReloadVisibility = 0;
        int ompReloadVisibilityInverse = 0;

        // Bit 21 (percent) or bit 37 (invalidateAll); bit 34 is not part of the mask because these
        // are static fields that do not depend on the bound device.
        if ((dirtyFlags & 0x2000200000L) != 0) {
            // read SharedViewModel.status
            java.lang.String sharedViewModelStatus = SharedViewModel.status;
            // read SharedViewModel.percent
            ObservableInt sharedViewModelPercent = SharedViewModel.percent;
            // Registering again on every pass keeps slot 21 attached to the current percent
            // object; a null value here would drop the listener.
            updateRegistration(21, sharedViewModelPercent);
            // When percent is null the percent stays 0, so the text ends in "(0%)".
            if (sharedViewModelPercent != null) {
                sharedViewModelPercentGet = sharedViewModelPercent.get();
            }
            // "status (percent%)"
            sharedViewModelProgressString = "" + sharedViewModelStatus + " (" + java.lang.String.valueOf(sharedViewModelPercentGet) + "%)";
        }
        // Bit 0, bit 34 or bit 37: the Osc load-more flag is re-read when it changes, when the
        // device is swapped, or on a full invalidate.
        if ((dirtyFlags & 0x2400000001L) != 0) {
            ObservableBoolean laureldeviceFlagOscLoadMore = null;
            if (laureldevice != null) {
                // read laureldevice.flagOscLoadMore
                laureldeviceFlagOscLoadMore = laureldevice.flagOscLoadMore;
            }
            // With no device this registers null, which detaches slot 0 from the previous device's
            // flag.
            updateRegistration(0, laureldeviceFlagOscLoadMore);
            // A missing device or flag counts as false, and the visibility int comes from
            // Conv.boolToVis.
            oscLoadMoreVisibility = Conv.boolToVis(laureldeviceFlagOscLoadMore != null ? laureldeviceFlagOscLoadMore.get() : false);
        }
        // The Mes label depends on two observables, so the mask combines bit 1 (MesCount) and bit
        // 27 (MesCountLoaded) with bits 34 and 37.
        if ((dirtyFlags & 0x2408000002L) != 0) {
            ObservableInt laureldeviceMesCount = null;
            ObservableInt laureldeviceMesCountLoaded = null;
            if (laureldevice != null) {
                // read laureldevice.MesCount
                laureldeviceMesCount = laureldevice.MesCount;
                // read laureldevice.MesCountLoaded
                laureldeviceMesCountLoaded = laureldevice.MesCountLoaded;
            }
            // Both observables must be registered so that a change to either one reruns this
            // block.
            updateRegistration(1, laureldeviceMesCount);
            updateRegistration(27, laureldeviceMesCountLoaded);
            // A missing device gives 0 for both counts, so the label reads "0/0 " and the empty
            // view is treated as empty.
            int mesCount = laureldeviceMesCount != null ? laureldeviceMesCount.get() : 0;
            int mesCountLoaded = laureldeviceMesCountLoaded != null ? laureldeviceMesCountLoaded.get() : 0;
            // "loaded/total "
            mesCountString = "" + java.lang.String.valueOf(mesCountLoaded) + "/" + java.lang.String.valueOf(mesCount) + " ";
            // This inner mask leaves out bit 27, so a change in MesCountLoaded alone updates the
            // label but keeps mesEmptyVisibility at its default and skips the empty view write
            // below.
            if ((dirtyFlags & 0x2400000002L) != 0) {
                mesEmptyVisibility = Conv.boolToVis(mesCount == 0);
            }
        }
        // Bit 33 (UstCountLoaded) joins bit 2 here; both are needed for the "loaded/total " text.
        if ((dirtyFlags & 0x2600000004L) != 0) {
            ObservableInt laureldeviceUstCount = null;
            ObservableInt laureldeviceUstCountLoaded = null;
            if (laureldevice != null) {
                // read laureldevice.UstCount
                laureldeviceUstCount = laureldevice.UstCount;
                // read laureldevice.UstCountLoaded
                laureldeviceUstCountLoaded = laureldevice.UstCountLoaded;
            }
            updateRegistration(2, laureldeviceUstCount);
            updateRegistration(33, laureldeviceUstCountLoaded);
            int ustCount = laureldeviceUstCount != null ? laureldeviceUstCount.get() : 0;
            int ustCountLoaded = laureldeviceUstCountLoaded != null ? laureldeviceUstCountLoaded.get() : 0;
            ustCountString = "" + java.lang.String.valueOf(ustCountLoaded) + "/" + java.lang.String.valueOf(ustCount) + " ";
            // Emptiness depends only on UstCount: UstCount 0 with UstCountLoaded 0 shows the empty
            // view, while UstCount 3 hides it whatever the loaded count is.
            if ((dirtyFlags & 0x2400000004L) != 0) {
                ustEmptyVisibility = Conv.boolToVis(ustCount == 0);
            }
        }
        // Sign uses bit 3 for the loaded count and bit 26 for the total, the reverse of the order
        // in which its slots were registered.
        if ((dirtyFlags & 0x2404000008L) != 0) {
            ObservableInt laureldeviceSignCountLoaded = null;
            ObservableInt laureldeviceSignCount = null;
            if (laureldevice != null) {
                // read laureldevice.SignCountLoaded
                laureldeviceSignCountLoaded = laureldevice.SignCountLoaded;
                // read laureldevice.SignCount
                laureldeviceSignCount = laureldevice.SignCount;
            }
            updateRegistration(3, laureldeviceSignCountLoaded);
            updateRegistration(26, laureldeviceSignCount);
            int signCountLoaded = laureldeviceSignCountLoaded != null ? laureldeviceSignCountLoaded.get() : 0;
            int signCount = laureldeviceSignCount != null ? laureldeviceSignCount.get() : 0;
            signCountString = "" + java.lang.String.valueOf(signCountLoaded) + "/" + java.lang.String.valueOf(signCount) + " ";
            // Bit 26 (SignCount) alone decides the Sign empty view; bit 3 is left out on purpose,
            // because only the total matters for emptiness.
            if ((dirtyFlags & 0x2404000000L) != 0) {
                signEmptyVisibility = Conv.boolToVis(signCount == 0);
            }
        }
        // Osc pairs bit 4 (OscCount) with bit 28 (OscCountLoaded); the inner test at 0x2400000010
        // limits the empty view to changes in the total.
        if ((dirtyFlags & 0x2410000010L) != 0) {
            ObservableInt laureldeviceOscCount = null;
            ObservableInt laureldeviceOscCountLoaded = null;
            if (laureldevice != null) {
                // read laureldevice.OscCount
                laureldeviceOscCount = laureldevice.OscCount;
                // read laureldevice.OscCountLoaded
                laureldeviceOscCountLoaded = laureldevice.OscCountLoaded;
            }
            updateRegistration(4, laureldeviceOscCount);
            updateRegistration(28, laureldeviceOscCountLoaded);
            int oscCount = laureldeviceOscCount != null ? laureldeviceOscCount.get() : 0;
            int oscCountLoaded = laureldeviceOscCountLoaded != null ? laureldeviceOscCountLoaded.get() : 0;
            oscCountString = "" + java.lang.String.valueOf(oscCountLoaded) + "/" + java.lang.String.valueOf(oscCount) + " ";
            if ((dirtyFlags & 0x2400000010L) != 0) {
                oscEmptyVisibility = Conv.boolToVis(oscCount == 0);
            }
        }
        // Overheat uses bit 5 for the total and bit 9 for the loaded count, giving the combined
        // mask 0x220.
        if ((dirtyFlags & 0x2400000220L) != 0) {
            ObservableInt laureldeviceOverheatCount = null;
            ObservableInt laureldeviceOverheatCountLoaded = null;
            if (laureldevice != null) {
                // read laureldevice.OverheatCount
                laureldeviceOverheatCount = laureldevice.OverheatCount;
                // read laureldevice.OverheatCountLoaded
                laureldeviceOverheatCountLoaded = laureldevice.OverheatCountLoaded;
            }
            updateRegistration(5, laureldeviceOverheatCount);
            updateRegistration(9, laureldeviceOverheatCountLoaded);
            int overheatCount = laureldeviceOverheatCount != null ? laureldeviceOverheatCount.get() : 0;
            int overheatCountLoaded = laureldeviceOverheatCountLoaded != null ? laureldeviceOverheatCountLoaded.get() : 0;
            overheatCountString = "" + java.lang.String.valueOf(overheatCountLoaded) + "/" + java.lang.String.valueOf(overheatCount) + " ";
            if ((dirtyFlags & 0x2400000020L) != 0) {
                overheatEmptyVisibility = Conv.boolToVis(overheatCount == 0);
            }
        }
        // Event uses bit 7 for the total and bit 11 for the loaded count; only bit 7 reaches
        // eventEmptyView.
        if ((dirtyFlags & 0x2400000880L) != 0) {
            ObservableInt laureldeviceEventCount = null;
            ObservableInt laureldeviceEventCountLoaded = null;
            if (laureldevice != null) {
                // read laureldevice.EventCount
                laureldeviceEventCount = laureldevice.EventCount;
                // read laureldevice.EventCountLoaded
                laureldeviceEventCountLoaded = laureldevice.EventCountLoaded;
            }
            updateRegistration(7, laureldeviceEventCount);
            updateRegistration(11, laureldeviceEventCountLoaded);
            int eventCount = laureldeviceEventCount != null ? laureldeviceEventCount.get() : 0;
            int eventCountLoaded = laureldeviceEventCountLoaded != null ? laureldeviceEventCountLoaded.get() : 0;
            eventCountString = "" + java.lang.String.valueOf(eventCountLoaded) + "/" + java.lang.String.valueOf(eventCount) + " ";
            if ((dirtyFlags & 0x2400000080L) != 0) {
                eventEmptyVisibility = Conv.boolToVis(eventCount == 0);
            }
        }
        // Each load-more block reads a single ObservableBoolean and produces a single visibility,
        // here for the EmergencyShutdown section on slot 10.
        if ((dirtyFlags & 0x2400000400L) != 0) {
            ObservableBoolean laureldeviceFlagEmergencyShutdownLoadMore = null;
            if (laureldevice != null) {
                // read laureldevice.flagEmergencyShutdownLoadMore
                laureldeviceFlagEmergencyShutdownLoadMore = laureldevice.flagEmergencyShutdownLoadMore;
            }
            updateRegistration(10, laureldeviceFlagEmergencyShutdownLoadMore);
            emergencyShutdownLoadMoreVisibility = Conv.boolToVis(laureldeviceFlagEmergencyShutdownLoadMore != null ? laureldeviceFlagEmergencyShutdownLoadMore.get() : false);
        }
        if ((dirtyFlags & 0x2400004000L) != 0) {
            ObservableBoolean laureldeviceFlagOverheatLoadMore = null;
            if (laureldevice != null) {
                // read laureldevice.flagOverheatLoadMore
                laureldeviceFlagOverheatLoadMore = laureldevice.flagOverheatLoadMore;
            }
            updateRegistration(14, laureldeviceFlagOverheatLoadMore);
            overheatLoadMoreVisibility = Conv.boolToVis(laureldeviceFlagOverheatLoadMore != null ? laureldeviceFlagOverheatLoadMore.get() : false);
        }
        if ((dirtyFlags & 0x2400008000L) != 0) {
            ObservableBoolean laureldeviceFlagMesLoadMore = null;
            if (laureldevice != null) {
                // read laureldevice.flagMesLoadMore
                laureldeviceFlagMesLoadMore = laureldevice.flagMesLoadMore;
            }
            updateRegistration(15, laureldeviceFlagMesLoadMore);
            mesLoadMoreVisibility = Conv.boolToVis(laureldeviceFlagMesLoadMore != null ? laureldeviceFlagMesLoadMore.get() : false);
        }
        if ((dirtyFlags & 0x2400020000L) != 0) {
            ObservableBoolean laureldeviceFlagSignLoadMore = null;
            if (laureldevice != null) {
                // read laureldevice.flagSignLoadMore
                laureldeviceFlagSignLoadMore = laureldevice.flagSignLoadMore;
            }
            updateRegistration(17, laureldeviceFlagSignLoadMore);
            signLoadMoreVisibility = Conv.boolToVis(laureldeviceFlagSignLoadMore != null ? laureldeviceFlagSignLoadMore.get() : false);
        }
        if ((dirtyFlags & 0x2400040000L) != 0) {
            ObservableBoolean laureldeviceFlagOMPLoadMore = null;
            if (laureldevice != null) {
                // read laureldevice.flagOMPLoadMore
                laureldeviceFlagOMPLoadMore = laureldevice.flagOMPLoadMore;
            }
            updateRegistration(18, laureldeviceFlagOMPLoadMore);
            ompLoadMoreVisibility = Conv.boolToVis(laureldeviceFlagOMPLoadMore != null ? laureldeviceFlagOMPLoadMore.get() : false);
        }
        // OMP pairs bit 19 (OMPCountLoaded) with bit 23 (OMPCount); only bit 23 leads to the
        // ompEmptyView update.
        if ((dirtyFlags & 0x2400880000L) != 0) {
            ObservableInt laureldeviceOMPCountLoaded = null;
            ObservableInt laureldeviceOMPCount = null;
            if (laureldevice != null) {
                // read laureldevice.OMPCountLoaded
                laureldeviceOMPCountLoaded = laureldevice.OMPCountLoaded;
                // read laureldevice.OMPCount
                laureldeviceOMPCount = laureldevice.OMPCount;
            }
            updateRegistration(19, laureldeviceOMPCountLoaded);
            updateRegistration(23, laureldeviceOMPCount);
            int ompCountLoaded = laureldeviceOMPCountLoaded != null ? laureldeviceOMPCountLoaded.get() : 0;
            int ompCount = laureldeviceOMPCount != null ? laureldeviceOMPCount.get() : 0;
            ompCountString = "" + java.lang.String.valueOf(ompCountLoaded) + "/" + java.lang.String.valueOf(ompCount) + " ";
            if ((dirtyFlags & 0x2400800000L) != 0) {
                ompEmptyVisibility = Conv.boolToVis(ompCount == 0);
            }
        }
        if ((dirtyFlags & 0x2400100000L) != 0) {
            ObservableBoolean laureldeviceFlagEventLoadMore = null;
            if (laureldevice != null) {
                // read laureldevice.flagEventLoadMore
                laureldeviceFlagEventLoadMore = laureldevice.flagEventLoadMore;
            }
            updateRegistration(20, laureldeviceFlagEventLoadMore);
            eventLoadMoreVisibility = Conv.boolToVis(laureldeviceFlagEventLoadMore != null ? laureldeviceFlagEventLoadMore.get() : false);
        }
        // The mask joins bit 25 (EmergencyShutdownCount) and bit 32 (EmergencyShutdownCountLoaded)
        // with bits 34 and 37.
        if ((dirtyFlags & 0x2502000000L) != 0) {
            ObservableInt laureldeviceEmergencyShutdownCount = null;
            ObservableInt laureldeviceEmergencyShutdownCountLoaded = null;
            if (laureldevice != null) {
                // read laureldevice.EmergencyShutdownCount
                laureldeviceEmergencyShutdownCount = laureldevice.EmergencyShutdownCount;
                // read laureldevice.EmergencyShutdownCountLoaded
                laureldeviceEmergencyShutdownCountLoaded = laureldevice.EmergencyShutdownCountLoaded;
            }
            updateRegistration(25, laureldeviceEmergencyShutdownCount);
            updateRegistration(32, laureldeviceEmergencyShutdownCountLoaded);
            int emergencyShutdownCount = laureldeviceEmergencyShutdownCount != null ? laureldeviceEmergencyShutdownCount.get() : 0;
            int emergencyShutdownCountLoaded = laureldeviceEmergencyShutdownCountLoaded != null ? laureldeviceEmergencyShutdownCountLoaded.get() : 0;
            // Here the empty visibility is computed before the label string, which makes no
            // difference because they are separate values.
            if ((dirtyFlags & 0x2402000000L) != 0) {
                emergencyShutdownEmptyVisibility = Conv.boolToVis(emergencyShutdownCount == 0);
            }
            emergencyShutdownCountString = "" + java.lang.String.valueOf(emergencyShutdownCountLoaded) + "/" + java.lang.String.valueOf(emergencyShutdownCount) + " ";
        }
        // Slot 29 is the last load-more flag; its block sets only ustLoadMoreVisibility.
        if ((dirtyFlags & 0x2420000000L) != 0) {
            ObservableBoolean laureldeviceFlagUstLoadMore = null;
            if (laureldevice != null) {
                // read laureldevice.flagUstLoadMore
                laureldeviceFlagUstLoadMore = laureldevice.flagUstLoadMore;
            }
            updateRegistration(29, laureldeviceFlagUstLoadMore);
            ustLoadMoreVisibility = Conv.boolToVis(laureldeviceFlagUstLoadMore != null ? laureldeviceFlagUstLoadMore.get() : false);
        }
        // The reload flags are static on MtDevice, so their masks leave out bit 34 and swapping
        // the device does not re-read them.
        if ((dirtyFlags & 0x2000000040L) != 0) {
            // read MtDevice.flagOscReload
            ObservableBoolean laureldeviceFlagOscReload = MtDevice.flagOscReload;
            updateRegistration(6, laureldeviceFlagOscReload);
            oscReloadVisibility = Conv.boolToVis(laureldeviceFlagOscReload != null ? laureldeviceFlagOscReload.get() : false);
        }
        // Each reload flag is read once and turned into two visibilities: one for the section's
        // reload bar and the inverse for its load button.
        if ((dirtyFlags & 0x2000000100L) != 0) {
            // read MtDevice.flagOverheatReload
            ObservableBoolean laureldeviceFlagOverheatReload = MtDevice.flagOverheatReload;
            updateRegistration(8, laureldeviceFlagOverheatReload);
            boolean overheatReload = laureldeviceFlagOverheatReload != null ? laureldeviceFlagOverheatReload.get() : false;
            overheatReloadVisibility = Conv.boolToVis(overheatReload);
            // The inverse value goes to btLoadFullProtsOverheat, so the button and the bar switch
            // at the same moment from a single read.
            overheatReloadVisibilityInverse = Conv.boolToVisInverse(overheatReload);
        }
        if ((dirtyFlags & 0x2000001000L) != 0) {
            // read MtDevice.flagUstReload
            ObservableBoolean laureldeviceFlagUstReload = MtDevice.flagUstReload;
            updateRegistration(12, laureldeviceFlagUstReload);
            boolean ustReload = laureldeviceFlagUstReload != null ? laureldeviceFlagUstReload.get() : false;
            ustReloadVisibility = Conv.boolToVis(ustReload);
            ustReloadVisibilityInverse = Conv.boolToVisInverse(ustReload);
        }
        if ((dirtyFlags & 0x2000002000L) != 0) {
            // read MtDevice.flagEventReload
            ObservableBoolean laureldeviceFlagEventReload = MtDevice.flagEventReload;
            updateRegistration(13, laureldeviceFlagEventReload);
            boolean eventReload = laureldeviceFlagEventReload != null ? laureldeviceFlagEventReload.get() : false;
            eventReloadVisibility = Conv.boolToVis(eventReload);
            eventReloadVisibilityInverse = Conv.boolToVisInverse(eventReload);
        }
        if ((dirtyFlags & 0x2000010000L) != 0) {
            // read MtDevice.flagMesReload
            ObservableBoolean laureldeviceFlagMesReload = MtDevice.flagMesReload;
            updateRegistration(16, laureldeviceFlagMesReload);
            boolean mesReload = laureldeviceFlagMesReload != null ? laureldeviceFlagMesReload.get() : false;
            mesReloadVisibility = Conv.boolToVis(mesReload);
            mesReloadVisibilityInverse = Conv.boolToVisInverse(mesReload);
        }
        if ((dirtyFlags & 0x2000400000L) != 0) {
            // read MtDevice.flagSignReload
            ObservableBoolean laureldeviceFlagSignReload = MtDevice.flagSignReload;
            updateRegistration(22, laureldeviceFlagSignReload);
            boolean signReload = laureldeviceFlagSignReload != null ? laureldeviceFlagSignReload.get() : false;
            signReloadVisibility = Conv.boolToVis(signReload);
            signReloadVisibilityInverse = Conv.boolToVisInverse(signReload);
        }
        // progressVis controls the shared progress area instead of a section.
        if ((dirtyFlags & 0x2001000000L) != 0) {
            // read SharedViewModel.progressVis
            ObservableBoolean sharedViewModelProgressVis = SharedViewModel.progressVis;
            updateRegistration(24, sharedViewModelProgressVis);
            boolean progressVis = sharedViewModelProgressVis != null ? sharedViewModelProgressVis.get() : false;
            dirtyFlags |= progressVis ? 0x8000000000L : 0x4000000000L;
            // Unlike the other flags, this maps straight to View.VISIBLE or View.GONE, so a hidden
            // progress area takes no layout space.
            sharedViewModelProgressVisibility = progressVis ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2040000000L) != 0) {
            // read MtDevice.flagEmergencyShutdownReload
            ObservableBoolean laureldeviceFlagEmergencyShutdownReload = MtDevice.flagEmergencyShutdownReload;
            updateRegistration(30, laureldeviceFlagEmergencyShutdownReload);
            boolean emergencyShutdownReload = laureldeviceFlagEmergencyShutdownReload != null ? laureldeviceFlagEmergencyShutdownReload.get() : false;
            emergencyShutdownReloadVisibility = Conv.boolToVis(emergencyShutdownReload);
            emergencyShutdownReloadVisibilityInverse = Conv.boolToVisInverse(emergencyShutdownReload);
        }
        // Osc has no load button, so its reload block computes one visibility; this OMP block,
        // like the other sections with a button, computes two.
        if ((dirtyFlags & 0x2080000000L) != 0) {
            // read MtDevice.flagOMPReload
            ObservableBoolean laureldeviceFlagOMPReload = MtDevice.flagOMPReload;
            updateRegistration(31, laureldeviceFlagOMPReload);
            boolean ompReload = laureldeviceFlagOMPReload != null ? laureldeviceFlagOMPReload.get() : false;
            ompReloadVisibilityInverse = Conv.boolToVisInverse(ompReload);
            ompReloadVisibility = Conv.boolToVis(ompReload);
        }
        // From here on each view is written only when its mask matches the mask that computed its
        // value, so every write uses a value from this pass.
        if ((dirtyFlags & 0x2040000000L) != 0) {
            this.btLoadFullProtsEmergencyShutdown.setVisibility(emergencyShutdownReloadVisibilityInverse);
            this.emergencyShutdownReloadBar.setVisibility(emergencyShutdownReloadVisibility);
        }
        if ((dirtyFlags & 0x2000002000L) != 0) {
            this.btLoadFullProtsEvent.setVisibility(eventReloadVisibilityInverse);
            this.eventReloadBar.setVisibility(eventReloadVisibility);
        }
        if ((dirtyFlags & 0x2000010000L) != 0) {
            this.btLoadFullProtsMes.setVisibility(mesReloadVisibilityInverse);
            this.mesReloadBar.setVisibility(mesReloadVisibility);
        }
        if ((dirtyFlags & 0x2080000000L) != 0) {
            this.btLoadFullProtsOMP.setVisibility(ompReloadVisibilityInverse);
            this.ompReloadBar.setVisibility(ompReloadVisibility);
        }
        if ((dirtyFlags & 0x2000000100L) != 0) {
            this.btLoadFullProtsOverheat.setVisibility(overheatReloadVisibilityInverse);
            this.overheatReloadBar.setVisibility(overheatReloadVisibility);
        }
        if ((dirtyFlags & 0x2000001000L) != 0) {
            this.btLoadFullProtsPrUst.setVisibility(ustReloadVisibilityInverse);
            this.ustReloadBar.setVisibility(ustReloadVisibility);
        }
        if ((dirtyFlags & 0x2000400000L) != 0) {
            this.btLoadFullProtsSign.setVisibility(signReloadVisibilityInverse);
            this.signReloadBar.setVisibility(signReloadVisibility);
        }
        // llProgressBar and progressIndicator share the single visibility derived from
        // progressVis.
        if ((dirtyFlags & 0x2001000000L) != 0) {
            this.llProgressBar.setVisibility(sharedViewModelProgressVisibility);
            this.progressIndicator.setVisibility(sharedViewModelProgressVisibility);
        }
        // TextViewBindingAdapter.setText is used rather than TextView.setText, leaving it to the
        // adapter to decide whether the text actually needs to change.
        if ((dirtyFlags & 0x2408000002L) != 0) {
            TextViewBindingAdapter.setText(this.mesCountText, mesCountString);
        }
        if ((dirtyFlags & 0x2400000004L) != 0) {
            this.ustEmptyView.setVisibility(ustEmptyVisibility);
        }
        if ((dirtyFlags & 0x2404000008L) != 0) {
            TextViewBindingAdapter.setText(this.signCountText, signCountString);
        }
        if ((dirtyFlags & 0x2400020000L) != 0) {
            this.signLoadMoreBar.setVisibility(signLoadMoreVisibility);
        }
        if ((dirtyFlags & 0x2404000000L) != 0) {
            this.signEmptyView.setVisibility(signEmptyVisibility);
        }
        if ((dirtyFlags & 0x2400000880L) != 0) {
            TextViewBindingAdapter.setText(this.eventCountText, eventCountString);
        }
        if ((dirtyFlags & 0x2400100000L) != 0) {
            this.eventLoadMoreBar.setVisibility(eventLoadMoreVisibility);
        }
        if ((dirtyFlags & 0x2400000080L) != 0) {
            this.eventEmptyView.setVisibility(eventEmptyVisibility);
        }
        if ((dirtyFlags & 0x2502000000L) != 0) {
            TextViewBindingAdapter.setText(this.emergencyShutdownCountText, emergencyShutdownCountString);
        }
        if ((dirtyFlags & 0x2400000400L) != 0) {
            this.emergencyShutdownLoadMoreBar.setVisibility(emergencyShutdownLoadMoreVisibility);
        }
        if ((dirtyFlags & 0x2402000000L) != 0) {
            this.emergencyShutdownEmptyView.setVisibility(emergencyShutdownEmptyVisibility);
        }
        if ((dirtyFlags & 0x2400000220L) != 0) {
            TextViewBindingAdapter.setText(this.overheatCountText, overheatCountString);
        }
        if ((dirtyFlags & 0x2400004000L) != 0) {
            this.overheatLoadMoreBar.setVisibility(overheatLoadMoreVisibility);
        }
        if ((dirtyFlags & 0x2400000020L) != 0) {
            this.overheatEmptyView.setVisibility(overheatEmptyVisibility);
        }
        if ((dirtyFlags & 0x2400880000L) != 0) {
            TextViewBindingAdapter.setText(this.ompCountText, ompCountString);
        }
        if ((dirtyFlags & 0x2400040000L) != 0) {
            this.ompLoadMoreBar.setVisibility(ompLoadMoreVisibility);
        }
        if ((dirtyFlags & 0x2400800000L) != 0) {
            this.ompEmptyView.setVisibility(ompEmptyVisibility);
        }
        if ((dirtyFlags & 0x2410000010L) != 0) {
            TextViewBindingAdapter.setText(this.oscCountText, oscCountString);
        }
        if ((dirtyFlags & 0x2000000040L) != 0) {
            this.oscReloadBar.setVisibility(oscReloadVisibility);
        }
        if ((dirtyFlags & 0x2400000001L) != 0) {
            this.oscLoadMoreBar.setVisibility(oscLoadMoreVisibility);
        }
        if ((dirtyFlags & 0x2400000010L) != 0) {
            this.oscEmptyView.setVisibility(oscEmptyVisibility);
        }
        if ((dirtyFlags & 0x2400008000L) != 0) {
            this.mesLoadMoreBar.setVisibility(mesLoadMoreVisibility);
        }
        // Percent and status feed two progress displays: this class's progressText and
        // progressIndicator, and the inherited tvProgressBar and pbProgressBar1.
        if ((dirtyFlags & 0x2000200000L) != 0) {
            TextViewBindingAdapter.setText(this.progressText, sharedViewModelProgressString);
            this.progressIndicator.setProgress(sharedViewModelPercentGet);
            // The raw percent is passed as is; the range applied depends on each bar's configured
            // maximum.
            this.pbProgressBar1.setProgress(sharedViewModelPercentGet);
            TextViewBindingAdapter.setText(this.tvProgressBar, sharedViewModelProgressString);
        }
        // Written only when MesCount, the device or invalidateAll changed, matching the inner
        // condition that set mesEmptyVisibility.
        if ((dirtyFlags & 0x2400000002L) != 0) {
            this.mesEmptyView.setVisibility(mesEmptyVisibility);
        }
        // The Ust label writes are placed after the other views but use the same mask as their
        // computation, bits 2, 33, 34 and 37.
        if ((dirtyFlags & 0x2600000004L) != 0) {
            TextViewBindingAdapter.setText(this.ustCountText, ustCountString);
        }
        if ((dirtyFlags & 0x2420000000L) != 0) {
            // Last view write of the pass; the bits cleared at the start are not reset here, so
            // only changes made after the snapshot lead to another pass.
            this.ustLoadMoreBar.setVisibility(ustLoadMoreVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): laureldevice.flagOscLoadMore
        flag 1 (0x2L): laureldevice.MesCount
        flag 2 (0x4L): laureldevice.UstCount
        flag 3 (0x8L): laureldevice.SignCountLoaded
        flag 4 (0x10L): laureldevice.OscCount
        flag 5 (0x20L): laureldevice.OverheatCount
        flag 6 (0x40L): com.dalnomex.altey01mobile.communication.devices.MtDevice.flagOscReload
        flag 7 (0x80L): laureldevice.EventCount
        flag 8 (0x100L): com.dalnomex.altey01mobile.communication.devices.MtDevice.flagOverheatReload
        flag 9 (0x200L): laureldevice.OverheatCountLoaded
        flag 10 (0x400L): laureldevice.flagEmergencyShutdownLoadMore
        flag 11 (0x800L): laureldevice.EventCountLoaded
        flag 12 (0x1000L): com.dalnomex.altey01mobile.communication.devices.MtDevice.flagUstReload
        flag 13 (0x2000L): com.dalnomex.altey01mobile.communication.devices.MtDevice.flagEventReload
        flag 14 (0x4000L): laureldevice.flagOverheatLoadMore
        flag 15 (0x8000L): laureldevice.flagMesLoadMore
        flag 16 (0x10000L): com.dalnomex.altey01mobile.communication.devices.MtDevice.flagMesReload
        flag 17 (0x20000L): laureldevice.flagSignLoadMore
        flag 18 (0x40000L): laureldevice.flagOMPLoadMore
        flag 19 (0x80000L): laureldevice.OMPCountLoaded
        flag 20 (0x100000L): laureldevice.flagEventLoadMore
        flag 21 (0x200000L): com.dalnomex.altey01mobile.ui.connect.SharedViewModel.percent
        flag 22 (0x400000L): com.dalnomex.altey01mobile.communication.devices.MtDevice.flagSignReload
        flag 23 (0x800000L): laureldevice.OMPCount
        flag 24 (0x1000000L): com.dalnomex.altey01mobile.ui.connect.SharedViewModel.progressVis
        flag 25 (0x2000000L): laureldevice.EmergencyShutdownCount
        flag 26 (0x4000000L): laureldevice.SignCount
        flag 27 (0x8000000L): laureldevice.MesCountLoaded
        flag 28 (0x10000000L): laureldevice.OscCountLoaded
        flag 29 (0x20000000L): laureldevice.flagUstLoadMore
        flag 30 (0x40000000L): com.dalnomex.altey01mobile.communication.devices.MtDevice.flagEmergencyShutdownReload
        flag 31 (0x80000000L): com.dalnomex.altey01mobile.communication.devices.MtDevice.flagOMPReload
        flag 32 (0x100000000L): laureldevice.EmergencyShutdownCountLoaded
        flag 33 (0x200000000L): laureldevice.UstCountLoaded
        flag 34 (0x400000000L): laureldevice
        flag 37 (0x2000000000L): invalidateAll
        flag 38 (0x4000000000L): SharedViewModel.progressVis.get() is false
        flag 39 (0x8000000000L): SharedViewModel.progressVis.get() is true
    flag mapping end*/
}
