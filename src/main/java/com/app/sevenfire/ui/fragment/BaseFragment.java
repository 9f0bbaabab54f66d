package com.app.sevenfire.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.app.sevenfire.UnitTest.PatternValidator;
import com.app.sevenfire.di.AppGraph;
import com.app.sevenfire.network.SessionManager;
import com.app.sevenfire.utils.CommonUtils;

/**
 * Base of every screen: inflates {@link #getLayoutId()} through data binding once per fragment
 * instance (a recreated view reuses the same root, see {@link #hasInitializedRootView}), and
 * offers the session, the nav controller, the loading dialog and the e-mail/password rules. A Java
 * class, so that Kotlin screens may use both the property and the getter form. View models come
 * from the application's graph, as Hilt's generated base classes did.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    private T binding;
    private SessionManager session;
    private Dialog progressDialog;
    /** Set by screens whose one-time setup must not run again when their view is recreated. */
    public boolean hasInitializedRootView = false;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        } else if (binding.getRoot().getParent() instanceof ViewGroup) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    public T getBinding() {
        return binding;
    }

    /** The controller of the outermost host, so screens in a nested host (MyChallenges) move the whole screen. */
    public NavController getNavController() {
        Fragment host = null;
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) host = f;
        }
        return host != null ? ((NavHostFragment) host).getNavController() : NavHostFragment.findNavController(this);
    }

    public SessionManager getSession() {
        if (session == null) session = new SessionManager(requireContext());
        return session;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppGraph.Companion.of(requireActivity().getApplication()).getViewModelFactory();
    }

    public void showProgress() {
        hideProgress();
        progressDialog = CommonUtils.INSTANCE.showLoadingDialog(requireActivity());
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show();
    }

    /** A screen left before its answer came closes its loading dialog, as its observers leave with the view. */
    @Override
    public void onDestroyView() {
        hideProgress();
        super.onDestroyView();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog = null;
    }

    public boolean isValidEmail(String email) {
        return email.matches(PatternValidator.EMAIL_PATTERN);
    }

    public boolean isValidPassword(String password) {
        return password.matches(PatternValidator.PASSWORD_PATTERN);
    }
}
