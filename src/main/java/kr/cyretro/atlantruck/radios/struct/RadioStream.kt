package kr.cyretro.atlantruck.radios.struct

/**
 * One voice message in the radio queue: a received one (the socket's event code 10, with its
 * sender and the voice file's address) or the user's own recording (sequence "0", a local path).
 * The player streams url, so a url that starts with 'h' is a received message.
 */
class RadioStream {
    var eventCode: Int = 0
    var senderId: String = ""
    var senderNaviUserId: String = ""
    var senderDistance: Double = 0.0
    var senderVehicleWeight: String = ""
    var senderVehicleType: String = ""
    var message: String = ""
    var url: String = ""
    var sequence: String = ""
}
