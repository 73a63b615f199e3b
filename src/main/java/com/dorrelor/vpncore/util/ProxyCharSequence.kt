/*
 * Wraps a string as a CharSequence and forwards every read and slice to it. The class is open, so
 * subclasses may override these members.
 */
package com.dorrelor.vpncore.util

open class ProxyCharSequence(private val text: String) : CharSequence {
    override fun get(index: Int): Char {
        return text[index]
    }

    override val length: Int
        get() = text.length

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return text.subSequence(startIndex, endIndex)
    }

    override fun toString(): String {
        return text
    }
}
