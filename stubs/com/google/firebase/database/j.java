package com.google.firebase.database;

/**
 * Stand-in for a Firebase database reference: a(child) the reference below it, a(listener) adds a
 * value listener and returns it, b(listener) removes it; setValue writes, as the server's side.
 */
public class j {
    private final f_2 database;
    private final String path;

    j(f_2 database, String path) {
        this.database = database;
        this.path = path;
    }

    public j a(String child) {
        return new j(database, path + "/" + child);
    }

    public l a(l listener) {
        database.listen(path, listener);
        return listener;
    }

    public void b(l listener) {
        database.stopListening(path, listener);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }
}
