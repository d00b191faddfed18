/*
 * Holds ad width and height plus fix, format and alignment strings, per the toString labels; ci
 * keeps one as its layout.
 */
package com.flurry.a;

public class cm {
	public int a;
	public int b;
	public String c;
	public String d;
	public String e;	
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		
		sb.append("{ \n");
		sb.append(" adWidth " + a + ",\n");
		sb.append("adHeight " + b + ",\n");
		sb.append("fix " + c + ",\n");
		sb.append("format " + d + ",\n");
		sb.append("alignment " + e+"\n");
		sb.append(" } \n");
		
		return sb.toString();
	}
}
