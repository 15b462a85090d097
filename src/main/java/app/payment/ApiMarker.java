/*
 * Empty interface carrying MarkerAnnotation; it declares no members.
 */
package app.payment;

@MarkerAnnotation
interface ApiMarker {
}
