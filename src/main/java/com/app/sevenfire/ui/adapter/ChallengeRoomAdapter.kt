/*
 * Lists incoming challenge requests, each with the sender's picture, a request line, accept, deny
 * and report buttons, and a play button for an optional audio clip. The adapter keeps one
 * MediaPlayer, so at most one clip plays at a time. itemPosition marks the row whose clip is
 * loaded, and isPause records whether that clip is paused; onBindViewHolder draws every play icon
 * from these two fields. A tap on play either toggles pause and resume on the current row or
 * releases the player and starts a new one for another row. It then calls notifyDataSetChanged so
 * every row redraws its icon. When a clip finishes, the player is released and itemPosition goes
 * back to -1.
 */
package com.app.sevenfire.ui.adapter

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.ItemLayoutChallengeRoomBinding
import com.app.sevenfire.model.MyChallengeData
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.utils.Utils
import java.util.ArrayList

class ChallengeRoomAdapter(
    val mContext: Context,
    val challengeList: ArrayList<MyChallengeData>,
    var mItemViewAcceptClickListener: onItemViewClickListener?,
    var mItemViewRejectClickListener: onItemViewClickListener?,
    var mItemViewReportUserListenet: onItemViewClickListener?,
) : RecyclerView.Adapter<ChallengeRoomAdapter.ViewHolder>() {
    /**
     * True only while the clip at itemPosition is paused; stopAudio clears it.
     */
    var isPause: Boolean = false
    // position of the item whose audio is loaded, -1 when none
    var itemPosition: Int = -1
    /**
     * Null before the first playback and after each stopAudio.
     */
    var player: MediaPlayer? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemLayoutChallengeRoomBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_challenge_room,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return challengeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // Example: with itemPosition 2 and isPause false, row 2 shows ic_audio_play and every
        // other row shows ic_audio_start; once that clip is paused, row 2 also shows
        // ic_audio_start.
        if(itemPosition==position){
            if (isPause) {
                holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_start)
            } else {
                holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_play)
            }
        }else{
            holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_start)
        }



        Utils.setImageUserPlaceHolder(
            mContext,
            holder.binding.ivUser,
            challengeList[position].profile_pic
        )


        holder.binding.tvDes.text =
            challengeList[position].name + " sent a challenge request"



        // Rows without audio are dimmed to half opacity, and their play taps are ignored by the
        // isEmpty check in the click handler.
        if (TextUtils.isEmpty(challengeList[position].challenge_audio)) {
            holder.binding.ivPlay.alpha = 0.5f
        } else {
            holder.binding.ivPlay.alpha = 1f
        }

        // Accept and deny both pass the challenge id, while report passes the sender's user_id.
        holder.binding.btnAccept.setOnClickListener {
            if (mItemViewAcceptClickListener != null) {
                mItemViewAcceptClickListener!!.onItemViewClick(
                    it,
                    position,
                    challengeList[position].id.toString()
                )
            }

        }


        holder.binding.btnDeny.setOnClickListener {
            if (mItemViewRejectClickListener != null) {
                mItemViewRejectClickListener!!.onItemViewClick(
                    it,
                    position,
                    challengeList[position].id.toString()
                )
            }
        }

        holder.binding.ivReport.setOnClickListener {
            if (mItemViewReportUserListenet != null) {
                mItemViewReportUserListenet!!.onItemViewClick(
                    it,
                    position,
                    challengeList[position].user_id.toString()
                )
            }
        }

        holder.binding.ivPlay.setOnClickListener {
            if (!TextUtils.isEmpty(challengeList[position].challenge_audio)) {
                if (itemPosition == position) {
                    // This branch relies on player being non-null whenever itemPosition matches
                    // this row.
                    if (player!!.isPlaying) {
                        isPause = true
                        player!!.pause()
                        holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_start)

                    } else {
                        // The clip is not playing and not paused, for example while it is still
                        // preparing, so it is released and loaded again from the start.
                        if (isPause) {
                            // resume paused audio
                            player!!.start()
                            isPause = false
                        } else {
                            stopAudio()
                            playAudio(challengeList[position].challenge_audio!!)
                        }
                    }
                } else {
                    // Another row was tapped: the pause flag is cleared, this row is marked, and
                    // the old player is released before a new one is created.
                    isPause = false
                    itemPosition = position
                    stopAudio()
                    playAudio(challengeList[position].challenge_audio!!)
                }
                // A full refresh is needed so the previously active row also resets its icon, not
                // only the tapped row.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Creates a new player each time and does not release the old one, so callers run stopAudio
     * first.
     */
    fun playAudio(url: String) {

        try {
            player = MediaPlayer()
            val uri = Uri.parse(url)
            player!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player!!.setDataSource(mContext, uri)
            // prepareAsync() returns at once, so the tap does not wait for the network; the clip
            // starts once the source is ready. Any failure is printed and playback does not start.
            player!!.setOnPreparedListener { it.start() }
            player!!.prepareAsync()
        } catch (e: Exception) {
            // Exceptions are only printed, so a bad URI or data source leaves the row marked but
            // silent.
            println(e.toString())
        }


        //when audio play complete
        player!!.setOnCompletionListener {
            // Once a clip finishes, the player is released, no row stays marked, and the refresh
            // turns every icon back to ic_audio_start.
            stopAudio()
            itemPosition = -1
            notifyDataSetChanged()

        }
    }

    /**
     * Releases and clears player whether it is playing, paused or finished, so a new one never
     * replaces one still holding its resources.
     */
    fun stopAudio() {
        try {
            if (player != null) {
                // Clearing the flag here stops a later tap on the same row from taking the resume
                // branch and calling start on a null player.
                isPause = false
                player!!.release()
                player = null
            }
        } catch (e: Exception) {
        }

    }

    class ViewHolder(val binding: ItemLayoutChallengeRoomBinding) :
        RecyclerView.ViewHolder(binding.root)

}
