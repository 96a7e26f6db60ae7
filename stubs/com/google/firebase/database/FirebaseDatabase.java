// Stand-in for the realtime database: an in-memory tree in this process.
package com.google.firebase.database;

public class FirebaseDatabase {
    /**
     * A new object per call, unlike Firebase's single instance; the tree is static anyway.
     */
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(null, null);
    }
}
