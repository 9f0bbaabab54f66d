/*
 * Lets the signed-in user edit their name, profile picture and cover picture, then sends the
 * changes to the server as a multipart form. initView fills the fields from the user stored in the
 * session and wires up the clicks. A picked image comes back through onActivityResult, which shows
 * it at once and compresses it into profileFile or profileCoverFile. Saving builds the form from
 * those files and the trimmed name, and hands it to the view model with a bearer token.
 * observeViewModel reacts to the result by writing the returned profile into the session,
 * notifying the shared drawer listener and leaving the screen.
 */
package com.app.sevenfire.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentEditProfileBinding
import com.app.sevenfire.model.GetProfileModel
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.EditProfileViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.dhaval2404.imagepicker.ImagePicker
import dagger.hilt.android.AndroidEntryPoint
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@AndroidEntryPoint
class EditProfileFragment : BaseFragment<FragmentEditProfileBinding>(), View.OnClickListener {
    var mProfileUri: Uri? = null
    var mProfileCoverUri: Uri? = null
    private var TAG = "EditProfileFragment"
    private val viewModel: EditProfileViewModel by viewModels()
    private val PROFILE_IMAGE_REQ_CODE = 101
    private val PROFILE_IMAGE_REQ_COVER_CODE = 102
    /**
     * Filled only once compression finishes. While it is null, requestPartUpdateProfile leaves out
     * the profile_pic part, so the server keeps the old picture.
     */
    private var profileFile: File? = null
    private var profileCoverFile: File? = null

    /**
     * Called after a successful update so that another screen holding the listener can refresh its
     * user data.
     */
    interface UpdateDrawerDataListener {
        fun onUpdate()
    }

