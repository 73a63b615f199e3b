/*
 * Uses a ContentProvider as a startup hook: Android creates manifest-declared providers when the
 * process starts, and this one only initializes the SDK there.
 */
package com.dorrelor.vpncore

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

internal class VpnProvider :ContentProvider() {
    override fun onCreate(): Boolean {
        // In onCreate the provider's context is attached, and VpnSdk.init returns early if the SDK
        // is already set up.
        VpnSdk.init(context!!)
        return true
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        TODO("Not yet implemented")
    }

    override fun getType(uri: Uri): String? {
        TODO("Not yet implemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        TODO("Not yet implemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        TODO("Not yet implemented")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        TODO("Not yet implemented")
    }
}
