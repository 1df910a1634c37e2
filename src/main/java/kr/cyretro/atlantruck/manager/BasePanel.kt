/*
 * Every hook is an empty open method, so a subclass overrides only the ones it needs.
 */
package kr.cyretro.atlantruck.manager

import android.view.ViewGroup

open class BasePanel {
    open fun attachTo(parent: ViewGroup) {}
    open fun onShow() {}
    open fun onHide() {}
    open fun onRelease() {}
    open fun update() {}
}
