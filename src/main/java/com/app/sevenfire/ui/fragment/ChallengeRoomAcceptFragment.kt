/*
 * Shows a challenge room for two users and handles today's prayer for it. It loads the day status
 * for the challenge id passed in the arguments, then fills the two profile rows, a reversed day
 * history list and today's prayer text and audio, and wires the controls according to open_type.
 * Text prayers and held-button voice recordings both go through AddPrayerViewModel.addPrayer, and
 * each successful send asks for the day status again. That reply rebuilds the list and rewires
 * every control through manageClickListner. Two MediaPlayer fields, player and playerTop, stream
 * today's audio, each with its own pause flag, and they are released on stop, on completion and in
 * onDestroy.
 */
package com.app.sevenfire.ui.fragment

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.app.sevenfire.R
import com.app.sevenfire.databinding.DayStarDialogBinding
import com.app.sevenfire.databinding.FragmentChallengeroomAcceptBinding
import com.app.sevenfire.databinding.ProfileInfoDialogBinding
import com.app.sevenfire.databinding.ProfileMyStatusDialogBinding
import com.app.sevenfire.databinding.TextPrayerDialogBinding
import com.app.sevenfire.model.ChallengeHistoryData
import com.app.sevenfire.model.Data
import com.app.sevenfire.model.DialogBoxData
import com.app.sevenfire.onItemClickDialog
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.adapter.ChallengeStatusDayAdapter
import com.app.sevenfire.ui.adapter.DayStarAdapter
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.AddPrayerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.OutputStream
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Hilt supplies the view model, and the base fragment supplies binding, navController, session and
 * the progress helpers used throughout. The class is its own click listener for the four audio
 * buttons, which onClick tells apart by view id.
 */
