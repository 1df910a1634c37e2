/*
 * Enumerates two access kinds, GET and SET, with no data or behavior attached.
 */
package kr.cyretro.atlantruck.common

enum class AccessType {
    GET,
    SET
}
