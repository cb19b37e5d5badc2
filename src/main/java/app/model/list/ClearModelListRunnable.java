/*
 * Runnable that, under the holder's lock, sets every slot of the holder's models list to null
 * without changing its size, so existing positions stay valid for later updates.
 */
package app.model.list;

import java.util.Collections;

public final class ClearModelListRunnable implements Runnable {
    public final ModelListHolder modelListHolder;

    public ClearModelListRunnable(ModelListHolder modelListHolder) {
        this.modelListHolder = modelListHolder;
    }

    @Override
    public final void run() {
        ModelListHolder modelListHolder = this.modelListHolder;
        // Locks the same holder as EpoxyListUpdateCallback, so a clear never interleaves with a
        // list update.
        synchronized (modelListHolder) {
            Collections.fill(modelListHolder.models, (Object) null);
        }
    }
}
