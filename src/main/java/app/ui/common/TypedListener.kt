/*
 * Memberless generic BaseCallback subtype, parameterised by T, declaring nothing else.
 */
package app.ui.common

interface TypedListener<T> : BaseCallback
