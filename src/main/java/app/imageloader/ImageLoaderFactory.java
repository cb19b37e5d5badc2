/*
 * Lets a type supply the ImageLoader to use through newImageLoader.
 */
package app.imageloader;

public interface ImageLoaderFactory {
    ImageLoader newImageLoader();
}
