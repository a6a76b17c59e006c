// Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseError): the
// in-process tree never fails, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
}
