/*
 * Holds one photo size preset: a title, an electronic size, a print size, a type and an id.
 * Instances can be stored through LitePal because the class extends LitePalSupport, and can be
 * passed between Android components as a Parcel. A Parcel holds no field names, so writeToParcel
 * and the Parcel constructor must handle the seven fields in the same order: the long first, then
 * the string, then five ints. The CREATOR field rebuilds instances from that stream.
 */
package com.exam.self.xfive.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final  class IdPhotoModel extends LitePalSupport implements Parcelable {
    
    private long id;
    private String title = "";

    /**
     * 电子册尺寸
     */
    private int electronicWidth;
    private int electronicHeight;

    /**
     * 打印尺寸
     */
    private int printingWidth;
    private int printingHeight;

    /**
     * 类型
     */
    private int type;

    public IdPhotoModel() {
    }
    

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Swapping two of the int
     * reads would silently put, for example, the print width into the electronic height.
     */
    public IdPhotoModel(Parcel in) {
        this();
        id = in.readLong();
        title = in.readString();
        // readString can yield null, which is mapped to the empty string so title keeps the
        // non-null form the setter enforces.
        if (title == null){
            title = "";
        }
        electronicWidth = in.readInt();
        electronicHeight = in.readInt();
        printingWidth = in.readInt();
        printingHeight = in.readInt();
        type = in.readInt();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects. The null
     * argument only selects the public constructor of the nested class.
     */
    public static final CREATOR CREATOR = new CREATOR(null);


    /**
     * 电子册尺寸
     */
    public final int getElectronicWidth() {
        return this.electronicWidth;
    }
    public final void setElectronicWidth(int electronicWidth) {
        this.electronicWidth = electronicWidth;
    }

    public final int getElectronicHeight() {
        return this.electronicHeight;
    }
    public final void setElectronicHeight(int electronicHeight) {
        this.electronicHeight = electronicHeight;
    }

    public final int getPrintingWidth() {
        return this.printingWidth;
    }

    public final void setPrintingWidth(int printingWidth) {
        this.printingWidth = printingWidth;
    }

    public final int getPrintingHeight() {
        return this.printingHeight;
    }

    public final void setPrintingHeight(int printingHeight) {
        this.printingHeight = printingHeight;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here fixes the read order in the Parcel constructor. Adding a field means
     * adding it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeInt(electronicWidth);
        parcel.writeInt(electronicHeight);
        parcel.writeInt(printingWidth);
        parcel.writeInt(printingHeight);
        parcel.writeInt(type);
    }

    public static final class CREATOR implements Creator<IdPhotoModel> {
        private CREATOR() {
        }

        /**
         * The marker argument is ignored. It only gives outside code a visible way to reach the
         * private constructor.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public IdPhotoModel createFromParcel(Parcel parcel) {
            return new IdPhotoModel(parcel);
        }

        public IdPhotoModel[] newArray(int size) {
            return new IdPhotoModel[size];
        }
    }

    /**
     * <p>Setter / Getter</p>
     **/
    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        // Throws if title is null, matching the empty default and the null mapping in the Parcel
        // constructor.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
