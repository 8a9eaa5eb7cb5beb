/*
 * Keeps one TextView of the welcome screen in step with a ConnectViewModel's RandomFraz observable
 * string. setFragment stores the model and raises a dirty bit, and a change in RandomFraz raises
 * another through onFieldChange. executeBindings later takes and clears all bits under the lock,
 * re-reads the model, re-registers RandomFraz in local slot 0 and writes its text to tvFrazi.
 * Every method that touches mDirtyFlags synchronizes on this, so setters and listeners may run
 * while a binding pass is pending.
 */
package com.dalnomex.altey01mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnomex.altey01mobile.BR;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.ui.connect.ConnectViewModel;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding  {

    /**
     * Null because this layout pulls in no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root, and slot 1 (tvFrazi)
        // is absent because it is found by the tag that marks bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_connect, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.buttonSearch, 4);
        sViewsWithIds.put(R.id.tvHelpBle, 5);
        sViewsWithIds.put(R.id.buttonOpenOfflineDevLIst, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the bindings array size: the root, tvFrazi and the five id-mapped views in
        // slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only by RandomFraz in slot 0; views are
        // passed in the parent constructor's order, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that were needed only while the views were mapped.
        this.mboundView0.setTag(null);
        this.tvFrazi.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no variable is ever set; with a null fragment tvFrazi is
        // then given null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no source; it lies inside the 0x7 mask, so the next pass
                // redoes every expression.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor's invalidateAll replaces it.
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
        if (BR.fragment == variableId) {
            setFragment((ConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ConnectViewModel Fragment) {
        // The model is stored before the bit is raised, so the pass that follows reads the new
        // value.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot; any other slot returns false, and no rebind
                // is scheduled.
                return onChangeFragmentRandomFraz((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentRandomFraz(androidx.databinding.ObservableField<java.lang.String> FragmentRandomFraz, int fieldId) {
        // Field id 0 means the whole ObservableField changed; returning true tells the base class
        // the binding is dirty so it schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> fragmentRandomFraz = null;
        java.lang.String fragmentRandomFrazGet = null;
        com.dalnomex.altey01mobile.ui.connect.ConnectViewModel fragment = mFragment;

        // Any of the three bits re-reads the text; for example setFragment leaves 0x2, and 0x2 &
        // 0x7 is 2, so the text is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fragment != null) {
                    // read fragment.RandomFraz
                    fragmentRandomFraz = fragment.RandomFraz;
                }
                // Called even with null, so that replacing the model removes the listener from the
                // old RandomFraz and listens to the new one.
                updateRegistration(0, fragmentRandomFraz);


                if (fragmentRandomFraz != null) {
                    // read fragment.RandomFraz.get()
                    fragmentRandomFrazGet = fragmentRandomFraz.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null fragment or a null RandomFraz the text set is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrazi, fragmentRandomFrazGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.RandomFraz
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
