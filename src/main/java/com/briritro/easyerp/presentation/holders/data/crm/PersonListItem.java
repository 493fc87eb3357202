/*
 * Selectable person row keyed by the person's _id. The avatar address is passed in by whoever
 * builds the row and kept beside the model, so binding needs no further lookup. Both values are
 * fixed at construction.
 */
package com.briritro.easyerp.presentation.holders.data.crm;

import com.briritro.easyerp.data.model.crm.persons.person_item.PersonModel;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/** A row of the persons list: the person and the address of its avatar. */
public class PersonListItem extends SelectableItem {

    private final String avatar;
    private final PersonModel person;

    public PersonListItem(String avatar, PersonModel person) {
        this.avatar = avatar;
        this.person = person;
    }

    public PersonModel getPerson() {
        return person;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getItemId() {
        return person._id;
    }
}
