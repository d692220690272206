// Stand-in for Firebase App Indexing's Indexable (com.google.firebase.appindexing), which is not
// served here. The app only uses it as the type of what the builder makes and the index takes.
package com.google.firebase.appindexing;

public interface Indexable {
}
