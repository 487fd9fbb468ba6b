package app.audio

import com.bumptech.glide.LogTags

/** The log tag of this object: its simple class name. */
val Any.TAG: String
    get() = LogTags.tagOf(this)
