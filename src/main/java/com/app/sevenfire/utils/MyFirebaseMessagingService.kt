/*
 * Handles Firebase Cloud Messaging token refreshes and incoming messages. A refreshed token is
 * stored through SessionManager. Each message is first posted as a high-importance notification
 * whose tap and VIEW action open MainActivity with the is-from-notification extra. Then a local
 * broadcast carrying the same extra reaches in-process receivers registered for the matching
 * action string. setNewNotify creates the notification channel on Android O and later before it
 * builds and posts the notification.
 */
package com.app.sevenfire.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.sevenfire.R
import com.app.sevenfire.network.SessionManager
import com.app.sevenfire.ui.activity.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
   /**
    * Stays null until onNewToken runs; message handling never uses it.
    */
   var session: SessionManager? = null
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        session = SessionManager(applicationContext)
        session?.setDeviceToken(token)
        Log.d("device token:---->", token)
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A data-only message, or one without a body, is posted with an empty text.
        Log.e("remoteMessage", remoteMessage.notification?.body.orEmpty())
        // Only receivers registered with LocalBroadcastManager for this exact action string get
        // this intent.
        val intent = Intent("IntentFilterAction")
        intent.putExtra(Constants.IS_FROM_NOTIFICATION, true)
        // The notification is posted before the broadcast is sent, so receivers run after it is
        // already shown.
        setNewNotify(
            remoteMessage.notification?.body.orEmpty(),
            remoteMessage.data
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun setNewNotify(textContent: String, data: Map<String, String>) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; re-creating "Sessions" on every message leaves an
        // existing channel's importance and vibration unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel("Sessions", "Session", importance)
            notificationChannel.description = "Description"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            // Pattern alternates off and on durations in milliseconds: start at once, vibrate
            // 1000, pause 500, vibrate 1000.
            notificationChannel.vibrationPattern =
                longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationIntent = Intent(
            applicationContext,
            MainActivity::class.java
        )

        // If MainActivity is already at the top it is reused and receives the intent; otherwise
        // any activities above it are cleared.
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        notificationIntent.putExtra(Constants.IS_FROM_NOTIFICATION, true)
        // FLAG_ONE_SHOT lets this intent be sent only once, and request code 101 is shared by
        // every message, so each new message reuses the same pending intent slot.
        val notificationPendingIntent = PendingIntent.getActivity(
            this,
            101,
            notificationIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification =
            NotificationCompat.Builder(
                this,
                "Sessions"
            )
        notification.addAction(
            android.R.drawable.ic_menu_view,
            "VIEW",
            notificationPendingIntent
        )
        notification.setAutoCancel(true).setContentTitle(getString(R.string.app_name))
            .setContentText(textContent)
            .setDefaults(Notification.DEFAULT_ALL).setWhen(
                System.currentTimeMillis()
            )
            .setSmallIcon(R.mipmap.logo).setAutoCancel(true)
            .setOngoing(false).setContentIntent(notificationPendingIntent)
        // The fixed id 0 makes each new message replace the previous notification instead of
        // stacking beside it.
        notificationManager.notify(0, notification.build())
    }
}
