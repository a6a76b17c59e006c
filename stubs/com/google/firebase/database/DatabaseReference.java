// Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseReference): a path
// into the in-process tree that FirebaseDatabase keeps.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    // A child under a new key, unique and ordered by time.
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    public void setValue(Object value) {
        database.set(path, value);
    }

    // The listener gets the current snapshot now, then one on each change at or below this path.
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}
