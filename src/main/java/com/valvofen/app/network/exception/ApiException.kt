/*
 * IOException carrying a server-reported error code and message.
 */
package com.valvofen.app.network.exception

import java.io.IOException

class ApiException(val errCode: Int, val errMsg: String) : IOException()
