/*
 * Records microphone audio while the record button is held, for at most sixty seconds, then lets
 * the user pass the file on to challenge details. A long press checks the RECORD_AUDIO permission,
 * starts a MediaRecorder writing AAC into a new .m4a file, and starts a once-per-second handler
 * tick that counts down the timer and fills the progress bar. Releasing the button, the countdown
 * reaching zero, or onStop while recording all call stopRecording. That call finalizes the file
 * and copies it into MediaStore under Music/Recordings. The flags isTimerRunning, isRecording and
 * isSpeakButtonLongPressed carry state between the two button listeners.
 */
package com.app.sevenfire.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentVoiceRecordingBinding
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.util.UUID

@AndroidEntryPoint
class VoiceRecordingFragment : BaseFragment<FragmentVoiceRecordingBinding>(), View.OnClickListener {
    /**
     * Set by startRecordaudio and cleared by stopRecording or a failed start; every use goes
     * through ?. so a null recorder turns stop and release into no-ops.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var isRecording = false
    private var TAG = "VoiceRecordingFragment"
    private val recordPermission: String = Manifest.permission.RECORD_AUDIO
    private val PERMISSION_CODE = 21
    var memberId: String = ""
    /**
     * Stays empty until the first recording starts; btnNext treats a non-empty value as proof of a
     * recording.
     */
    var audioRecordPath: String = ""
    private var recordFile: String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        initView()
    }

    fun initView() {
        // getString returns null when the argument is absent, and toString then yields the text
        // "null" rather than failing.
        memberId = requireArguments().getString(Constants.MEMBER_ID).toString()
        binding.topbar.tvTitle.setText(getString(R.string.record_audio))
        binding.topbar.ivLeft.setOnClickListener { navController.popBackStack() }

        binding.ProgressBar.setStrokeWidthDp(5F)
        binding.topbar.ivSideMenu.setImageResource(R.drawable.ic_back)
        binding.recordBtn.setOnLongClickListener(speakHoldListener)
        // The long click starts recording and the touch listener watches for the release; the
        // touch listener forwards each event to onTouchEvent so the long press is still detected.
        binding.recordBtn.setOnTouchListener(speakTouchListener)
        binding.btnNext.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnNext -> {
                if (TextUtils.isEmpty(audioRecordPath)) {
                    Utils.showErrorMessage(
                        Toast(requireActivity()),
                        getString(R.string.err_record_audio),
                        requireActivity()
                    )
                } else {
                    val bundle = Bundle();
                    bundle.putString(Constants.MEMBER_ID, memberId)
                    bundle.putString(Constants.RECORD_PATH, audioRecordPath)
                    // Passes the local file path, not the MediaStore URI, together with the member
                    // id.
                    navController.navigate(R.id.challengeDetailsFragment, bundle)
                }
            }
        }
    }

    /************************   Speak  ********************************/

    var isSpeakButtonLongPressed = false
    var isTimerRunning = false
    /**
     * Without permission, checkPermissions only asks for it and this press records nothing, so the
     * user must long-press again. The isTimerRunning check keeps a second recorder and a second
     * tick from starting while one runs. Returning true consumes the long click.
     */
    private val speakHoldListener = View.OnLongClickListener { // press the button to start recording
        if (checkPermissions()) {
            f = DecimalFormat("00")
            if (!isTimerRunning) {
                startRecordaudio()
                startProgress()
            }
            isRecording = true
            isSpeakButtonLongPressed = true
        }
        true
    }


    private val speakTouchListener =
        View.OnTouchListener { v, event -> // releasing the button stops the recording
            v.onTouchEvent(event)
            // Only a release after a long press stops recording; a short tap never set
            // isSpeakButtonLongPressed, so its release does nothing.
            if (event.action == MotionEvent.ACTION_UP) {
                if (isSpeakButtonLongPressed) {
                    isTimerRunning = false
                    stopRecording()
                    isRecording = false
                    isSpeakButtonLongPressed = false
                }
            }
            false
        }

    var timer: CountDownTimer? = null
    private var mHandler: Handler? = null
    private val mInterval = 1000 // 1 second
    /**
     * Counts down one per tick from 60 and is reset to 60 by stopRecording.
     */
    var timeInSeconds = 60
    var f = DecimalFormat("00")
    var runnable: Runnable? = null

    @SuppressLint("WrongConstant")
    fun startRecordaudio() {
        // The file goes to the app-specific external files directory; with no context or storage,
        // outputDir is empty and the path starts at "/Recorder_".
        val outputDir =
            context?.getExternalFilesDir(null)?.absolutePath ?: ""
        // MediaRecorder needs this order: source, then output format, then output file and
        // encoder, then prepare and start; it throws IllegalStateException if the order is broken.
        mediaRecorder = MediaRecorder()
        mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder?.setAudioSamplingRate(44100)
        mediaRecorder?.setAudioEncodingBitRate(96000)
        audioRecordPath = outputDir
        // A random UUID gives every recording its own file, for example Recorder_ followed by the
        // UUID and .m4a.
        audioRecordPath += "/Recorder_" + UUID.randomUUID() + ".m4a"
        mediaRecorder?.setOutputFile(audioRecordPath)
        mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // When prepare or start fails (e.g. the microphone is busy), the recorder is released and
        // cleared, so the release of the button stops nothing and the next press starts anew.
        try {
            mediaRecorder?.prepare()
            mediaRecorder?.start()
        } catch (e: Exception) {
            e.printStackTrace()
            mediaRecorder?.release()
            mediaRecorder = null
            return
        }

    }

    private fun stopRecording() {
        // Removing pending ticks stops the countdown with the recording, and the reset gives the
        // next recording a full minute.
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
        val collection: Uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        val fileName = Utils.getFilenameFromPath(audioRecordPath)

        // Display name and title come from the file name, and the MIME type comes from its
        // extension. The entry is created empty by insert and filled by the copy below.
        val newSongDetails =
            ContentValues().apply {
                put(
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    fileName
                )
                put(MediaStore.Audio.Media.TITLE, fileName)
                put(MediaStore.Audio.Media.MIME_TYPE, Utils.getMimeType(fileName))
                put(
                    MediaStore.Audio.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MUSIC + "/Recordings"
                )
            }

        // Keeps a handle to the new song's URI
        val newSongUri = requireActivity().contentResolver.insert(collection, newSongDetails) ?: return
        // Both streams are closed by use. Any failure, including a missing local file that makes
        // the !! throw, is caught and ignored, and the local file stays at audioRecordPath.
        try {
            val fileOutputStream = requireActivity().contentResolver.openOutputStream(newSongUri)
            val fileInputStream = Utils.getFileInputStreamSync(
                requireActivity(),
                audioRecordPath)!!
            fileInputStream.use { input ->
                fileOutputStream!!.use { output ->
                    input.copyTo(output, DEFAULT_BUFFER_SIZE)
                }
            }

        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Returns true only if the permission is already granted; otherwise it starts the system
     * request with code 21 and returns false.
     */
    private fun checkPermissions(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                recordPermission) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(recordPermission), PERMISSION_CODE)
        }
        return false
    }

    /**
     * The first tick fires one second after recording starts, and each tick reposts the same
     * runnable.
     */
    private fun startProgress() {
        isTimerRunning = true
        binding.ProgressBar.visibility = View.VISIBLE
        binding.ProgressBar.setPercent(0f)
        mHandler = Handler()
        runnable = Runnable { setData() }
        mHandler!!.postDelayed(
            runnable as Runnable,
            1000
        )
    }

    private fun setData() {
        // A tick only acts while the button is pressed, so lifting the finger ends the repost
        // chain even before stopRecording removes callbacks.
        if (binding.recordBtn.isPressed) {
            // After 60 ticks the count reaches zero, so the bar is set to exactly 100 and
            // recording stops. isRecording and isSpeakButtonLongPressed stay set until the button
            // is released.
            if (timeInSeconds == 0) {
                isTimerRunning = true
                Log.e("if", "if")
                Log.e("timelogged", "" + timeInSeconds)
                binding.tvTimer.text = "00:00:00"
                binding.ProgressBar.setPercent(100f)
                Utils.showErrorMessage(
                    Toast(requireActivity()),
                    getString(R.string.record_audio_limit_msg),
                    requireActivity()
                )
                stopRecording()
            } else {
                isTimerRunning = true
                Log.e("else", "else")
                Log.e("timelogged", "" + timeInSeconds)
                // 60 ticks of 1.67 add up to about 100.2 percent, so the bar fills over the
                // minute.
                binding.ProgressBar.setPercent(binding.ProgressBar.getPercent() + 1.67f)
                timeInSeconds = timeInSeconds - 1
                // Single digits get a leading zero: 9 shows 00:00:09, while 59 shows 00:00:59.
                if (timeInSeconds < 10) binding.tvTimer.text =
                    "00:00:0" + timeInSeconds else binding.tvTimer.text =
                    "00:00:$timeInSeconds"
                mHandler!!.postDelayed(
                    runnable as Runnable,
                    1000
                )
            }
        }
    }

    // Clean up resources
    override fun onStop() {
        super.onStop()
        // Leaving the screen mid-recording finalizes the file and stores it just as a release
        // would.
        if (isRecording) {
            stopRecording()
        }
    }

    override fun getLayoutId(): Int =
            R.layout.fragment_voice_recording
}
