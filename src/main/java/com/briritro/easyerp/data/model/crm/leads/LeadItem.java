/*
 * A lead row parsed from the list answer and handed to other screens as a Parcelable. Its three
 * nested objects (Workflow, SalesPerson and EditedBy) go out through writeParcelable and come back
 * through readParcelable with each type's own class loader, so each of them needs its own CREATOR.
 * The reading constructor mirrors writeToParcel field by field: id, name, workflow, priority,
 * source, salesPerson, editedBy. Reordering one side without the other puts values in the wrong
 * fields or makes the read fail.
 */
package com.briritro.easyerp.data.model.crm.leads;

import android.os.Parcel;
import android.os.Parcelable;
import com.briritro.easyerp.data.model.crm.leads.detail.SalesPerson;

/** A lead as the list shows it. */
public class LeadItem implements Parcelable {

    /**
     * Gson reads this from the JSON key id; no SerializedName maps _id here.
     */
    public String id;
    public String name;
    public Workflow workflow;
    public String priority;
    public String source;
    public SalesPerson salesPerson;
    public EditedBy editedBy;

    public LeadItem() {
    }

    protected LeadItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        workflow = in.readParcelable(Workflow.class.getClassLoader());
        priority = in.readString();
        source = in.readString();
        salesPerson = in.readParcelable(SalesPerson.class.getClassLoader());
        editedBy = in.readParcelable(EditedBy.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(workflow, flags);
        dest.writeString(priority);
        dest.writeString(source);
        dest.writeParcelable(salesPerson, flags);
        dest.writeParcelable(editedBy, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeadItem> CREATOR = new Creator<LeadItem>() {
        @Override
        public LeadItem createFromParcel(Parcel in) {
            return new LeadItem(in);
        }

        @Override
        public LeadItem[] newArray(int size) {
            return new LeadItem[size];
        }
    };
}
