/*
 * Declares an empty class that has no members.
 */
package com.valvofen.app.ad.util

class NavViewUtil
