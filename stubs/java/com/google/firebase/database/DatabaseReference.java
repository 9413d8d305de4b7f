/* Stand-in for Firebase Realtime Database's reference, a path into the in-memory database: see FirebaseDatabase. */
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    /** The server's side: stores the value (numbers, strings, booleans, maps; null deletes) and tells the listeners. */
    public void setValue(Object value) {
        database.write(path, value);
    }
}
