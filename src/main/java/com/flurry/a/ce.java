/*
 * Picks an ad size id for an available area from four ids tried in a fixed order, each resolved to
 * pixels through a(int); both tables are built once at class load.
 */
package com.flurry.a;

import android.graphics.Point;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ce {
	
	/**
	 * Order runs 728x90, 480x60, 320x50, 300x250, widest first.
	 */
	private static final List<Integer> a = a();
	private static final SparseArray<Point> b = b();
	
	// Returns the first size id whose dimensions fit within the given point, or -1.
	public static int a(Point dims) {
		if (dims != null) {
			for(Integer size : a) {
				final Point p = a(size);
				// Example: dims (300, 250) fails 728 and 480 wide, fails 320x50 since 300 is below
				// 320, then fits 300x250, so 2 is returned.
				if (p != null && dims.x >= p.x && dims.y >= p.y) {
					return size;
				}
			}
		}
		
		return -1;
	}
	
	public static Point a(int id) {
		return b.get(id);
	}
	
	private static List<Integer> a() {
		final List<Integer> arrayList = new ArrayList<Integer>();
		
		arrayList.add(4);
		arrayList.add(3);
		arrayList.add(1);
		arrayList.add(2);

		return Collections.unmodifiableList(arrayList);
	}
	
	private static SparseArray<Point> b() {
		final SparseArray<Point> sizeMap = new SparseArray<Point>();
		
		sizeMap.put(4, new Point(728,90));
		sizeMap.put(3, new Point(480,60));
		sizeMap.put(1, new Point(320,50));
		sizeMap.put(2, new Point(300,250));
		
		return sizeMap;
	}

}
