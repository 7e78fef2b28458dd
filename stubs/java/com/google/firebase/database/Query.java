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
        query.addValueEventListener(new HandOn(listener));
        return listener;
    }

    /** Removes the listener from this place, as the SDK does, from each of its queries too. */
    public void removeEventListener(ValueEventListener listener) {
        query.removeEventListener(new HandOn(listener));
    }

    /** Hands the legacy client's events on; equal for the same listener, so that it can be removed. */
    private static final class HandOn implements com.firebase.client.ValueEventListener {
        private final ValueEventListener listener;

        HandOn(ValueEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDataChange(com.firebase.client.DataSnapshot snapshot) {
            listener.onDataChange(new DataSnapshot(snapshot));
        }

        @Override
        public void onCancelled(FirebaseError error) {
            listener.onCancelled(new DatabaseError());
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof HandOn && ((HandOn) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }
}
