// Stand-in for Firebase App Indexing's FirebaseAppIndex (com.google.firebase.appindexing), which is
// not served here. With no index service, it keeps what update() is given.
package com.google.firebase.appindexing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FirebaseAppIndex {

    private static FirebaseAppIndex instance;

    private final List<Indexable> indexables = new ArrayList<>();

    private FirebaseAppIndex() {
    }

    public static synchronized FirebaseAppIndex getInstance() {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    /**
     * Returns nothing, where the library returns a Task.
     */
    public synchronized void update(Indexable... indexables) {
        this.indexables.addAll(Arrays.asList(indexables));
    }

    /** What update() has been given so far. */
    public synchronized List<Indexable> getIndexables() {
        return Collections.unmodifiableList(new ArrayList<>(indexables));
    }
}
