// Stand-in for the app's backend, not the real server: the VPN endpoints the server list names.
// A TCP port accepts and echoes every byte back; a UDP port answers each datagram with its bytes.
package backend

import java.io.Closeable
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

class VpnEndpoints(private val host: String, val tcpPorts: Set<Int>, val udpPorts: Set<Int>) {
    private val open = CopyOnWriteArrayList<Closeable>()

    @Volatile
    var isUp = false
        private set

    @Synchronized
    fun up() {
        if (isUp) return
        val address = InetAddress.getByName(host)
        try {
            tcpPorts.forEach { port ->
                val server = ServerSocket()
                server.reuseAddress = true
                server.bind(InetSocketAddress(address, port))
                open += server
                daemon("tcp-$port") { acceptLoop(server) }
            }
            udpPorts.forEach { port ->
                val socket = DatagramSocket(null)
                socket.reuseAddress = true
                socket.bind(InetSocketAddress(address, port))
                open += socket
                daemon("udp-$port") { answerLoop(socket) }
            }
        } catch (e: Exception) {
            closeAll()
            throw e
        }
        isUp = true
    }

    @Synchronized
    fun down() {
        closeAll()
        isUp = false
    }

    private fun closeAll() {
        open.forEach { runCatching { it.close() } }
        open.clear()
    }

    private fun acceptLoop(server: ServerSocket) {
        while (!server.isClosed) {
            val client: Socket = try {
                server.accept()
            } catch (e: Exception) {
                return
            }
            open += client
            daemon("tcp-echo-${server.localPort}") {
                try {
                    client.tcpNoDelay = true
                    client.getInputStream().copyTo(client.getOutputStream())
                } catch (_: Exception) {
                } finally {
                    runCatching { client.close() }
                    open.remove(client)
                }
            }
        }
    }

    private fun answerLoop(socket: DatagramSocket) {
        val buffer = ByteArray(65535)
        while (!socket.isClosed) {
            try {
                val packet = DatagramPacket(buffer, buffer.size)
                socket.receive(packet)
                socket.send(DatagramPacket(packet.data, packet.offset, packet.length, packet.socketAddress))
            } catch (e: Exception) {
                if (socket.isClosed) return
            }
        }
    }

    private fun daemon(name: String, body: () -> Unit) {
        Thread(body, "backend-$name").apply { isDaemon = true }.start()
    }
}
