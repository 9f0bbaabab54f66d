/*
 * Gives typed access to the six views of the challenge request row layout, and creates instances
 * either by inflating that layout or by attaching to a view already inflated from it. Each inflate
 * and bind overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). Those siblings hand the layout id to ViewDataBinding,
 * which builds the concrete subclass and fills the fields through the protected constructor. The
 * fields are final, so the view references stay fixed for the life of the binding.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for R.layout.item_layout_challenge_room. One challenge request row.
 */
public abstract class ItemLayoutChallengeRoomBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAccept;

    @NonNull
    public final TextView btnDeny;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final TextView tvDes;

    /**
     * Only subclasses call this. The view arguments must arrive in this parameter order, which is
     * alphabetical by field name rather than layout order, and the subclass maps its slot array
     * onto it.
     */
    protected ItemLayoutChallengeRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnAccept, TextView btnDeny, ImageView ivPlay, ImageView ivReport,
            CircleImageView ivUser, TextView tvDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnDeny = btnDeny;
        this.ivPlay = ivPlay;
        this.ivReport = ivReport;
        this.ivUser = ivUser;
        this.tvDes = tvDes;
    }

    @NonNull
    public static ItemLayoutChallengeRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLayoutChallengeRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned view itself.
        return ViewDataBinding.<ItemLayoutChallengeRoomBinding>inflateInternal(inflater, R.layout.item_layout_challenge_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLayoutChallengeRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLayoutChallengeRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the row's root view are not resolved
        // against any parent.
        return ViewDataBinding.<ItemLayoutChallengeRoomBinding>inflateInternal(inflater, R.layout.item_layout_challenge_room, null, false, bindingComponent);
    }

    public static ItemLayoutChallengeRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLayoutChallengeRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view already inflated from this layout; the cast
        // expects the view to come from item_layout_challenge_room.
        return (ItemLayoutChallengeRoomBinding)bind(bindingComponent, view, R.layout.item_layout_challenge_room);
    }
}
