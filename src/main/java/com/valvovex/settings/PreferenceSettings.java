/*
 * Holds the user's preferences as public fields and carries them between components through a
 * Parcel. writeToParcel and the Parcel constructor handle the fields in the same order, with
 * booleans as single bytes. equals and hashCode cover all ten fields and compare the SOS array by
 * contents. clone gives a copy whose SOS array is separate from the original's.
 */
package com.valvovex.settings;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.Arrays;

@Keep public class PreferenceSettings implements Parcelable, Cloneable {

  /**
   * Values meant for launcherGridType; nothing here checks that the field holds one of them.
   */
  public static final int GRID_TYPE_9 = 0;
  public static final int GRID_TYPE_6 = 1;

  /**
   * Used by the Parcel machinery to rebuild instances and to create typed arrays.
   */
  public static final Creator<PreferenceSettings> CREATOR = new Creator<PreferenceSettings>() {
    @Override public PreferenceSettings createFromParcel(Parcel in) {
      return new PreferenceSettings(in);
    }

    @Override public PreferenceSettings[] newArray(int size) {
      return new PreferenceSettings[size];
    }
  };

  public String tempUnit;
  public boolean use24HourFormat;
  public boolean useDialSound;
  public boolean speakIncomingNumber;
  public boolean speakTextEnabled;
  public boolean launcherLockEnabled;
  public int launcherGridType;
  public boolean hideAppName;
  public boolean showCallUi;
  public String[] sosContactLookupUris;

  /**
   * Leaves tempUnit and sosContactLookupUris null; equals and hashCode call methods on tempUnit,
   * so set it before using them.
   */
  public PreferenceSettings() {
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PreferenceSettings that = (PreferenceSettings) o;

    if (use24HourFormat != that.use24HourFormat) return false;
    if (useDialSound != that.useDialSound) return false;
    if (speakIncomingNumber != that.speakIncomingNumber) return false;
    if (speakTextEnabled != that.speakTextEnabled) return false;
    if (launcherLockEnabled != that.launcherLockEnabled) return false;
    if (launcherGridType != that.launcherGridType) return false;
    if (hideAppName != that.hideAppName) return false;
    if (showCallUi != that.showCallUi) return false;
    if (!tempUnit.equals(that.tempUnit)) return false;
    // Compares contents, so distinct arrays with equal elements match, and two null arrays also
    // match.
    return Arrays.equals(sosContactLookupUris, that.sosContactLookupUris);
  }

  /**
   * Uses the same fields as equals with the 31-multiplier scheme, so equal objects give equal
   * hashes.
   */
  @Override public int hashCode() {
    int result = tempUnit.hashCode();
    result = 31 * result + (use24HourFormat ? 1 : 0);
    result = 31 * result + (useDialSound ? 1 : 0);
    result = 31 * result + (speakIncomingNumber ? 1 : 0);
    result = 31 * result + (speakTextEnabled ? 1 : 0);
    result = 31 * result + (launcherLockEnabled ? 1 : 0);
    result = 31 * result + launcherGridType;
    result = 31 * result + (hideAppName ? 1 : 0);
    result = 31 * result + (showCallUi ? 1 : 0);
    result = 31 * result + Arrays.hashCode(sosContactLookupUris);
    return result;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The order here must match the Parcel constructor exactly; each boolean is written as byte 1 or
   * 0.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(tempUnit);
    dest.writeByte(use24HourFormat ? (byte) 1 : (byte) 0);
    dest.writeByte(useDialSound ? (byte) 1 : (byte) 0);
    dest.writeByte(speakIncomingNumber ? (byte) 1 : (byte) 0);
    dest.writeByte(speakTextEnabled ? (byte) 1 : (byte) 0);
    dest.writeByte(launcherLockEnabled ? (byte) 1 : (byte) 0);
    dest.writeInt(launcherGridType);
    dest.writeByte(hideAppName ? (byte) 1 : (byte) 0);
    dest.writeByte((byte) (showCallUi ? 1 : 0));
    dest.writeStringArray(sosContactLookupUris);
  }

  /**
   * Reads in writeToParcel's order; any nonzero byte becomes true.
   */
  protected PreferenceSettings(Parcel in) {
    tempUnit = in.readString();
    use24HourFormat = in.readByte() != 0;
    useDialSound = in.readByte() != 0;
    speakIncomingNumber = in.readByte() != 0;
    speakTextEnabled = in.readByte() != 0;
    launcherLockEnabled = in.readByte() != 0;
    launcherGridType = in.readInt();
    hideAppName = in.readByte() != 0;
    showCallUi = in.readByte() != 0;
    // A null array that was written comes back as null.
    sosContactLookupUris = in.createStringArray();
  }

  /**
   * super.clone copies the fields shallowly, so the array is cloned to keep edits to the copy's
   * SOS list from reaching the original; the String elements are shared.
   */
  public PreferenceSettings clone() {
    PreferenceSettings preferenceSettings = null;
    try {
      preferenceSettings = (PreferenceSettings) super.clone();
      if (preferenceSettings.sosContactLookupUris != null) {
        preferenceSettings.sosContactLookupUris = preferenceSettings.sosContactLookupUris.clone();
      }
    } catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so this catch is not expected to run; if it did, null
      // would be returned.
      e.printStackTrace();
    }
    return preferenceSettings;
  }
}
