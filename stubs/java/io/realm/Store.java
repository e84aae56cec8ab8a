// Part of the stand-in for Realm (realm-android-library): the in-memory object store that a
// Realm instance of one configuration reads and writes. Rows are kept per model class in
// insertion order; fields are read and written by reflection, by their declared names.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

final class Store {
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();

    synchronized List<RealmObject> rows(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    synchronized <E> E add(E object) {
        table(object.getClass()).add((RealmObject) object);
        ((RealmObject) object).store = this;
        return object;
    }

    synchronized void remove(RealmObject object) {
        table(object.getClass()).removeIf(row -> row == object);
        object.store = null;
        object.deleted = true;
    }

    /** Copies an unmanaged object in, or over the stored row with the same primary key. */
    synchronized RealmObject manage(Object object, boolean update) {
        RealmObject source = (RealmObject) object;
        if (source.store == this) {
            return source;
        }
        Class<?> clazz = source.getClass();
        RealmObject target = null;
        for (Field key : fields(clazz)) {
            if (key.isAnnotationPresent(PrimaryKey.class)) {
                Object id = get(key, source);
                for (RealmObject row : table(clazz)) {
                    if (Objects.equals(get(key, row), id)) {
                        target = row;
                    }
                }
                if (target != null && !update) {
                    // Realm throws RealmPrimaryKeyConstraintException for a duplicate primary key,
                    // and this stub throws IllegalStateException instead.
                    throw new IllegalStateException("Primary key value already exists: " + id + " in " + clazz.getSimpleName());
                }
            }
        }
        boolean fresh = target == null;
        if (fresh) {
            target = (RealmObject) newInstance(clazz);
        }
        for (Field field : fields(clazz)) {
            set(field, target, copy(get(field, source), this, update));
        }
        return fresh ? add(target) : target;
    }

    @SuppressWarnings("unchecked")
    static <E> E detach(E object) {
        E copy = (E) newInstance(object.getClass());
        for (Field field : fields(object.getClass())) {
            set(field, copy, copy(get(field, object), null, false));
        }
        return copy;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object copy(Object value, Store into, boolean update) {
        if (value instanceof RealmObject) {
            return into != null ? into.manage(value, update) : detach(value);
        } else if (value instanceof RealmList) {
            RealmList list = new RealmList();
            for (Object element : (RealmList) value) {
                list.add(copy(element, into, update));
            }
            return list;
        } else if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        } else if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    synchronized Map<Class<?>, List<RealmObject>> copyTables() {
        Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
        tables.forEach((clazz, rows) -> copy.put(clazz, new ArrayList<>(rows)));
        return copy;
    }

    synchronized void restore(Map<Class<?>, List<RealmObject>> saved) {
        for (List<RealmObject> rows : tables.values()) {
            rows.forEach(row -> row.store = null);
        }
        tables.clear();
        tables.putAll(saved);
        for (List<RealmObject> rows : tables.values()) {
            rows.forEach(row -> {
                row.store = this;
                row.deleted = false;
            });
        }
    }

    void checkWriting() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Runs the listener on the calling thread's looper after each committed transaction. */
    synchronized Runnable listen(Runnable listener) {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        Handler handler = new Handler(Looper.myLooper());
        Runnable posted = () -> handler.post(listener);
        listeners.add(posted);
        return posted;
    }

    synchronized void unlisten(Runnable posted) {
        listeners.remove(posted);
    }

    void notifyListeners() {
        List<Runnable> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        current.forEach(Runnable::run);
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Fields marked @Ignore are not skipped here, so they are stored, copied and can
                // be queried, while Realm leaves them out of the schema; static and transient
                // fields are skipped, as in Realm.
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            // Only a field declared on the class or its superclasses matches, so a dotted path
            // through a linked object, which Realm queries accept, gives IllegalArgumentException
            // here.
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
