/*
 * Wraps a single cr and prints it nested under a configuration label.
 */
package com.flurry.a;

public class cs {
	public cr a;
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("{ \n");
		sb.append(" configuration " + a + " \n } \n ");
		return sb.toString();
	}
}
