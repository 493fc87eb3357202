/*
 * Binds an attachment row: it picks an icon from the attachment name's extension and shows the
 * name without that extension plus the extension as a type label. The extension is mapped to a
 * MIME type through the platform MimeTypeMap. The top-level MIME category then picks one of
 * several drawables, with a generic application icon as the fallback for unknown or missing types.
 * Views are looked up once in the constructor and reused on every bind.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.BaseViewHolder;
import com.recycler.adapter.OnItemClickListener;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;

public class AttachmentViewHolder extends BaseViewHolder<AttachmentViewModel> {

    private ImageView iconView;
    private TextView nameView;
    private TextView typeView;

    public AttachmentViewHolder(View itemView, OnItemClickListener listener, int itemViewType) {
        super(itemView, listener, itemViewType);
        iconView = (ImageView) findView(R.id.ivAttachmentIcon_VLIA);
        nameView = (TextView) findView(R.id.tvAttachmentName_VLIA);
        typeView = (TextView) findView(R.id.tvAttachmentType_VLIA);
    }

    @Override
    public void bind(AttachmentViewModel viewModel) {
        Drawable iconPlaceholder;

        // Despite its name, this holds the file extension taken from the attachment name, not a
        // MIME type; for "report.pdf" it is "pdf".
        final String mimeType = MimeTypeMap.getFileExtensionFromUrl(viewModel.getAttachment().name);
        // Drops everything from the last dot onward, so "report.v2.pdf" shows as "report.v2"; a
        // name with no dot is shown whole.
        final String fileName = viewModel.getAttachment().name.contains(".") ? viewModel.getAttachment().name.substring(0, viewModel.getAttachment().name.lastIndexOf(".")) : viewModel.getAttachment().name;

        if (!TextUtils.isEmpty(mimeType)) {
            // Turns the extension into a full MIME type and splits it at the slash, so "pdf"
            // becomes "application/pdf" and then ["application", "pdf"].
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType);
            // An extension the platform does not know gives an empty or null MIME type; it is
            // replaced by a single empty element, which falls to the default branch.
            final String[] splitMime = TextUtils.isEmpty(mime) ? new String[]{""} : mime.split("/");
            switch (splitMime[0]) {
                case "application":
                    // Within the application category only PDF gets its own icon; any other
                    // application subtype uses the generic application icon.
                    if (splitMime[1].equalsIgnoreCase("pdf"))
                        iconPlaceholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_mime_pdf);
                    else
                        iconPlaceholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_mime_application);
                    break;
                case "audio":
                    iconPlaceholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_mime_audio);
                    break;
                case "image":
                    iconPlaceholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_mime_image);
                    break;
                case "text":
                    iconPlaceholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_mime_text);
                    break;
                case "video":
                    iconPlaceholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_mime_video);
                    break;
                default:
                    // Any top-level category not listed, including the empty one from an unknown
                    // extension, uses the generic application icon.
                    iconPlaceholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_mime_application);
            }
        } else {
            // A name with no extension skips the MIME lookup entirely and uses the generic
            // application icon.
            iconPlaceholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_mime_application);
        }

        iconView.setImageDrawable(iconPlaceholder);
        nameView.setText(fileName);
        // Asks for a new layout pass after the name text changes, so the row is re-measured for
        // the new text length.
        nameView.requestLayout();
        // Shows the extension with a leading dot, such as ".pdf", or clears the label when there
        // is no extension.
        typeView.setText(TextUtils.isEmpty(mimeType) ? "" : "." + mimeType);
    }
}
