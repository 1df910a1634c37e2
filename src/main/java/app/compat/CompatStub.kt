@file:JvmName("CompatStub")

package app.compat

// Intentionally empty.
@SinceKotlin("1.6")
fun stub() {
}
