// Stand-in for Firebase App Indexing's Indexables (com.google.firebase.appindexing.builders), which
// is not served here. Which of its builder factories the app calls can't be told from the code, so
// the one it calls keeps the name the code uses, a().
package com.google.firebase.appindexing.builders;

public final class Indexables {

    private Indexables() {
    }

    public static IndexableBuilder a() {
        return new IndexableBuilder();
    }
}
