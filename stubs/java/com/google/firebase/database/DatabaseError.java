// Stand-in for the Realtime Database SDK's error.
package com.google.firebase.database;

public class DatabaseError {
    public final String message;

    DatabaseError(String message) {
        this.message = message;
    }
}
