/*
 * Recycler row data for the attachments list, holding one AttachmentItem fixed at construction and
 * returned as is, so binding reads straight from the model object.
 */
package com.briritro.easyerp.presentation.holders.data.crm;

import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.recycler.adapter.ItemData;

/** A row of an attachments list: one attached file. */
public class AttachmentViewModel extends ItemData {

    private final AttachmentItem attachment;

    public AttachmentViewModel(AttachmentItem attachment) {
        this.attachment = attachment;
    }

    public AttachmentItem getAttachment() {
        return attachment;
    }
}
