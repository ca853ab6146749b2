/*
 * Top-level helpers that build strings by appending values to a receiver or a caller-supplied
 * StringBuilder, fill a HashMap with four key-value pairs, and write messages to a log. They share
 * no state and need no call order, but c, l, appendBoth and logMessage mutate the builder passed
 * to them, so its earlier content appears in their output.
 */
@file:JvmName("e_2")

package com.bumptech.glide

import com.camera.ai.cute.cooraft.utils.Logger
import com.google.android.exoplayer2.util.Log

import java.io.File
import java.util.HashMap

import kotlin.jvm.internal.Intrinsics
import kotlin.sequences.Sequence

/**
 * Reads the character first, so an index outside 0 until length throws before transform runs.
 */
fun <T> CharSequence.b(index: Int, transform: (Char) -> T): T {
    return transform(this[index])
}

/**
 * Appends the unsigned hex form to the caller's builder; e.g. 255 after "id=" gives "id=ff", and
 * -1 gives "ffffffff".
 */
fun Int.c(sb: StringBuilder): String {
    sb.append(Integer.toHexString(this))
    return sb.toString()
}

fun String.d(c: Char): String {
    return StringBuilder(this).append(c).toString()
}

fun String.e(l: Long): String {
    return StringBuilder(this).append(l).toString()
}

fun String.f(l: Long, s: String): String {
    return StringBuilder(this).append(l).append(s).toString()
}

fun String.g(file: File): String {
    return StringBuilder(this).append(file).toString()
}

fun String.h(file: File, s: String): String {
    return StringBuilder(this).append(file).append(s).toString()
}

fun String.i(o: Any?): String {
    return StringBuilder(this).append(o).toString().toString()
}

fun String.j(other: String): String {
    return this + other
}

fun String.k(other: String, suffix: String): String {
    return this + other + suffix
}

/**
 * Changes the receiver, so the result includes whatever the builder already held.
 */
fun StringBuilder.l(o: Any?, s: String): String {
    this.append(o)
    this.append(s)
    return this.toString()
}

fun StringBuilder.appendBoth(s1: String, s2: String): String {
    this.append(s1)
    this.append(s2)
    return this.toString()
}

/**
 * Returns the builder rather than a string so callers can keep appending.
 */
fun String.n(l: Long, s: String): StringBuilder {
    return StringBuilder(this).append(l).append(s)
}

fun String.o(s: String): StringBuilder {
    return StringBuilder().append(this).append(s)
}

// Checks both arguments against null, reporting them under the given parameter names.
fun Sequence<*>?.p(sequenceName: String, transform: Function1<*, *>?, transformName: String): Iterator<*> {
    // A null receiver throws here under sequenceName, so the !! below is reached only with a
    // non-null sequence; transform is checked but never applied.
    Intrinsics.checkNotNullParameter(this, sequenceName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return this!!.iterator()
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
fun q(): KotlinNothingValueException {
    kotlinx.coroutines.flow.noImpl()
    return KotlinNothingValueException()
}

/**
 * Puts run in order, so a repeated key keeps the later value, e.g. k1 equal to k3 leaves v3.
 */
fun r(v1: Int, map: HashMap<String, Int>, k1: String, v2: Int, k2: String, v3: Int, k3: String, v4: Int, k4: String) {
    map.put(k1, v1)
    map.put(k2, v2)
    map.put(k3, v3)
    map.put(k4, v4)
}

fun String.v(value: Int, tag: String) {
    // Logs the receiver followed by the number at warning level.
    Log.w(tag, StringBuilder(this).append(value).toString())
}

fun Throwable.logMessage(sb: StringBuilder, tag: String) {
    // A null message appends "null", and the logged text is the whole builder.
    sb.append(this.message)
    Logger.d(tag, sb.toString())
}

fun String.y(o: Any?): String {
    return StringBuilder(this).append(o).toString()
}

fun z(v1: Int, map: HashMap<String, Int>, k1: String, v2: Int, k2: String, v3: Int, k3: String, v4: Int, k4: String) {
    map.put(k1, v1)
    map.put(k2, v2)
    map.put(k3, v3)
    map.put(k4, v4)
}
