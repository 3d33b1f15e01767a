// Stand-in for Firebase Cloud Messaging, which can't be had here: it records the topics subscribed to.
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public final List<String> topics = new ArrayList<String>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
