/*
 * Describes an attachment read from JSON and passed between components as a Parcelable. The parcel
 * carries only the url, which AttachmentCreator reads back.
 */
package cn.zalvovo.cate.falconnectcate.common;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import org.aurora.derive.model.BaseModel;
import org.aurora.library.json.JsonField;

public class Attachment extends BaseModel implements Parcelable {
    @JsonField(name = "url")
    public String url;
    @JsonField(name = "imageWidth")
    public Integer imageWidth;
    @JsonField(name = "imageHeight")
    public Integer imageHeight;
    @JsonField(name = "duration")
    public Long duration;
    @JsonField(name = "type")
    public Integer type;

    public Attachment() {}

    /**
     * Reads only url, matching writeToParcel. The size, duration and type fields come back null
     * after a parcel round trip.
     */
    protected Attachment(Parcel in) {
        url = in.readString();
    }

    public int getWidth(Context context) {
        // A missing width or height reads as 0.
        return imageWidth == null ? 0 : imageWidth;
    }

    public int getHeight(Context context) {
        return imageHeight == null ? 0 : imageHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<Attachment> CREATOR = new AttachmentCreator();
}
