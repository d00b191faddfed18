/*
 * Empty class without fields or methods; only its type distinguishes an instance.
 */
package com.valvovex.event;

public class Sentinel {

}
