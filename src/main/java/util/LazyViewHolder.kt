/*
 * bindView stores the item view. Each LazyView delegate looks its id up under that view on its
 * first read and caches the result. bindView must run before any delegated property is read.
 */
package util

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Epoxy holder whose views are looked up by id on first use and then kept.
 */
abstract class LazyViewHolder : EpoxyHolder() {
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    class LazyView<V : View>(private val id: Int) : ReadOnlyProperty<LazyViewHolder, V> {
        private var value: V? = null

        /**
         * A read before bindView fails on the lateinit view. An id not found under the view fails
         * at !!, and no result is cached.
         */
        override fun getValue(thisRef: LazyViewHolder, property: KProperty<*>): V =
            value ?: thisRef.view.findViewById<V>(id)!!.also { value = it }
    }

    companion object {
        @JvmStatic
        fun <V : View> bind(id: Int): LazyView<V> = LazyView(id)
    }
}
