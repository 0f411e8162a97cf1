package app.ui.lists

/** The content type by index of a lazy list's items, as EpisodeRowContent names it: ListItemAccessor. */
typealias ItemTypeLookup = app.ui.channels.ListItemAccessor
