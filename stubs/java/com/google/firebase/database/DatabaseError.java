// Stand-in for the Realtime Database SDK's error.
package com.google.firebase.database;

public class DatabaseError {
}
