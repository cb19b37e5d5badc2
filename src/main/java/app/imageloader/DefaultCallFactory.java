/*
 * Supplies the loader's default HTTP call factory by creating a new OkHttpClient whenever invoke
 * is called.
 */
package app.imageloader;

import functions.Function0;
import internal.Lambda;

import okhttp.OkHttpClient;

public final class DefaultCallFactory extends Lambda implements Function0 {
    public static final DefaultCallFactory instance = new DefaultCallFactory();

    public DefaultCallFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new OkHttpClient();
    }
}
