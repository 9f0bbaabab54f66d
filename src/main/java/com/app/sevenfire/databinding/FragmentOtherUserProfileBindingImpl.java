/*
 * Binds the other-user profile layout: a root LinearLayout, an included toolbar_common layout held
 * as the nested topbar binding, and twenty views found by id. The layout has no variables, so the
 * only state is mDirtyFlags, where bit 0x1 marks a change reported by topbar and bit 0x2 marks a
 * full invalidation. Construction maps the view tree into 22 slots, passes the views to the base
 * class, registers topbar and requests a first pass; executeBindings then clears the flags and
 * forwards the pass to topbar.
 */
package com.app.sevenfire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.sevenfire.R;
import com.app.sevenfire.rounded_progress_bar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Concrete binding for fragment_other_user_profile. The layout declares no variables, so it holds
 * views and a pending flag only.
 */
public class FragmentOtherUserProfileBindingImpl extends FragmentOtherUserProfileBinding  {

    /**
     * Include table for the root: slot 1 receives the binding built for the include tagged
     * toolbar_common.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; for example R.id.tvTimer lands in slot
     * 21, the last of the 22.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ivCoverPic, 3);
        sViewsWithIds.put(R.id.ivUser, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.relFinished, 6);
        sViewsWithIds.put(R.id.tvFinished, 7);
        sViewsWithIds.put(R.id.relBlessing, 8);
        sViewsWithIds.put(R.id.tvVoice, 9);
        sViewsWithIds.put(R.id.relAssigned, 10);
        sViewsWithIds.put(R.id.tvAssinged, 11);
        sViewsWithIds.put(R.id.relMissed, 12);
        sViewsWithIds.put(R.id.tvMissed, 13);
        sViewsWithIds.put(R.id.tvStatusHeader, 14);
        sViewsWithIds.put(R.id.tvStatus, 15);
        sViewsWithIds.put(R.id.tvNoStatus, 16);
        sViewsWithIds.put(R.id.tvCommentMsg, 17);
        sViewsWithIds.put(R.id.ProgressBar, 18);
        sViewsWithIds.put(R.id.ivMic, 19);
        sViewsWithIds.put(R.id.ivPause, 20);
        sViewsWithIds.put(R.id.tvTimer, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentOtherUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 22 slots: slot 0 is the root, slot 1 the
        // toolbar binding, and slots 2 to 21 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentOtherUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, with topbar as the one observed field, numbered 0. Each
        // cast must match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (CircularProgressBar) bindings[18]
            , (ImageView) bindings[3]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (CircleImageView) bindings[4]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[12]
            , (ScrollView) bindings[2]
            , (ToolbarCommonBinding) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers topbar so that its changes arrive through onFieldChange as local field 0.
        setContainedBinding(this.topbar);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is folded into the full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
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
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle.
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopbar((ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(ToolbarCommonBinding Topbar, int fieldId) {
        // Sets 0x1 and returns true so that a rebind is requested; any other field id is ignored
        // and returns false.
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
        // Only topbar has bindings to run; this layout sets nothing on its own views.
        executeBindingsOn(topbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
