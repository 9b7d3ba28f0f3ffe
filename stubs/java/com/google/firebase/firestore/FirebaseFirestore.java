/*
 * Stand-in for Firebase Firestore's entry point, because the Firestore SDK and its online database
 * can't be had here. Collections are read from a JSON data file (collection path -> array of
 * documents), named by dataFile; in that file the token BASE_URL_TOKEN is replaced by stubBaseUrl,
 * so image addresses can point at the calendar stand-in server (stubs.calendar.CalendarServer).
 * Only the members the app calls are here.
 */
package com.google.firebase.firestore;

public class FirebaseFirestore {

    /** The token in the data file that stands for the stand-in server's base address. */
    public static final String BASE_URL_TOKEN = "{{STUB_BASE}}";

    /** Path of the JSON data file, relative to the working directory or absolute. */
    public static volatile String dataFile = System.getProperty("firestore.data", "stubs/data/firestore.json");

    /** Put in place of BASE_URL_TOKEN, e.g. "http://127.0.0.1:41234"; while null the token stays. */
    public static volatile String stubBaseUrl = System.getProperty("stubs.base.url");

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    /**
     * Needs no FirebaseApp; the SDK throws IllegalStateException when the default app is not
     * initialized.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
