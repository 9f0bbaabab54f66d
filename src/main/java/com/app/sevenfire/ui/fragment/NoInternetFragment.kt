/*
 * Once its view exists, shows a no-internet alert that cannot be cancelled; the alert's only
 * button closes the host activity.
 */
package com.app.sevenfire.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentNoInternetBinding
import com.app.sevenfire.utils.Utils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoInternetFragment : BaseFragment<FragmentNoInternetBinding>() {
    override fun getLayoutId() = R.layout.fragment_no_internet

    private var TAG = "NoInternetFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(),R.color.colorPrimaryDark)
        initView()
    }

    fun initView() {
        val builder = AlertDialog.Builder(requireActivity())

        // With cancelling turned off, back presses and taps outside do not dismiss the dialog, so
        // OK is the only way out.
        builder.setCancelable(false)
        builder.setTitle("")
        builder.setMessage(getString(R.string.no_internet))

        // Finishing the activity closes the whole host screen, not just this fragment.
        builder.setPositiveButton(R.string.ok) { dialog, which ->
            requireActivity().finish()
        }
        builder.show()
    }

}
