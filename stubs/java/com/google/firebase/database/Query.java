// Stand-in for the Realtime Database SDK's query, handing on to the legacy client's.
package com.google.firebase.database;

import com.firebase.client.FirebaseError;

public class Query {
    final com.firebase.client.Query query;

    Query(com.firebase.client.Query query) {
        this.query = query;
    }

    public Query orderByChild(String key) {
        return new Query(query.orderByChild(key));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        query.addValueEventListener(new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(com.firebase.client.DataSnapshot snapshot) {
                listener.onDataChange(new DataSnapshot(snapshot));
            }

            @Override
            public void onCancelled(FirebaseError error) {
                listener.onCancelled(new DatabaseError());
            }
        });
        return listener;
    }
}
