package kr.cyretro.atlantruck.radios.struct

/**
 * The state of the logistics WebSocket as the radio sees it: the ordinal of the last Event.
 */
class SocketState {
    enum class Event { ON_OPEN, ON_CLOSING, ON_CLOSED, ON_FAILURE }

    var state: Int = Event.ON_CLOSED.ordinal

    fun onEvent(event: Int) {
        state = event
    }
}
