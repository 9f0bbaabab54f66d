/*
 * Completes ActivityLandingBinding for activity_landing. The public constructor lets mapBindings
 * walk the inflated tree into a three-slot array, and the private constructor casts those slots
 * into the base fields. With no variables and no observed fields, the dirty-flag cycle is minimal:
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the flags.
 */
package com.app.sevenfire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.app.sevenfire.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Concrete binding for activity_landing. The layout declares no variables, so it holds views and a
 * pending flag only.
 */
public class ActivityLandingBindingImpl extends ActivityLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills: 0 is the root, 1 the fragment host
        // and 2 the navigation view, which is why the size passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navHostFragment2, 1);
        sViewsWithIds.put(R.id.navigationView, 2);
    }

    public ActivityLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call because the views must reach super, and super
        // has to be the first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            , (FragmentContainerView) bindings[1]
            , (NavigationView) bindings[2]
            );
        // Slot 0 is the root, which is the DrawerLayout. Its tag is cleared so that setRootTag can
        // store this binding on it, which is how a later bind of the same view finds this binding
        // again.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x1 with a rebind scheduled, so hasPendingBindings returns true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the work there is. With no expressions in the layout, no
            // view needs updating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
