/*
 * Captures a distributor's upload arguments in an immutable object, so the upload can be started
 * later through the ChameleonBackupApi interface with only the archive path left to supply.
 * Instances are built through create. fetchBackup forwards the nine stored values and the path to
 * ChameleonManager.uploadDistributorBackup.
 */
package com.valvovex.chameleon;

import rx.Observable;

/**
 * Binds the fields of a distributor plan so ChameleonManager.uploadDistributorBackup can be used
 * wherever a ChameleonBackupApi is expected.
 */
final class ContactsRequestFactory implements ChameleonBackupApi {

    private final String source;
    private final BackupRequest entity;
    private final String name;
    private final int type;
    private final String region;
    private final String address;
    private final String contactName;
    private final String contactPhone;
    private final String contacts;

    private ContactsRequestFactory(String source, BackupRequest entity, String name, int type, String region,
                                   String address, String contactName, String contactPhone, String contacts) {
        this.source = source;
        this.entity = entity;
        this.name = name;
        this.type = type;
        this.region = region;
        this.address = address;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.contacts = contacts;
    }

    public static ChameleonBackupApi create(String source, BackupRequest entity, String name, int type,
                                            String region, String address, String contactName,
                                            String contactPhone, String contacts) {
        // Returned as the interface type, so callers see only fetchBackup.
        return new ContactsRequestFactory(source, entity, name, type, region, address, contactName,
                contactPhone, contacts);
    }

    @Override
    public Observable fetchBackup(String archivePath) {
        // Each call forwards the same stored values with the given path and returns
        // ChameleonManager's Observable as is.
        return ChameleonManager.uploadDistributorBackup(source, entity, name, type, region, address,
                contactName, contactPhone, contacts, archivePath);
    }
}
