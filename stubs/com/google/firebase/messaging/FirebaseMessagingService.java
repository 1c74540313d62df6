// Stand-in for Firebase Cloud Messaging (Google library, not taken from Maven Central in this build): the service that receives messages; with no server, none arrive unless handed to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
