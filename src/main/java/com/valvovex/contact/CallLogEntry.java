/*
 * Plain data holder for one call log row. CallLogHelper.queryCallLog fills it from the row's id,
 * number, cached name, date and type columns.
 */
package com.valvovex.contact;

/**
 * 表示通话记录中的一条
 */
public class CallLogEntry {
    public long id;
    public String number;
    public String name;
    /**
     * 电话呼叫时间
     */
    public long date;
    /**
     * 电话呼叫类型
     * @see android.provider.CallLog.Calls#TYPE
     */
    public int type;

    public CallLogEntry(long id, String number, String name, long date, int type) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.date = date;
        this.type = type;
    }
}
