/*
 * Plain data holder whose public fields are filled elsewhere; toString prints one labelled line
 * per field, naming a binding, b display, c content, d the cm layout, e the cq callbacks, f the ad
 * GUID, and the caching and asset cache fields after them.
 */
package com.flurry.a;

import java.util.List;

public class ci {
	public int a;
	public String b;
	public String c;
	public cm d;
	public List<cq> e;
	public String f;
	public int g;
	public long h;
	public List<String> i;
	public List<String> j;
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("{\n");
		sb.append(" binding" + a + ",\n");
		sb.append("display " + b + ",\n");
		sb.append("content " + c + ",\n");
		sb.append("adSpaceLayout " + d + ",\n");
		sb.append("callbacks " + e + ",\n");
		sb.append("adGuid " + f + ",\n");
		sb.append("cachingEnum " + g + ",\n");
		sb.append("assetExpirationTimestampUTCMillis " + h+ ",\n");
		sb.append("cacheWhitelistedAssets " + i + ",\n");
		sb.append("cacheBlacklistedAssets " + j + "\n");
		sb.append("}\n");
		
		return sb.toString();
	}
}
