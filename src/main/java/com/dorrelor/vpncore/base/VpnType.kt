/*
 * Identifies a VPN kind by its lowercased name, so equality, hashing and toString ignore the case
 * it was built with.
 */
package com.dorrelor.vpncore.base

open class VpnType(name: String) {

    val type = name.lowercase()

    override fun equals(other: Any?): Boolean {
        return if (other is VpnType) {
            type == other.type
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return type
    }
}
