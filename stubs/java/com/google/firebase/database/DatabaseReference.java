// Stand-in for the Realtime Database SDK's reference, handing on to the legacy client's.
package com.google.firebase.database;

import com.firebase.client.Firebase;

public class DatabaseReference extends Query {
    DatabaseReference(Firebase ref) {
        super(ref);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(((Firebase) query).child(path));
    }
}
