/*
 * Picks an ad size id for an available area, trying a fixed ordered id list and resolving each id
 * to pixels through a(int); both tables are built once at class load.
 */
package com.flurry.a;

import android.graphics.Point;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class by {
	
	/**
	 * Ids run by descending width (728, 468, 320, 300, 120), so the widest fitting size wins.
	 */
	private static final List<Integer> a = a();
	private static final SparseArray<Point> b = b();
	
	// Returns the first size id whose dimensions fit within the given point, or -1.
	public static int a(Point dims) {
		if (dims != null) {
			for(Integer size : a) {
				final Point p = a(size);
				// Example: dims (400, 300) fails 728x90 and 468x60, then fits 320x50, so 15 is
				// returned.
				if (p != null && dims.x >= p.x && dims.y >= p.y) {
					return size;
				}
			}
		}
		
		return -1;
	}
	
	/**
	 * SparseArray.get yields null for an id not in the table.
	 */
	public static Point a(int id) {
		return b.get(id);
	}
	
	private static List<Integer> a() {
		final List<Integer> arrayList = new ArrayList<Integer>();
		
		arrayList.add(11);
		arrayList.add(12);
		arrayList.add(15);
		arrayList.add(10);
		arrayList.add(13);

		return Collections.unmodifiableList(arrayList);
	}
	
	private static SparseArray<Point> b() {
		final SparseArray<Point> sizeMap = new SparseArray<Point>();
		
		sizeMap.put(11, new Point(728,90));
		sizeMap.put(12, new Point(468,60));
		sizeMap.put(15, new Point(320,50));
		sizeMap.put(10, new Point(300,250));
		sizeMap.put(13, new Point(120,600));
		
		return sizeMap;
	}

}
