/*
 * Mutable holder of three public string fields, each null until assigned.
 */
package com.valvovex.chameleon;

class BackupRequest {

    public String backupName;

    public String backupPath;

    public String backupHash;

}
