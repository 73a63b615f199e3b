/*
 * Holds one ReportService, built lazily from reportRetrofit rather than the shared retrofit
 * client.
 */
package com.valvofen.app.network.api

import com.valvofen.app.network.reportRetrofit

object ReportApi {
    val reportService: ReportService by lazy { reportRetrofit.create(ReportService::class.java) }
}
