/*
 * Metadata sent ahead of an audio upload: sender, capture place and time, encoding parameters and
 * byte size.
 */
package gsondata.fbs

/**
 * Because upload_point is a DoubleArray, the generated equals and hashCode compare that array by
 * reference, not by contents.
 */
data class RadioFileUploadRequest(
    var request_id: String,
    var member_info: MemberBaseInfo,
    var upload_point: DoubleArray,        //用户语音上传时的位置
    var time_tag: String,        //软件采集音频文件时间戳
    var sampling_rate: Int,           //(编码参数)编码采样率
    var bitrate: Int,                 //(编码参数)编码码率
    var channel: Int,
    var size: Long
)
