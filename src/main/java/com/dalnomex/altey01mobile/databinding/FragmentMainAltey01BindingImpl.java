/*
 * Keeps a fragment layout in step with an MtDevice and with static observables of MtDevice and
 * SharedViewModel, setting texts, visibilities, progress values and toggle states. The constructor
 * maps the view tree into 89 slots and calls invalidateAll. After that, setLaureldevice and
 * onFieldChange set bits in mDirtyFlags, and executeBindings takes that word once, re-registers
 * each observable it reads and writes only the views whose bits are set. Observable slot n sets
 * bit 1L << n, bit 56 marks a new device and bit 59 a full rebind. Two inverse listeners carry
 * toggle clicks back into the static expanded flags.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnomex.altey01mobile.BR;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.devices.CharactDevice;
import com.dalnomex.altey01mobile.communication.devices.Conv;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;
import com.dalnomex.altey01mobile.ui.style.ExpandableLayout;

import java.util.Date;

/**
 * Holds direct references to the unnamed bound views, where mboundViewN sits at slot N of the
 * bindings array, and does the dirty-bit bookkeeping for the layout. The named views are handed to
 * the superclass constructor instead. Values flow one way, from observables to views, except for
 * the two toggle buttons, whose checked state is written back through the inverse listeners.
 */
public class FragmentMainAltey01BindingImpl extends FragmentMainAltey01Binding {

