// Stand-in for Firebase Realtime Database (com.google.firebase.database.Query): only the type is
// used (as a field type); DatabaseReference holds the members that the code calls.
package com.google.firebase.database;

public abstract class Query {
}
