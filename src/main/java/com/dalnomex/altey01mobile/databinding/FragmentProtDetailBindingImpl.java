/*
 * Keeps the progress area of fragment_prot_detail in step with three class-level fields of
 * SharedViewModel: status, percent and progressVis. When percent or progressVis changes, the
 * listener set up by updateRegistration calls onFieldChange, which sets one dirty bit for that
 * observable. executeBindings then copies and clears the flags under the lock and refreshes only
 * the views whose bits are set. invalidateAll sets 0x40, which both refresh branches accept, so
 * the first pass after construction fills every bound view. The four setters only store their
 * values and trigger nothing.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnomex.altey01mobile.BR;
import com.dalnomex.altey01mobile.R;

public class FragmentProtDetailBindingImpl extends FragmentProtDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 are the views found by id. Slots 1 to 3 are the views that carry
        // expressions, found by their tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSavePdf, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.tvCancelDown, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProtDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, three views with expressions and three views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProtDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the listeners registered at slot 0 for percent and slot 1 for
        // progressVis.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // After mapBindings has found the bound views and the root by tag, their tags are cleared;
        // setRootTag then marks the root for this binding.
        this.llProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbProgressBar.setTag(null);
        this.tvProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to both masks, 0x41 and 0x42, in executeBindings, so every bound
                // view is refreshed on the next pass.
                mDirtyFlags = 0x40L;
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
        // Any other id returns false.
        if (BR.prot == variableId) {
            // Each branch casts the argument, so a value of the wrong type throws
            // ClassCastException. A null value passes the cast and is stored as null.
            setProt((com.dalnomex.altey01mobile.base.model.ProtCommonRecord) variable);
        }
        else if (BR.laureldevice == variableId) {
            setLaureldevice((com.dalnomex.altey01mobile.communication.devices.MtDevice) variable);
        }
        else if (BR.Utils == variableId) {
            setUtils((com.dalnomex.altey01mobile.halpers.ui.Utils) variable);
        }
        else if (BR.sharedViewModel == variableId) {
            setSharedViewModel((com.dalnomex.altey01mobile.ui.connect.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings never reads mProt, mLaureldevice, mUtils or mSharedViewModel, so none of
     * these setters changes what is displayed.
     */
    public void setProt(@Nullable com.dalnomex.altey01mobile.base.model.ProtCommonRecord Prot) {
        this.mProt = Prot;
    }
    public void setLaureldevice(@Nullable com.dalnomex.altey01mobile.communication.devices.MtDevice Laureldevice) {
        this.mLaureldevice = Laureldevice;
    }
    public void setUtils(@Nullable com.dalnomex.altey01mobile.halpers.ui.Utils Utils1) {
        this.mUtils = Utils1;
    }
    public void setSharedViewModel(@Nullable com.dalnomex.altey01mobile.ui.connect.SharedViewModel SharedViewModel1) {
        this.mSharedViewModel = SharedViewModel1;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for percent, 1 for progressVis.
        // Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelPercent((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeSharedViewModelProgressVis((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelPercent(androidx.databinding.ObservableInt SharedViewModelPercent, int fieldId) {
        // fieldId 0 is what an observable reports when its whole value changes, as
        // ObservableInt.set does. Other ids are left unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 selects the percent branch. Returning true tells ViewDataBinding to
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelProgressVis(androidx.databinding.ObservableBoolean SharedViewModelProgressVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects the visibility branch; returning true likewise schedules a
                    // rebind.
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
            // The flags are copied and reset inside the lock. A change that arrives during the
            // refresh sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sharedViewModelPercentGet = 0;
        androidx.databinding.ObservableInt sharedViewModelPercent = null;
        java.lang.String sharedViewModelStatusJavaLangObjectNullSharedViewModelStatusTvProgressBarAndroidStringSharedViewModelPercentGetString = null;
        int sharedViewModelProgressVisViewGONE = 0;
        androidx.databinding.ObservableBoolean sharedViewModelProgressVis = null;
        java.lang.String sharedViewModelStatusJavaLangString = null;
        boolean sharedViewModelProgressVisGet = false;

        // Runs when percent changed or after full invalidation. With only 0x2 set, 0x2 & 0x41 is
        // 0, so the bar and text are left alone.
        if ((dirtyFlags & 0x41L) != 0) {


            // read SharedViewModel.status
            sharedViewModelStatusJavaLangString = com.dalnomex.altey01mobile.ui.connect.SharedViewModel.status;
            // read SharedViewModel.percent
            sharedViewModelPercent = com.dalnomex.altey01mobile.ui.connect.SharedViewModel.percent;
            // try to load 'sharedViewModelPercent' comes from SharedViewModel.percent
            updateRegistration(0, sharedViewModelPercent);

            // A null percent leaves the value at 0, so both the bar and the text show 0.
            if (sharedViewModelPercent != null) {
                // read SharedViewModel.percent.get()
                sharedViewModelPercentGet = sharedViewModelPercent.get();
            }


            // read "" + SharedViewModel.status + " (" + SharedViewModel.percent.get() + "%)"
            sharedViewModelStatusJavaLangObjectNullSharedViewModelStatusTvProgressBarAndroidStringSharedViewModelPercentGetString = "" + sharedViewModelStatusJavaLangString + " (" + java.lang.String.valueOf(sharedViewModelPercentGet) + "%)";
        }
        if ((dirtyFlags & 0x42L) != 0) {


            // read SharedViewModel.progressVis
            sharedViewModelProgressVis = com.dalnomex.altey01mobile.ui.connect.SharedViewModel.progressVis;
            // try to load 'sharedViewModelProgressVis' comes from SharedViewModel.progressVis
            updateRegistration(1, sharedViewModelProgressVis);
            if((dirtyFlags & 0x42L) != 0) {
                if(sharedViewModelProgressVis != null) {
                    // read SharedViewModel.progressVis.get()
                    sharedViewModelProgressVisGet = sharedViewModelProgressVis.get();
                }
                if((dirtyFlags & 0x42L) != 0) {
                    // true gives View.VISIBLE. false, or a null observable, gives View.GONE, which
                    // also removes the area from layout instead of only hiding it.
                    if(sharedViewModelProgressVisGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read SharedViewModel.progressVis.get() ? View.VISIBLE : View.GONE
                sharedViewModelProgressVisViewGONE = ((sharedViewModelProgressVisGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Visibility and progress are applied in separate blocks, so a change in one observable
        // touches only its own views.
        if ((dirtyFlags & 0x42L) != 0) {

            this.llProgressBar.setVisibility(sharedViewModelProgressVisViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The ProgressBar receives the raw percent value, and the TextView gets the combined
            // status text built above.
            this.pbProgressBar.setProgress(sharedViewModelPercentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressBar, sharedViewModelStatusJavaLangObjectNullSharedViewModelStatusTvProgressBarAndroidStringSharedViewModelPercentGetString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
