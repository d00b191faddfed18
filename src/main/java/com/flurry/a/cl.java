/*
 * Gathers lists of cn ad units, cu frequency-cap entries and error strings with a cs
 * configuration; toString nests each element's own text.
 */
package com.flurry.a;

import java.util.List;

public class cl {
	public List<cn> a;
	public List<cu> b;
	public List<String> c;
	public cs d;
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("{ \n");
		sb.append("adUnits " + a + ",\n");
		sb.append("frequencyCapResponseInfoList " + b + ",\n");
		sb.append("errors " + c + ",\n");
		sb.append("configuration " + d + " \n } \n");
		return sb.toString();
	}
}
