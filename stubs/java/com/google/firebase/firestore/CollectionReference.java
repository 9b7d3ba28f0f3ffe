/*
 * Stand-in for Firestore's CollectionReference, because the Firestore SDK can't be had here:
 * get() reads the collection's documents from the data file FirebaseFirestore.dataFile names.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        // Any path is accepted; Firestore throws IllegalArgumentException for an empty path or one
        // with an even number of segments.
        this.path = trimSlashes(path);
    }

    /**
     * Reads the file on each call. The task is complete when returned; as with the real Task, a
     * success listener added without an executor still runs on the main thread. A missing or
     * malformed file fails the task; a collection the file doesn't hold gives an empty snapshot.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        try {
            String text = new String(Files.readAllBytes(Paths.get(FirebaseFirestore.dataFile)), StandardCharsets.UTF_8);
            String baseUrl = FirebaseFirestore.stubBaseUrl;
            if (baseUrl != null) {
                text = text.replace(FirebaseFirestore.BASE_URL_TOKEN, baseUrl);
            }
            JSONObject collections = new JSONObject(text);
            for (Iterator<String> keys = collections.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (trimSlashes(key).equals(path)) {
                    JSONArray array = collections.getJSONArray(key);
                    for (int i = 0; i < array.length(); i++) {
                        documents.add(new QueryDocumentSnapshot(array.getJSONObject(i)));
                    }
                }
            }
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    private static String trimSlashes(String path) {
        return path.replaceAll("^/+|/+$", "");
    }
}
