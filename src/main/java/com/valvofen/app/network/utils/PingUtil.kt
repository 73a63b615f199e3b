/*
 * Runs a shell ping and pulls a latency figure out of its summary line. ping quotes the host into
 * a command string. The one-argument execCommand adds an LD_LIBRARY_PATH prefix and passes it on
 * to the array-based execCommand. That overload starts sh, writes each command and then exit,
 * waits for the shell to finish, and reads both output streams. The caller gets stdout on exit
 * code 0 and otherwise the stderr text, and ping turns missing or unmatched output into 1000.
 */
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
            val command = arrayOf<String?>("LD_LIBRARY_PATH=/vendor/lib*:/system/lib* $cmd")
            return execCommand(command, null)
        }

        fun ping(url: String): Float {
            // Quote the host so the shell treats it as a single argument
            val str = execCommand("ping -c 3 -i 0.2 -W 1 '${url.replace("'", "'\\''")}'")
            if (!TextUtils.isEmpty(str)) {
                // Group 1 is the first slash-separated number, for example 10.1 from "rtt
                // min/avg/max/mdev = 10.1/12.3/15.0/2.1 ms", which is the minimum in the usual
                // ping summary.
                val p = Pattern.compile("=\\s*([\\d\\.]+)/([\\d\\.]+)/([\\d\\.]+)/.*\\s*ms")
                val m = p.matcher(str)

                if (m.find()) {
                    return Objects.requireNonNull(m.group(1)).toFloat()
                }
            }
            // Reached when the output is empty or has no summary line, for example for an
            // unreachable host.
            return 1000f
        }

        private fun execCommand(commands: Array<String?>?, process: IProcess?): String? {
            // Returns an empty string without starting a shell when there is nothing to run.
            if (commands == null || commands.isEmpty()) return ""
            var os: DataOutputStream? = null
            var errorResult: StringBuilder? = null
            var result: StringBuilder? = null
            var errorReader: BufferedReader? = null
            var reader: BufferedReader? = null
            // Stays -1 if exec or waitFor throws, which sends control to the stderr branch below;
            // that branch yields null if the exception came before the builders were created.
            var exitCode = -1
            var shellProcess: Process? = null
            try {
                shellProcess = Runtime.getRuntime().exec("sh")
                os = DataOutputStream(shellProcess.outputStream)
                exitCode = -1
                for (command in commands) {
                    if (command == null) continue
                    os.write(command.toByteArray())
                    os.writeBytes("\n")
                    os.flush()
                }
                // Without this exit the shell would keep reading stdin and waitFor would not
                // return.
                os.writeBytes("exit\n")
                os.flush()
                exitCode = shellProcess.waitFor()
                result = StringBuilder()
                errorResult = StringBuilder()
                reader = BufferedReader(InputStreamReader(shellProcess.inputStream))
                errorReader = BufferedReader(InputStreamReader(shellProcess.errorStream))
                // With a callback only the first line of each stream is read
                while (true) {
                    val line = reader.readLine() ?: break
                    // Lines are appended with no separator, so multi-line output becomes one
                    // string.
                    result.append(line)
                    if (process != null) break
                }

                while (true) {
                    val line = errorReader.readLine() ?: break
                    errorResult.append(line)
                    if (process != null) break
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    os?.close()
                    reader?.close()
                    errorReader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                shellProcess?.destroy()
            }
            var returnData: String? = null
            // Only exit code 0 returns stdout; any other code returns whatever stderr held.
            when (exitCode) {
                0 -> {
                    if (null != result) {
                        returnData = result.toString()
                    }
                    return returnData
                }
            }
            if (null != errorResult) {
                returnData = errorResult.toString()
            }
            return returnData
        }
    }
}
