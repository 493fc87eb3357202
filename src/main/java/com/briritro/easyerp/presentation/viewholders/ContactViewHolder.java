/*
 * Binds a contact row from the Customer held inside an Attachment. It shows image, name, country,
 * job position and email. The image starts as a placeholder, and an asynchronously loaded bitmap
 * replaces it only while the row is still bound to the same customer, checked by reference through
 * a field. Job position and email views are hidden entirely when empty and shown again when
 * present, so the row height fits the data.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.BaseViewHolder;
import com.recycler.adapter.OnItemClickListener;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.leads.detail.Customer;
import com.briritro.easyerp.presentation.custom.images.ImageOptions;
import com.briritro.easyerp.presentation.holders.data.crm.Attachment;
import com.briritro.easyerp.presentation.utils.BitmapLoader;

public final class ContactViewHolder extends BaseViewHolder<Attachment> {

    private ImageView contactImage;
    private TextView contactName;
    private TextView contactCountry;
    private TextView contactJobPosition;
    private TextView contactEmail;
    /**
     * The customer this row currently shows; the bitmap callback compares against it by reference,
     * so two equal but distinct customer objects count as different.
     */
    private Customer boundContact;

    public ContactViewHolder(View itemView, OnItemClickListener listener, int itemViewType) {
        super(itemView, listener, itemViewType);
        this.contactImage = (ImageView) findView(R.id.ivContactImage_VLIC);
        this.contactName = (TextView) findView(R.id.tvContactName_VLIC);
        this.contactCountry = (TextView) findView(R.id.tvContactCountry_VLIC);
        this.contactJobPosition = (TextView) findView(R.id.tvContactJobPosition_VLIC);
        this.contactEmail = (TextView) findView(R.id.tvContactEmail_VLIC);
    }

    @Override
    public void bind(Attachment attachment) {
        // The attachment must carry a non-null customer, since its fields are read directly below.
        final Customer contact = attachment.getCustomer();
        boundContact = contact;

        // Reset first, so a recycled row shows the placeholder rather than the previous contact's
        // picture while the new image loads or if none exists.
        contactImage.setImageResource(R.drawable.placeholder);
        if (!TextUtils.isEmpty(contact.imageSrc)) {
            // The loaded bitmap replaces the placeholder when it arrives, if the row still shows this contact.
            BitmapLoader.loadBitmapUsing(contact.imageSrc, new ImageOptions())
                    .subscribe(bitmap -> {
                        if (boundContact == contact) {
                            contactImage.setImageBitmap(bitmap);
                        }
                    });
        } else {
            contactImage.setImageResource(R.drawable.placeholder);
        }
        // An empty name clears the view with null.
        contactName.setText(TextUtils.isEmpty(contact.fullName) ? null : contact.fullName);
        // Both a missing address and an empty country clear the country view.
        if (contact.address != null && !TextUtils.isEmpty(contact.address.country)) {
            contactCountry.setText(contact.address.country);
        } else {
            contactCountry.setText(null);
        }
        // Both branches set visibility, because a recycled row may arrive hidden from an earlier
        // contact without a job position and must be shown again.
        if (TextUtils.isEmpty(contact.jobPosition)) {
            contactJobPosition.setText(null);
            contactJobPosition.setVisibility(View.GONE);
        } else {
            contactJobPosition.setText(contact.jobPosition);
            contactJobPosition.setVisibility(View.VISIBLE);
        }
        // Email follows the same rule: hidden with GONE when empty, so it takes no space, and made
        // visible again when present.
        if (TextUtils.isEmpty(contact.email)) {
            contactEmail.setText(null);
            contactEmail.setVisibility(View.GONE);
        } else {
            contactEmail.setText(contact.email);
            contactEmail.setVisibility(View.VISIBLE);
        }
    }

}
