/*
 * Final class with no members, so it only has an implicit public constructor.
 */
package com.valvovex.common;

public final class CommonConstants {
}
