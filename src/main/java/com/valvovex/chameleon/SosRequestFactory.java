/*
 * Holds a carrier's eleven upload arguments in an immutable object, so the upload can be run later
 * through the ChameleonBackupApi interface with just an archive path. create is the only way to
 * build one, because the constructor is private. fetchBackup forwards the stored values, in
 * constructor order, and the path to ChameleonManager.uploadCarrierBackup.
 */
package com.valvovex.chameleon;

import rx.Observable;

/**
 * Binds the fields of a carrier plan so ChameleonManager.uploadCarrierBackup can be used wherever a
 * ChameleonBackupApi is expected.
 */
final class SosRequestFactory implements ChameleonBackupApi {

    private final String carrier;
    private final String subDuty;
    private final String name;
    private final String phone;
    private final String secondName;
    private final String duty;
    private final String secondType;
    private final String secondDuty;
    private final String secondSubDuty;
    private final String secondPhone;
    private final String contacts;

    /**
     * The parameters are a long run of Strings that the compiler cannot tell apart. The argument
     * order here, in create and in fetchBackup must therefore stay in step.
     */
    private SosRequestFactory(String carrier, String subDuty, String name, String phone, String secondName,
                              String duty, String secondType, String secondDuty, String secondSubDuty,
                              String secondPhone, String contacts) {
        this.carrier = carrier;
        this.subDuty = subDuty;
        this.name = name;
        this.phone = phone;
        this.secondName = secondName;
        this.duty = duty;
        this.secondType = secondType;
        this.secondDuty = secondDuty;
        this.secondSubDuty = secondSubDuty;
        this.secondPhone = secondPhone;
        this.contacts = contacts;
    }

    public static ChameleonBackupApi create(String carrier, String subDuty, String name, String phone,
                                            String secondName, String duty, String secondType,
                                            String secondDuty, String secondSubDuty, String secondPhone,
                                            String contacts) {
        return new SosRequestFactory(carrier, subDuty, name, phone, secondName, duty, secondType, secondDuty,
                secondSubDuty, secondPhone, contacts);
    }

    @Override
    public Observable fetchBackup(String archivePath) {
        // Each call forwards the same stored values with the given path and returns
        // ChameleonManager's Observable as is.
        return ChameleonManager.uploadCarrierBackup(carrier, subDuty, name, phone, secondName, duty, secondType,
                secondDuty, secondSubDuty, secondPhone, contacts, archivePath);
    }
}
