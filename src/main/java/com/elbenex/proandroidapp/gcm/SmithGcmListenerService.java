/*
 * Turns each incoming GCM message into a system notification that opens the app. onMessageReceived
 * reads four strings from the data bundle, strips two characters from each end of three of them,
 * parses the project id and passes everything to sendNotification. sendNotification picks a target
 * screen from the type and builds a back stack that runs through MainActivity. It posts with the
 * fixed id 0, so a newer message replaces the notification still shown.
 */
package com.elbenex.proandroidapp.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.MainActivity;
import com.elbenex.proandroidapp.activities.drawer.ConciergeActivity;
import com.elbenex.proandroidapp.activities.leads.ProjectDetailActivity;
import com.google.android.gms.gcm.GcmListenerService;

import timber.log.Timber;

public class SmithGcmListenerService extends GcmListenerService {
    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet();
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("msg");
        String jobs = data.getString("u");
        String type = data.getString("Type");
        String projectId = data.getString("ProjectID");

        // Values arrive wrapped in two characters on each side, which are stripped here
        String jobsStr = "";
        if (!TextUtils.isEmpty(jobs)) {
            jobsStr = jobs.substring(2, jobs.length()-2);
        }

        String typeStr = "";
        if (!TextUtils.isEmpty(type)) {
            typeStr = type.substring(2, type.length()-2);
        }

        // -1 means no project. It stays when the value is missing or the stripped text is not a
        // number, and sendNotification opens a project only for ids above zero.
        long projectIdLong = -1l;
        if (!TextUtils.isEmpty(projectId)) {
            try {
                // A seven-character value, for example, keeps characters 2 to 4, the middle three,
                // before parsing. A failed parse leaves -1.
                projectIdLong = Long.parseLong(projectId.substring(2, projectId.length()-2));
            } catch (Exception ex) {
                Timber.w("Unable to parse projectId from notification");
            }
        }

        sendNotification(message, jobsStr, typeStr, projectIdLong);
    }

    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param message GCM message received.
     */
    private void sendNotification(String message, String jobs, String type, long projectId) {
        // MainActivity gets the stripped "u" value as an extra whichever screen ends up on top.
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("smithpro.EXTRA.NOTIFICATION_URL", jobs);
        Intent notificationIntent = null;
        // Types are matched without regard to case, and Concierge is checked first. Any other
        // type, or Job without a valid project id, leaves notificationIntent null, so the
        // notification opens MainActivity alone.
        if ("Concierge".equalsIgnoreCase(type)) {
            notificationIntent = new Intent(this, ConciergeActivity.class);
        } else if ("Job".equalsIgnoreCase(type) && projectId > 0l) {
            notificationIntent = new Intent(this, ProjectDetailActivity.class);
            notificationIntent.putExtra("smithpro.EXTRA.PROJECT_ID", projectId);
            notificationIntent.putExtra("smithpro.EXTRA.FROM_CHAT", false);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the parents declared for MainActivity in the manifest, so Back leads up through
        // them.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(mainIntent);
        // The last intent added is the screen shown. Back from it returns to MainActivity.
        if (notificationIntent != null) {
            stackBuilder.addNextIntent(notificationIntent);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and overwrites its
        // extras with this message's values, matching the single notification id.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(largeIcon)
                .setContentTitle(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }
}
