/*
 * Pairs a configList of Config entries with one Int way value.
 */
package com.valvofen.app.entity

data class Plan(val configList: List<Config>, val way: Int)
