package com.valvofen.app.network.utils

import android.text.TextUtils

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Objects
import java.util.regex.Pattern

class PingUtil {
    companion object {
        interface IProcess {
            fun onSuccess(line: String)
            fun onFail(line: String)
        }

        private fun execCommand(cmd: String): String? {
            // The single array entry is one shell line, with a library search path prepended to
            // the command.
            val command = arrayOf<String?>("LD_LIBRARY_PATH=/vendor/lib*:/system/lib* $cmd")
            return execCommand(command, null)
        }

        /**
         * Returns the first number after "=" in the summary line. For example, "=
         * 10.1/12.3/15.0/2.1 ms" gives 10.1.
         */
        fun ping(url: String): Float {
            // Quote the host so the shell treats it as a single argument
            val str = execCommand("ping -c 3 -i 0.2 -W 1 '${url.replace("'", "'\\''")}'")
            if (!TextUtils.isEmpty(str)) {
                val p = Pattern.compile("=\\s*([\\d\\.]+)/([\\d\\.]+)/([\\d\\.]+)/.*\\s*ms")
                val m = p.matcher(str)

                if (m.find()) {
                    return Objects.requireNonNull(m.group(1)).toFloat()
                }
            }
            // 1000 is returned when there is no output or no summary line matches.
            return 1000f
        }

        /**
         * Writes each non-null command to one sh process, then exit. Returns stdout on exit code 0
         * and stderr otherwise. Empty input gives "", and an exception before waitFor gives null.
         */
        private fun execCommand(commands: Array<String?>?, process: IProcess?): String? {
            if (commands == null || commands.isEmpty()) return ""
            var os: DataOutputStream? = null
            var errorResult: StringBuilder? = null
            var result: StringBuilder? = null
            var process2: IProcess? = process
            var errorReader: BufferedReader? = null
            var reader: BufferedReader? = null
            var errorResult2 = errorResult
            var result2 = result
            var result3 = -1
            var os2 = os
            var successResult: Process? = null
            try {
                successResult = Runtime.getRuntime().exec("sh")
                os2 = DataOutputStream(successResult.outputStream)
                result3 = -1
                for (command in commands) {
                    if (command == null) continue
                    os2!!.write(command.toByteArray())
                    os2.writeBytes("\n")
                    os2.flush()
                }
                os2!!.writeBytes("exit\n")
                os2.flush()
                // The exit code chosen here decides which stream is returned below.
                result3 = successResult.waitFor()
                result2 = StringBuilder()
                errorResult2 = StringBuilder()
                reader = BufferedReader(InputStreamReader(successResult.inputStream))
                errorReader = BufferedReader(InputStreamReader(successResult.errorStream))
                // With a callback only the first line of each stream is read
                while (true) {
                    val line = reader.readLine() ?: break
                    // Lines are joined without separators.
                    result2.append(line)
                    if (process2 != null) break
                }

                while (true) {
                    val line = errorReader.readLine() ?: break
                    errorResult2.append(line)
                    if (process2 != null) break
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    os2?.close()
                    reader?.close()
                    errorReader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                successResult?.destroy()
            }
            var returnData: String? = null
            when (result3) {
                0 -> {
                    if (null != result2) {
                        returnData = result2.toString()
                    }
                    return returnData
                }
            }
            if (null != errorResult2) {
                returnData = errorResult2.toString()
            }
            return returnData
        }
    }
}
