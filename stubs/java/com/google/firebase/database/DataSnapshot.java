// Stand-in for the Realtime Database SDK's snapshot, handing on to the legacy client's. Like the
// SDK (and unlike the legacy client), getValue(Class) ignores fields the class lacks.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final com.firebase.client.DataSnapshot snapshot;

    DataSnapshot(com.firebase.client.DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (com.firebase.client.DataSnapshot child : snapshot.getChildren()) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }

    /** A HashMap for an object node. */
    public Object getValue() {
        return snapshot.getValue();
    }

    public <T> T getValue(Class<T> type) {
        return MAPPER.convertValue(snapshot.getValue(), type);
    }
}
