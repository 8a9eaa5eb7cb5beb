/*
 * Keeps the download controls of a ProtOscRecord row in step with that record's observable isDown
 * flag and progress value. setOscil and the two observable change callbacks each set a bit in
 * mDirtyFlags and trigger a rebind. executeBindings then takes and clears the bits under the lock
 * and, using the masks 0xd and 0xe, updates only the views those bits affect. While isDown is true
 * the progress bar is shown and button4 hidden, otherwise the reverse. updateRegistration ties
 * local field 0 to isDown and local field 1 to progress, matching the cases in onFieldChange.
 */
package com.dalnomex.altey01mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.altey01mobile.BR;
import com.dalnomex.altey01mobile.R;

public class ListItemOscBindingImpl extends ListItemOscBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // button4 and pbDownOscill take slots 1 and 2 and are left out of this map; together with
        // the root at slot 0 that makes seven slots.
        sViewsWithIds.put(R.id.llDT, 3);
        sViewsWithIds.put(R.id.tvDT, 4);
        sViewsWithIds.put(R.id.tvT, 5);
        sViewsWithIds.put(R.id.tvReason, 6);
    }

    public ListItemOscBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemOscBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches Oscil.isDown and slot 1 watches Oscil.progress.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The tags on these bound views are cleared once mapping is done.
        this.button4.setTag(null);
        this.clItem.setTag(null);
        this.pbDownOscill.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Both masks 0xd and 0xe include it, so a full
                // invalidate refreshes visibility and progress.
                mDirtyFlags = 0x8L;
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
        if (BR.Oscil == variableId) {
            setOscil((com.dalnomex.altey01mobile.base.model.ProtOscRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOscil(@Nullable com.dalnomex.altey01mobile.base.model.ProtOscRecord Oscil) {
        this.mOscil = Oscil;
        synchronized(this) {
            // The record bit 0x4 is also in both masks, so the next pass re-reads isDown and
            // progress and moves the listeners onto the new record's observables.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the Oscil property changed.
        notifyPropertyChanged(BR.Oscil);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOscilIsDown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOscilProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOscilIsDown(androidx.databinding.ObservableBoolean Oscil_isDown, int fieldId) {
        // Only fieldId 0 counts as a change; returning true makes the superclass schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOscilProgress(androidx.databinding.ObservableInt Oscil_progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: progress.set(40) on the current record sets 0x2. In executeBindings
                    // 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only setProgress(40) runs and
                    // visibility is left as it was.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during the pass sets
            // fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean oscilIsDown = false;
        com.dalnomex.altey01mobile.base.model.ProtOscRecord oscil = mOscil;
        int oscilProgress = 0;
        androidx.databinding.ObservableBoolean oscilIsDown1 = null;
        androidx.databinding.ObservableInt oscilProgress1 = null;
        int oscilIsDownViewVISIBLEViewGONE = 0;
        int oscilIsDownViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    // With a null record the observable stays null and isDown stays false, so
                    // button4 is shown and the bar hidden; updateRegistration with null drops the
                    // listener on the previous record's field.
                    if (oscil != null) {
                        // read Oscil.isDown
                        oscilIsDown1 = oscil.isDown;
                    }
                    updateRegistration(0, oscilIsDown1);

                    if (oscilIsDown1 != null) {
                        // read Oscil.isDown.get()
                        oscilIsDown = oscilIsDown1.get();
                    }
                    if(oscilIsDown) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x20L;
                    }

                        // read Oscil.isDown ? View.VISIBLE : View.GONE
                        oscilIsDownViewVISIBLEViewGONE = ((oscilIsDown) ? (View.VISIBLE) : (View.GONE));
                        // read Oscil.isDown ? View.GONE : View.VISIBLE
                        oscilIsDownViewGONEViewVISIBLE = ((oscilIsDown) ? (View.GONE) : (View.VISIBLE));
                }

                if ((dirtyFlags & 0xeL) != 0) {
                        if (oscil != null) {
                            // read Oscil.progress
                            oscilProgress1 = oscil.progress;
                        }
                        updateRegistration(1, oscilProgress1);

                        // A null record or null progress observable leaves the bar at 0.
                        if (oscilProgress1 != null) {
                            // read Oscil.progress.get()
                            oscilProgress = oscilProgress1.get();
                        }
                }
        }
        // Visibility is written only when isDown, the record, or invalidate-all has changed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.button4.setVisibility(oscilIsDownViewGONEViewVISIBLE);
            this.pbDownOscill.setVisibility(oscilIsDownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.pbDownOscill.setProgress(oscilProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Oscil.isDown
        flag 1 (0x2L): Oscil.progress
        flag 2 (0x4L): Oscil
        flag 3 (0x8L): null
    flag mapping end*/
}
