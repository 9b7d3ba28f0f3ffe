/*
 * A deprecated mutable holder for a hadeeth or athkar entry. It has a no-argument constructor and
 * two constructors that set every field.
 */
package com.evlara.islamiccalendar.data.models

@Deprecated("Using Java class instead")
class HadeethAndAthkar {


    var id = 0
    var title = ""
    var icon: String? = null
    var fullText = ""
    var bookmarked = false
    /**
     * This field is private and has no accessor, so only a constructor can set it.
     */
    private var source = ""
    /**
     * The string defaults to the HADEETH name of HadeethType.
     */
    var type = "HADEETH"

    constructor(
        id: Int,
        title: String,
        icon: String,
        fullText: String,
        bookmarked: Boolean,
        source: String, type: String
    ) {
        this.id = id
        this.title = title
        this.icon = icon
        this.fullText = fullText
        this.bookmarked = bookmarked
        this.source = source
        this.type = type
    }

    /**
     * Leaves bookmarked at false and accepts a null icon, unlike the first constructor.
     */
    constructor(id: Int, title: String, icon: String?, fullText: String, source: String, type: String) {
        this.id = id
        this.title = title
        this.icon = icon
        this.fullText = fullText
        this.source = source
        this.type = type
    }

    constructor()

}
