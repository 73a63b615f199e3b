/*
 * Callback for showing a small ad; the AdInfo may be null.
 */
package com.valvofen.app.ad.listener

import com.valvofen.app.entity.AdInfo

interface SmallListener {

    /**怎么展示出来的***/
    fun showSmall(adInfo: AdInfo?)
}
