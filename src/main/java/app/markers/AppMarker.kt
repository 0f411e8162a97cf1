/*
 * Empty interface marked with TypeMarker; it declares no members.
 */
package app.markers

import app.annotations.TypeMarker

@TypeMarker
public interface AppMarker
