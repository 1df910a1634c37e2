package kr.cyretro.atlantruck.radios.struct

/**
 * The kinds of message the radio sends over the logistics WebSocket.
 */
class SocketMessageType {
    enum class SocketMessageKind { RADIO_FILE_SEND_SUCCESS }
}
