/*
 * Holds the code and message returned by each ReportService call.
 */
package com.valvofen.app.network.api

data class ResponseStatus(
        val code: Int,
        val message: String
)
