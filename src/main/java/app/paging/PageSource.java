/*
 * Serves pages of SnapImage items to the Paging library, using integer page numbers as keys that
 * start at 0. load turns a key into a count-and-offset request to the wrapped loader and links
 * each page to its neighbours. getRefreshKey picks a key near the user's scroll position when the
 * list is reloaded.
 */
package app.paging;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.loader.ImagePageLoader;
import app.model.SnapImage;

public final class PageSource extends PagingSource {

    /**
     * Called with the page size first and the item offset second, and returns the images in that
     * window.
     */
    public final Function2<Integer, Integer, List<SnapImage>> pageLoader;

    public PageSource(ImagePageLoader pageLoader) {
        this.pageLoader = (Function2<Integer, Integer, List<SnapImage>>) (Function2) pageLoader;
    }

    @Override
    public final Object getRefreshKey(PagingState state) {
        Integer anchorPosition = state.getAnchorPosition();
        if (anchorPosition != null) {
            int position = anchorPosition.intValue();
            PagingSource.LoadResult.Page closestPage = state.closestPageToPosition(position);
            if (closestPage != null) {
                Integer prevKey = (Integer) closestPage.getPrevKey();
                if (prevKey != null) {
                    return prevKey.intValue() + 1;
                }
            }
            PagingSource.LoadResult.Page nextClosestPage = state.closestPageToPosition(position);
            if (nextClosestPage != null) {
                Integer nextKey = (Integer) nextClosestPage.getNextKey();
                if (nextKey != null) {
                    return nextKey.intValue() - 1;
                }
            }
        }
        return null;
    }

    @Override
    public final Object load(PagingSource.LoadParams params, Continuation continuation) {
        Integer page = (Integer) params.getKey();
        int currentPage;
        if (page != null) {
            currentPage = page;
        } else {
            currentPage = 0;
        }
        int pageSize = params.getLoadSize();
        // The offset is page times size, so key 2 with a load size of 20 asks for 20 images
        // starting at item 40.
        List<SnapImage> images = pageLoader.invoke(Integer.valueOf(pageSize), Integer.valueOf(pageSize * currentPage));
        Integer nextKey = null;
        Integer prevKey = currentPage > 0 ? Integer.valueOf(currentPage - 1) : null;
        // An empty result ends the list: nextKey stays null and no further page is requested. Page
        // 0 likewise gets no previous key.
        if (!images.isEmpty()) {
            currentPage++;
            nextKey = Integer.valueOf(currentPage);
        }
        // Integer.MIN_VALUE leaves the item counts before and after this page undefined.
        return new PagingSource.LoadResult.Page<>(images, prevKey, nextKey, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
