package app.ui.common

/** The member-less base of TypedCallback and TypedListener. */
interface BaseCallback
