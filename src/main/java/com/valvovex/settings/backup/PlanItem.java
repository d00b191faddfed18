/*
 * Flattens a distributor plan or a carrier plan from the server into one row model for the plan
 * list. The planType byte records which constructor ran, and only that constructor's group of
 * fields is filled, so the other group stays null or zero. Both constructors reparse the server's
 * date strings and reformat them for display, and map the textual pay status to a byte.
 */
package com.valvovex.settings.backup;

import com.valvovex.common.log.MiscUtils;
import com.valvovex.server.entity.CarrierPlan;
import com.valvovex.server.entity.DistributorPlan;

import java.text.ParseException;
import java.text.SimpleDateFormat;

@SuppressWarnings({"WeakerAccess", "unused"})
class PlanItem {

    // 0 for a distributor plan, 1 for a carrier plan
    byte planType;
    String name, title, country, email;
    String validDate;
    byte payStatus;

    // distributor plan
    String code;
    int totalNum;
    int validNum;

    // carrier plan
    String mcc, mnc, meidStart, meidEnd;

    PlanItem(DistributorPlan item) {
        this.planType = 0;
        this.name = item.name;
        this.title = item.title;
        this.country = item.country;
        this.email = item.email;

        // Each constructor builds its own formatter. The server strings must match this pattern
        // exactly, or parse throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            this.validDate = MiscUtils.formatDateOrTime(format.parse(item.validDate).getTime());
            this.addedDate = MiscUtils.formatDateOrTime(format.parse(item.addedDate).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        this.payStatus = toPayStatus(item.payStatus);

        this.code = item.code;
        this.totalNum = item.totalNum;
        this.validNum = item.validNum;
    }

    PlanItem(CarrierPlan item) {
        this.planType = 1;
        this.name = item.name;
        this.title = item.title;
        this.country = item.country;
        this.email = item.email;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            this.validDate = MiscUtils.formatDateOrTime(format.parse(item.validDate).getTime());
            this.addedDate = MiscUtils.formatDateOrTime(format.parse(item.addedDate).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        this.payStatus = toPayStatus(item.payStatus);

        this.mcc = item.mcc;
        this.mnc = item.mnc;
        this.meidStart = item.meidStart;
        this.meidEnd = item.meidEnd;
    }

    String addedDate;

    // Only the exact string "not_paid" gives 0. Every other value, null included, gives 1.
    static byte toPayStatus(String status) {
        return "not_paid".equals(status) ? (byte) 0 : (byte) 1;
    }

}
