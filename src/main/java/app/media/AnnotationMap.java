/*
 * Wraps one value tagged by a kind code: kind 2 treats the value as a HashMap from annotation type
 * to annotation, kind 0 holds an application context, and kind 4 prints the value as a string in
 * angle brackets. Each lookup casts value to HashMap on every call and treats null as empty.
 * Calling a lookup on a non-map value, such as the context held by kind 0, throws
 * ClassCastException.
 */
package app.media;

import android.app.Application;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationMap {
    public final int kind;
    public Object value;

    /**
     * An empty annotation map: value stays null, so size is 0, lookups miss and toString gives
     * "[null]".
     */
    public AnnotationMap() {
        this.kind = 2;
    }

    public AnnotationMap(Application context) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        this.value = context;
    }

    public AnnotationMap(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * A null or empty primary returns secondary as is, which may be null. An empty secondary
     * returns primary itself. A new kind-2 map is built only when both have entries.
     */
    public static AnnotationMap mergeAnnotations(AnnotationMap primary, AnnotationMap secondary) {
        if (primary != null && primary.value != null && !((HashMap) primary.value).isEmpty()) {
            if (secondary != null && secondary.value != null && !((HashMap) secondary.value).isEmpty()) {
                HashMap merged = new HashMap<>();
                for (Annotation annotation : (Collection<Annotation>) ((HashMap) secondary.value).values()) {
                    merged.put(annotation.annotationType(), annotation);
                }
                // Primary entries are put last, so for an annotation type present in both maps,
                // primary's annotation wins.
                for (Annotation annotation : (Collection<Annotation>) ((HashMap) primary.value).values()) {
                    merged.put(annotation.annotationType(), annotation);
                }
                primary = new AnnotationMap(merged, 2);
            }
            return primary;
        }
        return secondary;
    }

    public final Annotation a(Class cls) {
        HashMap hashMap = (HashMap) this.value;
        if (hashMap == null) {
            return null;
        }
        return (Annotation) hashMap.get(cls);
    }

    /**
     * True when any listed class is a key; an empty array or a null map gives false.
     */
    public final boolean b(Class[] classes) {
        if (((HashMap) this.value) != null) {
            for (Class cls : classes) {
                if (((HashMap) this.value).containsKey(cls)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasAnnotation(Class cls) {
        HashMap hashMap = (HashMap) this.value;
        if (hashMap == null) {
            return false;
        }
        return hashMap.containsKey(cls);
    }

    public final int size() {
        HashMap hashMap = (HashMap) this.value;
        if (hashMap == null) {
            return 0;
        }
        return hashMap.size();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                HashMap hashMap = (HashMap) this.value;
                if (hashMap == null) {
                    return "[null]";
                }
                return hashMap.toString();
            case 4:
                return "<" + (String) this.value + ">";
            default:
                return super.toString();
        }
    }
}
