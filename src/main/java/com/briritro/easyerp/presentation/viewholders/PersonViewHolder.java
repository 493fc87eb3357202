/*
 * Shows a contact person row: avatar, full name, country, email and phone. Each bind resets the
 * avatar to a placeholder and starts an asynchronous load. PersonAvatarCallback delivers the
 * result to showAvatar only if the load's token still matches the holder's current token. Email
 * and phone lines collapse when empty, while name and country are only cleared.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.persons.person_item.PersonModel;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.images.ImageOptions;
import com.briritro.easyerp.presentation.holders.data.crm.PersonListItem;
import com.briritro.easyerp.presentation.utils.BitmapLoader;

public final class PersonViewHolder extends SelectableViewHolder<PersonListItem> {

    private final ImageView personImage;
    private final TextView personName;
    private final TextView personCountry;
    private final TextView personEmail;
    private final TextView personPhone;
    /**
     * Marker of the most recent bind, replaced on every call of the bind override, so late bitmaps
     * for older items can be filtered out.
     */
    private Object imageLoadToken;

    public PersonViewHolder(View itemView, a_2 listener, int lastClickedAdapterPosition) {
        super(itemView, listener, lastClickedAdapterPosition);
        personImage = (ImageView) a(R.id.ivPersonImage_VLIP);
        personName = (TextView) a(R.id.tvPersonName_VLIP);
        personCountry = (TextView) a(R.id.tvPersonCountry_VLIP);
        personEmail = (TextView) a(R.id.tvPersonEmail_VLIP);
        personPhone = (TextView) a(R.id.tvPersonPhone_VLIP);
    }

    /**
     * A null bitmap is ignored and the placeholder stays.
     */
    void showAvatar(Bitmap avatar) {
        if (avatar != null) {
            personImage.setImageBitmap(avatar);
        }
    }

    @Override
    public void a(PersonListItem value) {
        super.a(value);

        // Placeholder before loading, so a reused row does not show the previous person's picture.
        personImage.setImageResource(R.drawable.ic_avatar_placeholder_with_padding);
        final PersonModel person = value.getPerson();
        final String url = value.getAvatar();

        final Object token = new Object();
        imageLoadToken = token;
        BitmapLoader.loadBitmapUsing(url, new ImageOptions())
                .filter(bitmap -> token == imageLoadToken)
                .subscribe(PersonAvatarCallback.create(this));

        if (!TextUtils.isEmpty(person.fullName)) {
            personName.setText(person.fullName);
        } else {
            personName.setText(null);
        }
        // Email and phone use GONE when missing, so the row shrinks; name and country keep their
        // space and only lose their text.
        if (!TextUtils.isEmpty(person.email)) {
            personEmail.setText(person.email);
            personEmail.setVisibility(View.VISIBLE);
        } else {
            personEmail.setText(null);
            personEmail.setVisibility(View.GONE);
        }
        if (person.address != null && !TextUtils.isEmpty(person.address.country)) {
            personCountry.setText(person.address.country);
        } else {
            personCountry.setText(null);
        }
        if (person.phones != null && !TextUtils.isEmpty(person.phones.phone)) {
            personPhone.setText(person.phones.phone);
            personPhone.setVisibility(View.VISIBLE);
        } else {
            personPhone.setText(null);
            personPhone.setVisibility(View.GONE);
        }

        // Requests a fresh layout pass for the name view after the text and sibling visibility
        // changes above.
        personName.requestLayout();
    }
}
