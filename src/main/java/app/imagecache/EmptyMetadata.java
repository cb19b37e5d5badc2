/*
 * Metadata subclass that declares no fields or behavior of its own.
 */
package app.imagecache;

public final class EmptyMetadata extends CacheEntry.CacheMetadata {
}
