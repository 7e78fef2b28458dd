// Stand-in for the Firebase SDK's start-up provider: it hands the application to the database
// stand-in and to the legacy client before any screen starts.
package com.google.firebase.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.firebase.client.Firebase;

public final class FirebaseInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        FirebaseDatabase.applicationContext = getContext().getApplicationContext();
        Firebase.setAndroidContext(FirebaseDatabase.applicationContext);
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
