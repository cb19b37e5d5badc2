/*
 * Metadata subclass with no fields, adding nothing to its parent type.
 */
package app.imagecache;

public final class NullMetadata extends CacheEntry.CacheMetadata {
}
