/*
 * Wraps a GraphQL reply as a status code, optional message, typed data and untyped errors.
 * toString renders it as a JSON string, leaving out null msg and errors.
 */
package com.sohu.focus.live.request

import java.io.Serializable

import org.json.JSONObject

class GraphQLResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T?,
    val errors: Any?
) : Serializable {
    override fun toString(): String {
        val json = JSONObject()
        json.put("code", code)
        msg?.let {
            json.put("msg", it)
        }
        // Null data is written as the string "null" rather than left out, so the key is always
        // present.
        json.put("data", data ?: "null")

        errors?.let {
            json.put("errors", it)
        }
        return json.toString()
    }
}
