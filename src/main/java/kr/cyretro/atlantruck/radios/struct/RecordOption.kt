package kr.cyretro.atlantruck.radios.struct

/**
 * How a voice message is recorded (AAC, mono, 44.1 kHz) and, once recording starts, where the file
 * is and when it was made. messageType is the request type the upload sends.
 */
class RecordOption {
    var path: String = ""
    var createdAt: String = ""
    var bitRate: Int = 64000
    var samplingRate: Int = 44100
    var channels: Int = 1
    var messageType: Int = 0
}
