/*
 * Pairs an int type with a String id; toString renders both as a braced, labelled block.
 */
package com.flurry.a;

public class cj {

	public int a;
	public String b;
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		
		sb.append("{ \n");
		sb.append(" type " + a + ",\n");
		sb.append("id" + b + "\n");
		sb.append(" } \n");
		
		return sb.toString();
	}
}
