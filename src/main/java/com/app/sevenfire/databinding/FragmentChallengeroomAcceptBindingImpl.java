/*
 * Fills the challenge room accept fields from a nineteen-slot array and keeps the included common
 * toolbar in step with this binding. The constructor maps the inflated tree, passes each slot to
 * the parent constructor by position, registers the toolbar as local field 0 and schedules a first
 * pass. A toolbar change raises bit 0x1, invalidateAll raises bit 0x2, and executeBindings clears
 * the flags and then runs the toolbar's pending bindings.
 */
package com.app.sevenfire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sevenfire.R;
import com.app.sevenfire.rounded_progress_bar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Concrete binding for fragment_challengeroom_accept: no variables; the included toolbar_common
 * binding is observed as local field 0.
 */
public class FragmentChallengeroomAcceptBindingImpl extends FragmentChallengeroomAcceptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 is the root, 1 the toolbar include, and 2 to 18 the id-tagged views
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_common});
        // Each index here is the slot the constructor casts; changing one means changing the
        // matching cast in the same step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 2);
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.ivTopStatus, 5);
        sViewsWithIds.put(R.id.ivInfo, 6);
        sViewsWithIds.put(R.id.btnWrite, 7);
        sViewsWithIds.put(R.id.ProgressBar, 8);
        sViewsWithIds.put(R.id.ivRecord, 9);
        sViewsWithIds.put(R.id.ivPause, 10);
        sViewsWithIds.put(R.id.rvDays, 11);
        sViewsWithIds.put(R.id.ivOtherUser, 12);
        sViewsWithIds.put(R.id.tvOtherUserName, 13);
        sViewsWithIds.put(R.id.ivBottomStatus, 14);
        sViewsWithIds.put(R.id.ivInfoOtherUser, 15);
        sViewsWithIds.put(R.id.btnRead, 16);
        sViewsWithIds.put(R.id.ivPlay, 17);
        sViewsWithIds.put(R.id.ivPauseBottom, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentChallengeroomAcceptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings needs the same size, 19, that the tables above index into, or higher slots
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentChallengeroomAcceptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: ProgressBar comes first
        // and takes slot 8 because R.id.ProgressBar maps to 8, then btnRead takes 16 and btnWrite
        // takes 7.
        super(bindingComponent, root, 1
            , (CircularProgressBar) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (ImageView) bindings[14]
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (CircleImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[18]
            , (ImageView) bindings[17]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (CircleImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[11]
            , (ToolbarCommonBinding) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout; its marker tag is cleared once it has been mapped.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets toolbar property changes call onFieldChange with local field 0.
        setContainedBinding(this.topbar);
        setRootTag(root);
        // Swaps the all-ones starting flags for 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and leaves 0x1 free for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // Cascades the refresh into the toolbar so both bind in the same pass.
        topbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work if this binding is dirty or the toolbar still has bindings to run.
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
        // No variables are declared, so the value is ignored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner so its observers follow this screen.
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
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Or-ing adds the toolbar bit without clearing a pending full refresh, so 0x2
                    // becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, under the lock, so changes arriving mid-pass mark the binding dirty
            // again.
            mDirtyFlags = 0;
        }
        // The screen has no expressions of its own, so the toolbar's pending bindings are the only
        // work done here.
        executeBindingsOn(topbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
