/*
 * Rebuilds Attachment objects and arrays from parcels for Attachment.CREATOR. Each
 * Parcelable.Creator method hands off to a public helper that does the same work.
 */
package cn.zalvovo.cate.falconnectcate.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AttachmentCreator implements Parcelable.Creator<Attachment> {
    @Override
    public Attachment createFromParcel(Parcel source) {
        return create(source);
    }

    public Attachment create(Parcel source) {
        return new Attachment(source);
    }

    @Override
    public Attachment[] newArray(int size) {
        return createArray(size);
    }

    public Attachment[] createArray(int size) {
        return new Attachment[size];
    }
}
