// Stand-in for Realm's io.realm.RealmQuery (realm-android-library): selects rows of one model
// class from the in-memory store (see Realm), with the conditions this project calls. Fields are
// named as declared; integer values match across int and long, as in Realm; nulls sort first.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return where(fieldName, v -> Arrays.stream(values).anyMatch(value -> same(v, value)));
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = Store.field(clazz, fieldName);
        Comparator<Object> byField = Comparator.comparing(row -> comparable(Store.get(field, row)),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    public RealmResults<E> findAll() {
        // Only a closed instance is refused here; Realm also throws when the instance is used from
        // a thread other than the one that opened it.
        realm.checkOpen();
        return new RealmResults<>(realm, this, rows());
    }

    public E findFirst() {
        realm.checkOpen();
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The largest value of an integer field as a Long, or null when no row has one. */
    public Number max(String fieldName) {
        realm.checkOpen();
        Field field = Store.field(clazz, fieldName);
        Long max = null;
        for (E row : rows()) {
            Object value = Store.get(field, row);
            if (value != null && (max == null || ((Number) value).longValue() > max)) {
                // A float or double field is cut down to a long here, whereas Realm's max returns
                // a Double for those fields.
                max = ((Number) value).longValue();
            }
        }
        return max;
    }

    @SuppressWarnings("unchecked")
    List<E> rows() {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : realm.store.rows(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                rows.add((E) row);
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = Store.field(clazz, fieldName);
        conditions.add(row -> test.test(Store.get(field, row)));
        return this;
    }

    /**
     * A value whose type does not suit the field simply fails to match, so the query finds
     * nothing, whereas Realm throws IllegalArgumentException for such a type mismatch.
     */
    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparable<Object> comparable(Object value) {
        if (value instanceof Number && !(value instanceof Double || value instanceof Float)) {
            return (Comparable) Long.valueOf(((Number) value).longValue());
        }
        return (Comparable) value;
    }
}
