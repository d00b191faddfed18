/*
 * Static helpers that build request and result objects from passed data or from shared singletons.
 * They cover a process-wide counter, ad unit conversion, screen orientation, the last known
 * location, cache keys, stored key values, recorded events and sessions, ad-space sections and
 * tracker URLs. Each call returns newly built objects and keeps no state of its own, apart from
 * the counter.
 */
package com.flurry.a;

import android.location.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class el {
    /**
     * Shared by all callers; incrementAndGet is atomic, so concurrent calls each get a distinct
     * value, starting at 1.
     */
    private static final AtomicInteger a = new AtomicInteger(0);

    public static int a() {
        return a.incrementAndGet();
    }

    /**
     * A null input gives null; otherwise five fields of the cm are passed straight into a new a_2.
     */
    public static com.flurry.android.a_2 a(cm adUnitData) {
        if (adUnitData == null) {
            return null;
        }
        return new com.flurry.android.a_2(adUnitData.b, adUnitData.a, adUnitData.d, adUnitData.c, adUnitData.e);
    }

    /**
     * Only the first section's ad unit is converted. The result is null when the response, its
     * section list, the first section or its unit is null, or when the list is empty.
     */
    public static com.flurry.android.a_2 a(cn adSpaceResponseData) {
        if (adSpaceResponseData == null) {
            return null;
        }
        List<ci> sections = adSpaceResponseData.d;
        if (!(sections == null || sections.isEmpty())) {
            ci firstSection = sections.get(0);
            if (firstSection == null) {
                return null;
            }
            cm adUnit = firstSection.d;
            return adUnit == null ? null : a(adUnit);
        }
        return null;
    }

    public static dd b() {
        // A code of 1 maps to PORTRAIT and 2 to LANDSCAPE; any other value, including 0, gives
        // UNKNOWN.
        switch (ng.j()) {
            case 1:
                return dd.PORTRAIT;
            case 2:
                return dd.LANDSCAPE;
            default:
                return dd.UNKNOWN;
        }
    }

    public static cw c() {
        // If no last known location exists, the cw is returned with its fields left at their
        // defaults.
        cw location = new cw();
        Location lastKnownLocation = ki.a().d();
        if (lastKnownLocation != null) {
            float latitude = (float) lastKnownLocation.getLatitude();
            float longitude = (float) lastKnownLocation.getLongitude();
            // Each coordinate is narrowed to float, widened back to double and passed to ni.a with
            // 3 before it is stored.
            location.a = (float) ni.a((double) latitude, 3);
            location.b = (float) ni.a((double) longitude, 3);
        }
        return location;
    }

    public static List<String> d() {
        List<String> cacheKeys = new ArrayList();
        HashMap<String, Map<String, String>> cachedEntries = kv.a().b();
        // Only the key names are copied. A null or empty map yields an empty list, never null.
        if (!(cachedEntries == null || cachedEntries.isEmpty())) {
            for (String key : cachedEntries.keySet()) {
                cacheKeys.add(key);
            }
        }
        return cacheKeys;
    }

    public static List<cj> e() {
        List<cj> storedValues = new ArrayList();
        for (Map.Entry entry : kd.a().g().entrySet()) {
            cj storedValue = new cj();
            storedValue.a = ((ko) entry.getKey()).d;
            // The key's e flag decides how the bytes are turned into text: with a plain String
            // built using the platform charset, or with ni.b.
            if (((ko) entry.getKey()).e) {
                storedValue.b = new String((byte[]) entry.getValue());
            } else {
                storedValue.b = ni.b((byte[]) entry.getValue());
            }
            storedValues.add(storedValue);
        }
        return storedValues;
    }

    public static List<ct> f() {
        List<ct> storedEvents = new ArrayList();
        iq.a().j().b();
        // b() is called on the store before its records are read through a(); each au record then
        // becomes one ct, field by field.
        for (au eventData : iq.a().j().a()) {
            ct storedEvent = new ct();
            storedEvent.a = eventData.b();
            storedEvent.b = eventData.c();
            storedEvent.d = eventData.e();
            storedEvent.c = eventData.d();
            storedEvent.e = eventData.k();
            storedEvent.f = eventData.f();
            storedEvent.g = eventData.j();
            storedEvent.h = eventData.g();
            storedEvent.i = eventData.h();
            storedEvent.j = eventData.i();
            storedEvents.add(storedEvent);
        }
        return storedEvents;
    }

    public static List<di> g() {
        List<di> storedSessions = new ArrayList();
        iq.a().m().b();
        // Only three values of each session record are carried into the di.
        for (ay sessionData : iq.a().m().a()) {
            di storedSessionInfo = new di();
            storedSessionInfo.a = sessionData.a();
            storedSessionInfo.b = sessionData.e();
            storedSessionInfo.c = sessionData.c();
            storedSessions.add(storedSessionInfo);
        }
        return storedSessions;
    }

    /**
     * Sections whose ads all fail the b() check are dropped. A null input list gives an empty
     * result, and a null section name becomes "".
     */
    public static List<df> a(List<am> adSpaceSectionDataList) {
        List<df> sections = new ArrayList();
        if (adSpaceSectionDataList != null) {
            for (am sectionData : adSpaceSectionDataList) {
                df section = new df();
                section.a = sectionData.c();
                section.b = sectionData.b() == null ? "" : sectionData.b();
                List<de_2> ads = new ArrayList();
                // The section's monitor is held while its ads are read, so other code that locks
                // the same object cannot run alongside this copy.
                synchronized (sectionData) {
                    for (ak adData : sectionData.d()) {
                        if (adData.b()) {
                            de_2 ad = new de_2();
                            ad.a = adData.a();
                            ad.c = adData.c();
                            Map adParams = adData.d();
                            // The ad's parameters are copied into a new map, so later changes to
                            // the source map do not reach the built de_2.
                            Map hashMap = new HashMap();
                            hashMap.putAll(adParams);
                            ad.b = hashMap;
                            ads.add(ad);
                        }
                    }
                }
                section.c = ads;
                if (ads.size() > 0) {
                    sections.add(section);
                }
            }
        }
        return sections;
    }

    /**
     * Only tracker groups whose key equals the data source's event key are used. Each URL in a
     * matching group yields one a_2.
     */
    public static List<a_2> a(ci adSection, ap dataSource) {
        List<a_2> trackers = new ArrayList();
        List<cq> trackerList = adSection.e;
        String eventKey = dataSource.a.a();
        for (cq trackerGroup : trackerList) {
            if (trackerGroup.a.equals(eventKey)) {
                for (CharSequence charSequence : trackerGroup.b) {
                    Map hashMap = new HashMap();
                    String url = charSequence.toString();
                    // The query string is split off the URL and its parameters are merged into the map
                    int indexOf = url.indexOf('?');
                    if (indexOf != -1) {
                        String baseUrl = url.substring(0, indexOf);
                        url = url.substring(indexOf + 1);
                        // For example, with "host/p?x=1%{eventParams}" the placeholder is removed
                        // and the event params from dataSource.b go in first. Then "x=1" parsed by
                        // ni.h is merged on top, so a query key overrides an event param of the
                        // same name. The base URL "host/p" is kept.
                        if (url.contains("%{eventParams}")) {
                            url = url.replace("%{eventParams}", "");
                            hashMap.putAll(dataSource.b);
                        }
                        hashMap.putAll(ni.h(url));
                        url = baseUrl;
                    }
                    // A URL without '?' goes through unchanged, with an empty parameter map.
                    trackers.add(new a_2(a_2.c(url), hashMap, dataSource));
                }
            }
        }
        return trackers;
    }
}
