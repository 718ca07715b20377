/*
 * String extensions that treat the receiver as JSON text and delegate to JsonUtils.
 */
package com.ss.android.learning.extensions

import com.ss.android.learning.utils.JsonUtils

fun <T> String.readObject(classType: Class<T>): T? =JsonUtils.fromJson(this, classType)

/**
 * The `!!` turns a null result from putJsonValue into a NullPointerException.
 */
fun String.getStringOrDefault(key:String,value:String): String = JsonUtils.putJsonValue(this, key, value)!!