    companion object {
        /**
         * Kept in the companion object, so every instance of this fragment shares one listener
         * until it is replaced or set to null.
         */
        private var updateDrawerDataListener: UpdateDrawerDataListener? = null
        fun getFragmentRefreshListener(): UpdateDrawerDataListener? {
            return updateDrawerDataListener
        }

        fun setFragmentRefreshListener(listener: UpdateDrawerDataListener?) {
            updateDrawerDataListener = listener
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_profile
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        initView()
        observeViewModel()

    }

    fun initView() {
        binding.topbar.tvTitle.text = getString(R.string.edit_profile)
        binding.topbar.ivLeft.setOnClickListener {
            navController.popBackStack()
        }
        binding.btnSignup.setOnClickListener {
            // The name is trimmed before the check, so input of only spaces such as "   " also
            // shows the error and puts the focus back on the field.
            if (TextUtils.isEmpty(binding.edtName.text.toString().trim())) {
                Utils.showErrorMessage(
                    Toast(requireActivity()),
                    getString(R.string.error_name),
                    requireActivity()
                )
                binding.edtName.requestFocus()
            } else {
                requestPartUpdateProfile()
            }
        }
        binding.ivUserPicEdit.setOnClickListener(this)
        binding.ivCoverPicEdit.setOnClickListener(this)
        // The fields are prefilled only when the session holds a user. Otherwise they stay blank,
        // but saving still goes ahead.
        if (session!!.authorizedUser != null) {
            binding.edtName.setText(session!!.authorizedUser!!.data.name)
            binding.edtEmail.setText(session!!.authorizedUser!!.data.email)
            Utils.setImageUserPlaceHolder(
                requireActivity(),
                binding.ivUser,
                session!!.authorizedUser!!.data.profile_pic
            )
            Utils.setCardImagePlaceHolder(
                requireActivity(),
                binding.ivCoverPic,
                session!!.authorizedUser!!.data.cover_pic
            )
            // The edit icon on the cover is tinted textcolor while the stored cover_pic is empty
            // and white once one exists. This is the same white set in onActivityResult after a
            // new cover is picked.
            if (TextUtils.isEmpty(session!!.authorizedUser!!.data.cover_pic)) {
                binding.ivCoverPicEdit.setColorFilter(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.textcolor
                    )
                )
            } else
                binding.ivCoverPicEdit.setColorFilter(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
        }

    }

    private fun observeViewModel() {
        // The observer is registered once the fragment is started. It is tied to
        // viewLifecycleOwner, so it stops receiving states when the view is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.updateProfileObservable.observe(viewLifecycleOwner) { it ->
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success<*> -> {
                        hideProgress()

                        // The success payload is cast with as, so any data that is not a
                        // GetProfileModel throws ClassCastException here.
                        updateSharPrefUserDetails(it.data as GetProfileModel)
                        if (updateDrawerDataListener != null) {
                            updateDrawerDataListener?.onUpdate()
                        }
                        Utils.showSuccessMessage(
                            Toast(requireActivity()),
                            getString(R.string.profile_success),
                            requireActivity()
                        )
                        // After a successful save the user is sent back to the previous screen.
                        requireActivity().onBackPressed()
                    }
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            it.exception,
                            requireActivity()
                        )
                        // These are exact string matches against the server's message. Only "User
                        // not found" ignores case. Any match logs the user out through the host
                        // activity, which is cast to LandingActivity.
                        if (it.exception == "Token is Invalid." || it.exception == "Token has expired"
                            || it.exception == "Token is Expired."
                            || it.exception == "Authorization Token not found."
                            || it.exception == "The token has been blacklisted"
                            || it.exception.equals("User not found", true)
                        ) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                }
            }
        }
    }

    /**
     * The name is always copied. The picture URLs are copied only when the response holds them, so
     * a null keeps the stored value. The same user object is then saved back to the session.
     */
    private fun updateSharPrefUserDetails(profileModel: GetProfileModel) {
        session!!.authorizedUser!!.apply {
            this.data.name = profileModel.data.name
            if (profileModel.data.profile_pic != null)
                this.data.profile_pic = profileModel.data.profile_pic
            if (profileModel.data.cover_pic != null)
                this.data.cover_pic = profileModel.data.cover_pic
        }.let { session!!.saveAuthorizedUser(it) }
    }


    /**
     * The image is cropped square and capped at 1080 by 1080. The request code is passed back to
     * onActivityResult, where it decides whether the result is the avatar or the cover.
     */
    fun pickProfileImage(requestCode: Int) {
        ImagePicker.with(this)
            .cropSquare()
            .setImageProviderInterceptor { imageProvider -> }
            .maxResultSize(1080, 1080)
            .start(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK without data or without a URI throws here.
            val fileUri = data?.data!!
            if (requestCode == PROFILE_IMAGE_REQ_CODE) {
                mProfileUri = fileUri
                // Compression runs in a coroutine while the preview below loads at once from the
                // uncompressed URI. A save tapped before compress returns sends the form without
                // this picture.
                lifecycleScope.launch {
                    profileFile = Compressor.compress(requireContext(), File(fileUri.path!!),Dispatchers.Main)
                }
                binding.ivUser.setLocalImage(fileUri, true)
            } else if (requestCode == PROFILE_IMAGE_REQ_COVER_CODE) {
                mProfileCoverUri = fileUri
                lifecycleScope.launch {
                    profileCoverFile = Compressor.compress(requireContext(), File(fileUri.path!!),Dispatchers.Main)
                }
                // Once a cover is chosen its edit icon turns white, matching the tint initView
                // uses when a cover exists.
                binding.ivCoverPicEdit.setColorFilter(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                binding.ivCoverPic.setLocalImage(fileUri, false)
            }
        }
    }

    /**
     * The avatar is shown circle-cropped and the cover is shown uncropped.
     */
    fun ImageView.setLocalImage(uri: Uri, applyCircle: Boolean = false) {
        val builder = Glide.with(this).load(uri)
        if (applyCircle) {
            builder.apply(RequestOptions.circleCropTransform()).into(this)
        } else builder.into(this)
    }

    override fun onClick(v: View?) {
        // Only the two edit icons are registered with this listener, and any other id falls
        // through and does nothing.
        when (v!!.id) {
            R.id.ivUserPicEdit -> {
                pickProfileImage(PROFILE_IMAGE_REQ_CODE)
            }
            R.id.ivCoverPicEdit -> {
                pickProfileImage(PROFILE_IMAGE_REQ_COVER_CODE)
            }
        }
    }


    /**
     * Each part is added only when it has content, except name, which is always sent. For example,
     * with only a cover picked, the form holds cover_pic and name. Both images are labelled
     * image/jpeg.
     */
    private fun requestPartUpdateProfile() {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        if (profileFile != null) {
            builder.addFormDataPart(
                "profile_pic", profileFile!!.name,
                profileFile!!.asRequestBody(
                    "image/jpeg".toMediaTypeOrNull()
                )
            )
        }
        if (profileCoverFile != null) {
            builder.addFormDataPart(
                "cover_pic", profileCoverFile!!.name,
                profileCoverFile!!.asRequestBody(
                    "image/jpeg".toMediaTypeOrNull()
                )
            )
        }
        builder.addFormDataPart(
            "name",
            binding.edtName.text.toString().trim()
        )
        val requestBody = builder.build()
        // The stored token is sent with a "Bearer " prefix. This throws if the session has no
        // user.
        val authorizedUser = session!!.authorizedUser!!
        viewModel.callEditProfile(
            "Bearer " + authorizedUser.token, requestBody
        )
    }
}
