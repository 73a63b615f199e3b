/*
 * A parcelable record of a profile's uuid, name and editable flag, written and read back field by
 * field in the same order.
 */
package app.vpn;

import android.os.Parcel;
import android.os.Parcelable;

public class VpnProfile2 implements Parcelable {
    public final String uuid;
    public final String name;
    public final boolean userEditable;
    public static final Parcelable.Creator<VpnProfile2> CREATOR = new Parcelable.Creator<VpnProfile2>() {

        public VpnProfile2 createFromParcel(Parcel in) {
            return new VpnProfile2(in);
        }

        public VpnProfile2[] newArray(int size) {
            return new VpnProfile2[size];
        }
    };

    public VpnProfile2(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        // The flag travels as an int: writeToParcel emits 1 or 0, and any non-zero value reads
        // back as true.
        userEditable = in.readInt() != 0;
    }

    public VpnProfile2(String uuidString, String name, boolean userEditable, String profileCreator) {
        this.uuid = uuidString;
        this.name = name;
        this.userEditable = userEditable;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(uuid);
        parcel.writeString(name);

        if (userEditable)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);
    }
}
