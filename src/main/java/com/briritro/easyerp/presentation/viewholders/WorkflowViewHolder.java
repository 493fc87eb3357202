/*
 * Binds a workflow status row: its name, its value as text, and a coloured circle whose colour is
 * chosen from the workflow name. Resources are kept from the item view so each bind can resolve
 * the colour without looking them up again.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.BaseViewHolder;
import com.recycler.adapter.OnItemClickListener;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.custom.ColorCircleDrawable;
import com.briritro.easyerp.presentation.recycler.items.common.WorkflowModel;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

public final class WorkflowViewHolder extends BaseViewHolder<WorkflowModel> {

    private final TextView label;
    private final TextView value;
    private final ImageView circle;
    /**
     * Taken from the item view once, then used on every bind to turn the colour resource id into a
     * colour value.
     */
    private final Resources resources;

    public WorkflowViewHolder(View itemView, OnItemClickListener listener, int itemViewType) {
        super(itemView, listener, itemViewType);
        this.label = (TextView) findView(R.id.tvWokrkflowLabel_VCOWI);
        this.value = (TextView) findView(R.id.tvWokrkflowValue_VCOWI);
        this.circle = (ImageView) findView(R.id.ivWorkflowCircle_VCOWI);
        this.resources = itemView.getResources();
    }

    @Override
    public void bind(WorkflowModel model) {
        this.label.setText(model.getName());
        // StatusColorProvider returns a colour resource id for the name; getColor resolves it to
        // an actual colour before the circle drawable is built.
        this.circle.setImageDrawable(new ColorCircleDrawable(resources, resources.getColor(StatusColorProvider.getColor(model.getName()))));
        // Converted to text explicitly; if the value is an int, passing it straight to setText
        // would be read as a string resource id.
        this.value.setText(String.valueOf(model.getValue()));
    }

}
