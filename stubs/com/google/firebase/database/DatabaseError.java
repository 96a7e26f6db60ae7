// Stand-in for the database's error; nothing raises one.
package com.google.firebase.database;

public class DatabaseError {
}
