// Stand-in for Firebase App Indexing's IndexableBuilder (com.google.firebase.appindexing.builders),
// which is not served here. It gathers a name, keywords (each call adds to them) and a URL, and
// builds an Indexable that reads back as "name [keywords] url".
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexableBuilder {

    private String name;
    private String url;
    private final List<String> keywords = new ArrayList<>();

    IndexableBuilder() {
    }

    public IndexableBuilder setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Adds to earlier keywords; the library replaces them.
     */
    public IndexableBuilder setKeywords(String... keywords) {
        this.keywords.addAll(Arrays.asList(keywords));
        return this;
    }

    public IndexableBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public Indexable build() {
        final String text = name + " " + keywords + " " + url;
        return new Indexable() {
            @Override
            public String toString() {
                return text;
            }
        };
    }
}
