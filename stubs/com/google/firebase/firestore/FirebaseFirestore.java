// Stand-in for the Firestore client: a small in-memory database, one per process, that also plays the server.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The database: collections of documents, each document a map of fields. Writes apply at once;
 * tasks complete and snapshot listeners run later, posted to the main thread.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** Collection name to its documents (id to fields), in the order they were first written. */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<DocumentWatch> documentWatches = new ArrayList<>();
    private final List<QueryWatch> queryWatches = new ArrayList<>();

    private record DocumentWatch(DocumentReference ref, EventListener<DocumentSnapshot> listener) {
    }

    private record QueryWatch(Query query, EventListener<QuerySnapshot> listener) {
    }

    private FirebaseFirestore() {
    }

    /** The process-wide database. */
    public static synchronized FirebaseFirestore getInstance() {
        // Unlike the library, which needs the Firebase app initialized first, this stub builds its
        // database on first use with no setup.
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** For tests: replaces the database with an empty one that has no listeners. */
    public static synchronized void clearForTests() {
        // The library has no such call. Because all data lives only in memory, a new instance
        // drops every document and listener.
        instance = new FirebaseFirestore();
    }

    /** The collection with the given name; it needs no creating. */
    public CollectionReference collection(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Collection name must be a non-empty string");
        }
        return new CollectionReference(this, name);
    }

    synchronized Task<Void> set(DocumentReference ref, Object data) {
        write(ref, toFields(data));
        return complete(null, null);
    }

    synchronized Task<Void> update(DocumentReference ref, String field, Object value) {
        Map<String, Object> old = documents(ref.collection).get(ref.id);
        if (old == null) {
            return complete(null, new FirebaseFirestoreException(
                    "No document to update: " + ref.collection + "/" + ref.id));
        }
        Map<String, Object> fields = new LinkedHashMap<>(old);
        // The field name is stored as a literal key, whereas the library reads dots in it as a
        // path into nested maps.
        fields.put(field, value);
        write(ref, fields);
        return complete(null, null);
    }

    synchronized Task<QuerySnapshot> get(Query query) {
        return complete(query.run(documents(query.collection)), null);
    }

    synchronized ListenerRegistration listen(DocumentReference ref, EventListener<DocumentSnapshot> listener) {
        DocumentWatch watch = new DocumentWatch(ref, listener);
        documentWatches.add(watch);
        DocumentSnapshot snapshot = new DocumentSnapshot(ref.id, documents(ref.collection).get(ref.id));
        post(() -> deliver(documentWatches, watch, () -> listener.onEvent(snapshot, null)));
        return () -> removeWatch(documentWatches, watch);
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        QueryWatch watch = new QueryWatch(query, listener);
        queryWatches.add(watch);
        QuerySnapshot snapshot = query.run(documents(query.collection));
        post(() -> deliver(queryWatches, watch, () -> listener.onEvent(snapshot, null)));
        return () -> removeWatch(queryWatches, watch);
    }

    private synchronized void removeWatch(List<?> watches, Object watch) {
        watches.remove(watch);
    }

    /** Runs a posted call only if its listener has not been removed meanwhile. */
    private void deliver(List<?> watches, Object watch, Runnable call) {
        synchronized (this) {
            if (!watches.contains(watch)) {
                return;
            }
        }
        call.run();
    }

    /** Stores a document's new fields and tells the listeners whose view it changes. */
    private void write(DocumentReference ref, Map<String, Object> fields) {
        Map<String, Map<String, Object>> documents = documents(ref.collection);
        Map<String, Object> old = documents.put(ref.id, fields);
        if (fields.equals(old)) {
            return;
        }
        for (DocumentWatch watch : documentWatches) {
            if (watch.ref.collection.equals(ref.collection) && watch.ref.id.equals(ref.id)) {
                DocumentSnapshot snapshot = new DocumentSnapshot(ref.id, fields);
                post(() -> deliver(documentWatches, watch, () -> watch.listener.onEvent(snapshot, null)));
            }
        }
        for (QueryWatch watch : queryWatches) {
            Query query = watch.query;
            if (query.collection.equals(ref.collection) && (query.matches(old) || query.matches(fields))) {
                QuerySnapshot snapshot = query.run(documents);
                post(() -> deliver(queryWatches, watch, () -> watch.listener.onEvent(snapshot, null)));
            }
        }
    }

    private Map<String, Map<String, Object>> documents(String collection) {
        return collections.computeIfAbsent(collection, name -> new LinkedHashMap<>());
    }

    /** A Map's entries, or else the object's bean properties (getX()/isX() gives field "x"). */
    private static Map<String, Object> toFields(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("Document data must not be null");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        if (data instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                fields.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return fields;
        }
        // Unlike the library's mapper, only getters are read here. Public fields and annotations
        // such as Exclude or PropertyName are ignored, and values, nested objects included, are
        // stored as they are with no type checks.
        for (Method method : data.getClass().getMethods()) {
            String name = method.getName();
            Class<?> type = method.getReturnType();
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                    || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String property;
            if (name.startsWith("get") && name.length() > 3 && type != void.class) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2
                    && (type == boolean.class || type == Boolean.class)) {
                property = name.substring(2);
            } else {
                continue;
            }
            try {
                method.setAccessible(true);
                fields.put(Character.toLowerCase(property.charAt(0)) + property.substring(1),
                        method.invoke(data));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not read " + name + " of " + data.getClass().getName(), e);
            }
        }
        return fields;
    }

    /** A task that completes, posted to the main thread, with the result or the error. */
    private static <T> Task<T> complete(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> {
            if (error == null) {
                source.setResult(result);
            } else {
                source.setException(error);
            }
        });
        return source.getTask();
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
