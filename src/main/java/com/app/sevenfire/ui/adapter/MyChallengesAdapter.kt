/*
 * Lists challenges with their name and date range, and lets one row at a time play the challenge's
 * audio clip. The sent flag decides whether edit and delete are offered. Delete, open-details and
 * edit taps go to three listeners with the challenge id, and edit also passes the challenge's text
 * fields and dates. Playback state lives in the adapter fields player, isPause and itemPosition,
 * which all rows share. A play tap updates that state through stopAudio and playAudio, then
 * notifyDataSetChanged redraws every row's icon from it, and completion resets the state and
 * redraws again.
 */
package com.app.sevenfire.ui.adapter

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.ItemMyChallengesBinding
import com.app.sevenfire.model.MyChallengeData
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.onUpdateChallengeClickListener
import com.app.sevenfire.utils.Utils
import java.util.ArrayList

class MyChallengesAdapter( val mContext: Context,  val sentList: ArrayList<MyChallengeData>,val sent: String,val mItemViewClickListener: onItemViewClickListener,val mItemClickOpenChallengeDetails: onItemViewClickListener,val mItemUpdateChallengeClickListener: onUpdateChallengeClickListener) : RecyclerView.Adapter<MyChallengesAdapter.ViewHolder>(){

    class ViewHolder(val binding: ItemMyChallengesBinding) : RecyclerView.ViewHolder(binding.getRoot())

    /**
     * player is the single MediaPlayer for all rows and is null when nothing is loaded; isPause
     * marks it as paused rather than stopped, and itemPosition holds the owning row, or -1 when
     * there is none.
     */
    var player: MediaPlayer? = null
    var isPause: Boolean = false
    var itemPosition: Int = -1



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val binding: ItemMyChallengesBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_my_challenges,parent, false)
        return  ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvMessage.setText(sentList[position].challenge_name)


        // Both dates are converted by Utils helpers given the yyyy-MM-dd pattern and are joined as
        // start to end.
        val sdate = Utils.convertHistoryStartDate(sentList[position].start_date,"yyyy-MM-dd")
        val edate = Utils.convertHistoryDate(sentList[position].end_date,"yyyy-MM-dd")

        holder.binding.tvDate.setText(sdate + "  to  " + edate)



        // Only the exact string "sent" enables edit and delete; any other value hides them on
        // every row.
        if (!sent.equals("sent")) {
            holder.binding.tvEdit.visibility = View.GONE
            holder.binding.tvDelete.visibility = View.GONE
         }
        else{
            // A sent challenge whose is_accepted equals 1 can no longer be edited or deleted; any
            // other value shows both actions.
            if(sentList[position].is_accepted==1){
                holder.binding.tvEdit.visibility = View.GONE
                holder.binding.tvDelete.visibility = View.GONE
            }
            else{
                holder.binding.tvEdit.visibility = View.VISIBLE
                holder.binding.tvDelete.visibility = View.VISIBLE
            }

        }




        holder.binding.tvDelete.setOnClickListener { v -> mItemViewClickListener.onItemViewClick(v, position,sentList[position].id.toString()) }
        holder.binding.rlMain.setOnClickListener { v -> mItemClickOpenChallengeDetails.onItemViewClick(v, position,sentList[position].id.toString()) }

        holder.binding.tvEdit.setOnClickListener { v -> mItemUpdateChallengeClickListener.onItemViewClick(v,
            position,sentList[position].id.toString(),sentList[position].challenge_info,sentList[position].challenge_desc,sentList[position].challenge_name,sentList[position].start_date,sentList[position].end_date) }


        // Rows without audio get a half-transparent play button, and the click handler below
        // ignores taps on them.
        if (TextUtils.isEmpty(sentList[position].challenge_audio)) {
            holder.binding.ivPlay.alpha=0.5f
        } else {
            holder.binding.ivPlay.alpha=1f
        }

        // Only the active row can show the playing icon: with itemPosition 2 and isPause false,
        // row 2 shows ic_audio_play and every other row shows ic_audio_start.
        if (itemPosition ==position){
            if (isPause){
                holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_start)
            } else {
                holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_play)
            }
        }
        else{
            holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_start)
        }

        holder.binding.ivPlay.setOnClickListener {
            if (!TextUtils.isEmpty(sentList[position].challenge_audio)) {
                if (itemPosition ==position) {

                    // Tapping the active row pauses a playing clip or resumes a paused one;
                    // otherwise, for example while the clip is still preparing, it reloads the
                    // clip.
                    if (player!!.isPlaying()) {
                        isPause = true
                        player!!.pause()
                        holder.binding.ivPlay.setImageResource(R.drawable.ic_audio_start)
                    } else {
                        if (isPause) {
                            player!!.start()
                            isPause = false
                        } else {
                            stopAudio()
                            playAudio(sentList[position].challenge_audio)
                        }
                    }
                }
                else{
                    // The old player is released before the new one is created, so only one row
                    // plays at a time.
                    isPause=false
                    itemPosition = position
                    stopAudio()
                    playAudio(sentList[position].challenge_audio)
                }
                // Redraws every row, so the previously active row's icon returns to start and the
                // tapped row shows its new state.
                notifyDataSetChanged()
            }
        }
    }

     fun playAudio(url:String){
        try {
            // A new player is created on each call, and both callers release the previous one with
            // stopAudio first.
            player = MediaPlayer ()
            val uri: Uri = Uri.parse(url)
            player!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player!!.setDataSource(mContext, uri)
            // prepareAsync() buffers off the main thread; start() runs once the source is ready.
            player!!.setOnPreparedListener { it.start() }
            player!!.prepareAsync()
        } catch (e: Exception) {
            println(e.toString())
            // The failed player is released and no row stays active.
            stopAudio()
            itemPosition = -1
        }

        // When playback ends, or fails while preparing (no error listener is set, so the player
        // reports completion), the player is released, itemPosition returns to -1 and every row
        // shows the start icon again.
        player?.setOnCompletionListener(OnCompletionListener { _ ->
            stopAudio ()
            itemPosition = -1
            notifyDataSetChanged()
        })
    }

    /**
     * Releases the player whether it is playing, paused, finished or failed. Exceptions are
     * swallowed, so this can be called whether or not a player exists.
     */
    fun stopAudio(){
        try {
            if (player != null){
                isPause=false
                player!!.release()
                player=null
            }
        }catch (e: Exception){

        }

    }

}
