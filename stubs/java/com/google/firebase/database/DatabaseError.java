/* Stand-in for Firebase Realtime Database's error: see FirebaseDatabase. The in-memory database never cancels a listener. */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
