/*
 * Builds the edit-profile binding by walking the inflated tree once into a nine-slot array, then
 * casting each slot into the parent's typed fields. Slot 0 is the root LinearLayout, slot 1 the
 * included toolbar binding, and slots 2 through 8 the views found by id. The only state is
 * mDirtyFlags, guarded by this object's monitor. invalidateAll and toolbar changes set bits,
 * hasPendingBindings reads them together with the toolbar's own state, and executeBindings clears
 * them before letting the toolbar run its pending bindings. Lifecycle owner and invalidation are
 * pushed down to the toolbar so both bindings stay in step.
 */
package com.app.sevenfire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.sevenfire.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Concrete binding for fragment_edit_profile. The layout declares no variables, so it holds views
 * and a pending flag only.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count given to mapBindings; the include found under the root at
        // index 0, tagged toolbar_common, is stored as a binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_common});
        // Each id maps to the array slot its view lands in, for example R.id.btnSignup to 8, which
        // the private constructor casts to AppCompatButton for btnSignup; changing an index here
        // needs the same change in the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCoverPic, 2);
        sViewsWithIds.put(R.id.ivCoverPicEdit, 3);
        sViewsWithIds.put(R.id.ivUser, 4);
        sViewsWithIds.put(R.id.ivUserPicEdit, 5);
        sViewsWithIds.put(R.id.edtName, 6);
        sViewsWithIds.put(R.id.edtEmail, 7);
        sViewsWithIds.put(R.id.btnSignup, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so the array is ready for the super
        // call; its size 9 must cover the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the toolbar, which is the id
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (CircleImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ToolbarCommonBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation; setRootTag below then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so its changes reach onFieldChange and its
        // bindings run as part of this one.
        setContainedBinding(this.topbar);
        setRootTag(root);
        // Runs last, once every field is set, because it touches topbar and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits, including the all-ones start value of
                // mDirtyFlags, so after construction only this bit is set until the toolbar
                // reports a change.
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
        // The toolbar is checked outside the lock, and pending work there alone is enough to
        // report this binding as pending.
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, exists; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopbar((ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(ToolbarCommonBinding Topbar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids leave the flags alone and
        // report no change.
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
            // Flags are reset under the lock before delegating, so a change that arrives during
            // the toolbar's pass sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, inside this pass, instead of waiting for a
        // separate pass of its own.
        executeBindingsOn(topbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
