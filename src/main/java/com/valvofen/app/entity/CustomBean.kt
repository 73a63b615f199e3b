/*
 * Holds a single Int imageRes; data-class equality compares only that value.
 */
package com.valvofen.app.entity

data class CustomBean(val imageRes: Int)
