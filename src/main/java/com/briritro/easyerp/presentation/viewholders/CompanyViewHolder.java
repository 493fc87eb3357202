/*
 * Binds a company row: name, email, country, phone, and an avatar loaded asynchronously over a
 * placeholder. Each bind makes a new token object and stores it in a field. A load result is
 * applied only if the token it captured is still the current one, so a recycled row never shows a
 * slower, earlier company's image. Text fields are cleared with null when their source is empty or
 * missing, so nothing stays over from the row's previous company.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.OnItemClickListener;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.companies.CompanyListItem;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.holders.data.models.CompanyModel;
import com.briritro.easyerp.presentation.utils.BitmapLoader;

public final class CompanyViewHolder extends SelectableViewHolder<CompanyModel> {

    private final ImageView companyImage;
    private final TextView companyName;
    private final TextView companyCountry;
    private final TextView companyEmail;
    private final TextView companyPhone;
    /**
     * Identifies the most recent bind; it is compared by reference inside the bitmap callback to
     * drop results from earlier binds.
     */
    private Object imageLoadToken;

    public CompanyViewHolder(View itemView, OnItemClickListener listener, int itemViewType) {
        super(itemView, listener, itemViewType);
        companyImage = (ImageView) findView(R.id.ivCompanyImage_VLIC);
        companyName = (TextView) findView(R.id.tvCompanyName_VLIC);
        companyCountry = (TextView) findView(R.id.tvCompanyCountry_VLIC);
        companyEmail = (TextView) findView(R.id.tvCompanyEmail_VLIC);
        companyPhone = (TextView) findView(R.id.tvCompanyPhone_VLIC);
    }

    /**
     * A null bitmap leaves the placeholder in place instead of clearing the image.
     */
    private void setImage(Bitmap bmp) {
        if (bmp != null) {
            companyImage.setImageBitmap(bmp);
        }
    }

    @Override
    public void bind(CompanyModel model) {
        super.bind(model);
        // Resets to the placeholder before loading, so a recycled row does not keep the previous
        // company's picture while the new one loads.
        companyImage.setImageResource(R.drawable.ic_avatar_placeholder_with_padding);
        final CompanyListItem company = model.getCompany();

        // For example, if a row is bound to company A and then to company B before A's image
        // arrives, A's callback sees a token that is no longer current and does nothing.
        final Object token = new Object();
        imageLoadToken = token;
        BitmapLoader.loadBitmap(model.getImageUrl())
                .subscribe(o -> {
                    if (token == imageLoadToken) {
                        setImage(o);
                    }
                });
        // Empty names and emails become null, so the views are cleared rather than left with a
        // recycled value.
        companyName.setText(TextUtils.isEmpty(company.fullName) ? null : company.fullName);
        companyEmail.setText(TextUtils.isEmpty(company.email) ? null : company.email);
        // A missing address object or an empty country both clear the country view.
        if (company.address != null && !TextUtils.isEmpty(company.address.country)) {
            companyCountry.setText(company.address.country);
        } else {
            companyCountry.setText(null);
        }
        // A missing phones object or an empty phone number clears the phone view.
        if (company.phones != null && !TextUtils.isEmpty(company.phones.phone)) {
            companyPhone.setText(company.phones.phone);
        } else {
            companyPhone.setText(null);
        }
    }

}
