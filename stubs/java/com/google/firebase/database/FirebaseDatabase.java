// Stand-in for the Realtime Database SDK: it hands on to the legacy client (com.firebase.client),
// at the URL of the string resource firebase_database_url, as the SDK reads it.
package com.google.firebase.database;

import android.content.Context;

import com.firebase.client.Firebase;

public final class FirebaseDatabase {
    /** Set by FirebaseInitProvider when the app starts. */
    static Context applicationContext;

    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static FirebaseDatabase getInstance() {
        Context context = applicationContext;
        int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
        return new FirebaseDatabase(context.getString(id));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new Firebase(url));
    }
}
