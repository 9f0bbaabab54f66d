/*
 * Lists comments with a name, an avatar and a play button that streams each comment's audio,
 * keeping one MediaPlayer in the player field. The fields player, itemPosition and isPause hold
 * the playback state shared by the click handler, playAudio, stopAudio and onBindViewHolder. A tap
 * updates that state and starts or releases a player, then notifyDataSetChanged makes every row
 * redraw its icon from the state. Playback completion clears the state the same way. Taps on a
 * commenter's area go to onItemClickListener instead.
 */
package com.app.sevenfire.ui.adapter

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.ItemCommentsBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.onItemClickListener
import com.app.sevenfire.utils.Utils
import java.util.ArrayList

class CommentsAdapter(
    val mContext: Context,
    val commentList: ArrayList<Data>,
    val onItemClickListener: onItemClickListener
) : RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {
    var player: MediaPlayer? = null
    /**
     * Index of the row whose audio is loaded, or -1 when none is; only that row can show the
     * playing icon.
     */
    var itemPosition: Int = -1
    /**
     * True only while the player for itemPosition was paused by a tap; stopAudio and a switch to
     * another row set it back to false.
     */
    var isPause: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val commentsBinding: ItemCommentsBinding =
            DataBindingUtil.inflate<ViewDataBinding?>(
                LayoutInflater.from(parent.context),
                R.layout.item_comments,
                parent,
                false
            ) as ItemCommentsBinding
        return ViewHolder(commentsBinding)
    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Icon rule: the loaded row shows ic_audio_play unless paused, while every other row, and
        // a paused loaded row, shows ic_audio_start.
        if (itemPosition == position) {
            if (isPause) {
                holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_start)
            } else {
                holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_play)
            }
        } else {
            holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_start)
        }
        holder.binding.tvName.text = commentList[position].name
        Utils.setImageUserPlaceHolder(mContext, holder.binding.ivUser, commentList[position].profile_pic)
        holder.binding.ivPlay.setOnClickListener {

            // Tapping the loaded row toggles it: a playing player pauses, and a paused one resumes
            // from where it stopped.
            if (itemPosition == position) {
                if (player!!.isPlaying) {
                    isPause = true
                    player!!.pause()
                    holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_start)

                } else if (isPause) {
                    player!!.start()
                    isPause = false
                } else {
                    // Still preparing (or failed): that player is released before a new one.
                    stopAudio()
                    playAudio(commentList[position].comment_audio)
                }
            } else {
                // Tapping another row releases the old player before creating the new one, so only
                // one clip is held at a time.
                isPause = false
                itemPosition = position
                stopAudio()
                playAudio(commentList[position].comment_audio)
            }
            notifyDataSetChanged()
        }

        holder.binding.lnrUserView.setOnClickListener {
            // The listener gets the user area view and the position, with an empty string as the
            // third argument.
            onItemClickListener.onItemViewClick(holder.binding.lnrUserView, position, "")
        }
    }

    fun playAudio(url: String) {
        try {
            // A new MediaPlayer is created on every call. The source is prepared off the main
            // thread and playback starts once it is ready.
            player = MediaPlayer()
            val myUri = Uri.parse(url)
            player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player?.setDataSource(mContext, myUri)
            player?.setOnPreparedListener { it.start() }
            player?.prepareAsync()
        } catch (e: Exception) {
            println(e.toString())
        }
        // This is attached outside the try, so it is set even when setup fails after the player
        // was created. On finish the player is released and itemPosition becomes -1, so every row
        // redraws with ic_audio_start.
        player?.setOnCompletionListener {
            stopAudio()
            itemPosition = -1
            notifyDataSetChanged()
        }
    }

    fun stopAudio() {
        try {
            // A playing, paused or finished player is released; a null player is left alone.
            if (player != null) {
                isPause = false
                player!!.release()
                player = null
            }
        } catch (e: Exception) {

        }
    }

    class ViewHolder(val binding: ItemCommentsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
