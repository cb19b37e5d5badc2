/*
 * Holds the loader's pipeline parts as five lists: interceptors, decoder factories, and fetcher
 * factories, mappers and keyer factories, each paired with the Class it handles. The main
 * constructor stores the given lists with unchecked casts to the field types. The no-argument
 * constructor passes EmptyList.c for all five. ComponentsBuilder starts from an existing
 * instance's lists through CollectionsKt.q0 and appends keyer and fetcher pairs to them.
 */
package app.imageloader;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionsKt;
import collections.EmptyList;
import decode.Decoder;
import app.imagecache.FetcherFactory;
import intercept.Interceptor;
import key.Keyer;
import map.Mapper;
import stdlib.Pair;

public final class ImageLoaderComponents {

    public final List<Interceptor> interceptors;
    public final List<Pair<FetcherFactory<? extends Object, ? extends Object>, Class<? extends Object>>> fetcherFactories;
    public final List<Pair<Mapper<? extends Object>, Class<? extends Object>>> mappers;
    public final List<Pair<Keyer.Factory<? extends Object>, Class<? extends Object>>> keyers;
    public final List<Decoder.Factory> decoders;

    public ImageLoaderComponents(
            List<? extends Interceptor> interceptors,
            List<? extends Pair<? extends FetcherFactory<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> fetcherFactories,
            List<? extends Pair<? extends Mapper<? extends Object>, ? extends Class<? extends Object>>> mappers,
            List<? extends Pair<? extends Keyer.Factory<? extends Object>, ? extends Class<? extends Object>>> keyers,
            List<? extends Decoder.Factory> decoders) {

        // These casts change only the static type and check no elements. A list with other element
        // types is accepted here and fails only where an element is read as the field's type.
        this.interceptors = (List<Interceptor>) interceptors;
        this.fetcherFactories = (List<Pair<FetcherFactory<? extends Object, ? extends Object>, Class<? extends Object>>>) (List) fetcherFactories;
        this.mappers = (List<Pair<Mapper<? extends Object>, Class<? extends Object>>>) (List) mappers;
        this.keyers = (List<Pair<Keyer.Factory<? extends Object>, Class<? extends Object>>>) (List) keyers;
        this.decoders = (List<Decoder.Factory>) decoders;
    }

    public ImageLoaderComponents() {
        this(EmptyList.c, EmptyList.c, EmptyList.c, EmptyList.c, EmptyList.c);
    }

    public static final class ComponentsBuilder {
        public final ArrayList interceptors;
        public final ArrayList fetcherFactories;
        public final ArrayList mappers;
        public final ArrayList keyers;
        public final ArrayList decoders;

        public ComponentsBuilder(ImageLoaderComponents components) {
            interceptors = CollectionsKt.q0(components.interceptors);
            fetcherFactories = CollectionsKt.q0(components.fetcherFactories);
            mappers = CollectionsKt.q0(components.mappers);
            keyers = CollectionsKt.q0(components.keyers);
            decoders = CollectionsKt.q0(components.decoders);
        }

        /**
         * The pair is appended after the keyers already present, so the list keeps the order of
         * addKeyer calls. The handled Class is stored as the second element of the pair.
         */
        public final void addKeyer(Keyer.Factory keyer, Class type) {
            keyers.add(new Pair(keyer, type
            ));
        }

        /**
         * Like addKeyer, this appends to the end, keeping the fetcher factory first and its Class
         * second in the pair.
         */
        public final void addFetcher(FetcherFactory fetcher, Class type) {
            fetcherFactories.add(new Pair(fetcher, type
            ));
        }
    }
}
