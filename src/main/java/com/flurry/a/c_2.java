/*
 * Enumerates three states, INIT, ACTIVE and PAUSED, with no further data.
 */
package com.flurry.a;

enum c_2 {
    INIT,
    ACTIVE,
    PAUSED
}
