/*
 * Callbacks for when a full-screen ad is shown and closed.
 */
package com.valvofen.app.ad.listener

interface FullAdListener {
    fun onShow()
    fun onClose()
}
