/*
 * Holds latitude and longitude as float fields a and b, printed by toString as lat and lon.
 */
package com.flurry.a;

public class cw {
	public float a;
	public float b;
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("\n");
		sb.append(" { \n");
		sb.append(" lat " + a + ",\n");
		sb.append(" lon " + b + "\n");
		sb.append(" } \n");
		return sb.toString();
	}
}
