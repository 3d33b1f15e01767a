// Stand-in for Firebase's instance id service, which can't be had here: it makes one token and keeps it.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
