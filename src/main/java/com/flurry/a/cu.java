/*
 * Describes one frequency-cap record, kept in cl's list: a cv cap type, an id, serve and
 * expiration times, a stream cap duration in milliseconds, and int remaining cap, total cap and
 * duration type.
 */
package com.flurry.a;

public class cu {
	public cv a;
	public String b;
	public long c;
	public long d;
	public long e;
	public int f;
	public int g;
	public int h;
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("\n");
		sb.append(" { \n");
		sb.append(" capType " + a + ",\n ");
		sb.append("id " + b + ",\n ");
		sb.append("serveTime " + c + ",\n ");
		sb.append("expirationTime " + d + ",\n ");
		sb.append("streamCapDurationMillis " + e + ",\n ");
		sb.append("capRemaining " + f + ",\n ");
		sb.append("totalCap " + g + ",\n ");
		sb.append("capDurationType " + h + "\n");
		sb.append(" } \n");
		
		return sb.toString();
	}	
}
