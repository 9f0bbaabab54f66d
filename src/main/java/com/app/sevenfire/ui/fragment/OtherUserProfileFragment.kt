/*
 * Shows another member's profile and lets the viewer record, upload or replay one voice comment on
 * it. When the view is created, the member id from the arguments is used to request the profile.
 * The observer fills the header, counters and status from the result, and the stat rows open a
 * challenge list for that member. The profile's comment_audio value sets the mic's mode through
 * setMicButtonImage: an empty value means hold-to-record, and any other value means tap-to-play
 * with a pause button. A recording runs from a long press until release or a countdown timeout, is
 * copied into shared Music/Recordings, and is uploaded after a yes/no dialog; a successful upload
 * switches the mic to playback of the returned audio.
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
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.View.OnLongClickListener
import android.view.View.OnTouchListener
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentOtherUserProfileBinding
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ProfileViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

import kotlin.io.copyTo

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@AndroidEntryPoint
class OtherUserProfileFragment : BaseFragment<FragmentOtherUserProfileBinding>(), View.OnClickListener {

    private var TAG: String = "OtherUserProfileFragment"
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Full path of the latest recording, set by startRecordaudio before the recorder is prepared.
     * getAudioBody and the MediaStore copy in stopRecording both read it, so it still names the
     * last file after the recorder is released.
     */
    var audioRecordPath = ""
    private var mediaRecorder: MediaRecorder? = null
    private val recordPermission = Manifest.permission.RECORD_AUDIO
    /**
     * Request code passed with the microphone permission request.
     */
    private val PERMISSION_CODE = 21
    var memberId = ""
    /**
     * An empty value means there is no comment audio and the mic records. Any other value is
     * parsed as a URI by playAudio and puts the mic into playback mode.
     */
    var comment_audio_url = ""
    var player: MediaPlayer? = null
    /**
     * isPlay is true from playAudio until stopAudio. isPause is true only while a started player
     * has been paused from the pause button.
     */
    var isPlay = false
    var isPause = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(
            requireActivity(),
            R.color.colorPrimaryDark
        )
        initView()
        observeViewModel()
    }

    override fun getLayoutId() = R.layout.fragment_other_user_profile

    fun initView() {
        // getString returns null for a missing key, and toString turns that into the text "null",
        // which would then be used as the member id.
        memberId = requireArguments().getString(Constants.MEMBER_ID).toString()
        binding.topbar.ivLeft.setOnClickListener {
            navController.popBackStack()
        }

        binding.ProgressBar.setStrokeWidthDp(8f)
        binding.ProgressBar.setStrockColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.orange
            )
        )
        // The timer text reads hours:minutes:seconds, so this shows the full one-minute allowance
        // before any recording starts.
        binding.tvTimer.text = "00:01:00"
        // The result arrives through otherUserProfileObservable in observeViewModel. The session
        // must hold an authorized user, or the !! calls throw.
        viewModel.getOtherUserProfile(
            "Bearer " + session!!.authorizedUser!!.token, memberId
        )


        binding.relFinished.setOnClickListener {
            goToListingScreens("Finished Challenges")
        }

        binding.relBlessing.setOnClickListener {
            goToListingScreens("Blessings")
        }

        binding.relAssigned.setOnClickListener {
            goToListingScreens("Assigned Challenges")
        }

        binding.relMissed.setOnClickListener {
            goToListingScreens("Missed Challenges")
        }

    }

    /**
     * Every stat row opens the same destination, differing only in the "type" label passed with
     * the member's "id".
     */
    private fun goToListingScreens(
        type: String
    ) {
        val bundle = bundleOf()
        bundle.putString("type", type)
        bundle.putString("id", memberId)
        navController.navigate(
            R.id.otherProfileToDifferentChallenge, bundle
        )
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it starts the system
     * request and returns false, so the long press that triggered the request records nothing; the
     * user has to long-press again after granting.
     */
    private fun checkPermissions(): Boolean {
        val resultAudio: Int =
            ActivityCompat.checkSelfPermission(
                requireContext(),
                recordPermission!!
            )
        return if (resultAudio == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    recordPermission
                ), PERMISSION_CODE
            )
            false
        }
    }


    /**
     * Set only by a long press that passed the permission check. The touch listener stops
     * recording and shows the send dialog only when this is true, so a plain tap or a refused long
     * press does nothing on release.
     */
    var isSpeakButtonLongPressed = false
    private val speakHoldListener =
        OnLongClickListener { view ->
            if (checkPermissions()) {
                // isTimerRunning keeps a second recorder and tick chain from starting while one is
                // already active.
                if (!isTimerRunning) {
                    startRecordaudio()
                    startProgress()
                }
                isRecording = true
                isSpeakButtonLongPressed = true
            }
            // Returning true consumes the long click, so no ordinary click follows it.
            true
        }

    // Releasing the long-pressed mic (or a scroll taking the touch over, which cancels it) stops
    // the recording and asks whether to send it
    private val speakTouchListener =
        OnTouchListener { v, event ->
            v.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                if (isSpeakButtonLongPressed) {
                    // Clearing the flag here, rather than in stopRecording, lets the next long
                    // press start a new recording.
                    isTimerRunning = false
                    stopRecording()
                    showSendCommentDilog()
                    isSpeakButtonLongPressed = false
                    isRecording = false
                }
            }

            // return false to enable ACTION_DOWN event, etc
            false
        }
    /**
     * True from startProgress until the mic is released. The timeout path in setData leaves it
     * true.
     */
    var isTimerRunning = false
    var timer: CountDownTimer?=null
    /**
     * Starts a one-second tick chain on a new Handler. Each run of the runnable calls setData,
     * which reposts it while the mic stays pressed, and the first tick fires one second after the
     * press.
     */
    private fun startProgress() {
        isTimerRunning = true
        Utils.showSuccessMessage(Toast(requireActivity()), getString(R.string.audioCommentWillbeRecordedForOneMinute), requireActivity())
        binding.ProgressBar.visibility = View.VISIBLE
        binding.ProgressBar.percent = 0f
        binding.tvTimer.visibility = View.VISIBLE
        mHandler = Handler()
        runnable = Runnable {
            setData()
        }
        mHandler!!.postDelayed(runnable as Runnable, 1000)
    }

    /**
     * stopRecording clears every pending post on this handler, which is how the tick chain is cut.
     */
    private var mHandler: Handler? = null
    var runnable: Runnable? = null

    /**
     * Seconds left. setData counts it down from 60 to 0, and stopRecording puts it back to 60.
     */
    var timeInSeconds: Int = 60

    // One-second countdown tick while the mic is held; stops the recording when time runs out
    private fun setData() {
        // The chain continues only while the mic view is still pressed. After release, a pending
        // tick does nothing and posts no further tick.
        if (binding.ivMic!!.isPressed()!!) {
            // Reaching this branch takes one more tick after the counter already shows 00:00:00,
            // so the recording stops about 61 seconds after the press. The later release still
            // runs the touch listener's stop and send dialog.
            if (timeInSeconds == 0) {
                isTimerRunning = true
                binding.tvTimer.text = "00:00:00"
                binding.ProgressBar.percent = 100f
                Utils.showSuccessMessage(
                    Toast(requireActivity()),
                    getString(R.string.record_audio_msg),
                    requireActivity()
                )

                stopRecording()
            } else {
                isTimerRunning = true
                // 1.67 is about 100/60: after 30 ticks the bar is at 50.1, and after 60 ticks it
                // is at 100.2.
                binding.ProgressBar.percent = binding.ProgressBar.percent + 1.67f
                --timeInSeconds
                // Pads single digits: 9 seconds left shows 00:00:09, and 42 shows 00:00:42.
                if (timeInSeconds < 10) {
                    binding.tvTimer.text = "00:00:0$timeInSeconds"
                } else {
                    binding.tvTimer.text = "00:00:$timeInSeconds"
                }
                mHandler!!.postDelayed(runnable as Runnable, 1000)
            }
        }
    }

    /**
     * Yes uploads the file at audioRecordPath. No only resets the timer text and hides the bar, so
     * the recorded file stays where it is and the mic stays in record mode.
     */
    private fun showSendCommentDilog() {
        Utils.showDialogMessages(requireActivity(),
            getString(R.string.send_voice_cmt_msg),
            getString(R.string.app_name),
            getString(R.string.yes),
            getString(R.string.no),
            onClickListener = { item ->
                when (item!!.id) {
                    R.id.txt_positive -> {
                        callSentComment()
                    }
                    R.id.txt_negative -> {
                        binding.tvTimer.text = "00:01:00"
                        binding.ProgressBar.visibility = View.INVISIBLE
                    }
                }
            }, true, positiveOnly = false, isCancelable = false, isCenter = true
        )
    }

    /**
     * Uploads the latest recording for memberId. If audioRecordPath is empty, the audio part
     * passed to addComment is null.
     */
    fun callSentComment() {
        val audioBody = getAudioBody("comment_audio", audioRecordPath)
        viewModel.addComment(
            "Bearer " + session!!.authorizedUser!!.token,
            audioBody,
            memberId
        )
        // The first send adds the observer, which lives with the fragment's view; later sends keep
        // it. It is added after the call has set Loading, so it never sees an earlier send's result.
        addCommentObserver()
    }

    fun getAudioBody(key: String, path: String): MultipartBody.Part? {
        var audio: MultipartBody.Part? = null
        if (!TextUtils.isEmpty(path)) {
            val audioUri = Uri.parse(path)
            val audioFile = File(audioUri.path as String)
            val reqFile: RequestBody = audioFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            audio = MultipartBody.Part.createFormData(key, audioFile.name, reqFile)
        }
        return audio
    }

    private fun stopRecording() {
        // Removing all pending posts ends the countdown tick chain, and resetting the counter
        // prepares the next recording.
        mHandler?.removeCallbacksAndMessages(null)
        timeInSeconds = 60
        // stop() throws if the recorder got no audio, for example after a too-short recording or
        // a failed prepare. That failure is ignored, and the recorder is still released.
        try {
            if (mediaRecorder != null) {
                try {
                    mediaRecorder!!.stop()
                } catch (exception: RuntimeException) {
                }
            }
            if (mediaRecorder != null) {
                mediaRecorder!!.release()
            }
            mediaRecorder = null
        } catch (exception: java.lang.Exception) {
        }
        // This MediaStore step runs on every call that reaches it, even when no recorder was
        // active. Each run inserts a new entry for the current audioRecordPath.
        val collection: Uri = MediaStore.Audio.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL_PRIMARY
        )
        val fileName =
            Utils.getFilenameFromPath(audioRecordPath)
        val details = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
            put(
                MediaStore.Audio.Media.TITLE,
                fileName
            )
            put(
                MediaStore.Audio.Media.MIME_TYPE,
                Utils.getMimeType(fileName)
            )
            // Places the copy under Music/Recordings in shared storage.
            put(
                MediaStore.Audio.Media.RELATIVE_PATH,
                Environment.DIRECTORY_MUSIC + "/Recordings"
            )
        }
        // If the insert returns no URI, the method returns here and nothing is copied.
        val contentUri: Uri =
            requireActivity().contentResolver.insert(collection, details) ?: return
        // The copy is best effort; any failure is ignored. Both streams are closed after it.
        try {
            val fileOutputStream: OutputStream? =
                requireActivity().contentResolver.openOutputStream(
                    contentUri
                )
            val fileInputStream: InputStream? = Utils.getFileInputStreamSync(requireActivity(), audioRecordPath)
            fileInputStream!!.use { input -> fileOutputStream!!.use { input.copyTo(it) } }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * The MediaRecorder calls below keep the order the recorder requires: audio source before
     * output format, format before output file and encoder, all of those before prepare, and
     * prepare before start.
     */
    fun startRecordaudio() {
        binding.scrollView.scrollTo(0, binding.scrollView.bottom)

        // This local value holds only the directory. The audioRecordPath property gets the full
        // file name below, for example <externalFilesDir>/Recorder_<uuid>.m4a.
        val recordDir = context?.getExternalFilesDir(null)?.absolutePath ?: ""

        // Creating audio recording object
        mediaRecorder = MediaRecorder()
        // Here we set Audio source
        // as Microphone of mobile device
        mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        // Here, we set output format
        // of recording audio
        mediaRecorder?.setOutputFormat(
            MediaRecorder.OutputFormat.MPEG_4
        )

        // The AAC track is sampled at 44.1 kHz and encoded at 96 kbit/s.
        mediaRecorder?.setAudioSamplingRate(44100)
        mediaRecorder?.setAudioEncodingBitRate(96000)

        // A new UUID for each recording keeps every file distinct. With no external files
        // directory, the path falls back to /Recorder_<uuid>.m4a.
        this.audioRecordPath =
            recordDir + "/" + "Recorder_" + UUID.randomUUID() + ".m4a"


        mediaRecorder?.setOutputFile(this.audioRecordPath)
        // Now, we specify the AAC format
        mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        try {
            // Prepare Method Will
            // Prepares the Method
            mediaRecorder?.prepare()
        } catch (ex: Exception) {
            // When prepare fails, the method returns without calling start. mediaRecorder stays
            // set, and audioRecordPath already holds the new name.
            ex.printStackTrace()
            return
        }
        // Start Method
        mediaRecorder?.start()
    }

    private var isRecording = false
    private fun observeViewModel() {
        // launchWhenStarted waits until the fragment is started before adding the observer.
        lifecycleScope.launchWhenStarted {
            // The view is the lifecycle owner, so this observer goes with the fragment's view.
            viewModel.otherUserProfileObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }

                    is APIState.Success -> {
                        hideProgress()
                        Utils.setImageUserPlaceHolder(
                            requireActivity(),
                            binding.ivUser,
                            it.data!!.data.profile_pic
                        )
                        Utils.setCardImagePlaceHolder(
                            requireActivity(),
                            binding.ivCoverPic,
                            it.data!!.data.cover_pic
                        )
                        binding.topbar.tvTitle?.text = it.data!!.data.name
                        binding.tvUserName.text = it.data!!.data.name
                        binding.tvFinished.text = it.data!!.data.finished
                        binding.tvVoice.text = it.data!!.data.voice
                        binding.tvAssinged.text = it.data!!.data.assigned
                        binding.tvMissed.text = it.data!!.data.missed
                        binding.tvStatusHeader.text = it.data!!.data.name + " Status"
                        // A non-empty status is shown as written; otherwise the no-status view is
                        // shown instead of tvStatus.
                        if (!TextUtils.isEmpty(it.data!!.data.my_status)) {
                            binding.tvStatus.visibility = View.VISIBLE
                            binding.tvNoStatus.visibility = View.GONE
                            binding.tvStatus.text = it.data!!.data.my_status
                        } else {
                            binding.tvStatus.visibility = View.GONE
                            binding.tvNoStatus.visibility = View.VISIBLE
                            binding.tvStatus.text = getString(R.string.other_user_no_status_msg)
                        }
                        // comment_audio must be non-null in each successful response, or the !!
                        // throws. An empty value keeps the mic in record mode.
                        comment_audio_url = it.data!!.data.comment_audio!!
                        playOrnot = true
                        setMicButtonImage()
                    }

                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            it.exception!!,
                            requireActivity()
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    private fun addCommentObserver() {
        lifecycleScope.launchWhenStarted {
            if (viewModel.addCommentObservable.hasObservers()) return@launchWhenStarted
            viewModel.addCommentObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        // With the recorder already null, stopRecording skips stop and release
                        // here. It still clears leftover ticks, resets the counter, and runs the
                        // MediaStore copy of audioRecordPath.
                        stopRecording()
                        timer?.cancel()
                        binding.ProgressBar.visibility = View.INVISIBLE
                        binding.tvTimer.visibility = View.GONE
                        playOrnot = true
                        // The returned audio replaces the URL. Clearing player makes the next tap
                        // build a new player for it, and setMicButtonImage then wires tap-to-play.
                        comment_audio_url = it!!.data!!.data.comment_audio!!
                        player = null
                        setMicButtonImage()
                    }

                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            it.exception!!,
                            requireActivity()
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Switches the mic between two modes by swapping listeners. With a URL, taps play and pause,
     * and the long-press and touch listeners are removed so no new recording can start. Without a
     * URL, the record listeners are attached.
     */
    fun setMicButtonImage() {
        if (!TextUtils.isEmpty(comment_audio_url)) {
            binding.tvTimer.visibility = View.GONE
            binding.tvCommentMsg.text = getString(R.string.already_comment_added_msg)
            binding.ivMic.setImageResource(R.drawable.ic_play_orange)
            binding.ivMic.setOnClickListener(this)
            binding.ivPause.setOnClickListener(this)
            binding.ivMic.setOnLongClickListener(null)
            binding.ivMic.setOnTouchListener(null)
        } else {
            binding.tvCommentMsg.text = getString(R.string.send_comment_msg)
            binding.ivMic.setOnLongClickListener(speakHoldListener)
            binding.ivMic.setOnTouchListener(speakTouchListener)
        }
    }

    /**
     * Releases any player when the fragment is destroyed. stopAudio also resets the play and pause
     * views.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAudio()
    }

    /**
     * Swaps the mic for the pause button at once, then prepares the stream asynchronously and
     * starts it in the prepared callback, so sound begins only once the URI has loaded.
     */
    fun playAudio() {
        isPlay = true
        binding.ivPause.visibility = View.VISIBLE
        binding.ivMic.visibility = View.GONE
        try {
            binding.ivMic.setImageResource(R.drawable.ic_pause_orange)
            player = MediaPlayer()
            val uri = Uri.parse(comment_audio_url)
            player!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player!!.setDataSource(requireContext(), uri)
            player!!.setOnPreparedListener { it.start() }
            player!!.prepareAsync()
        } catch (e: Exception) {
            println(e.toString())
            // The audio could not be loaded: back to the play icon, so the user can tap again.
            stopAudio()
        }
        // When playback ends, or the audio fails to prepare, the UI goes back to the play icon
        // and the player is released.
        player?.setOnCompletionListener {
            stopAudio()
        }
    }

    /**
     * Puts the UI back to the play icon and clears both flags before releasing the player.
     */
    fun stopAudio() {
        isPlay = false
        isPause = false
        binding.ivMic.setImageResource(R.drawable.ic_play_orange)
        binding.ivMic.visibility = View.VISIBLE
        binding.ivPause.visibility = View.GONE
        try {
            // A playing, paused or finished player is released. A null player is left alone, so
            // stopAudio can be called from onDestroy before any playback.
            if (player != null) {
                player!!.release()
                player = null
            }
        } catch (e: Exception) {
        }
    }

    var playOrnot = false
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivMic -> {
                // isPlay keeps a second tap from creating another player while one exists.
                if (!isPlay) {
                    playAudio()
                }
                // Posting defers the scroll until the click has been handled.
                binding.scrollView.post {
                    binding.scrollView.smoothScrollBy(0, binding.scrollView.bottom)
                }
            }
            R.id.ivPause -> {
                // A tap resumes playback if it was paused from here. Otherwise it pauses only when
                // the player is actually playing, so a tap while the stream is still preparing
                // does nothing.
                if (isPause) {
                    player!!.start()
                    isPause = false
                    binding.ivPause.setImageResource(R.drawable.ic_pause_orange)
                } else {
                    if (player!!.isPlaying) {
                        isPause = true
                        player!!.pause()
                        binding.ivPause.setImageResource(R.drawable.ic_play_orange)
                    }
                }
            }
        }
    }

}
