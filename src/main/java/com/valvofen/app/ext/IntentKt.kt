/*
 * Opens outside apps by implicit intent: the store page for this app's package, and a mail
 * composer for a given address.
 */
package com.valvofen.app.ext

import android.content.Context
import android.content.Intent
import android.net.Uri

fun toBrows(context: Context) {
    context.startActivity(
        Intent(
            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${pkgName}")
        )
    )
}

fun toEmail(context: Context,address : String){
   // A launch that fails, such as when no app handles mailto, is only printed and not rethrown.
   try {
       context.startActivity(Intent(Intent.ACTION_SENDTO,Uri.parse("mailto:$address")))
   }catch (e :Exception){
       e.printStackTrace()
   }
}
