/*
 * Concrete binding for fragment_challenge_detail. At construction, mapBindings walks the root into
 * a 12-slot array, using the two static tables to decide which slot each view or included layout
 * takes, and the private constructor casts each slot into its field. The only tracked child is the
 * included toolbar binding, watched as local field 0. A two-bit dirty mask records pending work:
 * invalidateAll and onChangeTopbar set bits, hasPendingBindings reads them, and executeBindings
 * clears them and re-runs the toolbar's bindings. Every access to the mask happens under the
 * instance lock.
 */
package com.app.sevenfire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.sevenfire.R;

public class FragmentChallengeDetailBindingImpl extends FragmentChallengeDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: slot 0 is the root, slot 1 is the included toolbar_common layout
        // (declared under the root, index 0), and slots 2 to 11 are the views with ids listed
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_common});
        // Maps each view id to its slot. The private constructor reads slots by these numbers, so
        // any change here must match the casts there; for example, rvDays goes to slot 11 and is
        // read as bindings[11].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlUser, 2);
        sViewsWithIds.put(R.id.llHeader, 3);
        sViewsWithIds.put(R.id.ivDisplayStatus, 4);
        sViewsWithIds.put(R.id.tvStatusTitle, 5);
        sViewsWithIds.put(R.id.tvUserName, 6);
        sViewsWithIds.put(R.id.ivUser, 7);
        sViewsWithIds.put(R.id.rlOtherUser, 8);
        sViewsWithIds.put(R.id.tvOtherUserName, 9);
        sViewsWithIds.put(R.id.ivOtherUser, 10);
        sViewsWithIds.put(R.id.rvDays, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentChallengeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChallengeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed field, id 0, which onFieldChange uses for
        // topbar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.app.sevenfire.databinding.ToolbarCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then ties this binding to root so that the binding can
        // be found from the view.
        this.mboundView0.setTag(null);
        // Registers topbar as a child binding so that it rebinds along with this one.
        setContainedBinding(this.topbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the flag with no variable behind it, which marks a full
                // rebind. The constructor's call here replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        topbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work here too.
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the toolbar's bindings follow the same lifecycle.
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the topbar; any other id is ignored and reports no change.
                return onChangeTopbar((com.app.sevenfire.databinding.ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(com.app.sevenfire.databinding.ToolbarCommonBinding Topbar, int fieldId) {
        switch (fieldId) {
            // all properties of the contained binding
            case 0: {
                synchronized(this) {
                        // Field id 0 stands for any property of the included binding. Setting this
                        // bit makes hasPendingBindings return true until executeBindings runs.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change raised during that run sets a
            // fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topbar
        flag 1 (0x2L): null
    flag mapping end*/
}
