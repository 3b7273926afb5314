package com.norvelin.spanishenglishtranslator.utils

/**
 * Held only in memory, so it is false again on every process start.
 */
var isPremium : Boolean = false
