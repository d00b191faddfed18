/*
 * Holds an SDK asset URL and int limits labelled cache size in MB, maximum asset size in KB and
 * maximum bit rate in kbps.
 */
package com.flurry.a;

public class cr {
	public String a;
	public int b;
	public int c;
	public int d;
			
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("\n");
		sb.append(" { \n");
		sb.append("sdkAssetUrl " + a + ",\n ");
		sb.append("cacheSizeMb " + b + ",\n ");
		sb.append("maxAssetSizeKb " + c + ",\n ");
		sb.append("maxBitRateKbps " + d + "\n");
		sb.append(" } \n");
		return sb.toString();
	}
}