    /**
     * The layout has no included layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots for views that carry an id but no binding expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views take slots 66 to 88, after the slots 0 to 65 used by the other views.
        // mapBindings places each one at its listed index; for example, R.id.bt_getFC goes to slot
        // 73, which the private constructor passes to the superclass as its second Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.currents_top, 66);
        sViewsWithIds.put(R.id.imageView, 67);
        sViewsWithIds.put(R.id.bt_testIndication, 68);
        sViewsWithIds.put(R.id.bt_open_arch, 69);
        sViewsWithIds.put(R.id.currents_gradient, 70);
        sViewsWithIds.put(R.id.empty, 71);
        sViewsWithIds.put(R.id.img_currents_activation, 72);
        sViewsWithIds.put(R.id.bt_getFC, 73);
        sViewsWithIds.put(R.id.imgSign, 74);
        sViewsWithIds.put(R.id.currents_sign_empty, 75);
        sViewsWithIds.put(R.id.bt_synchTime, 76);
        sViewsWithIds.put(R.id.layout_expandable, 77);
        sViewsWithIds.put(R.id.lvDiagns, 78);
        sViewsWithIds.put(R.id.rlTitleSignMain, 79);
        sViewsWithIds.put(R.id.lvSigns, 80);
        sViewsWithIds.put(R.id.img_currents_aos, 81);
        sViewsWithIds.put(R.id.bt_measure, 82);
        sViewsWithIds.put(R.id.bt_journal, 83);
        sViewsWithIds.put(R.id.img_currents_docs, 84);
        sViewsWithIds.put(R.id.btnCurrentsPdf1, 85);
        sViewsWithIds.put(R.id.pbTitle, 86);
        sViewsWithIds.put(R.id.llProgressBar, 87);
        sViewsWithIds.put(R.id.tvCancelUpdate, 88);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows versionPoBase0105 as text, rewritten when bit 25 is set.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Row for firmware 1. This LinearLayout's visibility comes from Conv.boolToVis of
     * versionFw1Vis, and mboundView12 and mboundView13 show versionNameFw1 and versionFw1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Row for firmware 2. The visibility follows versionFw2Vis, and mboundView15 and mboundView16
     * show versionNameFw2 and versionFw2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Row for the Bt firmware. The visibility follows versionFwBtVis, and mboundView18 and
     * mboundView19 show versionNameFwBt and versionFwBt.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Shows device_ru_caps and takes the direct Conv.boolToVis result of IsLaurel. The laurel view
     * shows the same text but takes the boolToVisInverse result.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Row for the Sub firmware. The visibility follows versionFwSubVis, and mboundView21 and
     * mboundView22 show versionNameFwSub and versionFwSub.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Row for the Eth firmware. The visibility follows versionFwEthVis, and mboundView24 and
     * mboundView25 show versionNameFwEth and versionFwEth.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * mboundView26 and btFwupdate are VISIBLE only while mUpdateVersionPO is true. mboundView27
     * shows VersionPoNew and is not hidden by that flag itself.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Takes Conv.boolToVis of laurelHasActivation, while buttonActivate takes the boolToVisInverse
     * result of the same read.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    /**
     * Visibility comes from Conv.boolToVis of IsFormulaVisible (bit 27).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    /**
     * mboundView34 to mboundView36 form the row for Charact[0]: the LinearLayout is GONE unless
     * that entry's isVisible is true, and the two TextViews show nameShort and name. Charact[1] to
     * Charact[6] follow the same pattern at slots 37 to 54, three slots per entry in index order.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.LinearLayout mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    /**
     * Shows the serial text and takes the direct IsLaurel conversion, like mboundView2.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.LinearLayout mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.TextView mboundView45;
    @NonNull
    private final android.widget.LinearLayout mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.LinearLayout mboundView49;
    @NonNull
    private final android.widget.TextView mboundView50;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.LinearLayout mboundView52;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.TextView mboundView54;
    /**
     * GONE while the static MtDevice.diagnMainVisible is true, and VISIBLE while it is false or
     * null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView57;
    /**
     * GONE while the static MtDevice.signMainVisible is true, and VISIBLE while it is false or
     * null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView60;
    /**
     * Shows the static SharedViewModel.loadText; a null value clears the text.
     */
    @NonNull
    private final android.widget.TextView mboundView62;
    /**
     * Progress indicator whose value is SharedViewModel.percent and which is VISIBLE only while
     * progressVis is true.
     */
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView63;
    /**
     * Takes the boolToVisInverse result of IsLaurel. mboundView8 shows the serial text, and
     * mboundView9 shows the formatted dateProduction.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    // The toggle is checked while the section is collapsed, so the stored flag is the inverse
    private InverseBindingListener tbDiagnsandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs whenever tbDiagns changes checked state, both from a user click and from setChecked
        // in executeBindings, because the adapter wraps it into the button's checked-change
        // callback.
        @Override
        public void onChange() {
            boolean diagnMainExpandedNewValue = tbDiagns.isChecked();
            MtDevice laurelDevice = mLaureldevice;
            // The flag is a static field of MtDevice, so the write goes to state seen by every
            // reader of MtDevice.diagnMainExpanded, whatever device this binding holds.
            androidx.databinding.ObservableBoolean laurelDiagnMainExpanded = MtDevice.diagnMainExpanded;
            // Writing a new value fires slot 51, which sets bit 51. The next pass then sets
            // tbDiagns to the checked state it already has, and
            // CompoundButtonBindingAdapter.setChecked does nothing when the state matches, so the
            // round trip ends there.
            if (laurelDiagnMainExpanded != null) {
                laurelDiagnMainExpanded.set(!diagnMainExpandedNewValue);
            }
        }
    };
    /**
     * Same round trip as tbDiagns, here for tbSigns and MtDevice.signMainExpanded on slot 39.
     */
    private InverseBindingListener tbSignsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean signMainExpandedNewValue = tbSigns.isChecked();
            MtDevice laurelDevice = mLaureldevice;
            androidx.databinding.ObservableBoolean laurelSignMainExpanded = MtDevice.signMainExpanded;
            if (laurelSignMainExpanded != null) {
                // Checking tbSigns stores false, and unchecking it stores true.
                laurelSignMainExpanded.set(!signMainExpandedNewValue);
            }
        }
    };
    // Dirty flags
    private  long mDirtyFlags = -1L;
    /**
     * Second flag word. Both words start at -1, but the constructor's closing invalidateAll
     * overwrites them, and executeBindings clears both under the lock.
     */
    private  long mDirtyFlags_1 = -1L;

    /**
     * Public entry point: mapBindings walks root and fills an array of 89 slots, indices 0 to 88,
     * using the sIncludes and sViewsWithIds tables. The private constructor then casts each slot
     * to its view type.
     */
    public FragmentMainAltey01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
    }
    /**
     * 56 is the number of observable slots, 0 to 55, that updateRegistration and onFieldChange
     * address. Each cast below must match the view type at that slot; for example, bindings[28] is
     * a Button and bindings[77] an ExpandableLayout, and a mismatch fails with ClassCastException
     * at construction.
     */
    private FragmentMainAltey01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 56
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[73]
            , (android.widget.Button) bindings[83]
            , (android.widget.Button) bindings[82]
            , (android.widget.ImageButton) bindings[69]
            , (android.widget.ImageButton) bindings[76]
            , (android.widget.ImageButton) bindings[68]
            , (android.widget.Button) bindings[85]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[56]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (android.widget.ToggleButton) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.TextView) bindings[1]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[87]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (android.widget.ProgressBar) bindings[65]
            , (android.widget.ProgressBar) bindings[86]
            , (android.widget.RelativeLayout) bindings[79]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ToggleButton) bindings[55]
            , (android.widget.ToggleButton) bindings[58]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[64]
            );
        // The tag of each bound view is cleared once mapBindings has collected the view into
        // bindings.
        this.btFwupdate.setTag(null);
        this.buttonActivate.setTag(null);
        this.currDate.setTag(null);
        this.currTime.setTag(null);
        this.elDiagns.setTag(null);
        this.elSigns.setTag(null);
        this.expandeble.setTag(null);
        this.framecount.setTag(null);
        this.laurel.setTag(null);
        this.llLoader.setTag(null);
        // Unnamed views are stored in this class's own fields. The bindings index must equal the N
        // in mboundViewN, because executeBindings writes to them by field; for example,
        // bindings[63] is the LinearProgressIndicator.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.LinearLayout) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.LinearLayout) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView57 = (android.widget.LinearLayout) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView60 = (android.widget.LinearLayout) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView62 = (android.widget.TextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pbProgressBar2.setTag(null);
        this.serial.setTag(null);
        this.tbDiagns.setTag(null);
        this.tbSigns.setTag(null);
        this.tvProgressBar.setTag(null);
        // Ties the root view to this binding object, so the binding can be looked up from the
        // root.
        setRootTag(root);
        // Comes after every view field is assigned, because the rebind it schedules writes to
        // those fields.
        invalidateAll();
    }

    /**
     * Marks the whole layout for rebinding. Only bit 59 is set, but each block in executeBindings
     * tests bit 59 alongside its own bit. As a result, every value is recomputed, every observable
     * re-registered and the toggle listeners installed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: single-field bits still pending are dropped, which
                // loses nothing because bit 59 already covers every block.
                mDirtyFlags = 0x800000000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings; the request is made outside the lock.
        requestRebind();
    }

    /**
     * Returns true while either flag word has a bit left. executeBindings zeroes both under the
     * same lock, so this turns false as soon as a pass has taken the flags, before that pass has
     * written the views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter, and returns false for an id this layout
     * does not declare, leaving all state unchanged. A value of the wrong type for a known id
     * throws ClassCastException at the cast, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.laureldevice == variableId) {
            setLaureldevice((MtDevice) variable);
        }
        else if (BR.sharedViewModel == variableId) {
            setSharedViewModel((SharedViewModel) variable);
        }
        else if (BR.Utils == variableId) {
            setUtils((Utils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the device before setting bit 56, so the pass that follows reads the new object. Bit
     * 56 reruns every device-dependent block, which moves each registered listener from the old
     * device's observables to the new ones, or removes them when the device is null.
     */
    @Override
    public void setLaureldevice(@Nullable MtDevice Laureldevice) {
        this.mLaureldevice = Laureldevice;
        synchronized(this) {
            // Bit 56 is ORed in, so field bits already pending stay set; they are covered anyway
            // because every device block also tests bit 56.
            mDirtyFlags |= 0x100000000000000L;
        }
        // Listeners of this binding are told that the device changed, in addition to the view
        // repaint.
        notifyPropertyChanged(BR.laureldevice);
        // Only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested. The
     * SharedViewModel values that executeBindings shows are read through the class's static
     * fields.
     */
    @Override
    public void setSharedViewModel(@Nullable SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }
    @Override
    public void setUtils(@Nullable Utils Utils) {
        this.mUtils = Utils;
    }

    /**
     * Called with the slot an observable was registered under in executeBindings, and the id of
     * the property that changed. Slots 0 to 55 each forward to a handler that sets bit 1L << slot.
     * A true result makes the base class request a rebind, while false means the change is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slot numbers passed to updateRegistration; for example,
        // frameCount is registered at 30 and handled at case 30. A swapped case would set the
        // wrong bit and repaint the wrong view.
        switch (localFieldId) {
            case 0 :
                return onChangeLaureldeviceVersionPoNew((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLaureldeviceVersionNameFw1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLaureldeviceCharactDeviceCharact0IsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLaureldeviceSignMainVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeLaureldeviceVersionFwBt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeLaureldeviceDateProduction((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 6 :
                return onChangeLaureldeviceCharactDeviceCharact1NameShort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeLaureldeviceVersionFwSubVis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeLaureldeviceVersionFwBtVis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeLaureldeviceVersionNameFw2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeLaureldeviceCharactDeviceCharact5IsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeLaureldeviceCharactDeviceCharact4IsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeLaureldeviceVersionFw2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeLaureldeviceCharactDeviceCharact0NameShort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeLaureldeviceVersionNameFwEth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeLaureldeviceCharactDeviceCharact1IsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeLaureldeviceCharactDeviceCharact4NameShort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeLaureldeviceVersionFw2Vis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeLaureldeviceCharactDeviceCharact6NameShort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeLaureldeviceVersionFw1Vis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeLaureldeviceCharactDeviceCharact0Name((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeLaureldeviceCharactDeviceCharact2Name((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeLaureldeviceCharactDeviceCharact4Name((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeLaureldeviceVersionNameFwBt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeLaureldeviceCharactDeviceCharact6Name((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeLaureldeviceVersionPoBase0105((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeLaureldeviceCharactDeviceCharact3NameShort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeLaureldeviceIsFormulaVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeSharedViewModelLoadText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeLaureldeviceCharactDeviceCharact2IsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeLaureldeviceFrameCount((androidx.databinding.ObservableInt) object, fieldId);
            case 31 :
                return onChangeSharedViewModelPercent((androidx.databinding.ObservableInt) object, fieldId);
            case 32 :
                return onChangeLaureldeviceStrSerialNum((androidx.databinding.ObservableLong) object, fieldId);
            case 33 :
                return onChangeLaureldeviceIsLaurel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 34 :
                return onChangeSharedViewModelProgressVis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 35 :
                return onChangeSharedViewModelLoadVis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return onChangeLaureldeviceVersionFwEthVis((androidx.databinding.ObservableBoolean) object, fieldId);
            case 37 :
                return onChangeLaureldeviceDiagnMainVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 38 :
                return onChangeLaureldeviceCharactDeviceCharact2NameShort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 39 :
                return onChangeLaureldeviceSignMainExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 40 :
                return onChangeLaureldeviceCharactDeviceMFormula((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 41 :
                return onChangeLaureldeviceVersionFw1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 42 :
                return onChangeLaureldeviceCurTime((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 43 :
                return onChangeLaureldeviceMUpdateVersionPO((androidx.databinding.ObservableBoolean) object, fieldId);
            case 44 :
                return onChangeLaureldeviceDeviceRuCaps((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 45 :
                return onChangeLaureldeviceCharactDeviceCharact6IsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 46 :
                return onChangeLaureldeviceLaurelHasActivation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 47 :
                return onChangeLaureldeviceVersionFwSub((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 48 :
                return onChangeLaureldeviceVersionNameFwSub((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 49 :
                return onChangeLaureldeviceCharactDeviceCharact1Name((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 50 :
                return onChangeLaureldeviceVersionFwEth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 51 :
                return onChangeLaureldeviceDiagnMainExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 52 :
                return onChangeLaureldeviceCharactDeviceCharact3IsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 53 :
                return onChangeLaureldeviceCharactDeviceCharact5Name((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 54 :
                return onChangeLaureldeviceCharactDeviceCharact3Name((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 55 :
                return onChangeLaureldeviceCharactDeviceCharact5NameShort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // No observable is registered outside slots 0 to 55, so any other slot returns false and
        // causes no rebind.
        return false;
    }
    /**
     * Pattern shared by every handler below: only fieldId 0 counts, which is the id an
     * ObservableField, ObservableBoolean, ObservableInt or ObservableLong sends when set to a new
     * value. Any other id returns false with no bit set.
     */
    private boolean onChangeLaureldeviceVersionPoNew(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionPoNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is tested by the VersionPoNew block, which rereads the value and
                    // rewrites mboundView27.
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class to request a rebind for the bit just set.
            return true;
        }
        return false;
    }
    /**
     * Bit 1 rereads versionNameFw1 and rewrites mboundView12 only.
     */
    private boolean onChangeLaureldeviceVersionNameFw1(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionNameFw1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 recomputes the visibility of the Charact[0] row, mboundView34.
     */
    private boolean onChangeLaureldeviceCharactDeviceCharact0IsVisible(androidx.databinding.ObservableBoolean LaureldeviceCharactDeviceCharact0IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * signMainVisible is a static MtDevice observable, so bit 3 is tested with bit 59 only, and a
     * device change does not rerun it.
     */
    private boolean onChangeLaureldeviceSignMainVisible(androidx.databinding.ObservableBoolean LaureldeviceSignMainVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 rereads versionFwBt into mboundView19.
     */
    private boolean onChangeLaureldeviceVersionFwBt(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionFwBt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 reformats dateProduction through the device and rewrites mboundView9.
     */
    private boolean onChangeLaureldeviceDateProduction(androidx.databinding.ObservableField<java.util.Date> LaureldeviceDateProduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact1NameShort(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact1NameShort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionFwSubVis(androidx.databinding.ObservableBoolean LaureldeviceVersionFwSubVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 recomputes the Bt row visibility on mboundView17.
     */
    private boolean onChangeLaureldeviceVersionFwBtVis(androidx.databinding.ObservableBoolean LaureldeviceVersionFwBtVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionNameFw2(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionNameFw2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact5IsVisible(androidx.databinding.ObservableBoolean LaureldeviceCharactDeviceCharact5IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact4IsVisible(androidx.databinding.ObservableBoolean LaureldeviceCharactDeviceCharact4IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionFw2(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionFw2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact0NameShort(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact0NameShort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionNameFwEth(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionNameFwEth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact1IsVisible(androidx.databinding.ObservableBoolean LaureldeviceCharactDeviceCharact1IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact4NameShort(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact4NameShort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionFw2Vis(androidx.databinding.ObservableBoolean LaureldeviceVersionFw2Vis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact6NameShort(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact6NameShort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionFw1Vis(androidx.databinding.ObservableBoolean LaureldeviceVersionFw1Vis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact0Name(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact0Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact2Name(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact2Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact4Name(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact4Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionNameFwBt(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionNameFwBt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact6Name(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact6Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionPoBase0105(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionPoBase0105, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact3NameShort(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact3NameShort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 recomputes the visibility of mboundView32 from IsFormulaVisible.
     */
    private boolean onChangeLaureldeviceIsFormulaVisible(androidx.databinding.ObservableBoolean LaureldeviceIsFormulaVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 belongs to the static SharedViewModel.loadText and is tested with bit 59 only.
     */
    private boolean onChangeSharedViewModelLoadText(androidx.databinding.ObservableField<java.lang.String> SharedViewModelLoadText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact2IsVisible(androidx.databinding.ObservableBoolean LaureldeviceCharactDeviceCharact2IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: device.frameCount.set(5) arrives here as slot 30 with fieldId 0 and sets
     * 0x40000000. In the next pass, that bit matches only the frameCount compute block and the
     * framecount write, so only that view changes, to "5".
     */
    private boolean onChangeLaureldeviceFrameCount(androidx.databinding.ObservableInt LaureldeviceFrameCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * SharedViewModel.percent is static; bit 31 is tested with bit 59 only, so replacing the
     * device does not rerun the progress block.
     */
    private boolean onChangeSharedViewModelPercent(androidx.databinding.ObservableInt SharedViewModelPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceStrSerialNum(androidx.databinding.ObservableLong LaureldeviceStrSerialNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 drives five views at once: laurel, serial and mboundView7 take the inverse
     * conversion, while mboundView2 and mboundView4 take the direct one.
     */
    private boolean onChangeLaureldeviceIsLaurel(androidx.databinding.ObservableBoolean LaureldeviceIsLaurel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 34 recomputes only the visibility of mboundView63, not its progress value.
     */
    private boolean onChangeSharedViewModelProgressVis(androidx.databinding.ObservableBoolean SharedViewModelProgressVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 35 recomputes the visibility of llLoader.
     */
    private boolean onChangeSharedViewModelLoadVis(androidx.databinding.ObservableBoolean SharedViewModelLoadVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionFwEthVis(androidx.databinding.ObservableBoolean LaureldeviceVersionFwEthVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * diagnMainVisible is static on MtDevice, so bit 37 is tested with bit 59 only.
     */
    private boolean onChangeLaureldeviceDiagnMainVisible(androidx.databinding.ObservableBoolean LaureldeviceDiagnMainVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact2NameShort(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact2NameShort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached both when other code sets MtDevice.signMainExpanded and when the tbSigns inverse
     * listener writes it back.
     */
    private boolean onChangeLaureldeviceSignMainExpanded(androidx.databinding.ObservableBoolean LaureldeviceSignMainExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 40 rereads mFormula from the device's CharactDevice and rewrites the text and both
     * labels of expandeble.
     */
    private boolean onChangeLaureldeviceCharactDeviceMFormula(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceMFormula, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionFw1(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionFw1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 42 reformats curTime into both currDate and currTime.
     */
    private boolean onChangeLaureldeviceCurTime(androidx.databinding.ObservableField<java.util.Date> LaureldeviceCurTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 43 sets the visibility of btFwupdate and mboundView26 together.
     */
    private boolean onChangeLaureldeviceMUpdateVersionPO(androidx.databinding.ObservableBoolean LaureldeviceMUpdateVersionPO, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 44 rewrites the same device_ru_caps text into laurel and mboundView2.
     */
    private boolean onChangeLaureldeviceDeviceRuCaps(androidx.databinding.ObservableField<java.lang.String> LaureldeviceDeviceRuCaps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact6IsVisible(androidx.databinding.ObservableBoolean LaureldeviceCharactDeviceCharact6IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 46 recomputes both visibilities derived from laurelHasActivation.
     */
    private boolean onChangeLaureldeviceLaurelHasActivation(androidx.databinding.ObservableBoolean LaureldeviceLaurelHasActivation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionFwSub(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionFwSub, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionNameFwSub(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionNameFwSub, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact1Name(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact1Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceVersionFwEth(androidx.databinding.ObservableField<java.lang.String> LaureldeviceVersionFwEth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached both from other code writing MtDevice.diagnMainExpanded and from the tbDiagns
     * inverse listener.
     */
    private boolean onChangeLaureldeviceDiagnMainExpanded(androidx.databinding.ObservableBoolean LaureldeviceDiagnMainExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact3IsVisible(androidx.databinding.ObservableBoolean LaureldeviceCharactDeviceCharact3IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact5Name(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact5Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact3Name(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact3Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceCharactDeviceCharact5NameShort(androidx.databinding.ObservableField<java.lang.String> LaureldeviceCharactDeviceCharact5NameShort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass scheduled by requestRebind. It takes the dirty word, computes each needed
     * value into locals, and then writes views in a second phase under the same mask. A local left
     * at its default is therefore not written. Masks starting 0x9 include bits 56 and 59 (device
     * replaced or full rebind), while masks starting 0x8 include only bit 59 and serve static
     * observables that do not depend on the device.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a field change that arrives during the pass sets its bit
        // in the now-empty word and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once, so the whole pass uses one device even if setLaureldevice runs in the
        // meantime.
        MtDevice laureldevice = mLaureldevice;
        // Defaults for values whose observable or owner is null: null for texts, 0 for ints and
        // false for flags. A null SharedViewModel.percent, for example, leaves the progress at 0.
        String sharedViewModelProgressText = null;
        int sharedViewModelPercentGet = 0;
        String laureldeviceVersionPoNew = null;
        String laureldeviceVersionNameFw1 = null;
        String laureldeviceVersionFwBt = null;
        String laureldeviceDateProductionText = null;
        int laureldeviceCharactDeviceCharact0Visibility = 0;
        String laureldeviceCharactDeviceCharact0NameShort = null;
        String laureldeviceCharactDeviceCharact0Name = null;
        int laureldeviceCharactDeviceCharact1Visibility = 0;
        String laureldeviceCharactDeviceCharact1NameShort = null;
        String laureldeviceCharactDeviceCharact1Name = null;
        int laureldeviceCharactDeviceCharact2Visibility = 0;
        String laureldeviceCharactDeviceCharact2NameShort = null;
        String laureldeviceCharactDeviceCharact2Name = null;
        int laureldeviceCharactDeviceCharact3Visibility = 0;
        String laureldeviceCharactDeviceCharact3NameShort = null;
        String laureldeviceCharactDeviceCharact3Name = null;
        int laureldeviceCharactDeviceCharact4Visibility = 0;
        String laureldeviceCharactDeviceCharact4NameShort = null;
        String laureldeviceCharactDeviceCharact4Name = null;
        int laureldeviceCharactDeviceCharact5Visibility = 0;
        String laureldeviceCharactDeviceCharact5NameShort = null;
        String laureldeviceCharactDeviceCharact5Name = null;
        int laureldeviceCharactDeviceCharact6Visibility = 0;
        String laureldeviceCharactDeviceCharact6NameShort = null;
        String laureldeviceCharactDeviceCharact6Name = null;
        String laureldeviceCharactDeviceMFormula = null;
        int laureldeviceVersionFwSubVisBoolToVis = 0;
        int laureldeviceVersionFwBtVisBoolToVis = 0;
        String laureldeviceVersionNameFw2 = null;
        String laureldeviceVersionFw2 = null;
        String laureldeviceVersionNameFwEth = null;
        int laureldeviceVersionFw2VisBoolToVis = 0;
        int laureldeviceVersionFw1VisBoolToVis = 0;
        String laureldeviceVersionNameFwBt = null;
        String laureldeviceVersionPoBase0105 = null;
        int laureldeviceIsFormulaVisibleBoolToVis = 0;
        String laureldeviceFrameCountString = null;
        String laureldeviceSerialNumText = null;
        int laureldeviceIsLaurelBoolToVisInverse = 0;
        int laureldeviceIsLaurelBoolToVis = 0;
        int laureldeviceVersionFwEthVisBoolToVis = 0;
        String laureldeviceVersionFw1 = null;
        String laureldeviceCurTimeDateToFromatDate = null;
        String laureldeviceCurTimeDateToFromatTime = null;
        int laureldeviceMUpdateVersionPOVisibility = 0;
        String laureldeviceDeviceRuCaps = null;
        int laureldeviceLaurelHasActivationBoolToVisInverse = 0;
        int laureldeviceLaurelHasActivationBoolToVis = 0;
        String laureldeviceVersionFwSub = null;
        String laureldeviceVersionNameFwSub = null;
        String laureldeviceVersionFwEth = null;
        int signMainVisibleVisibility = 0;
        String sharedViewModelLoadText = null;
        int sharedViewModelProgressVisVisibility = 0;
        int sharedViewModelLoadVisVisibility = 0;
        int diagnMainVisibleVisibility = 0;
        boolean signMainExpanded = false;
        boolean signMainCollapsed = false;
        boolean diagnMainExpanded = false;
        boolean diagnMainCollapsed = false;

        // Progress block, run on bit 31 (percent) or bit 59. SharedViewModel.status is a plain
        // static String and is not observed, so a new status only appears when percent changes or
        // a full rebind runs.
        if ((dirtyFlags & 0x800000080000000L) != 0) {
            String sharedViewModelStatus = SharedViewModel.status;
            ObservableInt sharedViewModelPercent = SharedViewModel.percent;
            updateRegistration(31, sharedViewModelPercent);
            if (sharedViewModelPercent != null) {
                sharedViewModelPercentGet = sharedViewModelPercent.get();
            }
            // Example: status "Reading" and percent 40 give "Reading (40%)". A null status is
            // joined by Java as the word null.
            sharedViewModelProgressText = "" + sharedViewModelStatus + " (" + String.valueOf(sharedViewModelPercentGet) + "%)";
        }

        // Device block: runs when any device-dependent bit from 0 to 55 is set, or bit 56 or 59.
        // The static bits 3, 28, 31, 34, 35, 37, 39 and 51 are excluded. With a null device, every
        // lookup below yields null, and each view gets its null or default value.
        if ((dirtyFlags & 0x9f7ff536ffffff7L) != 0) {
            // Mask 0x900000000000001 is bit 0 (VersionPoNew) plus bits 56 and 59.
            // updateRegistration attaches slot 0 to the current field, replacing the listener on
            // any earlier object, and removes it when the field is null.
            if ((dirtyFlags & 0x900000000000001L) != 0) {
                ObservableField<String> laureldeviceVersionPoNewGet = laureldevice != null ? laureldevice.VersionPoNew : null;
                updateRegistration(0, laureldeviceVersionPoNewGet);
                if (laureldeviceVersionPoNewGet != null) {
                    laureldeviceVersionPoNew = laureldeviceVersionPoNewGet.get();
                }
            }
            if ((dirtyFlags & 0x900000000000002L) != 0) {
                ObservableField<String> laureldeviceVersionNameFw1Get = laureldevice != null ? laureldevice.versionNameFw1 : null;
                updateRegistration(1, laureldeviceVersionNameFw1Get);
                if (laureldeviceVersionNameFw1Get != null) {
                    laureldeviceVersionNameFw1 = laureldeviceVersionNameFw1Get.get();
                }
            }
            if ((dirtyFlags & 0x900000000000010L) != 0) {
                ObservableField<String> laureldeviceVersionFwBtGet = laureldevice != null ? laureldevice.versionFwBt : null;
                updateRegistration(4, laureldeviceVersionFwBtGet);
                if (laureldeviceVersionFwBtGet != null) {
                    laureldeviceVersionFwBt = laureldeviceVersionFwBtGet.get();
                }
            }
            if ((dirtyFlags & 0x900000000000020L) != 0) {
                // The formatter is a device method: with no device the text stays null without a
                // call, while a device with a null dateProduction observable is asked to format
                // null.
                ObservableField<Date> laureldeviceDateProductionGet = laureldevice != null ? laureldevice.dateProduction : null;
                updateRegistration(5, laureldeviceDateProductionGet);
                Date laureldeviceDateProduction = laureldeviceDateProductionGet != null ? laureldeviceDateProductionGet.get() : null;
                if (laureldevice != null) {
                    laureldeviceDateProductionText = laureldevice.getDateToDateTimeA01(laureldeviceDateProduction);
                }
            }
            // charactDevice is looked up only when a Charact row bit or the mFormula bit 40 is
            // set, or bit 56 or 59.
            if ((dirtyFlags & 0x9f221402575ac44L) != 0) {
                CharactDevice laureldeviceCharactDevice = laureldevice != null ? laureldevice.charactDevice : null;
                // Same mask without bit 40, so a formula-only change skips the array and all seven
                // entry lookups.
                if ((dirtyFlags & 0x9f220402575ac44L) != 0) {
                    // Null when either the device or its CharactDevice is null, which makes every
                    // entry below null.
                    CharactDevice.ParamCharact[] laureldeviceCharactDeviceCharact = laureldeviceCharactDevice != null ? laureldeviceCharactDevice.Charact : null;
                    if ((dirtyFlags & 0x9a0000000000400L) != 0) {
                        // getFromArray returns null instead of throwing when the array is null or
                        // too short. An array of 5 entries therefore leaves Charact[5] and
                        // Charact[6] null, with their rows GONE and their texts null.
                        CharactDevice.ParamCharact laureldeviceCharactDeviceCharact5 = laureldeviceCharactDeviceCharact != null ? getFromArray(laureldeviceCharactDeviceCharact, 5) : null;
                        long charact5VisibleDirty = dirtyFlags & 0x900000000000400L;
                        if (charact5VisibleDirty != 0) {
                            ObservableBoolean laureldeviceCharactDeviceCharact5IsVisibleGet = laureldeviceCharactDeviceCharact5 != null ? laureldeviceCharactDeviceCharact5.isVisible : null;
                            updateRegistration(10, laureldeviceCharactDeviceCharact5IsVisibleGet);
                            boolean laureldeviceCharactDeviceCharact5IsVisible = laureldeviceCharactDeviceCharact5IsVisibleGet != null ? laureldeviceCharactDeviceCharact5IsVisibleGet.get() : false;
                            if (charact5VisibleDirty != 0) {
                                dirtyFlags |= laureldeviceCharactDeviceCharact5IsVisible ? 0x2000000000000000L : 0x1000000000000000L;
                            }
                            // 0 is View.VISIBLE and 8 is View.GONE; a null entry or observable
                            // counts as not visible.
                            laureldeviceCharactDeviceCharact5Visibility = laureldeviceCharactDeviceCharact5IsVisible ? 0 : 8;
                        }
                        // Bit 53 rereads only the name of Charact[5], for mboundView51.
                        if ((dirtyFlags & 0x920000000000000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact5NameGet = laureldeviceCharactDeviceCharact5 != null ? laureldeviceCharactDeviceCharact5.name : null;
                            updateRegistration(53, laureldeviceCharactDeviceCharact5NameGet);
                            if (laureldeviceCharactDeviceCharact5NameGet != null) {
                                laureldeviceCharactDeviceCharact5Name = laureldeviceCharactDeviceCharact5NameGet.get();
                            }
                        }
                        // Bit 55 rereads only the short name of Charact[5], for mboundView50.
                        if ((dirtyFlags & 0x980000000000000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact5NameShortGet = laureldeviceCharactDeviceCharact5 != null ? laureldeviceCharactDeviceCharact5.nameShort : null;
                            updateRegistration(55, laureldeviceCharactDeviceCharact5NameShortGet);
                            if (laureldeviceCharactDeviceCharact5NameShortGet != null) {
                                laureldeviceCharactDeviceCharact5NameShort = laureldeviceCharactDeviceCharact5NameShortGet.get();
                            }
                        }
                    }
                    // Charact[6] block: bits 18 (nameShort), 24 (name) and 45 (isVisible), each
                    // checked again inside, so one change rereads only one observable.
                    if ((dirtyFlags & 0x900200001040000L) != 0) {
                        CharactDevice.ParamCharact laureldeviceCharactDeviceCharact6 = laureldeviceCharactDeviceCharact != null ? getFromArray(laureldeviceCharactDeviceCharact, 6) : null;
                        if ((dirtyFlags & 0x900000000040000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact6NameShortGet = laureldeviceCharactDeviceCharact6 != null ? laureldeviceCharactDeviceCharact6.nameShort : null;
                            updateRegistration(18, laureldeviceCharactDeviceCharact6NameShortGet);
                            if (laureldeviceCharactDeviceCharact6NameShortGet != null) {
                                laureldeviceCharactDeviceCharact6NameShort = laureldeviceCharactDeviceCharact6NameShortGet.get();
                            }
                        }
                        if ((dirtyFlags & 0x900000001000000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact6NameGet = laureldeviceCharactDeviceCharact6 != null ? laureldeviceCharactDeviceCharact6.name : null;
                            updateRegistration(24, laureldeviceCharactDeviceCharact6NameGet);
                            if (laureldeviceCharactDeviceCharact6NameGet != null) {
                                laureldeviceCharactDeviceCharact6Name = laureldeviceCharactDeviceCharact6NameGet.get();
                            }
                        }
                        if ((dirtyFlags & 0x900200000000000L) != 0) {
                            ObservableBoolean laureldeviceCharactDeviceCharact6IsVisibleGet = laureldeviceCharactDeviceCharact6 != null ? laureldeviceCharactDeviceCharact6.isVisible : null;
                            updateRegistration(45, laureldeviceCharactDeviceCharact6IsVisibleGet);
                            // Same rule as Charact[5]: true gives 0 (VISIBLE), and false or null
                            // gives 8 (GONE).
                            laureldeviceCharactDeviceCharact6Visibility = (laureldeviceCharactDeviceCharact6IsVisibleGet != null ? laureldeviceCharactDeviceCharact6IsVisibleGet.get() : false) ? 0 : 8;
                        }
                    }
                    // Charact[1] block: bits 6, 15 and 49, driving mboundView37 to mboundView39.
                    if ((dirtyFlags & 0x902000000008040L) != 0) {
                        CharactDevice.ParamCharact laureldeviceCharactDeviceCharact1 = laureldeviceCharactDeviceCharact != null ? getFromArray(laureldeviceCharactDeviceCharact, 1) : null;
                        if ((dirtyFlags & 0x900000000000040L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact1NameShortGet = laureldeviceCharactDeviceCharact1 != null ? laureldeviceCharactDeviceCharact1.nameShort : null;
                            updateRegistration(6, laureldeviceCharactDeviceCharact1NameShortGet);
                            if (laureldeviceCharactDeviceCharact1NameShortGet != null) {
                                laureldeviceCharactDeviceCharact1NameShort = laureldeviceCharactDeviceCharact1NameShortGet.get();
                            }
                        }
                        if ((dirtyFlags & 0x900000000008000L) != 0) {
                            ObservableBoolean laureldeviceCharactDeviceCharact1IsVisibleGet = laureldeviceCharactDeviceCharact1 != null ? laureldeviceCharactDeviceCharact1.isVisible : null;
                            updateRegistration(15, laureldeviceCharactDeviceCharact1IsVisibleGet);
                            // Written as a negation: a null observable makes the test true and
                            // yields 8, so a missing entry hides the row just as a false flag
                            // does, and only true gives 0.
                            laureldeviceCharactDeviceCharact1Visibility = (laureldeviceCharactDeviceCharact1IsVisibleGet != null ? !laureldeviceCharactDeviceCharact1IsVisibleGet.get() : true) ? 8 : 0;
                        }
                        if ((dirtyFlags & 0x902000000000000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact1NameGet = laureldeviceCharactDeviceCharact1 != null ? laureldeviceCharactDeviceCharact1.name : null;
                            updateRegistration(49, laureldeviceCharactDeviceCharact1NameGet);
                            if (laureldeviceCharactDeviceCharact1NameGet != null) {
                                laureldeviceCharactDeviceCharact1Name = laureldeviceCharactDeviceCharact1NameGet.get();
                            }
                        }
                    }
                    // Charact[2] block: bits 21, 29 and 38, driving mboundView40 to mboundView42.
                    if ((dirtyFlags & 0x900004020200000L) != 0) {
                        CharactDevice.ParamCharact laureldeviceCharactDeviceCharact2 = laureldeviceCharactDeviceCharact != null ? getFromArray(laureldeviceCharactDeviceCharact, 2) : null;
                        if ((dirtyFlags & 0x900000000200000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact2NameGet = laureldeviceCharactDeviceCharact2 != null ? laureldeviceCharactDeviceCharact2.name : null;
                            updateRegistration(21, laureldeviceCharactDeviceCharact2NameGet);
                            if (laureldeviceCharactDeviceCharact2NameGet != null) {
                                laureldeviceCharactDeviceCharact2Name = laureldeviceCharactDeviceCharact2NameGet.get();
                            }
                        }
                        if ((dirtyFlags & 0x900000020000000L) != 0) {
                            ObservableBoolean laureldeviceCharactDeviceCharact2IsVisibleGet = laureldeviceCharactDeviceCharact2 != null ? laureldeviceCharactDeviceCharact2.isVisible : null;
                            updateRegistration(29, laureldeviceCharactDeviceCharact2IsVisibleGet);
                            laureldeviceCharactDeviceCharact2Visibility = (laureldeviceCharactDeviceCharact2IsVisibleGet != null ? !laureldeviceCharactDeviceCharact2IsVisibleGet.get() : true) ? 8 : 0;
                        }
                        if ((dirtyFlags & 0x900004000000000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact2NameShortGet = laureldeviceCharactDeviceCharact2 != null ? laureldeviceCharactDeviceCharact2.nameShort : null;
                            updateRegistration(38, laureldeviceCharactDeviceCharact2NameShortGet);
                            if (laureldeviceCharactDeviceCharact2NameShortGet != null) {
                                laureldeviceCharactDeviceCharact2NameShort = laureldeviceCharactDeviceCharact2NameShortGet.get();
                            }
                        }
                    }
                    // Charact[3] block: bits 26, 52 and 54, driving mboundView43 to mboundView45.
                    if ((dirtyFlags & 0x950000004000000L) != 0) {
                        CharactDevice.ParamCharact laureldeviceCharactDeviceCharact3 = laureldeviceCharactDeviceCharact != null ? getFromArray(laureldeviceCharactDeviceCharact, 3) : null;
                        if ((dirtyFlags & 0x900000004000000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact3NameShortGet = laureldeviceCharactDeviceCharact3 != null ? laureldeviceCharactDeviceCharact3.nameShort : null;
                            updateRegistration(26, laureldeviceCharactDeviceCharact3NameShortGet);
                            if (laureldeviceCharactDeviceCharact3NameShortGet != null) {
                                laureldeviceCharactDeviceCharact3NameShort = laureldeviceCharactDeviceCharact3NameShortGet.get();
                            }
                        }
                        if ((dirtyFlags & 0x910000000000000L) != 0) {
                            ObservableBoolean laureldeviceCharactDeviceCharact3IsVisibleGet = laureldeviceCharactDeviceCharact3 != null ? laureldeviceCharactDeviceCharact3.isVisible : null;
                            updateRegistration(52, laureldeviceCharactDeviceCharact3IsVisibleGet);
                            laureldeviceCharactDeviceCharact3Visibility = (laureldeviceCharactDeviceCharact3IsVisibleGet != null ? !laureldeviceCharactDeviceCharact3IsVisibleGet.get() : true) ? 8 : 0;
                        }
                        if ((dirtyFlags & 0x940000000000000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact3NameGet = laureldeviceCharactDeviceCharact3 != null ? laureldeviceCharactDeviceCharact3.name : null;
                            updateRegistration(54, laureldeviceCharactDeviceCharact3NameGet);
                            if (laureldeviceCharactDeviceCharact3NameGet != null) {
                                laureldeviceCharactDeviceCharact3Name = laureldeviceCharactDeviceCharact3NameGet.get();
                            }
                        }
                    }
                    // Charact[0] block: bits 2, 13 and 20, driving mboundView34 to mboundView36.
                    if ((dirtyFlags & 0x900000000102004L) != 0) {
                        CharactDevice.ParamCharact laureldeviceCharactDeviceCharact0 = laureldeviceCharactDeviceCharact != null ? getFromArray(laureldeviceCharactDeviceCharact, 0) : null;
                        if ((dirtyFlags & 0x900000000000004L) != 0) {
                            ObservableBoolean laureldeviceCharactDeviceCharact0IsVisibleGet = laureldeviceCharactDeviceCharact0 != null ? laureldeviceCharactDeviceCharact0.isVisible : null;
                            updateRegistration(2, laureldeviceCharactDeviceCharact0IsVisibleGet);
                            laureldeviceCharactDeviceCharact0Visibility = (laureldeviceCharactDeviceCharact0IsVisibleGet != null ? !laureldeviceCharactDeviceCharact0IsVisibleGet.get() : true) ? 8 : 0;
                        }
                        if ((dirtyFlags & 0x900000000002000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact0NameShortGet = laureldeviceCharactDeviceCharact0 != null ? laureldeviceCharactDeviceCharact0.nameShort : null;
                            updateRegistration(13, laureldeviceCharactDeviceCharact0NameShortGet);
                            if (laureldeviceCharactDeviceCharact0NameShortGet != null) {
                                laureldeviceCharactDeviceCharact0NameShort = laureldeviceCharactDeviceCharact0NameShortGet.get();
                            }
                        }
                        if ((dirtyFlags & 0x900000000100000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact0NameGet = laureldeviceCharactDeviceCharact0 != null ? laureldeviceCharactDeviceCharact0.name : null;
                            updateRegistration(20, laureldeviceCharactDeviceCharact0NameGet);
                            if (laureldeviceCharactDeviceCharact0NameGet != null) {
                                laureldeviceCharactDeviceCharact0Name = laureldeviceCharactDeviceCharact0NameGet.get();
                            }
                        }
                    }
                    // Charact[4] block: bits 11, 16 and 22, driving mboundView46 to mboundView48.
                    if ((dirtyFlags & 0x900000000410800L) != 0) {
                        CharactDevice.ParamCharact laureldeviceCharactDeviceCharact4 = laureldeviceCharactDeviceCharact != null ? getFromArray(laureldeviceCharactDeviceCharact, 4) : null;
                        if ((dirtyFlags & 0x900000000000800L) != 0) {
                            ObservableBoolean laureldeviceCharactDeviceCharact4IsVisibleGet = laureldeviceCharactDeviceCharact4 != null ? laureldeviceCharactDeviceCharact4.isVisible : null;
                            updateRegistration(11, laureldeviceCharactDeviceCharact4IsVisibleGet);
                            laureldeviceCharactDeviceCharact4Visibility = (laureldeviceCharactDeviceCharact4IsVisibleGet != null ? !laureldeviceCharactDeviceCharact4IsVisibleGet.get() : true) ? 8 : 0;
                        }
                        if ((dirtyFlags & 0x900000000010000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact4NameShortGet = laureldeviceCharactDeviceCharact4 != null ? laureldeviceCharactDeviceCharact4.nameShort : null;
                            updateRegistration(16, laureldeviceCharactDeviceCharact4NameShortGet);
                            if (laureldeviceCharactDeviceCharact4NameShortGet != null) {
                                laureldeviceCharactDeviceCharact4NameShort = laureldeviceCharactDeviceCharact4NameShortGet.get();
                            }
                        }
                        if ((dirtyFlags & 0x900000000400000L) != 0) {
                            ObservableField<String> laureldeviceCharactDeviceCharact4NameGet = laureldeviceCharactDeviceCharact4 != null ? laureldeviceCharactDeviceCharact4.name : null;
                            updateRegistration(22, laureldeviceCharactDeviceCharact4NameGet);
                            if (laureldeviceCharactDeviceCharact4NameGet != null) {
                                laureldeviceCharactDeviceCharact4Name = laureldeviceCharactDeviceCharact4NameGet.get();
                            }
                        }
                    }
                }
                // mFormula belongs to CharactDevice itself, not to an entry, so it still resolves
                // when the Charact array is null but the CharactDevice is present.
                if ((dirtyFlags & 0x900010000000000L) != 0) {
                    ObservableField<String> laureldeviceCharactDeviceMFormulaGet = laureldeviceCharactDevice != null ? laureldeviceCharactDevice.mFormula : null;
                    updateRegistration(40, laureldeviceCharactDeviceMFormulaGet);
                    if (laureldeviceCharactDeviceMFormulaGet != null) {
                        laureldeviceCharactDeviceMFormula = laureldeviceCharactDeviceMFormulaGet.get();
                    }
                }
            }
            if ((dirtyFlags & 0x900000000000080L) != 0) {
                ObservableBoolean laureldeviceVersionFwSubVisGet = laureldevice != null ? laureldevice.versionFwSubVis : null;
                updateRegistration(7, laureldeviceVersionFwSubVisGet);
                // Conv.boolToVis turns the flag into the row visibility, with a null observable
                // passed as false.
                laureldeviceVersionFwSubVisBoolToVis = Conv.boolToVis(laureldeviceVersionFwSubVisGet != null ? laureldeviceVersionFwSubVisGet.get() : false);
            }
            if ((dirtyFlags & 0x900000000000100L) != 0) {
                ObservableBoolean laureldeviceVersionFwBtVisGet = laureldevice != null ? laureldevice.versionFwBtVis : null;
                updateRegistration(8, laureldeviceVersionFwBtVisGet);
                laureldeviceVersionFwBtVisBoolToVis = Conv.boolToVis(laureldeviceVersionFwBtVisGet != null ? laureldeviceVersionFwBtVisGet.get() : false);
            }
            if ((dirtyFlags & 0x900000000000200L) != 0) {
                ObservableField<String> laureldeviceVersionNameFw2Get = laureldevice != null ? laureldevice.versionNameFw2 : null;
                updateRegistration(9, laureldeviceVersionNameFw2Get);
                if (laureldeviceVersionNameFw2Get != null) {
                    laureldeviceVersionNameFw2 = laureldeviceVersionNameFw2Get.get();
                }
            }
            if ((dirtyFlags & 0x900000000001000L) != 0) {
                ObservableField<String> laureldeviceVersionFw2Get = laureldevice != null ? laureldevice.versionFw2 : null;
                updateRegistration(12, laureldeviceVersionFw2Get);
                if (laureldeviceVersionFw2Get != null) {
                    laureldeviceVersionFw2 = laureldeviceVersionFw2Get.get();
                }
            }
            if ((dirtyFlags & 0x900000000004000L) != 0) {
                ObservableField<String> laureldeviceVersionNameFwEthGet = laureldevice != null ? laureldevice.versionNameFwEth : null;
                updateRegistration(14, laureldeviceVersionNameFwEthGet);
                if (laureldeviceVersionNameFwEthGet != null) {
                    laureldeviceVersionNameFwEth = laureldeviceVersionNameFwEthGet.get();
                }
            }
            if ((dirtyFlags & 0x900000000020000L) != 0) {
                ObservableBoolean laureldeviceVersionFw2VisGet = laureldevice != null ? laureldevice.versionFw2Vis : null;
                updateRegistration(17, laureldeviceVersionFw2VisGet);
                laureldeviceVersionFw2VisBoolToVis = Conv.boolToVis(laureldeviceVersionFw2VisGet != null ? laureldeviceVersionFw2VisGet.get() : false);
            }
            if ((dirtyFlags & 0x900000000080000L) != 0) {
                ObservableBoolean laureldeviceVersionFw1VisGet = laureldevice != null ? laureldevice.versionFw1Vis : null;
                updateRegistration(19, laureldeviceVersionFw1VisGet);
                laureldeviceVersionFw1VisBoolToVis = Conv.boolToVis(laureldeviceVersionFw1VisGet != null ? laureldeviceVersionFw1VisGet.get() : false);
            }
            if ((dirtyFlags & 0x900000000800000L) != 0) {
                ObservableField<String> laureldeviceVersionNameFwBtGet = laureldevice != null ? laureldevice.versionNameFwBt : null;
                updateRegistration(23, laureldeviceVersionNameFwBtGet);
                if (laureldeviceVersionNameFwBtGet != null) {
                    laureldeviceVersionNameFwBt = laureldeviceVersionNameFwBtGet.get();
                }
            }
            if ((dirtyFlags & 0x900000002000000L) != 0) {
                ObservableField<String> laureldeviceVersionPoBase0105Get = laureldevice != null ? laureldevice.versionPoBase0105 : null;
                updateRegistration(25, laureldeviceVersionPoBase0105Get);
                if (laureldeviceVersionPoBase0105Get != null) {
                    laureldeviceVersionPoBase0105 = laureldeviceVersionPoBase0105Get.get();
                }
            }
            if ((dirtyFlags & 0x900000008000000L) != 0) {
                ObservableBoolean laureldeviceIsFormulaVisibleGet = laureldevice != null ? laureldevice.IsFormulaVisible : null;
                updateRegistration(27, laureldeviceIsFormulaVisibleGet);
                laureldeviceIsFormulaVisibleBoolToVis = Conv.boolToVis(laureldeviceIsFormulaVisibleGet != null ? laureldeviceIsFormulaVisibleGet.get() : false);
            }
            if ((dirtyFlags & 0x900000040000000L) != 0) {
                ObservableInt laureldeviceFrameCount = laureldevice != null ? laureldevice.frameCount : null;
                updateRegistration(30, laureldeviceFrameCount);
                // String.valueOf gives "0" when frameCount is null, and "17" for a count of 17.
                laureldeviceFrameCountString = String.valueOf(laureldeviceFrameCount != null ? laureldeviceFrameCount.get() : 0);
            }
            if ((dirtyFlags & 0x900000100000000L) != 0) {
                ObservableLong laureldeviceSerialNumGet = laureldevice != null ? laureldevice.strSerialNum : null;
                updateRegistration(32, laureldeviceSerialNumGet);
                long laureldeviceSerialNum = laureldeviceSerialNumGet != null ? laureldeviceSerialNumGet.get() : 0L;
                // A fixed prefix character followed by the number in decimal, where a null
                // observable gives 0. For example, serial 120045 becomes the prefix followed by
                // "120045". This one string feeds three views.
                laureldeviceSerialNumText = "\u2116" + laureldeviceSerialNum;
            }
            if ((dirtyFlags & 0x900000200000000L) != 0) {
                ObservableBoolean laureldeviceIsLaurelGet = laureldevice != null ? laureldevice.IsLaurel : null;
                updateRegistration(33, laureldeviceIsLaurelGet);
                boolean laureldeviceIsLaurel = laureldeviceIsLaurelGet != null ? laureldeviceIsLaurelGet.get() : false;
                // Both conversions use the one read value, so in a given pass laurel, serial and
                // mboundView7 take the inverse result while mboundView2 and mboundView4 take the
                // direct one.
                laureldeviceIsLaurelBoolToVisInverse = Conv.boolToVisInverse(laureldeviceIsLaurel);
                laureldeviceIsLaurelBoolToVis = Conv.boolToVis(laureldeviceIsLaurel);
            }
            if ((dirtyFlags & 0x900001000000000L) != 0) {
                ObservableBoolean laureldeviceVersionFwEthVisGet = laureldevice != null ? laureldevice.versionFwEthVis : null;
                updateRegistration(36, laureldeviceVersionFwEthVisGet);
                laureldeviceVersionFwEthVisBoolToVis = Conv.boolToVis(laureldeviceVersionFwEthVisGet != null ? laureldeviceVersionFwEthVisGet.get() : false);
            }
            if ((dirtyFlags & 0x900020000000000L) != 0) {
                ObservableField<String> laureldeviceVersionFw1Get = laureldevice != null ? laureldevice.versionFw1 : null;
                updateRegistration(41, laureldeviceVersionFw1Get);
                if (laureldeviceVersionFw1Get != null) {
                    laureldeviceVersionFw1 = laureldeviceVersionFw1Get.get();
                }
            }
            if ((dirtyFlags & 0x900040000000000L) != 0) {
                ObservableField<Date> laureldeviceCurTimeGet = laureldevice != null ? laureldevice.curTime : null;
                updateRegistration(42, laureldeviceCurTimeGet);
                Date laureldeviceCurTime = laureldeviceCurTimeGet != null ? laureldeviceCurTimeGet.get() : null;
                if (laureldevice != null) {
                    // Date and time are formatted from the same Date by two device methods; with
                    // no device, both texts stay null.
                    laureldeviceCurTimeDateToFromatDate = laureldevice.getDateToFromatDate(laureldeviceCurTime);
                    laureldeviceCurTimeDateToFromatTime = laureldevice.getDateToFromatTime(laureldeviceCurTime);
                }
            }
            // Bit 43 plus bits 56 and 59, kept in a local for the check below.
            long updateVersionPODirty = dirtyFlags & 0x900080000000000L;
            if (updateVersionPODirty != 0) {
                ObservableBoolean laureldeviceMUpdateVersionPOGet = laureldevice != null ? laureldevice.mUpdateVersionPO : null;
                updateRegistration(43, laureldeviceMUpdateVersionPOGet);
                boolean laureldeviceMUpdateVersionPO = laureldeviceMUpdateVersionPOGet != null ? laureldeviceMUpdateVersionPOGet.get() : false;
                if (updateVersionPODirty != 0) {
                    dirtyFlags |= laureldeviceMUpdateVersionPO ? 0x8000000000000000L : 0x4000000000000000L;
                }
                // VISIBLE (0) when the update flag is true, GONE (8) when it is false or null;
                // applied to btFwupdate and mboundView26.
                laureldeviceMUpdateVersionPOVisibility = laureldeviceMUpdateVersionPO ? 0 : 8;
            }
            if ((dirtyFlags & 0x900100000000000L) != 0) {
                ObservableField<String> laureldeviceDeviceRuCapsGet = laureldevice != null ? laureldevice.device_ru_caps : null;
                updateRegistration(44, laureldeviceDeviceRuCapsGet);
                if (laureldeviceDeviceRuCapsGet != null) {
                    laureldeviceDeviceRuCaps = laureldeviceDeviceRuCapsGet.get();
                }
            }
            if ((dirtyFlags & 0x900400000000000L) != 0) {
                ObservableBoolean laureldeviceLaurelHasActivationGet = laureldevice != null ? laureldevice.laurelHasActivation : null;
                updateRegistration(46, laureldeviceLaurelHasActivationGet);
                // Null counts as false before both conversions.
                boolean laureldeviceLaurelHasActivation = laureldeviceLaurelHasActivationGet != null ? laureldeviceLaurelHasActivationGet.get() : false;
                laureldeviceLaurelHasActivationBoolToVisInverse = Conv.boolToVisInverse(laureldeviceLaurelHasActivation);
                laureldeviceLaurelHasActivationBoolToVis = Conv.boolToVis(laureldeviceLaurelHasActivation);
            }
            if ((dirtyFlags & 0x900800000000000L) != 0) {
                ObservableField<String> laureldeviceVersionFwSubGet = laureldevice != null ? laureldevice.versionFwSub : null;
                updateRegistration(47, laureldeviceVersionFwSubGet);
                if (laureldeviceVersionFwSubGet != null) {
                    laureldeviceVersionFwSub = laureldeviceVersionFwSubGet.get();
                }
            }
            if ((dirtyFlags & 0x901000000000000L) != 0) {
                ObservableField<String> laureldeviceVersionNameFwSubGet = laureldevice != null ? laureldevice.versionNameFwSub : null;
                updateRegistration(48, laureldeviceVersionNameFwSubGet);
                if (laureldeviceVersionNameFwSubGet != null) {
                    laureldeviceVersionNameFwSub = laureldeviceVersionNameFwSubGet.get();
                }
            }
            if ((dirtyFlags & 0x904000000000000L) != 0) {
                ObservableField<String> laureldeviceVersionFwEthGet = laureldevice != null ? laureldevice.versionFwEth : null;
                updateRegistration(50, laureldeviceVersionFwEthGet);
                if (laureldeviceVersionFwEthGet != null) {
                    laureldeviceVersionFwEth = laureldeviceVersionFwEthGet.get();
                }
            }
        }
        // Static observables follow, tested with bit 59 only: a new device does not change them,
        // so bit 56 is left out. Each masked result is kept in a local because the write phase
        // tests it again.
        long signMainVisibleDirty = dirtyFlags & 0x800000000000008L;
        if (signMainVisibleDirty != 0) {
            ObservableBoolean signMainVisibleGet = MtDevice.signMainVisible;
            updateRegistration(3, signMainVisibleGet);
            // Inverted mapping: true hides mboundView60 with 8, and false or null shows it with 0.
            signMainVisibleVisibility = (signMainVisibleGet != null ? signMainVisibleGet.get() : false) ? 8 : 0;
        }
        long loadTextDirty = dirtyFlags & 0x800000010000000L;
        if (loadTextDirty != 0) {
            // Read from SharedViewModel's static field, not from the stored SharedViewModel
            // instance.
            ObservableField<String> sharedViewModelLoadTextGet = SharedViewModel.loadText;
            updateRegistration(28, sharedViewModelLoadTextGet);
            if (sharedViewModelLoadTextGet != null) {
                sharedViewModelLoadText = sharedViewModelLoadTextGet.get();
            }
        }
        long progressVisDirty = dirtyFlags & 0x800000400000000L;
        if (progressVisDirty != 0) {
            ObservableBoolean sharedViewModelProgressVisGet = SharedViewModel.progressVis;
            updateRegistration(34, sharedViewModelProgressVisGet);
            // Shown only when progressVis is true; a null observable hides mboundView63.
            sharedViewModelProgressVisVisibility = (sharedViewModelProgressVisGet != null ? !sharedViewModelProgressVisGet.get() : true) ? 8 : 0;
        }
        long loadVisDirty = dirtyFlags & 0x800000800000000L;
        if (loadVisDirty != 0) {
            ObservableBoolean sharedViewModelLoadVisGet = SharedViewModel.loadVis;
            updateRegistration(35, sharedViewModelLoadVisGet);
            // llLoader is VISIBLE when loadVis is true, and GONE when it is false or null.
            sharedViewModelLoadVisVisibility = (sharedViewModelLoadVisGet != null ? sharedViewModelLoadVisGet.get() : false) ? 0 : 8;
        }
        long diagnMainVisibleDirty = dirtyFlags & 0x800002000000000L;
        if (diagnMainVisibleDirty != 0) {
            ObservableBoolean diagnMainVisibleGet = MtDevice.diagnMainVisible;
            updateRegistration(37, diagnMainVisibleGet);
            // Same inverted mapping as signMainVisible, for mboundView57.
            diagnMainVisibleVisibility = (diagnMainVisibleGet != null ? diagnMainVisibleGet.get() : false) ? 8 : 0;
        }
        long signMainExpandedDirty = dirtyFlags & 0x800008000000000L;
        if (signMainExpandedDirty != 0) {
            // A null observable leaves signMainExpanded false, so the section is treated as
            // collapsed and tbSigns is set checked.
            ObservableBoolean signMainExpandedGet = MtDevice.signMainExpanded;
            updateRegistration(39, signMainExpandedGet);
            if (signMainExpandedGet != null) {
                signMainExpanded = signMainExpandedGet.get();
            }
            // The negation feeds setChecked below, and the inverse listener applies the opposite
            // negation, so a value survives the round trip unchanged.
            signMainCollapsed = !signMainExpanded;
        }
        long diagnMainExpandedDirty = dirtyFlags & 0x808000000000000L;
        if (diagnMainExpandedDirty != 0) {
            // Same as the sign section, using slot 51 and tbDiagns.
            ObservableBoolean diagnMainExpandedGet = MtDevice.diagnMainExpanded;
            updateRegistration(51, diagnMainExpandedGet);
            if (diagnMainExpandedGet != null) {
                diagnMainExpanded = diagnMainExpandedGet.get();
            }
            diagnMainCollapsed = !diagnMainExpanded;
        }

        // Write phase: each view is written under the same mask that computed its value.
        if ((dirtyFlags & 0x900080000000000L) != 0) {
            this.btFwupdate.setVisibility(laureldeviceMUpdateVersionPOVisibility);
            this.mboundView26.setVisibility(laureldeviceMUpdateVersionPOVisibility);
        }
        if ((dirtyFlags & 0x900400000000000L) != 0) {
            // One flag with two conversions: buttonActivate takes the inverse result and
            // mboundView29 the direct one.
            this.buttonActivate.setVisibility(laureldeviceLaurelHasActivationBoolToVisInverse);
            this.mboundView29.setVisibility(laureldeviceLaurelHasActivationBoolToVis);
        }
        if ((dirtyFlags & 0x900040000000000L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // curTime update that keeps the same formatted date leaves currDate untouched.
            TextViewBindingAdapter.setText(this.currDate, laureldeviceCurTimeDateToFromatDate);
            TextViewBindingAdapter.setText(this.currTime, laureldeviceCurTimeDateToFromatTime);
        }
        if (diagnMainExpandedDirty != 0) {
            // ExpandableLayout.setImageUrl gets the expanded flag itself, while tbDiagns gets its
            // negation; both come from the same read of slot 51.
            ExpandableLayout.setImageUrl(this.elDiagns, diagnMainExpanded);
            CompoundButtonBindingAdapter.setChecked(this.tbDiagns, diagnMainCollapsed);
        }
        if (signMainExpandedDirty != 0) {
            ExpandableLayout.setImageUrl(this.elSigns, signMainExpanded);
            CompoundButtonBindingAdapter.setChecked(this.tbSigns, signMainCollapsed);
        }
        if ((dirtyFlags & 0x900010000000000L) != 0) {
            // The ToggleButton shows the formula as its text and as both its on and off labels, so
            // its label stays the formula in either checked state.
            TextViewBindingAdapter.setText(this.expandeble, laureldeviceCharactDeviceMFormula);
            this.expandeble.setTextOff(laureldeviceCharactDeviceMFormula);
            this.expandeble.setTextOn(laureldeviceCharactDeviceMFormula);
        }
        if ((dirtyFlags & 0x900000040000000L) != 0) {
            // Shows the frame count string built above, "0" when there is no frameCount
            // observable.
            TextViewBindingAdapter.setText(this.framecount, laureldeviceFrameCountString);
        }
        if ((dirtyFlags & 0x900000200000000L) != 0) {
            // Five views follow IsLaurel in two groups that take opposite conversions.
            this.laurel.setVisibility(laureldeviceIsLaurelBoolToVisInverse);
            this.mboundView2.setVisibility(laureldeviceIsLaurelBoolToVis);
            this.mboundView4.setVisibility(laureldeviceIsLaurelBoolToVis);
            this.mboundView7.setVisibility(laureldeviceIsLaurelBoolToVisInverse);
            this.serial.setVisibility(laureldeviceIsLaurelBoolToVisInverse);
        }
        if ((dirtyFlags & 0x900100000000000L) != 0) {
            // laurel and mboundView2 show the same text; which one is visible depends on IsLaurel
            // above.
            TextViewBindingAdapter.setText(this.laurel, laureldeviceDeviceRuCaps);
            TextViewBindingAdapter.setText(this.mboundView2, laureldeviceDeviceRuCaps);
        }
        // Uses the local saved during the compute phase, so it runs exactly when loadVis was
        // recomputed.
        if (loadVisDirty != 0) {
            this.llLoader.setVisibility(sharedViewModelLoadVisVisibility);
        }
        if ((dirtyFlags & 0x900000002000000L) != 0) {
            // Version base text, written only on bit 25 or on bits 56 or 59.
            TextViewBindingAdapter.setText(this.mboundView10, laureldeviceVersionPoBase0105);
        }
        if ((dirtyFlags & 0x900000000080000L) != 0) {
            // Firmware rows: each row's LinearLayout takes the visibility and its two TextViews
            // the name and version, each under its own bit, so a version change does not touch the
            // row visibility.
            this.mboundView11.setVisibility(laureldeviceVersionFw1VisBoolToVis);
        }
        if ((dirtyFlags & 0x900000000000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, laureldeviceVersionNameFw1);
        }
        if ((dirtyFlags & 0x900020000000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, laureldeviceVersionFw1);
        }
        if ((dirtyFlags & 0x900000000020000L) != 0) {
            this.mboundView14.setVisibility(laureldeviceVersionFw2VisBoolToVis);
        }
        if ((dirtyFlags & 0x900000000000200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, laureldeviceVersionNameFw2);
        }
        if ((dirtyFlags & 0x900000000001000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, laureldeviceVersionFw2);
        }
        if ((dirtyFlags & 0x900000000000100L) != 0) {
            this.mboundView17.setVisibility(laureldeviceVersionFwBtVisBoolToVis);
        }
        if ((dirtyFlags & 0x900000000800000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, laureldeviceVersionNameFwBt);
        }
        if ((dirtyFlags & 0x900000000000010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, laureldeviceVersionFwBt);
        }
        if ((dirtyFlags & 0x900000000000080L) != 0) {
            this.mboundView20.setVisibility(laureldeviceVersionFwSubVisBoolToVis);
        }
        if ((dirtyFlags & 0x901000000000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, laureldeviceVersionNameFwSub);
        }
        if ((dirtyFlags & 0x900800000000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, laureldeviceVersionFwSub);
        }
        if ((dirtyFlags & 0x900001000000000L) != 0) {
            this.mboundView23.setVisibility(laureldeviceVersionFwEthVisBoolToVis);
        }
        if ((dirtyFlags & 0x900000000004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, laureldeviceVersionNameFwEth);
        }
        if ((dirtyFlags & 0x904000000000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, laureldeviceVersionFwEth);
        }
        if ((dirtyFlags & 0x900000000000001L) != 0) {
            // Written whatever mUpdateVersionPO is; that flag only controls btFwupdate and
            // mboundView26.
            TextViewBindingAdapter.setText(this.mboundView27, laureldeviceVersionPoNew);
        }
        // Formula row visibility, separate from the expandeble text written above.
        if ((dirtyFlags & 0x900000008000000L) != 0) {
            this.mboundView32.setVisibility(laureldeviceIsFormulaVisibleBoolToVis);
        }
        if ((dirtyFlags & 0x900000000000004L) != 0) {
            // Charact rows: visibility, then short name, then name, in index order 0 to 6.
            this.mboundView34.setVisibility(laureldeviceCharactDeviceCharact0Visibility);
        }
        if ((dirtyFlags & 0x900000000002000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView35, laureldeviceCharactDeviceCharact0NameShort);
        }
        if ((dirtyFlags & 0x900000000100000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, laureldeviceCharactDeviceCharact0Name);
        }
        if ((dirtyFlags & 0x900000000008000L) != 0) {
            this.mboundView37.setVisibility(laureldeviceCharactDeviceCharact1Visibility);
        }
        if ((dirtyFlags & 0x900000000000040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView38, laureldeviceCharactDeviceCharact1NameShort);
        }
        if ((dirtyFlags & 0x902000000000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView39, laureldeviceCharactDeviceCharact1Name);
        }
        if ((dirtyFlags & 0x900000100000000L) != 0) {
            // The same serial text goes to mboundView4, mboundView8 and serial; which of them is
            // visible depends on IsLaurel.
            TextViewBindingAdapter.setText(this.mboundView4, laureldeviceSerialNumText);
            TextViewBindingAdapter.setText(this.mboundView8, laureldeviceSerialNumText);
            TextViewBindingAdapter.setText(this.serial, laureldeviceSerialNumText);
        }
        if ((dirtyFlags & 0x900000020000000L) != 0) {
            this.mboundView40.setVisibility(laureldeviceCharactDeviceCharact2Visibility);
        }
        if ((dirtyFlags & 0x900004000000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView41, laureldeviceCharactDeviceCharact2NameShort);
        }
        if ((dirtyFlags & 0x900000000200000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView42, laureldeviceCharactDeviceCharact2Name);
        }
        // Charact[3] row visibility, from bit 52, which sits high in the word unlike the other
        // rows' visibility bits.
        if ((dirtyFlags & 0x910000000000000L) != 0) {
            this.mboundView43.setVisibility(laureldeviceCharactDeviceCharact3Visibility);
        }
        if ((dirtyFlags & 0x900000004000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView44, laureldeviceCharactDeviceCharact3NameShort);
        }
        if ((dirtyFlags & 0x940000000000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView45, laureldeviceCharactDeviceCharact3Name);
        }
        if ((dirtyFlags & 0x900000000000800L) != 0) {
            this.mboundView46.setVisibility(laureldeviceCharactDeviceCharact4Visibility);
        }
        if ((dirtyFlags & 0x900000000010000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView47, laureldeviceCharactDeviceCharact4NameShort);
        }
        if ((dirtyFlags & 0x900000000400000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView48, laureldeviceCharactDeviceCharact4Name);
        }
        // Charact[5] row visibility, from the same bit 10 mask used when it was computed.
        if ((dirtyFlags & 0x900000000000400L) != 0) {
            this.mboundView49.setVisibility(laureldeviceCharactDeviceCharact5Visibility);
        }
        if ((dirtyFlags & 0x980000000000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView50, laureldeviceCharactDeviceCharact5NameShort);
        }
        if ((dirtyFlags & 0x920000000000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView51, laureldeviceCharactDeviceCharact5Name);
        }
        // Charact[6] row visibility, from bit 45.
        if ((dirtyFlags & 0x900200000000000L) != 0) {
            this.mboundView52.setVisibility(laureldeviceCharactDeviceCharact6Visibility);
        }
        if ((dirtyFlags & 0x900000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView53, laureldeviceCharactDeviceCharact6NameShort);
        }
        if ((dirtyFlags & 0x900000001000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView54, laureldeviceCharactDeviceCharact6Name);
        }
        // Static section visibilities, using the locals saved during the compute phase.
        if (diagnMainVisibleDirty != 0) {
            this.mboundView57.setVisibility(diagnMainVisibleVisibility);
        }
        if (signMainVisibleDirty != 0) {
            this.mboundView60.setVisibility(signMainVisibleVisibility);
        }
        // A null loadText clears mboundView62.
        if (loadTextDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView62, sharedViewModelLoadText);
        }
        // Only the visibility of mboundView63 changes here; its progress value is set in the next
        // block.
        if (progressVisDirty != 0) {
            this.mboundView63.setVisibility(sharedViewModelProgressVisVisibility);
        }
        // One percent value feeds mboundView63, pbProgressBar2 and the tvProgressBar text, so the
        // three stay equal after each pass.
        if ((dirtyFlags & 0x800000080000000L) != 0) {
            this.mboundView63.setProgress(sharedViewModelPercentGet);
            this.pbProgressBar2.setProgress(sharedViewModelPercentGet);
            TextViewBindingAdapter.setText(this.tvProgressBar, sharedViewModelProgressText);
        }
        // Formatted production date for mboundView9.
        if ((dirtyFlags & 0x900000000000020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, laureldeviceDateProductionText);
        }
        // Listeners are installed only on a full rebind (bit 59), and the first pass after
        // construction installs them. The null first argument means no extra checked-change
        // callback runs besides the inverse listener.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.tbDiagns, null, tbDiagnsandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.tbSigns, null, tbSignsandroidCheckedAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): laurelDevice.VersionPoNew
        flag 1 (0x2L): laurelDevice.versionNameFw1
        flag 2 (0x4L): laurelDevice.charactDevice.Charact[0].isVisible
        flag 3 (0x8L): MtDevice.signMainVisible
        flag 4 (0x10L): laurelDevice.versionFwBt
        flag 5 (0x20L): laurelDevice.dateProduction
        flag 6 (0x40L): laurelDevice.charactDevice.Charact[1].nameShort
        flag 7 (0x80L): laurelDevice.versionFwSubVis
        flag 8 (0x100L): laurelDevice.versionFwBtVis
        flag 9 (0x200L): laurelDevice.versionNameFw2
        flag 10 (0x400L): laurelDevice.charactDevice.Charact[5].isVisible
        flag 11 (0x800L): laurelDevice.charactDevice.Charact[4].isVisible
        flag 12 (0x1000L): laurelDevice.versionFw2
        flag 13 (0x2000L): laurelDevice.charactDevice.Charact[0].nameShort
        flag 14 (0x4000L): laurelDevice.versionNameFwEth
        flag 15 (0x8000L): laurelDevice.charactDevice.Charact[1].isVisible
        flag 16 (0x10000L): laurelDevice.charactDevice.Charact[4].nameShort
        flag 17 (0x20000L): laurelDevice.versionFw2Vis
        flag 18 (0x40000L): laurelDevice.charactDevice.Charact[6].nameShort
        flag 19 (0x80000L): laurelDevice.versionFw1Vis
        flag 20 (0x100000L): laurelDevice.charactDevice.Charact[0].name
        flag 21 (0x200000L): laurelDevice.charactDevice.Charact[2].name
        flag 22 (0x400000L): laurelDevice.charactDevice.Charact[4].name
        flag 23 (0x800000L): laurelDevice.versionNameFwBt
        flag 24 (0x1000000L): laurelDevice.charactDevice.Charact[6].name
        flag 25 (0x2000000L): laurelDevice.versionPoBase0105
        flag 26 (0x4000000L): laurelDevice.charactDevice.Charact[3].nameShort
        flag 27 (0x8000000L): laurelDevice.IsFormulaVisible
        flag 28 (0x10000000L): SharedViewModel.loadText
        flag 29 (0x20000000L): laurelDevice.charactDevice.Charact[2].isVisible
        flag 30 (0x40000000L): laurelDevice.frameCount
        flag 31 (0x80000000L): SharedViewModel.percent
        flag 32 (0x100000000L): laurelDevice.strSerialNum
        flag 33 (0x200000000L): laurelDevice.IsLaurel
        flag 34 (0x400000000L): SharedViewModel.progressVis
        flag 35 (0x800000000L): SharedViewModel.loadVis
        flag 36 (0x1000000000L): laurelDevice.versionFwEthVis
        flag 37 (0x2000000000L): MtDevice.diagnMainVisible
        flag 38 (0x4000000000L): laurelDevice.charactDevice.Charact[2].nameShort
        flag 39 (0x8000000000L): MtDevice.signMainExpanded
        flag 40 (0x10000000000L): laurelDevice.charactDevice.mFormula
        flag 41 (0x20000000000L): laurelDevice.versionFw1
        flag 42 (0x40000000000L): laurelDevice.curTime
        flag 43 (0x80000000000L): laurelDevice.mUpdateVersionPO
        flag 44 (0x100000000000L): laurelDevice.device_ru_caps
        flag 45 (0x200000000000L): laurelDevice.charactDevice.Charact[6].isVisible
        flag 46 (0x400000000000L): laurelDevice.laurelHasActivation
        flag 47 (0x800000000000L): laurelDevice.versionFwSub
        flag 48 (0x1000000000000L): laurelDevice.versionNameFwSub
        flag 49 (0x2000000000000L): laurelDevice.charactDevice.Charact[1].name
        flag 50 (0x4000000000000L): laurelDevice.versionFwEth
        flag 51 (0x8000000000000L): MtDevice.diagnMainExpanded
        flag 52 (0x10000000000000L): laurelDevice.charactDevice.Charact[3].isVisible
        flag 53 (0x20000000000000L): laurelDevice.charactDevice.Charact[5].name
        flag 54 (0x40000000000000L): laurelDevice.charactDevice.Charact[3].name
        flag 55 (0x80000000000000L): laurelDevice.charactDevice.Charact[5].nameShort
        flag 56 (0x100000000000000L): laurelDevice
        flag 59 (0x800000000000000L): invalidateAll
        flag 60 (0x1000000000000000L): laurelDevice.charactDevice.Charact[5].isVisible is false
        flag 61 (0x2000000000000000L): laurelDevice.charactDevice.Charact[5].isVisible is true
        flag 62 (0x4000000000000000L): laurelDevice.mUpdateVersionPO is false
        flag 63 (0x8000000000000000L): laurelDevice.mUpdateVersionPO is true
    flag mapping end*/
}
