package com.valvofen.app.network.api

import com.valvofen.app.network.getReportRetrofit

object ReportApi {
    /**
     * Uses the separate report Retrofit client, not the one for config calls.
     */
    val getReportService: ReportService by lazy { getReportRetrofit().create(ReportService::class.java) }
}
