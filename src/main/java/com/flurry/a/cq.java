/*
 * Links an event name to a list of action strings; toString opens with a newline so entries in
 * ci's callback list print as separate blocks.
 */
package com.flurry.a;

import java.util.List;

public class cq {
	public String a;
	public List<String> b;
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("\n");
		sb.append(" { \n");
		sb.append(" event " + a + ",\n");
		sb.append("actions " + b+ "\n");
		sb.append(" } \n");
		return sb.toString();
	}
}
