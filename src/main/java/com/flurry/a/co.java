/*
 * Carries view and screen sizes, a density and a dd orientation; unlike its siblings, toString
 * prints no enclosing braces, only one labelled line per field.
 */
package com.flurry.a;

public class co {
	public int a;
	public int b;
	public int c;
	public int d;
	public float e;
	public dd f;
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("viewWidth " + a + ",\n");
		sb.append("viewHeight " + b + ",\n");
		sb.append("screenWidth " + c + ",\n");
		sb.append("screenHeight " + d + ",\n");
		sb.append("density " + e + ",\n");
		sb.append("screenOrientation " + f + "\n");
				
		return sb.toString();
	}
}
