/*
 * Builds the fragment_my_profile binding from a 19-slot view array and ties the included top bar
 * into this binding's rebind cycle. Construction maps the tree, passes the views to the parent,
 * registers topbar and marks everything dirty. The top bar's change events set bit 0 of
 * mDirtyFlags. executeBindings clears the flags and runs the top bar's pending bindings. The
 * layout declares no variables, so no view is written during a pass.
 */
package com.app.sevenfire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sevenfire.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Concrete binding for fragment_my_profile. The layout declares no variables, so it holds views
 * and a pending flag only.
 */
public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root, 1 is the layout_top_bar include inside the root, and 2 to 18
        // are the views with ids below. The count must match the 19 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id names the slot the constructor reads. For example, R.id.tvVoice maps to 12, and
        // bindings[12] is passed last, as tvVoice.
        sViewsWithIds.put(R.id.ivCoverPic, 2);
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.rlMyStatus, 5);
        sViewsWithIds.put(R.id.tvMyStatus, 6);
        sViewsWithIds.put(R.id.rlMyChallenges, 7);
        sViewsWithIds.put(R.id.tvChallenges, 8);
        sViewsWithIds.put(R.id.relFinished, 9);
        sViewsWithIds.put(R.id.tvFinished, 10);
        sViewsWithIds.put(R.id.relBlessing, 11);
        sViewsWithIds.put(R.id.tvVoice, 12);
        sViewsWithIds.put(R.id.relAssigned, 13);
        sViewsWithIds.put(R.id.tvAssinged, 14);
        sViewsWithIds.put(R.id.relMissed, 15);
        sViewsWithIds.put(R.id.tvMissed, 16);
        sViewsWithIds.put(R.id.tvComments, 17);
        sViewsWithIds.put(R.id.rvComments, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, with topbar as local field 0. The casts follow
        // the parent's alphabetical parameter order, so bindings[13] comes first among the
        // RelativeLayouts, as relAssigned.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (CircleImageView) bindings[3]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[18]
            , (LayoutTopBarBinding) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used on the root; setRootTag below stores this
        // binding on it instead.
        this.mboundView0.setTag(null);
        // Makes topbar route its rebind requests through this binding, so both are executed
        // together.
        setContainedBinding(this.topbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It replaces earlier bits instead of being OR-ed in,
                // and the top bar is invalidated separately just after.
                mDirtyFlags = 0x2L;
        }
        topbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding or the included top bar still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is ignored and true is returned; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included top bar observe LiveData under the same
        // lifecycle.
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the top bar, is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopbar((LayoutTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(LayoutTopBarBinding Topbar, int fieldId) {
        // Only fieldId 0 marks this binding dirty; specific field ids from the top bar are not
        // acted on here.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a bit set during the top bar's pass is kept for a
        // later pass.
        executeBindingsOn(topbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
