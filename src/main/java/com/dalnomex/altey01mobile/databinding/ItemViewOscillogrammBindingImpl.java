/*
 * Drives one oscillogram row from an OscillInfoModel: the name and reason text, a time text, the
 * ProgressBar's progress, and which of the button and the ProgressBar is shown. Four observables
 * of the model occupy local slots 0 to 3. A change in any of them sets its own dirty bit, setOscil
 * sets 0x10 and invalidateAll sets 0x20. executeBindings takes the bits under the lock and uses
 * per-view masks to re-read, re-register and write only the values whose sources changed, so a
 * progress change touches only the ProgressBar.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnomex.altey01mobile.BR;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.ui.model.OscillInfoModel;

public class ItemViewOscillogrammBindingImpl extends ItemViewOscillogrammBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only timeDur and sizeOsc are found by id, in slots 6 and 7; slots 1 to 5 are found by
        // their binding tags. executeBindings writes no value to these two.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeDur, 6);
        sViewsWithIds.put(R.id.sizeOsc, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemViewOscillogrammBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8: the root plus seven views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemViewOscillogrammBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 isDown, 1 progress, 2 name, 3 reasonStr.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used while mapping views are cleared once the views are held.
        this.NameOsc.setTag(null);
        this.button4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbDownOscill.setTag(null);
        this.timeGenerated.setTag(null);
        this.tvReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask below (0x31, 0x32, 0x34, 0x30, 0x38), so the next
                // pass rewrites every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Any id other than BR.Oscil returns false and leaves the model unchanged.
        if (BR.Oscil == variableId) {
            setOscil((OscillInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOscil(@Nullable OscillInfoModel Oscil) {
        this.mOscil = Oscil;
        synchronized(this) {
            // 0x10 is also in every mask, so replacing the model re-reads each value and moves
            // each listener to the new model's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.Oscil);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration indices in executeBindings and the casts here;
        // each slot maps to one bit, 0x1 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeOscilIsDown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOscilProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeOscilName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOscilReasonStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOscilIsDown(androidx.databinding.ObservableBoolean OscilIsDown, int fieldId) {
        // Field id 0 means the whole observable changed; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOscilProgress(androidx.databinding.ObservableInt OscilProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOscilName(androidx.databinding.ObservableField<java.lang.String> OscilName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOscilReasonStr(androidx.databinding.ObservableField<java.lang.String> OscilReasonStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // gets a fresh bit and another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean oscilIsDown = null;
        int androidxDatabindingViewDataBindingSafeUnboxOscilProgress = 0;
        androidx.databinding.ObservableInt oscilProgress = null;
        java.lang.String oscilReasonStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> oscilName = null;
        androidx.databinding.ObservableField<java.lang.String> oscilReasonStr = null;
        java.lang.String oscilNameGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxOscilIsDown = false;
        com.dalnomex.altey01mobile.ui.model.OscillInfoModel oscil = mOscil;
        int oscilIsDownViewVISIBLEOscilIsDownViewGONE = 0;
        java.lang.String oscilTimeGen1 = null;
        int oscilIsDownViewGONEOscilIsDownViewVISIBLE = 0;

        // 0x3f covers bits 0 to 5, which are all the bits set outside this method.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, after isDown fires dirtyFlags is 0x1: 0x1 & 0x31 is non-zero but 0x1 &
            // 0x32 is zero, so only visibility is recomputed.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (oscil != null) {
                        // read oscil.isDown
                        oscilIsDown = oscil.isDown();
                    }
                    // Registering null drops any listener left from an earlier model.
                    updateRegistration(0, oscilIsDown);


                    if (oscilIsDown != null) {
                        // read oscil.isDown.get()
                        androidxDatabindingViewDataBindingSafeUnboxOscilIsDown = oscilIsDown.get();
                    }
                // A null model or a null isDown leaves the flag false, which shows the button and
                // hides the bar.
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxOscilIsDown) {
                            dirtyFlags |= 0x80L;
                        // 8 is View.GONE and 0 is View.VISIBLE: when isDown is true the button is
                        // hidden and the ProgressBar shown, and when it is false the reverse.
                        oscilIsDownViewGONEOscilIsDownViewVISIBLE = 8;
                            dirtyFlags |= 0x100L;
                        oscilIsDownViewVISIBLEOscilIsDownViewGONE = 0;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                        oscilIsDownViewGONEOscilIsDownViewVISIBLE = 0;
                            dirtyFlags |= 0x200L;
                        oscilIsDownViewVISIBLEOscilIsDownViewGONE = 8;
                    }
                }
            }

        if ((dirtyFlags & 0x32L) != 0) {


                    if (oscil != null) {
                        // read oscil.progress
                        oscilProgress = oscil.getProgress();
                    }
                    updateRegistration(1, oscilProgress);


                    // With a null model or a null progress the bar is set to 0.
                    if (oscilProgress != null) {
                        // read oscil.progress.get()
                        androidxDatabindingViewDataBindingSafeUnboxOscilProgress = oscilProgress.get();
                    }
            }

        if ((dirtyFlags & 0x34L) != 0) {


                if (oscil != null) {
                    // read oscil.name
                    oscilName = oscil.getName();
                }
                updateRegistration(2, oscilName);


                if (oscilName != null) {
                    // read oscil.name.get()
                    oscilNameGet = oscilName.get();
                }
        }

        // timeGen1 is read as a plain value and never registered, so it refreshes only when
        // setOscil or invalidateAll sets a bit in 0x30, not when it changes inside the model.
        if ((dirtyFlags & 0x30L) != 0) {


                if (oscil != null) {
                    // read oscil.timeGen1
                    oscilTimeGen1 = oscil.getTimeGen1();
                }
        }

        if ((dirtyFlags & 0x38L) != 0) {


                if (oscil != null) {
                    // read oscil.reasonStr
                    oscilReasonStr = oscil.getReasonStr();
                }
                // Slot 3; a reason change alone sets 0x8, which only this branch and the tvReason
                // write test.
                updateRegistration(3, oscilReasonStr);


                if (oscilReasonStr != null) {
                    // read oscil.reasonStr.get()
                    oscilReasonStrGet = oscilReasonStr.get();
                }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameOsc, oscilNameGet);
        }
        // Both visibilities are written in the same step and are always opposite, so after the
        // pass exactly one of the button and the bar is visible.
        if ((dirtyFlags & 0x31L) != 0) {

            this.button4.setVisibility(oscilIsDownViewGONEOscilIsDownViewVISIBLE);
            this.pbDownOscill.setVisibility(oscilIsDownViewVISIBLEOscilIsDownViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.pbDownOscill.setProgress(androidxDatabindingViewDataBindingSafeUnboxOscilProgress);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null model writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeGenerated, oscilTimeGen1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null model or a null reasonStr writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, oscilReasonStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oscil.isDown
        flag 1 (0x2L): oscil.progress
        flag 2 (0x4L): oscil.name
        flag 3 (0x8L): oscil.reasonStr
        flag 4 (0x10L): oscil
        flag 5 (0x20L): null
        flag 6 (0x40L): oscil.isDown
        flag 7 (0x80L): oscil.isDown
        flag 8 (0x100L): oscil.isDown
        flag 9 (0x200L): oscil.isDown
    flag mapping end*/
}
