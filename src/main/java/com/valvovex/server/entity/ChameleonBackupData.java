/*
 * Data holder carrying only a dataVersion string, with an empty constructor.
 */
package com.valvovex.server.entity;

public class ChameleonBackupData {
    public String dataVersion;

    public ChameleonBackupData() {

    }
}
