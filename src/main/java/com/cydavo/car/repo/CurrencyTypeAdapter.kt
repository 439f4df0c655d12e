/*
 * Gson adapter mapping a Currency to a flat JSON object of three strings and back; keys may come
 * in any order.
 */
package com.cydavo.car.repo

import com.cydavo.car.room.entries.Currency
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a Currency as {"id", "displayName", "resource"}.
 */
class CurrencyTypeAdapter : TypeAdapter<Currency>() {

    override fun write(out: JsonWriter, value: Currency?) {
        // A null Currency is written as JSON null rather than as an object.
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        out.name("id").value(value.id)
        out.name("displayName").value(value.displayName)
        out.name("resource").value(value.resource)
        out.endObject()
    }

    override fun read(reader: JsonReader): Currency {
        // Fields missing from the input keep their initial values; unknown keys are skipped, so
        // extra keys do not break reading.
        var id = ""
        var displayName = ""
        var resource = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "id" -> id = reader.nextString()
                "displayName" -> displayName = reader.nextString()
                "resource" -> resource = reader.nextString()
                else -> reader.skipValue()
            }
        }
        // Closing the object leaves the reader positioned after it for the caller.
        reader.endObject()
        return Currency(id, displayName, resource)
    }
}
