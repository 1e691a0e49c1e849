package com.lanvavik.talkinganimal.data

import androidx.room.TypeConverter
import com.lanvavik.talkinganimal.data.models.EditObject
import com.lanvavik.talkinganimal.data.models.project.Template
import com.google.gson.Gson
import java.util.Calendar

/**
 * Lets Room store Calendar as epoch milliseconds and any object as Gson JSON text, read back as
 * Template or EditObject.
 */
class Converters {
    @TypeConverter
    fun datestampToCalendar(value: Long): Calendar {
        // Only the instant is restored; the time zone is the device default at read time, not the
        // one it was written with.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = value
        return calendar
    }

    @TypeConverter
    fun calendarToDatestamp(calendar: Calendar): Long {
        return calendar.timeInMillis
    }

    @TypeConverter
    fun objectToJson(value: Any?): String? {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun stringToTemplate(string: String?): Template? {
        return Gson().fromJson(string, Template::class.java)
    }

    @TypeConverter
    fun stringToEditObject(string: String?): EditObject? {
        return Gson().fromJson(string, EditObject::class.java)
    }
}
