/*
 * Package-private interface annotated with @TypeMarker that declares no members.
 */
package app.payment;

@TypeMarker
interface MarkerType {
}
