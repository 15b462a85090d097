/*
 * Mutable holder with a single public int counter.
 */
package app.payment;

public class StartHolder {

	public int counter;

}
