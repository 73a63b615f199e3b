/*
 * Declares a parameterless marker annotation that BINARY retention keeps in class output,
 * unreadable through reflection.
 */
package app.annotations

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
annotation class ClassRetentionAnnotation
