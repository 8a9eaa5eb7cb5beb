/*
 * Binds a measurement screen's views to an MtDevice. Text views show "on/all " count pairs,
 * several layouts are shown or hidden, and two radio buttons follow the device's primary mode.
 * Setting the device, or a change in any observed ObservableInt or ObservableBoolean, raises one
 * bit in mDirtyFlags; onFieldChange maps each listener id to its bit. executeBindings then
 * snapshots and clears the bits, re-reads only the values whose bits are set, moves listeners to
 * the current observables, and updates only the views whose guard mask matches. Four of the
 * observables are static fields of MtDevice, so they are read even when no device is set.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnomex.altey01mobile.BR;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.devices.Conv;

public class FragmentMeasureAltey01BindingImpl extends FragmentMeasureAltey01Binding {

    /**
     * No included layouts, so mapBindings reserves no slots for include bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no bound expression to fixed slots 17 to 44 in the bindings
        // array. The views with bindings take slots 0 to 16, which mapBindings finds by their
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsMeasure, 17);
        sViewsWithIds.put(R.id.tbAOSs, 18);
        sViewsWithIds.put(R.id.elAOSs, 19);
        sViewsWithIds.put(R.id.lvAOSs, 20);
        sViewsWithIds.put(R.id.elAOSsShowAll, 21);
        sViewsWithIds.put(R.id.tbDiagns, 22);
        sViewsWithIds.put(R.id.elDiagns, 23);
        sViewsWithIds.put(R.id.lvDiagns, 24);
        sViewsWithIds.put(R.id.tbBIs, 25);
        sViewsWithIds.put(R.id.elBIs, 26);
        sViewsWithIds.put(R.id.lvBIs, 27);
        sViewsWithIds.put(R.id.tbBOs, 28);
        sViewsWithIds.put(R.id.elBOs, 29);
        sViewsWithIds.put(R.id.lvBOs, 30);
        sViewsWithIds.put(R.id.tbBISs, 31);
        sViewsWithIds.put(R.id.elBISs, 32);
        sViewsWithIds.put(R.id.tbSignBOSs, 33);
        sViewsWithIds.put(R.id.elSignBOSs, 34);
        sViewsWithIds.put(R.id.lvSignBOSs, 35);
        sViewsWithIds.put(R.id.tbBOSs, 36);
        sViewsWithIds.put(R.id.elBOSs, 37);
        sViewsWithIds.put(R.id.lvBOSs, 38);
        sViewsWithIds.put(R.id.tbAISs, 39);
        sViewsWithIds.put(R.id.elAISs, 40);
        sViewsWithIds.put(R.id.lvAISs, 41);
        sViewsWithIds.put(R.id.tbBFDOSs, 42);
        sViewsWithIds.put(R.id.elBFDOSs, 43);
        sViewsWithIds.put(R.id.lvBFDOSs, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN holds the view from slot N of the bindings array. These are bound views
     * kept here instead of being handed to the parent constructor; each one is written only in
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * 45 is the size of the bindings array, covering slots 0 to 44 from both the tagged views and
     * sViewsWithIds.
     */
    public FragmentMeasureAltey01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type, so a layout whose view at a slot has another type fails
     * here with ClassCastException.
     */
    private FragmentMeasureAltey01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of local observable ids, 0 to 18, that updateRegistration and
        // onFieldChange use. The views follow in the parent constructor's parameter order, not
        // slot order; slot 11 is the only bound view passed here, the rest come from
        // sViewsWithIds.
        super(bindingComponent, root, 19
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[40]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[19]
            , (android.widget.ToggleButton) bindings[21]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[43]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[32]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[26]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[37]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[29]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[23]
            , (com.dalnomex.altey01mobile.ui.style.ExpandableLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.ToggleButton) bindings[39]
            , (android.widget.ToggleButton) bindings[18]
            , (android.widget.ToggleButton) bindings[42]
            , (android.widget.ToggleButton) bindings[31]
            , (android.widget.ToggleButton) bindings[25]
            , (android.widget.ToggleButton) bindings[36]
            , (android.widget.ToggleButton) bindings[28]
            , (android.widget.ToggleButton) bindings[22]
            , (android.widget.ToggleButton) bindings[33]
            );
        // Clears the binding tag that mapBindings used to locate the view, for each bound view,
        // before the views are used.
        this.lvBISs.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The two radio buttons are bound views too; executeBindings sets their checked state from
        // the device's primary mode.
        this.rbPrim.setTag(null);
        this.rbSec.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the initial -1 dirty value with the full-refresh bit and schedules the first
        // pass, so every view is filled before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 21 appears in every guard mask of executeBindings, so this single bit makes
                // every block recompute and every view update. Any bits already pending are
                // overwritten, but they are covered by the full refresh.
                mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations can fold
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set; this binding has no child bindings whose pending state
        // also needs checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException at the cast. An unknown id changes
        // nothing and returns false.
        if (BR.laureldevice == variableId) {
            setLaureldevice((com.dalnomex.altey01mobile.communication.devices.MtDevice) variable);
        }
        else if (BR.Utils == variableId) {
            setUtils((com.dalnomex.altey01mobile.halpers.ui.Utils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLaureldevice(@Nullable com.dalnomex.altey01mobile.communication.devices.MtDevice Laureldevice) {
        // The field is written before the dirty bit so the next pass reads the new device.
        this.mLaureldevice = Laureldevice;
        synchronized(this) {
            // Bit 19 (0x80000) is in the mask of every device-backed block, so all count texts,
            // visibilities and the mode buttons are recomputed. Listeners then move to the new
            // device's observables. The static MtDevice blocks do not include this bit and are not
            // re-read.
            mDirtyFlags |= 0x80000L;
        }
        // Notifies listeners of this binding under the id setVariable accepts for the device.
        notifyPropertyChanged(BR.laureldevice);
        // Requests the pass that applies the new device; a null device yields "0/0 " texts and
        // false flags there.
        super.requestRebind();
    }
    @Override
    public void setUtils(@Nullable com.dalnomex.altey01mobile.halpers.ui.Utils Utils) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mUtils.
        this.mUtils = Utils;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, which also
        // equals the bit index in mDirtyFlags. For example, id 13 (onBIcount) sets bit 0x2000. A
        // true return tells the base class that a bit was set, so it requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLaureldeviceOnSignBOScount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeLaureldeviceOnBOScount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeLaureldeviceOnDiagncount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeLaureldeviceAllDiagncount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeLaureldeviceBisVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLaureldeviceAllBOcount((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeLaureldeviceIsPrimSecVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeLaureldeviceAllBOScount((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeLaureldeviceAllSignBOScount((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeLaureldeviceIsPrimaryMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeLaureldeviceOnBIScount((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeLaureldeviceAllBIScount((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeLaureldeviceIsPrUstVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeLaureldeviceOnBIcount((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeLaureldeviceOnBOcount((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeLaureldeviceBosVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeLaureldeviceAllBIcount((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeLaureldeviceSignMeasureVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeLaureldevicePrUstInt((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Ids outside 0 to 18 are never registered, so they mark nothing dirty.
        return false;
    }
    private boolean onChangeLaureldeviceOnSignBOScount(androidx.databinding.ObservableInt LaureldeviceOnSignBOScount, int fieldId) {
        // Field id 0 is what an ObservableInt or ObservableBoolean reports when its value is set;
        // any other id is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only ORs in the bit under the same lock that executeBindings uses to take
                    // and clear the flags, so a change arriving during a pass stays set for the
                    // next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceOnBOScount(androidx.databinding.ObservableInt LaureldeviceOnBOScount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceOnDiagncount(androidx.databinding.ObservableInt LaureldeviceOnDiagncount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceAllDiagncount(androidx.databinding.ObservableInt LaureldeviceAllDiagncount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered on the static MtDevice.bisVisible, so a change there marks this binding dirty
     * whatever device is set.
     */
    private boolean onChangeLaureldeviceBisVisible(androidx.databinding.ObservableBoolean LaureldeviceBisVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceAllBOcount(androidx.databinding.ObservableInt LaureldeviceAllBOcount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceIsPrimSecVisible(androidx.databinding.ObservableBoolean LaureldeviceIsPrimSecVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceAllBOScount(androidx.databinding.ObservableInt LaureldeviceAllBOScount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceAllSignBOScount(androidx.databinding.ObservableInt LaureldeviceAllSignBOScount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives both radio buttons at once through mask 0x280200.
     */
    private boolean onChangeLaureldeviceIsPrimaryMode(androidx.databinding.ObservableBoolean LaureldeviceIsPrimaryMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceOnBIScount(androidx.databinding.ObservableInt LaureldeviceOnBIScount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceAllBIScount(androidx.databinding.ObservableInt LaureldeviceAllBIScount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceIsPrUstVisible(androidx.databinding.ObservableBoolean LaureldeviceIsPrUstVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceOnBIcount(androidx.databinding.ObservableInt LaureldeviceOnBIcount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceOnBOcount(androidx.databinding.ObservableInt LaureldeviceOnBOcount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceBosVisible(androidx.databinding.ObservableBoolean LaureldeviceBosVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceAllBIcount(androidx.databinding.ObservableInt LaureldeviceAllBIcount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLaureldeviceSignMeasureVisible(androidx.databinding.ObservableBoolean LaureldeviceSignMeasureVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is the static prUstInt value, shown as plain text in mboundView5.
     */
    private boolean onChangeLaureldevicePrUstInt(androidx.databinding.ObservableInt LaureldevicePrUstInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags in one locked step. Bits raised after this
            // point land in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass sees the same device, even if setLaureldevice runs
        // meanwhile.
        com.dalnomex.altey01mobile.communication.devices.MtDevice laureldevice = mLaureldevice;
        java.lang.String laureldeviceSignBOSsText = null;
        java.lang.String laureldeviceBOSsText = null;
        java.lang.String laureldeviceDiagnsText = null;
        java.lang.String laureldeviceBOsText = null;
        java.lang.String laureldeviceBISsText = null;
        java.lang.String laureldeviceBIsText = null;
        java.lang.String prUstIntText = null;
        int laureldeviceIsPrimSecVisibility = 0;
        int laureldeviceIsPrUstVisibility = 0;
        boolean laureldeviceIsPrimaryMode = false;
        boolean laureldeviceIsSecondaryMode = false;
        int bisHiddenVisibility = 0;
        int bisShownVisibility = 0;
        int bosVisibility = 0;
        int signMeasureVisibility = 0;

        // 0x297fef covers the device-instance bits 0 to 3 and 5 to 14, bit 16, the device bit 19
        // and the refresh bit 21. The static bits 4, 15, 17 and 18 are left out, since those
        // values do not depend on laureldevice.
        if (((0x297fefL & dirtyFlags) != 0)) {

                // Runs when either sign count changes, the device changes, or on a full refresh;
                // bits 0x1 and 0x100 are the two counts.
                if((dirtyFlags & 0x280101L) != 0) {
                    androidx.databinding.ObservableInt laureldeviceOnSignBOScount = null;
                    androidx.databinding.ObservableInt laureldeviceAllSignBOScount = null;
                    if(laureldevice != null) {
                        // read laureldevice.onSignBOScount
                        laureldeviceOnSignBOScount = laureldevice.onSignBOScount;
                        // read laureldevice.allSignBOScount
                        laureldeviceAllSignBOScount = laureldevice.allSignBOScount;
                    }
                    // Registration ids match the bit indices and onFieldChange cases. Passing
                    // null, with no device, drops the listener left from an earlier device.
                    updateRegistration(0, laureldeviceOnSignBOScount);
                    updateRegistration(8, laureldeviceAllSignBOScount);
                    // A missing observable counts as 0. For example, onSignBOScount 2 and
                    // allSignBOScount 5 give the text "2/5 ".
                    int onSignBOScount = laureldeviceOnSignBOScount != null ? laureldeviceOnSignBOScount.get() : 0;
                    int allSignBOScount = laureldeviceAllSignBOScount != null ? laureldeviceAllSignBOScount.get() : 0;
                    // read (((laureldevice.onSignBOScount) + ("/")) + (laureldevice.allSignBOScount)) + (" ")
                    laureldeviceSignBOSsText = java.lang.String.valueOf(onSignBOScount) + ("/") + (java.lang.String.valueOf(allSignBOScount)) + (" ");
                }

                // Same pattern for bits 0x2 and 0x80; the text goes to mboundView16.
                if((dirtyFlags & 0x280082L) != 0) {
                    androidx.databinding.ObservableInt laureldeviceOnBOScount = null;
                    androidx.databinding.ObservableInt laureldeviceAllBOScount = null;
                    if(laureldevice != null) {
                        // read laureldevice.onBOScount
                        laureldeviceOnBOScount = laureldevice.onBOScount;
                        // read laureldevice.allBOScount
                        laureldeviceAllBOScount = laureldevice.allBOScount;
                    }
                    updateRegistration(1, laureldeviceOnBOScount);
                    updateRegistration(7, laureldeviceAllBOScount);
                    int onBOScount = laureldeviceOnBOScount != null ? laureldeviceOnBOScount.get() : 0;
                    int allBOScount = laureldeviceAllBOScount != null ? laureldeviceAllBOScount.get() : 0;
                    // read (((laureldevice.onBOScount) + ("/")) + (laureldevice.allBOScount)) + (" ")
                    laureldeviceBOSsText = java.lang.String.valueOf(onBOScount) + ("/") + (java.lang.String.valueOf(allBOScount)) + (" ");
                }

                // Bits 0x4 and 0x8 give the diagnostic pair shown in mboundView6, for example 1
                // and 4 giving "1/4 ".
                if((dirtyFlags & 0x28000cL) != 0) {
                    androidx.databinding.ObservableInt laureldeviceOnDiagncount = null;
                    androidx.databinding.ObservableInt laureldeviceAllDiagncount = null;
                    if(laureldevice != null) {
                        // read laureldevice.onDiagncount
                        laureldeviceOnDiagncount = laureldevice.onDiagncount;
                        // read laureldevice.allDiagncount
                        laureldeviceAllDiagncount = laureldevice.allDiagncount;
                    }
                    updateRegistration(2, laureldeviceOnDiagncount);
                    updateRegistration(3, laureldeviceAllDiagncount);
                    int onDiagncount = laureldeviceOnDiagncount != null ? laureldeviceOnDiagncount.get() : 0;
                    int allDiagncount = laureldeviceAllDiagncount != null ? laureldeviceAllDiagncount.get() : 0;
                    // read (((laureldevice.onDiagncount) + ("/")) + (laureldevice.allDiagncount)) + (" ")
                    laureldeviceDiagnsText = java.lang.String.valueOf(onDiagncount) + ("/") + (java.lang.String.valueOf(allDiagncount)) + (" ");
                }

                // The two fields are read "all" first, but the text still puts onBOcount first:
                // onBOcount 3 and allBOcount 6 give "3/6 ".
                if((dirtyFlags & 0x284020L) != 0) {
                    androidx.databinding.ObservableInt laureldeviceAllBOcount = null;
                    androidx.databinding.ObservableInt laureldeviceOnBOcount = null;
                    if(laureldevice != null) {
                        // read laureldevice.allBOcount
                        laureldeviceAllBOcount = laureldevice.allBOcount;
                        // read laureldevice.onBOcount
                        laureldeviceOnBOcount = laureldevice.onBOcount;
                    }
                    updateRegistration(5, laureldeviceAllBOcount);
                    updateRegistration(14, laureldeviceOnBOcount);
                    int allBOcount = laureldeviceAllBOcount != null ? laureldeviceAllBOcount.get() : 0;
                    int onBOcount = laureldeviceOnBOcount != null ? laureldeviceOnBOcount.get() : 0;
                    // read (((laureldevice.onBOcount) + ("/")) + (laureldevice.allBOcount)) + (" ")
                    laureldeviceBOsText = java.lang.String.valueOf(onBOcount) + ("/") + (java.lang.String.valueOf(allBOcount)) + (" ");
                }

                // Bit 0x40 controls mboundView1's visibility through Conv.boolToVis.
                if((dirtyFlags & 0x280040L) != 0) {
                    androidx.databinding.ObservableBoolean laureldeviceIsPrimSecVisible = null;
                    if(laureldevice != null) {
                        // read laureldevice.IsPrimSecVisible
                        laureldeviceIsPrimSecVisible = laureldevice.IsPrimSecVisible;
                    }
                    // A null field is treated as false before it is passed to Conv.boolToVis.
                    updateRegistration(6, laureldeviceIsPrimSecVisible);
                    // read Conv.boolToVis(laureldevice.IsPrimSecVisible)
                    laureldeviceIsPrimSecVisibility = Conv.boolToVis(laureldeviceIsPrimSecVisible != null ? laureldeviceIsPrimSecVisible.get() : false);
                }

                // If the field is null, the mode stays false, so rbPrim ends unchecked and rbSec
                // checked.
                if((dirtyFlags & 0x280200L) != 0) {
                    androidx.databinding.ObservableBoolean laureldeviceIsPrimaryModeField = null;
                    if(laureldevice != null) {
                        // read laureldevice.IsPrimaryMode
                        laureldeviceIsPrimaryModeField = laureldevice.IsPrimaryMode;
                    }
                    updateRegistration(9, laureldeviceIsPrimaryModeField);
                    if(laureldeviceIsPrimaryModeField != null) {
                        laureldeviceIsPrimaryMode = laureldeviceIsPrimaryModeField.get();
                    }
                // Records, in the local copy only, which value the mode took; these bits lie above
                // bit 21 and are never written back to mDirtyFlags.
                if((dirtyFlags & 0x280200L) != 0) {
                    if(laureldeviceIsPrimaryMode) {
                            dirtyFlags |= 0xa000000L;
                    }
                    else {
                            dirtyFlags |= 0x5000000L;
                    }
                }
                    // read !(laureldevice.IsPrimaryMode)
                    laureldeviceIsSecondaryMode = !(laureldeviceIsPrimaryMode);
                }

                // Bits 0x400 and 0x800 give the text for mboundView9, for example 0 and 7 giving
                // "0/7 ".
                if((dirtyFlags & 0x280c00L) != 0) {
                    androidx.databinding.ObservableInt laureldeviceOnBIScount = null;
                    androidx.databinding.ObservableInt laureldeviceAllBIScount = null;
                    if(laureldevice != null) {
                        // read laureldevice.onBIScount
                        laureldeviceOnBIScount = laureldevice.onBIScount;
                        // read laureldevice.allBIScount
                        laureldeviceAllBIScount = laureldevice.allBIScount;
                    }
                    updateRegistration(10, laureldeviceOnBIScount);
                    updateRegistration(11, laureldeviceAllBIScount);
                    int onBIScount = laureldeviceOnBIScount != null ? laureldeviceOnBIScount.get() : 0;
                    int allBIScount = laureldeviceAllBIScount != null ? laureldeviceAllBIScount.get() : 0;
                    // read (((laureldevice.onBIScount) + ("/")) + (laureldevice.allBIScount)) + (" ")
                    laureldeviceBISsText = java.lang.String.valueOf(onBIScount) + ("/") + (java.lang.String.valueOf(allBIScount)) + (" ");
                }

                // Bit 0x1000 decides whether mboundView4, the container around the prUstInt text,
                // is visible.
                if((dirtyFlags & 0x281000L) != 0) {
                    androidx.databinding.ObservableBoolean laureldeviceIsPrUstVisible = null;
                    if(laureldevice != null) {
                        // read laureldevice.IsPrUstVisible
                        laureldeviceIsPrUstVisible = laureldevice.IsPrUstVisible;
                    }
                    updateRegistration(12, laureldeviceIsPrUstVisible);
                    // read Conv.boolToVis(laureldevice.IsPrUstVisible)
                    laureldeviceIsPrUstVisibility = Conv.boolToVis(laureldeviceIsPrUstVisible != null ? laureldeviceIsPrUstVisible.get() : false);
                }

                // Bits 0x2000 and 0x10000 give the text for mboundView7. For example, a change to
                // onBIcount alone sets 0x2000, and with values 3 and 8 this block produces "3/8 ".
                if((dirtyFlags & 0x292000L) != 0) {
                    androidx.databinding.ObservableInt laureldeviceOnBIcount = null;
                    androidx.databinding.ObservableInt laureldeviceAllBIcount = null;
                    if(laureldevice != null) {
                        // read laureldevice.onBIcount
                        laureldeviceOnBIcount = laureldevice.onBIcount;
                        // read laureldevice.allBIcount
                        laureldeviceAllBIcount = laureldevice.allBIcount;
                    }
                    updateRegistration(13, laureldeviceOnBIcount);
                    updateRegistration(16, laureldeviceAllBIcount);
                    int onBIcount = laureldeviceOnBIcount != null ? laureldeviceOnBIcount.get() : 0;
                    int allBIcount = laureldeviceAllBIcount != null ? laureldeviceAllBIcount.get() : 0;
                    // read (((laureldevice.onBIcount) + ("/")) + (laureldevice.allBIcount)) + (" ")
                    laureldeviceBIsText = java.lang.String.valueOf(onBIcount) + ("/") + (java.lang.String.valueOf(allBIcount)) + (" ");
                }
        }

                // Outside the device guard: bisVisible is a static field read from the MtDevice
                // class, so it updates even with no device set.
                if((dirtyFlags & 0x200010L) != 0) {
                    // read MtDevice.bisVisible
                    androidx.databinding.ObservableBoolean mtDeviceBisVisible = com.dalnomex.altey01mobile.communication.devices.MtDevice.bisVisible;
                    // Id 4 links this observable to case 4 of onFieldChange and bit 0x10.
                    updateRegistration(4, mtDeviceBisVisible);
                    boolean bisVisible = false;
                    if(mtDeviceBisVisible != null) {
                        bisVisible = mtDeviceBisVisible.get();
                    }
                // Local-only branch markers, as for the mode flag; nothing outside this method
                // sees them.
                if((dirtyFlags & 0x200010L) != 0) {
                    if(bisVisible) {
                            dirtyFlags |= 0x280000000L;
                    }
                    else {
                            dirtyFlags |= 0x140000000L;
                    }
                }
                    // The two visibilities are opposites: true shows lvBISs and hides
                    // mboundView10, and false does the reverse.
                    bisHiddenVisibility = bisVisible ? android.view.View.GONE : android.view.View.VISIBLE;
                    bisShownVisibility = bisVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Static bosVisible, bit 0x8000, drives two layouts together.
                if((dirtyFlags & 0x208000L) != 0) {
                    // read MtDevice.bosVisible
                    androidx.databinding.ObservableBoolean mtDeviceBosVisible = com.dalnomex.altey01mobile.communication.devices.MtDevice.bosVisible;
                    updateRegistration(15, mtDeviceBosVisible);
                    boolean bosVisible = false;
                    if(mtDeviceBosVisible != null) {
                        bosVisible = mtDeviceBosVisible.get();
                    }
                if((dirtyFlags & 0x208000L) != 0) {
                    if(bosVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // One value is used for both mboundView12 and mboundView15, so they always
                    // share a visibility.
                    bosVisibility = bosVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Static signMeasureVisible, bit 0x20000.
                if((dirtyFlags & 0x220000L) != 0) {
                    // read MtDevice.signMeasureVisible
                    androidx.databinding.ObservableBoolean mtDeviceSignMeasureVisible = com.dalnomex.altey01mobile.communication.devices.MtDevice.signMeasureVisible;
                    updateRegistration(17, mtDeviceSignMeasureVisible);
                    boolean signMeasureVisible = false;
                    if(mtDeviceSignMeasureVisible != null) {
                        signMeasureVisible = mtDeviceSignMeasureVisible.get();
                    }
                if((dirtyFlags & 0x220000L) != 0) {
                    if(signMeasureVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // Inverted: true hides mboundView14 and false shows it.
                    signMeasureVisibility = signMeasureVisible ? android.view.View.GONE : android.view.View.VISIBLE;
                }

                // Static prUstInt, bit 0x40000; a null observable shows "0".
                if ((dirtyFlags & 0x240000L) != 0) {
                    // read MtDevice.prUstInt
                    androidx.databinding.ObservableInt mtDevicePrUstInt = com.dalnomex.altey01mobile.communication.devices.MtDevice.prUstInt;
                    // Re-registering on each pass keeps the listener on whatever object the static
                    // field holds now.
                    updateRegistration(18, mtDevicePrUstInt);
                    // read java.lang.String.valueOf(MtDevice.prUstInt)
                    prUstIntText = java.lang.String.valueOf(mtDevicePrUstInt != null ? mtDevicePrUstInt.get() : 0);
                }
        // Each view update below uses the same mask as the block that computed its value. This way
        // the default 0 or null locals never reach a view whose value was not recomputed.
        if ((dirtyFlags & 0x200010L) != 0) {

            this.lvBISs.setVisibility(bisShownVisibility);
            this.mboundView10.setVisibility(bisHiddenVisibility);
        }
        // Bits 0x40, 0x80000 and 0x200000: the device-scoped primary/secondary layout.
        if ((dirtyFlags & 0x280040L) != 0) {

            this.mboundView1.setVisibility(laureldeviceIsPrimSecVisibility);
        }
        // Both layouts tied to bosVisible change together here.
        if ((dirtyFlags & 0x208000L) != 0) {

            this.mboundView12.setVisibility(bosVisibility);
            this.mboundView15.setVisibility(bosVisibility);
        }
        // Sign count text; the adapter skips the set when the new text equals the current one.
        if ((dirtyFlags & 0x280101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, laureldeviceSignBOSsText);
        }
        // Hidden when signMeasureVisible is true.
        if ((dirtyFlags & 0x220000L) != 0) {

            this.mboundView14.setVisibility(signMeasureVisibility);
        }
        if ((dirtyFlags & 0x280082L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, laureldeviceBOSsText);
        }
        // mboundView4 follows IsPrUstVisible, while its child text mboundView5 follows the static
        // prUstInt below.
        if ((dirtyFlags & 0x281000L) != 0) {

            this.mboundView4.setVisibility(laureldeviceIsPrUstVisibility);
        }
        // Writes the plain number, with no "/" pair or trailing space.
        if ((dirtyFlags & 0x240000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, prUstIntText);
        }
        // Diagnostic pair text, for example "1/4 ".
        if ((dirtyFlags & 0x28000cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, laureldeviceDiagnsText);
        }
        // Pair text from onBIcount and allBIcount, for example "3/8 ".
        if ((dirtyFlags & 0x292000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, laureldeviceBIsText);
        }
        // Pair text from onBOcount and allBOcount.
        if ((dirtyFlags & 0x284020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, laureldeviceBOsText);
        }
        // Pair text from onBIScount and allBIScount.
        if ((dirtyFlags & 0x280c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, laureldeviceBISsText);
        }
        // Both radio buttons are set in the same pass from one boolean, so exactly one of them
        // ends up checked by this binding.
        if ((dirtyFlags & 0x280200L) != 0) {

            // The adapter changes the checked state only when it differs from the current one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPrim, laureldeviceIsPrimaryMode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSec, laureldeviceIsSecondaryMode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): laureldevice.onSignBOScount
        flag 1 (0x2L): laureldevice.onBOScount
        flag 2 (0x4L): laureldevice.onDiagncount
        flag 3 (0x8L): laureldevice.allDiagncount
        flag 4 (0x10L): MtDevice.bisVisible
        flag 5 (0x20L): laureldevice.allBOcount
        flag 6 (0x40L): laureldevice.IsPrimSecVisible
        flag 7 (0x80L): laureldevice.allBOScount
        flag 8 (0x100L): laureldevice.allSignBOScount
        flag 9 (0x200L): laureldevice.IsPrimaryMode
        flag 10 (0x400L): laureldevice.onBIScount
        flag 11 (0x800L): laureldevice.allBIScount
        flag 12 (0x1000L): laureldevice.IsPrUstVisible
        flag 13 (0x2000L): laureldevice.onBIcount
        flag 14 (0x4000L): laureldevice.onBOcount
        flag 15 (0x8000L): MtDevice.bosVisible
        flag 16 (0x10000L): laureldevice.allBIcount
        flag 17 (0x20000L): MtDevice.signMeasureVisible
        flag 18 (0x40000L): MtDevice.prUstInt
        flag 19 (0x80000L): laureldevice
        flag 20 (0x100000L): utils
        flag 21 (0x200000L): null
      flag mapping end*/
}