@AndroidEntryPoint
class ChallengeRoomAcceptFragment : BaseFragment<FragmentChallengeroomAcceptBinding>(),
    View.OnClickListener {

    private var TAG = "MyChallengesFragment"
    private val viewModel: AddPrayerViewModel by viewModels()
    /**
     * Created fresh by each startProgress, and it runs the one-second recording ticks held in
     * runnable.
     */
    private var mHandler: Handler? = null
    /**
     * True from the first tick until the finger is lifted. While it is set, another long press
     * does not start a second recorder.
     */
    var isTimerRunning = false
    private var isRecording = false
    /**
     * Replaced with the full data list on each successful load.
     */
    private var mChallengeDayList = ArrayList<Data>()
    /**
     * Per-day history from the first data entry, kept in reverse of the server order. It is the
     * backing list of mStatusDayAdapter.
     */
    private var mList = ArrayList<ChallengeHistoryData>()
    private lateinit var mStatusDayAdapter: ChallengeStatusDayAdapter
    var isPlay = false
    var isPlayBottom = false
    var runnable: Runnable? = null
    /**
     * Absolute path of the last recording. It is set in startRecordaudio, read by stopRecording
     * and callSentComment, and cleared before a text-only send so that no audio part is attached.
     */
    var audioRecordPath: String = ""
    var player: MediaPlayer? = null
    var playerTop: MediaPlayer? = null
    /**
     * Read from the fragment arguments in initView. It is sent with every day-status and
     * add-prayer request.
     */
    var challenge_id: String = ""
    /**
     * Compared with "0" in several places. "0" enables the read and play controls and sends ivUser
     * to the other-user profile with member_id; any other value enables write and record instead.
     */
    var open_type: String = ""
    var challenge_name: String = ""
    var challenge_desc: String = ""
    var img_currentUser: String = ""
    var img_fromUser: String = ""
    var challenge_info: String = ""
    var comment_audio_url: String = ""
    /**
     * Today's prayer text and audio URL both start empty and are filled from the first entry of
     * each successful day-status reply. Whether each is empty decides which buttons
     * manageClickListner enables.
     */
    var today_prayer: String = ""
    var today_audio: String = ""
    var start_date: String = ""
    var end_date: String = ""
    var playOrnot = false
    private val recordPermission = Manifest.permission.RECORD_AUDIO
    private val PERMISSION_CODE = 21
    var isPause = false
    private var mediaRecorder: MediaRecorder? = null
    var member_id: String = ""
    var user_id: String = ""
    var isPauseTop = false



    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        initView()
        observeViewModel()
    }

    /**
     * The argument values pass through toString(), so a missing argument becomes the text "null"
     * rather than a Kotlin null. The ring starts at 0 percent and 15 dp wide, and the day-status
     * request is sent last, after the listeners exist.
     */
    fun initView() {
        challenge_id =
            requireArguments().getString(Constants.CHALLENGE_ID).toString()
        open_type =
            requireArguments().getString(Constants.OPEN_TYPE).toString()
        binding.topbar.tvTitle.text = getString(R.string.challenge_room)
        binding.topbar.ivLeft.setOnClickListener {
            navController.popBackStack()
            stopAudio()
        }

        binding.ProgressBar.setStrokeWidthDp(15.0f)
        binding.ProgressBar.setStrockColor(ContextCompat.getColor(requireContext(), R.color.orange))
        binding.ProgressBar.setPercent(0.0f);
        manageClickListner()
        // The token is read with !!, so the screen needs a signed-in session here.
        viewModel.challengeDayStatus("Bearer " + session!!.getAuthorizedUser()!!.token, challenge_id)
    }

    /**
     * This runs twice: once from initView while today_audio and today_prayer are still empty, and
     * again after each successful load with the server values. Listeners set on the first pass may
     * stay in place because later passes only add or replace them.
     */
    fun manageClickListner() {
        binding.ivUser.setOnClickListener {
            if (open_type == "0") {
                val bundle = bundleOf()
                bundle.putString(Constants.MEMBER_ID, member_id)
                navController.navigate(
                    R.id.action_fragmentChallengeRoomAccept_to_fragmentOtherUserProfile,
                    bundle
                )
            } else {
                val bundle = bundleOf()
                bundle.putString("via", "challengeRoom")
                navController.navigate(
                    R.id.action_fragmentChallengeDetail_to_myProfileFragment,
                    bundle
                )
            }
        }
        // Both status icons show when either today_audio or today_prayer has a value, and both
        // hide only when both are empty.
        if (TextUtils.isEmpty(today_audio) && TextUtils.isEmpty(today_prayer)) {
            binding.ivTopStatus.visibility = View.GONE
            binding.ivBottomStatus.visibility = View.GONE
        } else {
            binding.ivTopStatus.visibility = View.VISIBLE
            binding.ivBottomStatus.visibility = View.VISIBLE
        }
        // The controls for this side are set to full opacity, and the other side's controls are
        // dimmed to 0.5. Dimmed views get no click listener in this branch.
        if (open_type == "0") {
            if (!TextUtils.isEmpty(today_prayer)) {
                binding.btnRead.alpha = 1f
                binding.btnRead.setOnClickListener {
                    textPrayerDialog(today_prayer, img_currentUser)
                }
            }

            if (!TextUtils.isEmpty(today_audio)) {
                binding.ivPlay.alpha = 1f
                binding.ivPlay.setOnClickListener(this)
                binding.ivPauseBottom.setOnClickListener(this)
            }
            // The same test as the block above. It turns the record button into a play icon when
            // audio exists.
            if (!TextUtils.isEmpty(today_audio)) {
                binding.ivRecord.setImageResource(R.drawable.ic_play_orange_white_border)
            }
            binding.ivInfoOtherUser.setOnClickListener {
                // Both dates are formatted as dd-MM-yyyy and joined by "  to  " for the info
                // dialog's date line.
                val startDate = Utils.convertHistoryStartDate(start_date, "dd-MM-yyyy")
                val endDate = Utils.convertHistoryDate(end_date, "dd-MM-yyyy")
                showInfoDialog(challenge_name, challenge_desc, img_currentUser, startDate + "  to  " + endDate)
            }
            binding.ivInfo.alpha = .5f
            binding.btnWrite.alpha = .5f
            binding.ivRecord.alpha = .5f
            if (!TextUtils.isEmpty(today_prayer)) {
                binding.btnWrite.text = getString(R.string.read_prayer)
            } else {
                binding.btnWrite.text = getString(R.string.prayer_request)
            }
        } else {

            binding.ivInfoOtherUser.alpha = .5f
            binding.btnRead.alpha = .5f
            binding.ivPlay.alpha = .5f
            binding.ivInfo.setOnClickListener {
                val startDate = Utils.convertHistoryStartDate(start_date, "dd-MM-yyyy")
                val endDate = Utils.convertHistoryDate(end_date, "dd-MM-yyyy")
                showInfoDialog(challenge_name, challenge_desc, img_fromUser, startDate + "  to  " + endDate)
            }

            if (!TextUtils.isEmpty(today_prayer)) {
                binding.btnWrite.text = getString(R.string.read_prayer)
                binding.btnWrite.setOnClickListener {
                    textPrayerDialog(today_prayer, img_fromUser)
                }
            } else {
                binding.btnWrite.text = getString(R.string.prayer_request)
                binding.btnWrite.setOnClickListener {
                    showWritePlayerDialog()
                }
            }

            // With audio already sent today, the record button becomes a plain play button and the
            // progress ring is hidden. Without audio, it becomes a hold-to-record mic driven by
            // the long-press and touch listeners.
            if (!TextUtils.isEmpty(today_audio)) {
                binding.ivRecord.setImageResource(R.drawable.ic_play_orange_white_border)
                binding.ivRecord.setOnClickListener(this)
                binding.ivPause.setOnClickListener(this)
                binding.ProgressBar.visibility = View.INVISIBLE
            } else {
                binding.ivRecord.setImageResource(R.drawable.ic_mic_orange_white_border)
                binding.ivRecord.setOnLongClickListener(speakHoldListener)
                binding.ivRecord.setOnTouchListener(speakTouchListener)
            }
        }
        // This mirrors ivUser: with open_type "0" it opens the user's own profile, and otherwise
        // it opens the other-user profile for user_id.
        binding.ivOtherUser.setOnClickListener {
            if (open_type == "0") {
                val bundle = bundleOf()
                bundle.putString("via", "challengeRoom")
                navController.navigate(
                    R.id.action_fragmentChallengeDetail_to_myProfileFragment,
                    bundle
                )
            } else {
                val bundle = bundleOf()
                bundle.putString(Constants.MEMBER_ID, user_id)
                navController.navigate(
                    R.id.action_fragmentChallengeRoomAccept_to_fragmentOtherUserProfile,
                    bundle
                )
            }
        }
    }

    /**
     * Every screen field is read from data[0] of the reply, so a Success needs at least one entry.
     */
    private fun observeViewModel() {
        // The LiveData observer is bound to this fragment's view, so it goes with the view.
        lifecycleScope.launchWhenStarted {
            viewModel.challengeDayStatusObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> showProgress()
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(Toast(requireActivity()), it.exception, requireActivity())
                        // Any of these server messages logs the user out through LandingActivity;
                        // only "User not found" is compared ignoring case. The error text is shown
                        // first in every case.
                        if (it.exception == "Token is Invalid." || it.exception == "Token has expired" || it.exception == "Token is Expired."
                            || it.exception == "Authorization Token not found." || it.exception == "The token has been blacklisted" || it.exception.equals(
                                "User not found",
                                true
                            )
                        ) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }

                    is APIState.Success -> {
                        hideProgress()
                        binding.llMain.visibility = View.VISIBLE
                        mChallengeDayList.clear()
                        mChallengeDayList.addAll(it.data.data)
                        mList.clear()
                        // The day list and the star list inside each day's dialog box are reversed
                        // in place. For example, history for days 1, 2 and 3 shows as 3, 2, 1.
                        mList.addAll(it.data.data[0].prayer_status_details)
                        mList.reverse()
                        for (data in mList) {
                            data.dialogue_box?.star?.let { stars ->
                                stars.reverse()
                            }
                        }
                        // A new adapter is built on every successful load, so a reload after a
                        // send replaces the old list.
                        mStatusDayAdapter =
                            ChallengeStatusDayAdapter(requireActivity(), mList, mItemViewClickListener)
                        binding.rvDays.adapter = mStatusDayAdapter
                        mChallengeDayList.reverse()
                        mStatusDayAdapter.notifyDataSetChanged()
                        challenge_name = it.data.data[0].challenge_name
                        challenge_desc = it.data.data[0].challenge_desc
                        img_currentUser = it.data.data[0].from_profile
                        img_fromUser = it.data.data[0].to_profile
                        comment_audio_url = it.data.data[0].challenge_audio
                        today_prayer = it.data.data[0].today_prayer_text
                        today_audio = it.data.data[0].today_prayer_audio
                        start_date = it.data.data[0].start_date
                        end_date = it.data.data[0].end_date
                        // True exactly when challenge_audio is not empty.
                        playOrnot = comment_audio_url != ""
                        binding.tvUserName.text = it.data.data[0].to_name
                        binding.tvOtherUserName.text = it.data.data[0].from_name
                        member_id = it.data.data[0].member_id
                        user_id = it.data.data[0].user_id
                        // The names and photos are crossed on purpose: ivUser and tvUserName take
                        // the to_ fields, and ivOtherUser and tvOtherUserName take the from_
                        // fields. img_currentUser, however, holds from_profile.
                        Utils.setImageUserPlaceHolder(
                            requireActivity(),
                            binding.ivUser,
                            it.data.data[0].to_profile
                        )
                        Utils.setImageUserPlaceHolder(
                            requireActivity(),
                            binding.ivOtherUser,
                            it.data.data[0].from_profile
                        )

                        // When audio exists, the mic gesture listeners are cleared before
                        // manageClickListner sets ivRecord's click listener. This keeps a long
                        // press from starting a recording over a finished clip.
                        if (!TextUtils.isEmpty(today_audio)) {
                            binding.ivRecord.setOnLongClickListener(null)
                            binding.ivRecord.setOnTouchListener(null)
                        }
                        manageClickListner()
                    }

                }
            }
        }
    }

    /**
     * Each player is released whether it is playing, paused or finished.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Each player has its own try block, so a failure releasing player still lets playerTop be
        // released.
        try {
            if (player != null) {
                player!!.release()
                player = null
            }
        } catch (e: Exception) {

        }
        try {
            if (playerTop != null) {
                playerTop!!.release()
                playerTop = null
            }
        } catch (_: Exception) {

        }
    }

    /**
     * A day opens its dialog only when it has at least one star. The title and message are
     * asserted non-null with !!.
     */
    val mItemViewClickListener = object : onItemClickDialog {
        override fun onItemViewClick(view: View, position: Int, dialogBox: DialogBoxData) {
            if (dialogBox.star.size > 0) {
                showDayDialog(dialogBox.title!!, dialogBox.message!!, dialogBox.star)
            }
        }
    }

    /**
     * The first tick runs 1 s after the long press. Each tick reschedules itself through mHandler
     * with the same runnable.
     */
    private fun startProgress() {
        isTimerRunning = true
        Utils.showSuccessMessage(
            Toast(requireActivity()),
            getString(R.string.audioPrayerWillbeRecordedForOneMinute),
            requireActivity()
        )
        binding.ProgressBar.visibility = View.VISIBLE
        binding.ProgressBar.setPercent(0.0f)
        mHandler = Handler()
        runnable = Runnable { setData() }
        mHandler!!.postDelayed(runnable!!, 1000)
    }

    /**
     * A tick acts only while ivRecord is still pressed. Once the finger is lifted, no new tick is
     * posted.
     */
    private fun setData() {


        if (binding.ivRecord.isPressed) {
            // The 60-to-0 countdown gives 60 ticks of +1.67 each, which reaches 100.2 percent. The
            // tick after that, at about 61 s, sets exactly 100, stops the recorder and resets
            // timeInSeconds to 60.
            if (timeInSeconds == 0) {
                isTimerRunning = true
                binding.ProgressBar.percent = 100f
                Utils.showSuccessMessage(
                    Toast(requireActivity()),
                    getString(R.string.record_audio_msg),
                    requireActivity()
                )
                stopRecording()


            } else {
                isTimerRunning = true
                Log.e("kop", (binding.ProgressBar.percent + 1.67f).toString())
                binding.ProgressBar.percent = binding.ProgressBar.percent + 1.67f
                timeInSeconds--
                mHandler!!.postDelayed(runnable!!, 1000)
            }
        }

    }

    /**
     * Seconds left in the current recording. It is counted down in setData and reset to 60 by
     * stopRecording.
     */
    var timeInSeconds = 60

    /**
     * Without the microphone permission, the long press only requests it and nothing is recorded;
     * a later long press after the grant starts recording. Returning true consumes the long click.
     */
    private val speakHoldListener = View.OnLongClickListener {
        if (checkPermissions()) {
            if (!isTimerRunning) {
                startRecordaudio()
                startProgress()
            }
            isSpeakButtonLongPressed = true
            isRecording = true
        }
        true
    }

    var isSpeakButtonLongPressed = false
    /**
     * The event goes through the view's own touch handling so the pressed state and long-press
     * detection keep working. Returning false leaves the event unconsumed.
     */
    private val speakTouchListener =
        View.OnTouchListener { v, event ->
            v.onTouchEvent(event)
            // A lift counts only after a long press that had permission. A short tap just ends the
            // touch without stopping or sending anything.
            if (event.action == MotionEvent.ACTION_UP && isSpeakButtonLongPressed) {
                isTimerRunning = false
                stopRecording()
                showSendCommentDilog()
                isSpeakButtonLongPressed = false
                isRecording = false
            }
            false
        }


    /**
     * Pending ticks are cancelled and the countdown is reset before the recorder stops, so no
     * stale tick can fire for a recorder that is already gone.
     */
    private fun stopRecording() {
        mHandler?.removeCallbacksAndMessages(null)
        timeInSeconds = 60
        // stop() throws when no valid audio was received, e.g. on a release right after the long
        // press; the recorder is released all the same.
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        mediaRecorder?.release()
        mediaRecorder = null
        // A copy of the file is published as a MediaStore audio item under Music/Recordings, with
        // the file's name as its title and a MIME type derived from that name.
        // VOLUME_EXTERNAL_PRIMARY and RELATIVE_PATH require API 29 or higher.
        val collection = MediaStore.Audio.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL_PRIMARY
        )
        val name = Utils.getFilenameFromPath(audioRecordPath)
        val newSongDetails = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, name)
            put(MediaStore.Audio.Media.TITLE, name)
            put(MediaStore.Audio.Media.MIME_TYPE, Utils.getMimeType(name))
            put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/Recordings")
        }
        val newUri = requireActivity().contentResolver.insert(collection, newSongDetails)
        // If the MediaStore insert fails, no copy is made; the recording stays in app storage at
        // audioRecordPath, which is what gets uploaded.
        newUri ?: return
        try {
            val os: OutputStream? = requireActivity().contentResolver.openOutputStream(newUri)
            val inputStream =
                Utils.getFileInputStreamSync(requireActivity(), audioRecordPath)
            // Copies in 8 KiB chunks (DEFAULT_BUFFER_SIZE, 8192 bytes); both streams are closed after
            // it. Any failure is swallowed so the send dialog still opens.
            inputStream!!.use { input -> os!!.use { input.copyTo(it, DEFAULT_BUFFER_SIZE) } }

        } catch (e: Exception) {

        }
    }

    /**
     * Yes uploads the local recording. No empties the progress ring and hides it, leaving the
     * recorded file in place.
     */
    private fun showSendCommentDilog() {
        Utils.showDialogMessages(
            requireActivity(),
            getString(R.string.send_voice_prayer_msg),
            getString(R.string.app_name),
            getString(R.string.yes),
            getString(R.string.no),
            View.OnClickListener {
                when (it.id) {
                    R.id.txt_positive -> {
                        callSentComment()
                        addPrayerObserver()
                    }

                    R.id.txt_negative -> {
                        binding.ProgressBar.percent = 0.0f
                        binding.ProgressBar.visibility = View.INVISIBLE
                    }
                }
            }, true, false, false, isCenter = false)
    }

    /**
     * The observer is registered after the request has posted Loading, so it sees this send, not
     * an earlier one, and the Success reply reloads the day status.
     */
    fun callSentComment() {
        viewModel.addPrayer(
            "Bearer " + session!!.getAuthorizedUser()!!.token, challenge_id,today_prayer,
            getAudioBody("prayer_audio", audioRecordPath)
        )
        addPrayerObserver()
    }

    /**
     * launchWhenStarted runs the block once the view is at least started. The hasObservers check
     * lets only the first call register, so calling this again, as callSentComment and its dialog
     * both do, adds no second observer.
     */
    fun addPrayerObserver() {
        lifecycleScope.launchWhenStarted {
            // The observer of an earlier send is kept, so one send is handled once.
            if (viewModel.addPrayerObservable.hasObservers()) return@launchWhenStarted
            viewModel.addPrayerObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> showProgress()
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(Toast(requireActivity()), it.exception, requireActivity())
                        if (it.exception == "Token is Invalid." || it.exception == "Token has expired" || it.exception == "Token is Expired."
                            || it.exception == "Authorization Token not found." || it.exception == "The token has been blacklisted" || it.exception.equals(
                                "User not found",
                                true
                            )
                        ) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }

                    is APIState.Success -> {
                        // On success the ring is reset and the day status is requested again. That
                        // reply runs through observeViewModel, which rebuilds the list and rewires
                        // the buttons for the new today_prayer and today_audio.
                        hideProgress()
                        binding.ProgressBar.percent = 0.0f
                        viewModel.challengeDayStatus("Bearer " + session!!.getAuthorizedUser()!!.token, challenge_id)
                    }

                }
            }
        }
    }

    /**
     * Returns null for an empty path, which is how a text-only send attaches no audio. Otherwise
     * the file is sent under the field key with its own name, for example Recorder_<uuid>.m4a, and
     * content type multipart/form-data.
     */
    fun getAudioBody(key: String, path: String): MultipartBody.Part? {
        var body: MultipartBody.Part? = null
        if (!TextUtils.isEmpty(path)) {
            // For a plain absolute path such as the one startRecordaudio builds,
            // Uri.parse(...).path returns the same path.
            val filePath = Uri.parse(path).path
            val audioFile: File
            audioFile = File(filePath)
            val repFile: RequestBody =
                audioFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            body = MultipartBody.Part.createFormData(key, audioFile.name, repFile)
        }
        return body
    }

    /**
     * Returns the permission state at the moment of the call, so the first press while the system
     * prompt is showing returns false.
     */
    private fun checkPermissions(): Boolean {
        val permission: Boolean = ActivityCompat.checkSelfPermission(
            requireContext(),
            recordPermission
        ) == PackageManager.PERMISSION_GRANTED
        if (!permission) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(recordPermission), PERMISSION_CODE)
        }

        return permission
    }

    fun startRecordaudio() {
        // The recording goes to the app-specific external files folder, and the path is empty when
        // there is no context or that folder is unavailable.
        val path = context?.getExternalFilesDir(null)?.absolutePath.orEmpty()
        mediaRecorder = MediaRecorder()
        // MediaRecorder requires this order: audio source, then output format, then output file
        // and encoder, then prepare, then start. The result is 44.1 kHz AAC at 96 kbit/s in an
        // MPEG-4 (.m4a) container.
        mediaRecorder?.apply {
            this.setAudioSource(MediaRecorder.AudioSource.MIC)
            this.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            this.setAudioSamplingRate(44100)
            this.setAudioEncodingBitRate(96000)
            audioRecordPath = path
            // A random UUID in the name gives each recording its own file, and audioRecordPath is
            // set before recording begins so stopRecording and the upload read the same file.
            audioRecordPath = "$audioRecordPath/Recorder_${UUID.randomUUID()}.m4a"
            this.setOutputFile(audioRecordPath)
            this.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // When prepare or start fails (e.g. the microphone is busy), the recorder is released
            // and cleared, so the release of the button stops nothing and the next press starts anew.
            try {
                this.prepare()
                this.start()
            } catch (e: Exception) {
                e.printStackTrace()
                release()
                mediaRecorder = null
                return
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_challengeroom_accept
    }


    /**
     * This is a bottom sheet for typing a text prayer, and it closes on cancel, on an outside tap
     * or after a send.
     */
    fun showWritePlayerDialog() {
        val dialog = BottomSheetDialog(requireActivity(), R.style.Transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val profileMyStatusDialogBinding = ProfileMyStatusDialogBinding.inflate(layoutInflater)
        dialog.setContentView(profileMyStatusDialogBinding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        profileMyStatusDialogBinding.ivDelete.visibility = View.GONE
        profileMyStatusDialogBinding.tvTitle.text = getString(R.string.write_prayer_request)
        profileMyStatusDialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        profileMyStatusDialogBinding.btnSubmit.setOnClickListener {
            // Empty input keeps the sheet open, hides the keyboard and shows an error.
            // Whitespace-only text counts as not empty and is sent.
            if (TextUtils.isEmpty(profileMyStatusDialogBinding.edtMessage.text.toString())) {
                Utils.hideKeyboard(requireActivity())
                Utils.showErrorMessage(
                    Toast(requireActivity()),
                    getString(R.string.enter_prayer),
                    requireActivity()
                )
            } else {
                // Clearing the path means this send carries text only, and a later voice send will
                // not reuse an old file.
                audioRecordPath=""
                viewModel.addPrayer(
                    "Bearer " + session!!.getAuthorizedUser()!!.token, challenge_id,
                    profileMyStatusDialogBinding.edtMessage.text.toString(),
                    getAudioBody("prayer_audio",  "")
                )
                // Observed after the request has posted Loading, so an earlier send's result is not replayed.
                addPrayerObserver()
                dialog.dismiss()

            }
        }

        // The layout params are copied from the sheet window and set to wrap content at the
        // bottom. The sheet is then shown and its background made transparent; the same steps
        // close each of the four dialog builders.
        val wmlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        wmlp.copyFrom(dialog.window!!.attributes)
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.gravity = Gravity.BOTTOM
        dialog.show()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent_dialog)
    }

    /**
     * Lists a day's stars under its title and message, in the order already reversed when the day
     * list was loaded.
     */
    fun showDayDialog(title: String, message: String, stars: ArrayList<String>) {
        val dialog = BottomSheetDialog(requireActivity(), R.style.Transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dayStarDialogBinding = DayStarDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dayStarDialogBinding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dayStarDialogBinding.tvTitle.text = title
        dayStarDialogBinding.tvDes.text = message
        val mDayStarAdapter = DayStarAdapter(requireActivity(), stars)
        dayStarDialogBinding.rvStar.adapter = mDayStarAdapter
        dayStarDialogBinding.tvClose.setOnClickListener { dialog.dismiss() }
        val wmlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        wmlp.copyFrom(dialog.window!!.attributes)
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.gravity = Gravity.BOTTOM
        dialog.show()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent_dialog)
    }

    /**
     * The caller passes the challenge name, description, a profile image and the joined date range
     * built in manageClickListner.
     */
    fun showInfoDialog(title: String, des: String, imgProfile: String, date: String) {
        val dialog = BottomSheetDialog(requireActivity(), R.style.Transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val profileInfoDialogBinding = ProfileInfoDialogBinding.inflate(layoutInflater)
        dialog.setContentView(profileInfoDialogBinding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        profileInfoDialogBinding.tvTitle.text = title
        profileInfoDialogBinding.tvDate.text = date
        profileInfoDialogBinding.tvDes.text = des
        Utils.setImageUserPlaceHolder(requireActivity(), profileInfoDialogBinding.ivUser, imgProfile)

        profileInfoDialogBinding.tvClose.setOnClickListener { dialog.dismiss() }
        val wmlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        wmlp.copyFrom(dialog.window!!.attributes)
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.gravity = Gravity.BOTTOM
        dialog.show()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent_dialog)
    }

    /**
     * A null prayer text is shown as an empty title.
     */
    fun textPrayerDialog(title: String?, imgProfile: String) {
        val dialog = BottomSheetDialog(requireActivity(), R.style.Transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val textPrayerDialogBinding = TextPrayerDialogBinding.inflate(layoutInflater)
        dialog.setContentView(textPrayerDialogBinding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        textPrayerDialogBinding.tvTitle.text = title ?: ""
        Utils.setImageUserPlaceHolder(requireActivity(), textPrayerDialogBinding.ivUser, imgProfile)

        textPrayerDialogBinding.tvClose.setOnClickListener { dialog.dismiss() }
        val wmlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        wmlp.copyFrom(dialog.window!!.attributes)
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.gravity = Gravity.BOTTOM
        dialog.show()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent_dialog)
    }

    /**
     * The pause buttons toggle their own player. A tap while paused resumes playback and swaps the
     * icon back, and a tap while playing pauses. A tap on a player that is neither paused nor
     * playing changes nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivPause -> {
                if (isPauseTop) {
                    playerTop!!.start()
                    isPauseTop = false
                    binding.ivPause.setImageResource(R.drawable.ic_pause_orange_white_border)
                } else {
                    if (playerTop!!.isPlaying) {
                        isPauseTop = true
                        playerTop!!.pause()
                        binding.ivPause.setImageResource(R.drawable.ic_play_orange_white_border)

                    }
                }
            }
            R.id.ivPauseBottom -> {
                if (isPause) {
                    player!!.start()
                    isPause = false
                    binding.ivPauseBottom.setImageResource(R.drawable.ic_audio_play)
                } else {
                    if (player!!.isPlaying) {
                        isPause = true
                        player!!.pause()
                        binding.ivPauseBottom.setImageResource(R.drawable.ic_audio_start)

                    }
                }
            }
            // Any top-side playback is stopped before the bottom player starts, so the two clips
            // never play at once.
            R.id.ivPlay -> {
                stopTopAudio()
                if (!isPlayBottom) {
                    playAudio()
                }
            }
            // The mirror of ivPlay: the bottom player is stopped before the top player starts.
            R.id.ivRecord -> {
                stopAudio()
                if (!isPlay)
                    playTopAudio()
            }
        }
    }

    /**
     * Streams today_audio. prepareAsync() returns at once and the clip starts once the source is
     * ready. A setup failure is only printed, and on completion the controls reset.
     */
    fun playAudio() {
        // The play button is swapped for the pause button before the stream is prepared, so the
        // controls change at once even while the source is still loading.
        isPlay = true
        binding.ivPauseBottom.visibility = View.VISIBLE
        binding.ivPlay.visibility = View.GONE
        try {
            binding.ivPlay.setImageResource(R.drawable.ic_audio_play)
            player = MediaPlayer()
            val uri = Uri.parse(today_audio)
            player!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player!!.setDataSource(requireContext(), uri)
            player!!.setOnPreparedListener { it.start() }
            player!!.prepareAsync()
        } catch (e: Exception) {
            System.out.println(e.toString())
        }

        player!!.setOnCompletionListener {
            stopAudio()
        }
    }

    /**
     * This is the same as playAudio but for playerTop and the ivRecord/ivPause pair. It streams
     * the same today_audio URL, and on completion it resets through stopTopAudio.
     */
    fun playTopAudio() {
        isPlayBottom = true
        binding.ivPause.visibility = View.VISIBLE
        binding.ivRecord.visibility = View.GONE
        try {
            binding.ivRecord.setImageResource(R.drawable.ic_pause_orange_white_border)
            playerTop = MediaPlayer()
            val uri = Uri.parse(today_audio)
            playerTop!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            playerTop!!.setDataSource(requireContext(), uri)
            playerTop!!.setOnPreparedListener { it.start() }
            playerTop!!.prepareAsync()
        } catch (e: Exception) {
            System.out.println(e.toString())
        }

        playerTop!!.setOnCompletionListener {
            stopTopAudio()
        }
    }

    /**
     * The flags and icons reset in every case; player is released whether it is playing, paused or
     * finished.
     */
    fun stopAudio() {
        binding.ivPlay.setImageResource(R.drawable.ic_audio_start)
        isPlayBottom = false
        isPause = false
        binding.ivPlay.visibility = View.VISIBLE
         binding.ivPauseBottom.visibility = View.GONE
        try {
            if (player != null) {
                isPause = false
                player!!.release()
                player = null
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Puts the top controls back to the play icon, clears both top-side flags and releases
     * playerTop if one exists. A failure during release is swallowed.
     */
    fun stopTopAudio() {
        isPlay = false
        isPauseTop = false
        binding.ivRecord.setImageResource(R.drawable.ic_play_orange_white_border)
        binding.ivRecord.visibility = View.VISIBLE
       binding.ivPause.visibility = View.GONE
        try {
            if (playerTop != null) {
                isPauseTop = false
                playerTop!!.release()
                playerTop = null
            }
        } catch (e: Exception) {

        }
    }
}
