package app.annotations

/** Marks a member-less marker interface (AppMarker). */
annotation class TypeMarker
