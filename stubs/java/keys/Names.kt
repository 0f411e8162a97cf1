// Stand-in names: the shrunk list content's item accessor is the app's ListItemAccessor.
package keys

typealias ListItemKey = app.ui.channels.ListItemAccessor
