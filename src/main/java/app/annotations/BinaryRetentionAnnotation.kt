/*
 * Declares a parameterless marker annotation stored in compiled class files but invisible to
 * runtime reflection.
 */
package app.annotations

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
annotation class BinaryRetentionAnnotation
